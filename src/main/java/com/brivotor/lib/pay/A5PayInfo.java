/*
 * Holds the outcome of a billing-point query: a success flag and the billing info text, both set
 * by the constructor and changeable through the setters.
 */
package com.brivotor.lib.pay;

/**
 * 支付信息类
 */
public class A5PayInfo {
	
	/**
	 * 计费信息
	 */
	private String info;
	
	/**
	 * 是否成功
	 */
	private boolean success;

	public A5PayInfo(boolean sup, String info){
		this.success = sup;
		this.info = info;
	}
	
	public String getInfo() {
		return info;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
