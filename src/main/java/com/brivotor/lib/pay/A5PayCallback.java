package com.brivotor.lib.pay;

/**
 * 支付结果回调类, 需要把这个接口传递给平台
 */
public interface A5PayCallback {

	/**
	 * 支付完成后, 调用这个方法返回结果
	 * @param payState 结果
	 * @param feeIndex 费点索引
	 */
	void onPayResult(int payState, int feeIndex);
}
