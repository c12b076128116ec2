/*
 * Exit command that hands the owning CmCommunity's activity and a CmExitCallback to
 * GameInterface.exit.
 */
package com.brivotor.lib.community;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.cmd.A5Cmd;

class CmExitCmd implements A5Cmd {
	final CmCommunity community;
	
	CmExitCmd(CmCommunity community) {
		this.community = community;
	}

	@Override
	public void action() {
		GameInterface.exit(community.activity, new CmExitCallback(this));
	}
}
