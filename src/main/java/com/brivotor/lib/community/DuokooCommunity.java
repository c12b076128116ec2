/*
 * A5Community whose only working action is gotoMoreGames, which opens a fixed web page through
 * CommUtils.gotoUrl. The lifecycle hooks and the score and challenge calls do nothing,
 * isMusicEnabled returns false, and getExitCmd returns null, so callers must handle a missing exit
 * command.
 */
package com.brivotor.lib.community;

import android.app.Activity;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;

public class DuokooCommunity implements A5Community {
	/**
	 * Package-private; here it is read only by gotoMoreGames.
	 */
	Activity activity;
	
	public DuokooCommunity(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCreate() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void gotoCommunity() {
		
	}

	@Override
	public void gotoRecommend() {
		
	}

	@Override
	public void openAchievement(A5AchievementData achievementData) {   
		
	}

	@Override
	public void clearChalengeState() {
		
	}

	@Override
	public void setChallengeDelegate(final A5ChallengeDelegate challengeDelegate) {
		
	}

	@Override
	public void gotoMoreGames() {
		CommUtils.gotoUrl(activity, "http://duokoo.baidu.com/?pageid=Hdkicssp&p_tag=49824");
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}

	@Override
	public void submitScore(A5GameScoreData gameScoreData) {
		
	}

	@Override
	public void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onStop() {
		
	}

	/**
	 * Null means no exit command is offered.
	 */
	@Override
	public A5Cmd getExitCmd() {
		return null;
	}
}
