/*
 * Carries an achievement id that CmCommunity passes to GameCommunity.openAchievement.
 */
package com.brivotor.lib.community;

public class A5AchievementData {
	private String achievementId;
	
	public A5AchievementData(String achievementId){
		this.achievementId = achievementId;
	}

	/**
	 * Protected, so only this package and subclasses can read the id.
	 */
	protected String getAchievementId() {
		return achievementId;
	}
}
