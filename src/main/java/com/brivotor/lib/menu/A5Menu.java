/*
 * Menu entry contract: an asset path, the bitmap loaded from it, and the command the entry runs.
 */
package com.brivotor.lib.menu;

import android.graphics.Bitmap;

import com.brivotor.lib.cmd.A5Cmd;

public interface A5Menu {

	public String getResPath();
	public Bitmap getResource();
	public A5Cmd getCmd();
}
