/*
 * Command for the recommend entry; its action calls gotoRecommend on the community object held by
 * its RecommendMenu.
 */
package com.brivotor.lib.menu;

import com.brivotor.lib.cmd.A5Cmd;

class RecommendCommand implements A5Cmd {

	final RecommendMenu menu;

	RecommendCommand(RecommendMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void action() {
		menu.community.gotoRecommend();
	}
}
