/*
 * Connects the game to the China Unicom billing library. The constructor reads the company,
 * service number, name, fee-code array and app/cp identifiers from resources, then registers them
 * with Utils. Each pay request is posted as a UnicomPayTask on a Handler. UnicomPayListener maps
 * the library's integer result codes to A5PayConstant values and passes them to the caller's
 * callback with the fee index.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.unicom.dcLoader.Utils;

/**
 * 中国联通计费基类. 需要自定义计费平台直接继承此类实现相应函数即可
 */
public class UnicomPay implements A5Pay{
	// 游戏信息和计费代码
	private static String appCompany = null;
	private static String serviceNumber = null;
	private static String appName = null;
	/**
	 * Fee codes loaded from the a5_sms_cu_codes array; they are static, so the most recently
	 * constructed instance overwrites them for all instances.
	 */
	static String codes[] = null;	
	
	// 上下文对象
	Activity activity = null;
	// 主线程句柄
	private Handler handler = null;	
	
	public UnicomPay(Activity ac){
		activity = ac;
		// A no-argument Handler binds to the constructing thread's Looper, so pay() runs its tasks
		// there; init() must come after the field assignments because it reads activity.
		handler = new Handler();
		init();
	}
	
	private String getResString(String name){
		int resId = CommUtils.getResString(activity.getPackageName(), name);
		// A non-positive id means the resource was not found, so the method returns null instead
		// of calling getString.
		if(0<resId){
			return activity.getString(resId);
		}
		return null;
	}
	
	private void init(){
		appCompany = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_company_name"));
		serviceNumber = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_service_call_number"));
		appName = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_name"));
		// 加载配置
		Resources res = activity.getResources();
		int arrayId = CommUtils.getResArray(activity.getPackageName(), "a5_sms_cu_codes");
		codes = res.getStringArray(arrayId);
		String appId = getResString("appId");
		Log.d("CuPay", "appid:" + appId);
		String cpId = getResString("cpId");
		Log.d("CuPay", "cpID:" + cpId);
		String cpCode = getResString("cpCode");
		Log.d("CuPay", "cpCode:" + cpCode);
		// 必须要初始化， 才能把callback注册进去。 
		Utils.getInstances().init(activity, appId, cpCode, cpId, appCompany, serviceNumber, appName, "", new UnicomDefaultListener(this));
	}
	
	class UnicomPayListener implements Utils.UnipayPayResultListener{
		
		private int index = -1;
		private A5PayCallback callback = null;
		
		public UnicomPayListener(int fi, A5PayCallback cb){
			index = fi;
			callback = cb;
		}

		@Override
		public void PayResult(String orderID, int resultCode, String error) {
			Log.e("CUPay", String.format("%s,%d,%s", orderID, resultCode, error));
			// Codes 1, 9 and 15 count as success, 2 as failure and 3 as cancel; any other code
			// returns without invoking the callback.
			switch (resultCode) {
			case 1:
			case 9:
			case 15:
				callback.onPayResult(A5PayConstant.PAY_SUCCESS, index);
				break;
			case 2:
				callback.onPayResult(A5PayConstant.PAY_FAIL, index);
				break;
			case 3:
				callback.onPayResult(A5PayConstant.PAY_CANCEL, index);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 99:
			default:
				break;
			}
		}		
	}
	
	@Override
	public void pay(int index, A5PayCallback callback) {
		// Posts instead of calling directly, so the payment starts on the handler's thread even
		// when pay() is called from another thread.
		handler.post(new UnicomPayTask(this, index, callback));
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
		return "中国联通";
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
		
	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}
}
