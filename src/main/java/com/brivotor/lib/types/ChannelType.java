/*
 * Maps the numeric channel codes 1 to 10 to channels, and ties each channel to the PayType used
 * for billing.
 */
package com.brivotor.lib.types;

public enum ChannelType {
	CHINAMOBILE (1, PayType.CM),
	CHINATELECOM (2, PayType.CT),
	CHINATELECOM_SNS (3, PayType.CT),
	DUOKOO (4, PayType.MIX),
	SINA (5, PayType.MIX),
	THREESIXZERO (6, PayType.MIX),
	HUAWEI (7, PayType.MIX),
	TENCENT (8, PayType.QQ),
	HUIZHIGAME (9, PayType.MIX),
	OP (10, PayType.MIX);
	
	private int code;
	private PayType payType;
	
	private ChannelType(int code, PayType payType){
		this.code = code;
		this.payType = payType;
	}
	
	// 未知的渠道号按中国移动处理
	public static ChannelType fromCode(int code){
		for(ChannelType t : values()){
			if(t.code == code){
				return t;
			}
		}
		// For example, code 0 or 11 matches no constant, so it yields CHINAMOBILE and so
		// PayType.CM.
		return CHINAMOBILE;
	}

	public PayType getPayType() {
		return payType;
	}
}
