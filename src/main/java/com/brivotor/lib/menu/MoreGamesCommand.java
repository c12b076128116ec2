/*
 * Command for the more-games entry; its action calls gotoMoreGames on the community object held by
 * its MoreGamesMenu.
 */
package com.brivotor.lib.menu;

import com.brivotor.lib.cmd.A5Cmd;

class MoreGamesCommand implements A5Cmd {

	final MoreGamesMenu menu;

	MoreGamesCommand(MoreGamesMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void action() {
		menu.community.gotoMoreGames();
	}
}
