/*
 * Command for the community menu entry; its action calls gotoCommunity on the community object
 * held by its CommunityMenu.
 */
package com.brivotor.lib.menu;

import com.brivotor.lib.cmd.A5Cmd;

class CommunityCommand implements A5Cmd {

	final CommunityMenu menu;

	CommunityCommand(CommunityMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void action() {
		menu.community.gotoCommunity();
	}
}
