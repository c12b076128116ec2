/*
 * Connects the EgamePay SDK to A5Pay. The constructor loads codes from the array resource
 * a5_sms_ct_codes into a static array that ChinaTelecomPayTask reads by fee index. pay posts that
 * task to the handler. The inner TelecomPayListener turns the SDK's success, failure or cancel
 * callback into the matching A5PayConstant result for the index it was built with. The lifecycle
 * methods do nothing, and getA5PayInfo returns null.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.brivotor.lib.util.CommUtils;

/**
 * 中国电信计费基类. 需要自定义计费平台直接继承此类实现相应函数即可
 */
public class ChinaTelecomPay  implements A5Pay{
	
	Activity activity = null;
	private Handler handler = null;
	
	/**
	 * Static, so a later instance replaces the codes that every instance's tasks read.
	 */
	static String[] ctCodes = null;
	
	/**
	 * Instantiates a new china telecom pay.
	 *
	 * @param ac the ac
	 */
	public ChinaTelecomPay(Activity ac){
		Log.i("A5Lib", "CT Pay SDK created");
		activity = ac;
		// Created on the constructing thread, so the work that pay posts runs on that thread's
		// looper.
		handler = new Handler();
		init();
	}
	
	private void init(){
		Resources res = activity.getResources();
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_ct_codes");
		ctCodes = res.getStringArray(arrayId);
	}
	
	@Override
	public void pay(final int feeIndex, A5PayCallback callback) {
		handler.post(new ChinaTelecomPayTask(this, feeIndex, callback));
	}
	
	class TelecomPayListener implements EgamePayListener{
		
		private int feeIndex;
		private A5PayCallback callback;
		public TelecomPayListener(int fi, A5PayCallback cb){
			feeIndex = fi;
			callback = cb;
		}

		@Override
		public void payCancel(String cancel) {
			Log.e("Pay_CT", cancel);
			callback.onPayResult(A5PayConstant.PAY_CANCEL, feeIndex);
		}

		@Override
		public void payFailed(String error, int failType) {
			callback.onPayResult(A5PayConstant.PAY_FAIL, feeIndex);
			Log.e("Pay_CT", "desc:" + error + "  code:" + failType);
		}

		@Override
		public void paySuccess(String order) {
			// 计费完成
			Log.e("Pay_CT", order);
			callback.onPayResult(A5PayConstant.PAY_SUCCESS, feeIndex);
		}		
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onResume() {

	}

	@Override
	public String getName() {
		return "中国电信";
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onActivityResult(int feeIndex, int resultCode, Intent data) {

	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}	
}
