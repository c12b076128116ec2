/*
 * Menu entry for the more-games item. The constructor loads its fixed asset bitmap once and builds
 * a MoreGamesCommand that calls gotoMoreGames on the community passed in when it runs. The getters
 * return these stored values unchanged.
 */
package com.brivotor.lib.menu;

import android.app.Activity;
import android.graphics.Bitmap;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.community.A5Community;
import com.brivotor.lib.util.CommUtils;

public class MoreGamesMenu implements A5Menu {

	private String resPath;
	private Bitmap resource;
	
	private Activity activity;
	private A5Cmd cmd;
	
	/**
	 * Package-private so that MoreGamesCommand can reach it.
	 */
	A5Community community;
	
	public MoreGamesMenu(Activity context, A5Community community) {
		
		this.activity = context;
		this.community = community;
		
		this.resPath = "a5res/a5_menu_more_games.png";
		this.resource = CommUtils.getBitmapFromAssetsByName(this.activity, resPath);
		this.cmd = new MoreGamesCommand(this);
	}
	
	@Override
	public A5Cmd getCmd() {
		return this.cmd;
	}

	@Override
	public String getResPath() {
		return this.resPath;
	}

	@Override
	public Bitmap getResource() {
		return this.resource;
	}

}
