// Stand-in for cn.egame.terminal.paysdk.EgamePay, China Telecom egame billing SDK (members the library calls).
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {
	// 测试用: 最近一次计费的监听
	public static EgamePayListener lastListener;
	private static boolean paid;

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		lastListener = listener;
		if (paid) {
			listener.paySuccess(alias);
		} else {
			listener.payFailed(alias, -1);
		}
	}
}
