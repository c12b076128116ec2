/*
 * Connects the MM Purchase SDK to A5Pay. The constructor takes the Purchase singleton and loads
 * the app id, app key and order codes from resources into static fields. onCreate then sets the
 * app info and starts SDK init with a listener whose onInitFinish sets the static initialized
 * flag. Until that happens, pay reports PAY_FAIL at once. After it, pay posts MmPayTask, and the
 * MmPurchaseListener created there reports success for codes 102 and 104 and failure for any other
 * code.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;

import com.brivotor.lib.util.CommUtils;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 移动MM SDK 计费类
 */
public class MmPay implements A5Pay{
	// 计费点配置
	static String codes[] = null;
	private static Purchase purchase;
	
	// cmcc codes
	private static String appId = null;
	private static String appKey = null;
	// 是否初始化
	private static boolean initialized = false;
	
	// 上下文对象
	Activity activity = null;
	// 主线程句柄
	private Handler handler = null;
	
	public MmPay(Activity ac){
		activity = ac;
		handler = new Handler();
		 // 获取 Purchase 实例
		purchase = Purchase.getInstance();
		// Each new instance clears the shared flag, so payments fail until this instance's
		// onCreate has led to onInitFinish.
		initialized = false;
		// 加载移动配置
		init();
	}
	
	class MmPurchaseListener implements OnPurchaseListener{
		
		private int index = -1;
		private A5PayCallback callback = null;
		
		/**
		 * The no-argument form, used by onCreate for init, carries no index or callback.
		 */
		public MmPurchaseListener(){
			index = -1;
			callback = null;
		}
		
		public MmPurchaseListener(int fi, A5PayCallback cb){
			index = fi;
			callback = cb;
		}

		@Override
		public void onAfterApply() {
			
		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBeforeApply() {			
		}

		@Override
		public void onBeforeDownload() {			
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			if(code == 102 || code == 104){
				callback.onPayResult(A5PayConstant.PAY_SUCCESS, index);
			}else{
				// 失败和取消都返回为失败
				callback.onPayResult(A5PayConstant.PAY_FAIL, index);
			}
		}

		@Override
		public void onInitFinish(int arg0) {
			// Marks the SDK ready for pay whatever the value of arg0.
			initialized = true;
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {			
		}
	}
	
	private void init(){
		Resources res = activity.getResources();
		int resId = CommUtils.getResString(activity.getPackageName(), "a5_sms_mm_app_id");
		appId = activity.getString(resId);
		// CMCC_AppKey
		resId = CommUtils.getResString(activity.getPackageName(), "a5_sms_mm_app_key");
		appKey = activity.getString(resId);	
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_mm_codes");
		codes = res.getStringArray(arrayId);
	}
	
	@Override
	public void pay(int feeIndex, A5PayCallback callback) {
		// A payment requested before init finishes is not queued; it is reported as failed
		// immediately.
		if(!initialized){
			callback.onPayResult(A5PayConstant.PAY_FAIL, feeIndex);
		}else{
			handler.post(new MmPayTask(this, feeIndex, callback));
		}
	}

	@Override
	public void onCreate() {
		purchase.setAppInfo(appId, appKey);
		purchase.init(activity, new MmPurchaseListener());
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public String getName() {
		return "MM平台";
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
