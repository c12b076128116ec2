/*
 * Connects China Mobile's GameInterface billing SDK to A5Pay. The constructor initializes the SDK
 * and loads the billing-point codes from the string array resource a5_sms_cm_fee_indexs into a
 * static array that ChinaMobilePayTask reads. pay posts that task to the handler. The inner
 * PayCallback then turns the SDK's result code into an A5PayConstant result for the index it was
 * built with. The lifecycle methods do nothing, and getA5PayInfo returns null.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.util.CommUtils;

/**
 * 中国移动计费类
 */
public class ChinaMobilePay implements A5Pay{
	// 计费点配置
	static String feeIndexes[] = null;
	// 上下文对象
	Activity activity = null;
	// 主线程句柄
	private Handler handler = null;
	
	public ChinaMobilePay(Activity ac){
		activity = ac;
		// The Handler binds to the looper of the thread that runs the constructor, so the task
		// that pay posts runs on that thread.
		handler = new Handler();
		init();
	}
	
	private void init(){
		GameInterface.initializeApp(activity); 
		
		// 换算计费点， 计费点是需要直接填到平台上面去的
		Resources res = activity.getResources();
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_cm_fee_indexs");
		// feeIndexes is static, so the array from the most recently constructed instance is the
		// one every task reads, indexed directly by pay's feeIndex.
		feeIndexes = res.getStringArray(arrayId);
	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}

	@Override
	public String getName() {
		return "移动";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void pay(final int feeIndex, A5PayCallback abcb) {
		// 在主线程发起计费
		handler.post(new ChinaMobilePayTask(this, feeIndex, abcb));
	}
	
	class PayCallback implements GameInterface.IPayCallback{
		
		private int feeIndex = -1;
		private A5PayCallback callback = null;
		
		public PayCallback(int feeIndex, A5PayCallback cb){
			this.feeIndex = feeIndex;
			this.callback = cb;
		}

		@Override
		public void onResult(int resultCode, String message, Object billingAt ) {
			// Code 1 reports success and code 2 reports failure. Every other code, including the
			// listed 1000 to 1006, reports cancel.
			switch (resultCode) {
			case 1:
				callback.onPayResult(A5PayConstant.PAY_SUCCESS, feeIndex);
				break;
			case 2:
				callback.onPayResult(A5PayConstant.PAY_FAIL, feeIndex);
				break;
			case 1000:
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			default:
				callback.onPayResult(A5PayConstant.PAY_CANCEL, feeIndex);
				break;
			}
		}
	}
}
