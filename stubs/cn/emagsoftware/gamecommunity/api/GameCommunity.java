// Stand-in for cn.emagsoftware.gamecommunity.api.GameCommunity, China Mobile's game community SDK (members the library calls).
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;

import cn.emagsoftware.gamecommunity.callback.IChallenge;

public class GameCommunity {
	// 测试用: 最近一次调用
	public static String lastCall;
	// 当前挑战 (无挑战时为 null)
	public static String challengeId;
	public static IChallenge challenge;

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
		challengeId = null;
	}

	public static void setChallengeDelegate(IChallenge delegate) {
		challenge = delegate;
	}

	public static void commitScore(String type, long score) {
		lastCall = "commitScore " + type + " " + score;
	}

	public static void commitChallengeScore(Activity activity, long score) {
		lastCall = "commitChallengeScore " + score;
	}

	public static String getCurrentChallengeId() {
		return challengeId;
	}
}
