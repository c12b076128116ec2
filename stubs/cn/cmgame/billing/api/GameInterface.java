// Stand-in for cn.cmgame.billing.api.GameInterface, China Mobile's game-base billing SDK (members the library calls).
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {
	// 测试用: 最近一次调用
	public static String lastCall;
	private static boolean paid;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	public static void initializeApp(Activity activity) {
	}

	// 1 = 成功, 2 = 失败
	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		lastCall = "exit";
		new AlertDialog.Builder(context).setMessage("确定退出?").setCancelable(false)
				.setPositiveButton("确定", (d, w) -> callback.onConfirmExit())
				.setNegativeButton("取消", (d, w) -> callback.onCancelExit()).show();
	}

	public static void viewMoreGames(Context context) {
		// This stub only records the call, while the real SDK opens its more-games page.
		lastCall = "viewMoreGames";
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
