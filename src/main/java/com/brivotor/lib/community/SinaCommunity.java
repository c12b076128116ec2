/*
 * A5Community that only drives the GameHall lifecycle: onCreate obtains the GameHall instance for
 * the activity and calls its onCreate, and onResume and onPause forward to it. All other hooks do
 * nothing, isMusicEnabled returns false and getExitCmd returns null.
 */
package com.brivotor.lib.community;

import android.app.Activity;

import cn.sina.youxi.pay.sdk.GameHall;

import com.brivotor.lib.cmd.A5Cmd;

public class SinaCommunity implements A5Community {
	private Activity activity = null;

	/**
	 * Null until onCreate, so onResume or onPause called earlier would throw NullPointerException
	 * on it.
	 */
	private GameHall gameHall = null;
	
	public SinaCommunity(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCreate() {
		gameHall = GameHall.getInstance(activity);
		gameHall.onCreate(activity);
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
		gameHall.onResume();
	}

	@Override
	public void onPause() {
		gameHall.onPause();
	}

	@Override
	public void onStop() {
		
	}
	
	@Override
	public A5Cmd getExitCmd() {
		return null;
	}
}
