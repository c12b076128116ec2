/*
 * Adapts the EgameSns SDK to A5Community. The constructor reads the game id and credentials from
 * string resources, onCreate passes them to EgameSns.gameInit and shows the floating view, and
 * onResume, onPause and onDestroy forward the lifecycle. Only more games and default-type score
 * submission are wired up; the other calls do nothing, isMusicEnabled is always false and
 * getExitCmd returns null.
 */
package com.brivotor.lib.community;

import android.app.Activity;

import cn.egame.terminal.snsforgame.EgameSns;
import cn.egame.terminal.snsforgame.cores.SnsColor;
import cn.egame.terminal.snsforgame.utils.EgameSnsUtils;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;
import com.brivotor.lib.util.StringUtils;

public class CtSnsCommunity implements A5Community {
	private int gameId;
	private String encryptedPackageName;
	private String clientId;
	private String clientSecret;
	
	private Activity activity;
	
	public CtSnsCommunity(Activity activity) {
		this.activity = activity;
		loadConfig();
	}
	
	@Override
	public void onCreate() {
		EgameSns.gameInit(activity, gameId, encryptedPackageName, clientId, clientSecret);
		EgameSns.showFloatView(activity, null);
	}

	@Override
	public void onDestroy() {
		EgameSns.gameExit();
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
		EgameSns.enterMoreGame();
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}

	@Override
	public void submitScore(A5GameScoreData gameScoreData) {
		// Scores with any type other than DEFAULTTYPE ("0") are dropped. The score goes out as an
		// int (the cast keeps the low 32 bits of the long), as its decimal string encrypted with
		// EgameSnsUtils.encrypt, as an empty string, and inside a display message with the score
		// colored red.
		if(A5GameScoreData.DEFAULTTYPE.equals(gameScoreData.getType()))
			EgameSns.submitScore((int)gameScoreData.getScore(), EgameSnsUtils.encrypt(gameScoreData.getScore() + ""), "", "在游戏中提交了成绩" + EgameSns.getColorString(gameScoreData.getScore() + "", SnsColor.RED) + "分");
	}

	@Override
	public void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onResume() {
		EgameSns.onResume(activity);
	}

	@Override
	public void onPause() {
		EgameSns.onPause();
	}

	@Override
	public void onStop() {
		
	}
	
	/**
	 * The package name is stored already encrypted, which is the form gameInit receives.
	 */
	private void loadConfig(){
		gameId = StringUtils.parseInteger(activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_community_ct_game_id")));
		encryptedPackageName = EgameSnsUtils.encrypt(activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_game_info_package_name")));  
	    clientId = activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_community_ct_client_id")); 
	    clientSecret = activity.getString(CommUtils.getResString(
        		activity.getPackageName(), "a5_community_ct_client_secret"));
	}

	@Override
	public A5Cmd getExitCmd() {
		return null;
	}
}
