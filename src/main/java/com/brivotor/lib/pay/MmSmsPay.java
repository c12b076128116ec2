/*
 * Connects the MM SMS purchase SDK to A5Pay and acts as its own listener. The constructor loads
 * the app id, key and codes into static fields, sets the app info and starts smsInit, whose
 * onInitFinish sets the static initialized flag. pay stores the callback and index in instance
 * fields and posts MmSmsPayTask. onBillingFinish reports through the stored callback and clears
 * both fields, so only one payment is tracked at a time.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 移动MM SDK 短信计费类 (弱联网版)
 */
public class MmSmsPay implements A5Pay, OnSMSPurchaseListener{
	// 计费点配置
	private static SMSPurchase purchase;
	private static String appId = null;
	private static String appKey = null;
	static String codes[] = null;
	// 上下文对象
	Activity activity = null;
	
	private int payIndex = -1;
	// 主线程句柄
	private Handler handler = null;
	private A5PayCallback callback = null;
	private static boolean initialized = false;
	
	// cmcc codes
	public MmSmsPay(Activity ac){
		activity = ac;
		 // 获取 Purchase 实例
		purchase = SMSPurchase.getInstance();
		initialized = false;
		handler = new Handler();
		
		int resId = CommUtils.getResString(activity.getPackageName(), "a5_sms_mmw_app_id");
		appId = activity.getString(resId);
		// CMCC_AppKey
		resId = CommUtils.getResString(activity.getPackageName(), "a5_sms_mmw_app_key");
		appKey = activity.getString(resId);	
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_mmw_codes");
		codes = activity.getResources().getStringArray(arrayId);
		
		purchase.setAppInfo(appId, appKey);
		SMSPurchase.getInstance().smsInit(ac, this);	
	}
	
	@Override
	public void pay(final int feeIndex, A5PayCallback ab) {
		// The callback is stored before the init check, so a rejected call still replaces any
		// pending callback.
		callback = ab;
		if(!initialized){
			ab.onPayResult(A5PayConstant.PAY_FAIL, feeIndex);
			return;
		}else{
			payIndex = feeIndex;
			Log.e("A5MMWPayFeeCode", "计费点：" + codes[feeIndex] + ":计费点索引:" + feeIndex);
			handler.post(new MmSmsPayTask(this, feeIndex));
		}
	}

	@Override
	public void onBillingFinish(int code, HashMap code2) {
		// Only code 1001 counts as success. Any other code reports PAY_FAIL, and if no callback is
		// stored, nothing is reported.
		if(code == 1001 && callback != null){
			callback.onPayResult(A5PayConstant.PAY_SUCCESS, payIndex);
		}else{
			if(callback != null){
				callback.onPayResult(A5PayConstant.PAY_FAIL, payIndex);
			}
		}
		payIndex = -1;
		callback = null;
	}

	@Override
	public void onCreate() {
		Log.e("A5MMWPayInit", appId + "," + appKey);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onInitFinish(int code) {
		// The flag is set whatever the code; a code other than 1000 is only logged.
		MmSmsPay.initialized = true;
		if(code != 1000){
			Log.e("A5Lib:A5MMWPay:", "init failed code " + code);
		}		
	}

	@Override
	public void onResume() {

	}

	@Override
	public String getName() {
		return "MM平台(弱联网版)";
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
