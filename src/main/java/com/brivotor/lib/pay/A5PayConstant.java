package com.brivotor.lib.pay;

/**
 * 支付结果常量类, 此接口中定义的是用于对外公开的返回结果
 *
 */
public interface A5PayConstant {

	/**
	 * 支付失败
	 */
	public static final int PAY_FAIL = 0;
	
	/**
	 * 支付成功
	 */
	public static final int PAY_SUCCESS = 1;
	
	/**
	 * 用户取消
	 */
	public static final int PAY_CANCEL = 2;
	
	/**
	 * 支付超时
	 */
	public static final int PAY_TIMEOUT = 3;
}
