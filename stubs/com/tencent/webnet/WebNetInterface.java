// Stand-in for com.tencent.webnet.WebNetInterface, Tencent SMS billing SDK (members the library calls).
package com.tencent.webnet;

import android.app.Activity;

public class WebNetInterface {
	private static WebNetEvent event;
	private static boolean paid;

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	public static void Init(Activity activity, WebNetEvent e) {
		event = e;
	}

	// 1000 = 成功, 其他 = 失败
	public static void SMSBillingPoint(int point, String txId) {
		event.SendSMSCB(paid ? 1000 : 1001, "point " + point);
	}

	public static void Destroy() {
		event = null;
	}

	public static void SetCurActivity(Activity activity) {
	}

	public static PreSMSReturn PreSMSBillingPoint(int point) {
		PreSMSReturn r = new PreSMSReturn();
		r.m_bSuccess = true;
		r.m_contents = "计费点 " + point;
		return r;
	}
}
