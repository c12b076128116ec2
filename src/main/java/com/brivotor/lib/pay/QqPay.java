/*
 * Connects the Tencent WebNet SMS billing interface to A5Pay, allowing one payment at a time. pay
 * records the index and callback and calls SMSBillingPoint directly, with no handler. The
 * QqPayListener registered in onCreate receives the send result, reports it and clears the pending
 * state. getA5PayInfo queries a point's text without paying.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

/**
 * 腾讯计费基类. 需要自定义计费平台直接继承此类实现相应函数即可.
 */
public class QqPay implements A5Pay{
	private A5PayCallback callback = null;
	private int pendingIndex = -1;
	private String[] codes = null;
	private Activity activity; 

	public QqPay(Activity ac){
		this.activity = ac;
		Resources res = activity.getResources();
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_qq_index");
		codes = res.getStringArray(arrayId);
		
	}
	
	@Override
	public void pay(int feeIndex, A5PayCallback abcb) {
		// A request made while another is pending, or with an index past the end of codes, returns
		// with no callback at all. A pendingIndex of -1 means no payment is pending.
		if(pendingIndex != -1 || feeIndex >= codes.length){
			return;
		}
		// 记录当前计费
		pendingIndex = feeIndex;
		callback = abcb;
		// 计费
		String tmpid = "" + (System.currentTimeMillis() + Math.random());
		// The codes entry is parsed as an int billing point.
		WebNetInterface.SMSBillingPoint(Integer.parseInt(codes[pendingIndex]), tmpid);				
	}

	@Override
	public void onCreate() {
		WebNetInterface.Init(activity, new QqPayListener());
	}

	@Override
	public void onDestroy() {
        WebNetInterface.Destroy();
	}

	@Override
	public void onResume() {
		//强制切回主activity
        WebNetInterface.SetCurActivity(activity);
	}

	@Override
	public String getName() {
		return "腾讯";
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
		if(feeIndex >= codes.length){
			return null;
		}
		// Queries billing point feeIndex + 1, so feeIndex 0 asks about point 1.
		PreSMSReturn psmsr = WebNetInterface.PreSMSBillingPoint(feeIndex + 1);
		Log.e("A5Lib", "A5QQPay content:" + psmsr.m_contents);
		A5PayInfo ai = new A5PayInfo(psmsr.m_bSuccess, psmsr.m_contents);
		return ai;
	}

	class QqPayListener implements WebNetEvent{

		@Override
		public boolean SendSMSCB(int code, String message) {
			boolean success = false;
			// Only code 1000 counts as success, and the same flag is returned to the SDK.
			if(code == 1000){
				success = true;
			}
			if(success){
				callback.onPayResult(A5PayConstant.PAY_SUCCESS, pendingIndex);
			}else{
				callback.onPayResult(A5PayConstant.PAY_FAIL, pendingIndex);
			}
			pendingIndex = -1;
			callback = null;
			return success;
		}
		
	}
}
