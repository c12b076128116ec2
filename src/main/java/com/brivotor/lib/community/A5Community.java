/*
 * Declares a community service that mirrors Activity lifecycle calls and offers more-games,
 * community and recommend screens, the music setting, an exit command, achievements, challenges
 * and score submission.
 */
package com.brivotor.lib.community;

import com.brivotor.lib.cmd.A5Cmd;

public interface A5Community {

	void onCreate();
	void onDestroy();
	void onStart();
	void onResume();
	void onPause();
	void onStop();
	void gotoMoreGames();
	void gotoRecommend();
	void gotoCommunity();
	boolean isMusicEnabled();
	A5Cmd getExitCmd();
	void openAchievement(A5AchievementData achievementData);
	void clearChalengeState();
	void setChallengeDelegate(A5ChallengeDelegate challengeDelegate);
	void submitScore(A5GameScoreData gameScoreData);
	void submitChallengeScore(A5ChallengeScoreData challengeScoreData);
}
