/*
 * Base for sharing backends that keep the given Activity and report send and authorize results
 * through a callback.
 */
package com.brivotor.lib.sns;

import android.app.Activity;

public abstract class A5SnsBase {
	protected Activity activity = null;
	public A5SnsBase(Activity activity){
		this.activity = activity;
	}
	
	public abstract void send(final A5SnsMsg msg, A5SnsCallback callback);
	public abstract void authorize(A5SnsCallback callback);
	
}
