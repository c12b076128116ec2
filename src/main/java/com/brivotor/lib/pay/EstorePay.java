/*
 * Runs billing through the eStore SDK activity. The constructor loads per-index codes, names and
 * prices from array resources, plus a channel id string. pay checks the index against codes and
 * posts EstorePayTask, which stores the callback in callbacks under the index as a string and
 * starts the SDK activity with the index as its request code. When the hosting activity forwards
 * its result here, onActivityResult uses the request code to find and remove that callback and
 * turns the returned resultCode into an A5PayConstant result.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;

import java.util.HashMap;

/**
 * 天翼计费. 需要自定义计费平台直接继承此类实现相应函数即可
 */
public class EstorePay implements A5Pay{
	
	// 上下文对象
	protected Activity activity = null;
	// 计费代码
	protected String codes[] = null;
	// 计费金额
	protected String moneys[] = null;
	// 计费名称
	protected String names[] = null;
	// 渠道ID
	protected String channelId = null;
	// 主线程句柄
	protected Handler handler = null;
	// 当前计费点
	protected int currentIndex = 0;
	
	// 计费点索引到回调的映射
	protected HashMap  callbacks = null;
	
	public EstorePay(Activity ac){
		activity = ac;
		handler = new Handler();
		// 加载配置
		Resources res = activity.getResources();
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_cte_codes");
		codes = res.getStringArray(arrayId);
		// 计费名称
		arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_names");
		names = res.getStringArray(arrayId);
		// 费用
		arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_moneys");
		moneys = res.getStringArray(arrayId);
		int resId = CommUtils.getResString(activity.getPackageName(), "a5_sms_cte_channel");
		channelId = activity.getString(resId);		
	}
	
	@Override
	public void pay(int feeIndex, A5PayCallback callback) {
		// An index past the end of codes fails at once without posting anything; for example, with
		// three codes, feeIndex 3 reports PAY_FAIL.
		if(null == codes || codes.length <= feeIndex){
			Log.e("A5Lib", "the config for feecodes is wrong");
			callback.onPayResult(A5PayConstant.PAY_FAIL, feeIndex);
			return;
		}
		handler.post(new EstorePayTask(this, feeIndex, callback));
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
		return "天翼";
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 获得计费结果, 调用回调函数
		// '0': 支付成功
		// '3'：正常取消，返回游戏界面
		// 其他: 支付失败
		Log.e("A5Lib", "A5CtePay feeIndex:" + requestCode);
		Bundle b=data.getExtras();
		int ret=b.getInt("resultCode");
		// Callbacks are keyed by the request code as a string, matching how EstorePayTask stored
		// them. Each one is removed so its result is delivered only once, and a result with no
		// stored callback is only logged.
		A5PayCallback callback = (A5PayCallback) callbacks.get("" + requestCode);
		callbacks.remove("" + requestCode);
		Log.e("A5Lib", "A5CtePay check callback");
		if(null==callback){
			Log.e("A5Lib", "A5CtePay callback is null");
		}else if ( 0==ret ){
			Log.e("A5Lib", "A5CtePay success");
			callback.onPayResult(A5PayConstant.PAY_SUCCESS, requestCode);
		}else if (3==ret){
			Log.e("A5Lib", "A5CtePay user cancel");
			callback.onPayResult(A5PayConstant.PAY_CANCEL, requestCode);
		}else{
			Log.e("A5Lib", "A5CtePay failed.");
			callback.onPayResult(A5PayConstant.PAY_FAIL, requestCode);
		}
	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}
}
