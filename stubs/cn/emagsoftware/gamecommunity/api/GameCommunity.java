// Stand-in for cn.emagsoftware.gamecommunity.api.GameCommunity, China Mobile's game community SDK (members the library calls).
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;

import cn.emagsoftware.gamecommunity.callback.IChallenge;

public class GameCommunity {
	// 测试用: 最近一次调用
	public static String lastCall;

	public static void initializeSDK(Activity activity, String appName, String key, String secret, String appId, String packageName) {
	}

	public static void exit() {
	}

	public static void launchGameCommunity(Activity activity) {
		lastCall = "launchGameCommunity";
	}

	public static void launchGameRecommend(Activity activity) {
		lastCall = "launchGameRecommend";
	}

	public static void openAchievement(String id) {
		lastCall = "openAchievement " + id;
	}

	public static void clearChallengeState() {
	}

	public static void setChallengeDelegate(IChallenge delegate) {
	}

	public static void commitScore(String type, long score) {
		lastCall = "commitScore " + type + " " + score;
	}

	public static void commitChallengeScore(Activity activity, long score) {
	}

	// 替身没有挑战
	public static String getCurrentChallengeId() {
		return null;
	}
}
