// Stand-in for cn.egame.terminal.snsforgame.EgameSns, China Telecom egame community SDK (members the library calls).
package cn.egame.terminal.snsforgame;

import android.app.Activity;
import android.view.View;

import cn.egame.terminal.snsforgame.cores.SnsColor;

public class EgameSns {
	// 测试用: 最近一次调用
	public static String lastCall;

	public static void gameInit(Activity activity, int gameId, String encryptedPackageName, String clientId, String clientSecret) {
	}

	public static void showFloatView(Activity activity, View anchor) {
	}

	public static void gameExit() {
	}

	public static void enterMoreGame() {
		lastCall = "enterMoreGame";
	}

	public static void submitScore(int score, String encryptedScore, String extra, String message) {
		lastCall = "submitScore " + score;
	}

	public static String getColorString(String text, SnsColor color) {
		return text;
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause() {
	}
}
