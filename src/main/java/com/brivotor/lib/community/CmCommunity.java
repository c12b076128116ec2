/*
 * Wraps the GameCommunity and GameInterface SDKs behind A5Community. The constructor reads the SDK
 * credentials from string resources, onCreate must run next to initialize the SDK, and the other
 * methods forward to it. If the GameCommunity class cannot be loaded, sdkAvailable turns false and
 * every later GameCommunity call is skipped, while the GameInterface calls (more games, music
 * flag, exit) still run unguarded.
 */
package com.brivotor.lib.community;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;

public class CmCommunity implements A5Community {
	/**
	 * Starts true and only onCreate clears it, so GameCommunity calls made before onCreate still
	 * reach the SDK.
	 */
	private boolean sdkAvailable = true;
	
	/**
	 * Package-private so CmExitCmd can pass it to GameInterface.exit.
	 */
	Activity activity;
	
	private A5Cmd exitCmd;
	
	private String appName;
	private String cmKey;
	private String cmSecret;
	private String cmAppId;
	private String packageName;
	
	
	public CmCommunity(Activity activity) {
		this.activity = activity;
		// Needs activity already assigned, since every resource lookup goes through it.
		loadConfig();
	}
	
	@Override
	public void onCreate() {		
		try{
			// Probes for the class first; if it is absent, the ClassNotFoundException skips the
			// initialize call and is caught below.
			Class.forName("cn.emagsoftware.gamecommunity.api.GameCommunity");
			GameCommunity.initializeSDK(activity, appName, cmKey, cmSecret, cmAppId, packageName);
		}catch (ClassNotFoundException e) {
			sdkAvailable = false;
		}
	}

	@Override
	public void onDestroy() {
		if(sdkAvailable)
		GameCommunity.exit();
	}

	@Override
	public void gotoCommunity() {
		if(sdkAvailable)
		GameCommunity.launchGameCommunity(activity);
	}

	@Override
	public void gotoRecommend() {
		if(sdkAvailable)
		GameCommunity.launchGameRecommend(activity);
	}

	@Override
	public void openAchievement(A5AchievementData achievementData) {
		if(sdkAvailable)
		GameCommunity.openAchievement(achievementData.getAchievementId());
	}

	@Override
	public void clearChalengeState() {
		if(sdkAvailable)
		GameCommunity.clearChallengeState();
	}

	@Override
	public void setChallengeDelegate(final A5ChallengeDelegate challengeDelegate) {
		if(sdkAvailable)
		GameCommunity.setChallengeDelegate(new ChallengeCallback(this, challengeDelegate));
	}

	@Override
	public void gotoMoreGames() {
		GameInterface.viewMoreGames(activity);
	}

	@Override
	public boolean isMusicEnabled() {
		return GameInterface.isMusicEnabled();
	}

	@Override
	public void submitScore(A5GameScoreData gameScoreData) {
		if(sdkAvailable)
		GameCommunity.commitScore(gameScoreData.getType(), gameScoreData.getScore());
	}

	@Override
	public void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
		if(sdkAvailable)
		GameCommunity.commitChallengeScore(activity, challengeScoreData.getScore());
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
	 * Each key is a resource name resolved to an id by CommUtils.getResString against the app's
	 * package, then read with getString.
	 */
	private void loadConfig(){
		appName = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_game_info_name"));
		cmKey = activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_community_cm_key"));
		cmSecret = activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_community_cm_secret"));
    	cmAppId = activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_community_cm_app_id"));
    	packageName = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_game_info_package_name"));
	}
	
	@Override
	public A5Cmd getExitCmd() {
		// Created on first call and cached, so callers get the same command each time.
		if(exitCmd == null){
			exitCmd = new CmExitCmd(this);
		}
		return exitCmd;
	}
}
