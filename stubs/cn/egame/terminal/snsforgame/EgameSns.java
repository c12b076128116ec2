// Stand-in for cn.egame.terminal.snsforgame.EgameSns, China Telecom egame community SDK (members the library calls).
package cn.egame.terminal.snsforgame;

import android.app.Activity;
import android.view.View;

import cn.egame.terminal.snsforgame.cores.SnsColor;

public class EgameSns {
	public static void gameInit(Activity activity, int gameId, String encryptedPackageName, String clientId, String clientSecret) {
	}

	public static void showFloatView(Activity activity, View anchor) {
	}

	public static void gameExit() {
	}

	public static void enterMoreGame() {
	}

	public static void submitScore(int score, String encryptedScore, String extra, String message) {
	}

	public static String getColorString(String text, SnsColor color) {
		return text;
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause() {
	}
}
