/*
 * A single-action command; CmCommunity.getExitCmd hands one out as its exit action.
 */
package com.brivotor.lib.cmd;

public interface A5Cmd {
	void action();
}
