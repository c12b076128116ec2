package com.brivotor.lib.userrecord;

/**
 * 查询用户数据的返回回调
 */
public interface A5UserRecordCB {
	/**
	 * 请求的返回
	 * 
	 * @param data 内容
	 */
	public void onFinished(A5UserRecordData data);
	
	/**
	 * 请求发生错误
	 * 
	 * @param msg 错误提示
	 */
	public void onError(String msg);
}
