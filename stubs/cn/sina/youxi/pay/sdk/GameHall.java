// Stand-in for cn.sina.youxi.pay.sdk.GameHall, Sina's game hall SDK (members the library calls).
package cn.sina.youxi.pay.sdk;

import android.app.Activity;

public class GameHall {
	private static GameHall instance;

	public static GameHall getInstance(Activity activity) {
		if (instance == null) {
			instance = new GameHall();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
