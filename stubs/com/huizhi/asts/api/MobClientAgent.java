// Stand-in for com.huizhi.asts.api.MobClientAgent, the Huizhi analytics SDK (members the library calls).
package com.huizhi.asts.api;

import android.app.Activity;

public class MobClientAgent {
	// 替身: 包检查总是不通过
	public static boolean checkApp(Activity activity) {
		return false;
	}

	public static void uploadAction(Activity activity, ActionTypeEnum type, String name) {
	}

	public static void uploadCharge(Activity activity, String payName, double money) {
	}
}
