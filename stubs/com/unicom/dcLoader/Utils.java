// Stand-in for com.unicom.dcLoader.Utils, China Unicom's billing SDK (members the library calls).
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static Utils instance;
	// 测试用: 最近一次计费的监听
	public static UnipayPayResultListener lastListener;
	private static boolean paid;

	public interface UnipayPayResultListener {
		void PayResult(String orderId, int resultCode, String error);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	public void init(Context context, String appId, String cpCode, String cpId, String company, String phone, String gameName, String uid, UnipayPayResultListener listener) {
	}

	public void setBaseInfo(Context context, boolean a, boolean b, String s) {
	}

	// 1 = 成功, 2 = 失败, 3 = 取消
	public void pay(Context context, String vacCode, String customCode, String props, String money, String orderId, UnipayPayResultListener listener) {
		lastListener = listener;
		listener.PayResult(orderId, paid ? 1 : 2, paid ? "" : "未支付");
	}
}
