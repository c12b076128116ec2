/*
 * A5Community that only implements gotoMoreGames: it starts MoreGameActivity with extras built
 * from a bundle id read from the string resource a5_ct_community_bundID. Every other hook is
 * empty, isMusicEnabled returns false and getExitCmd returns null.
 */
package com.brivotor.lib.community;

import android.app.Activity;
import android.content.Intent;

import cn.egame.terminal.moregame.MoreGameActivity;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;

public class EgameCommunity implements A5Community {
	/**
	 * Empty until the constructor's loadBundleId replaces it with the resource value.
	 */
	private String bundleId = "";
	
	private Activity activity;
	
	public EgameCommunity(Activity activity) {
		this.activity = activity;
		loadBundleId();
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
		Intent intent = new Intent(activity, MoreGameActivity.class);
		// The extras come from MoreGameActivity.getBundle, so the bundle id loaded at construction
		// is what the started activity receives.
		intent.putExtras(MoreGameActivity.getBundle(bundleId));
		activity.startActivity(intent);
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

	private void loadBundleId(){
		bundleId = activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_ct_community_bundID"));
	}

	@Override
	public A5Cmd getExitCmd() {
		return null;
	}
}
