/*
 * Progress dialog linked to an OAuthDialog that swallows the Back key so the user cannot dismiss
 * it.
 */
package com.brivotor.lib.sns;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

class BackBlockingProgressDialog extends ProgressDialog{

	final OAuthDialog owner;
	
	BackBlockingProgressDialog(OAuthDialog oAuthDialog, Context context) {
		super(context);
		this.owner = oAuthDialog;
	}

	@Override
	public boolean dispatchKeyEvent (KeyEvent event){
		// Returning true consumes Back before ProgressDialog's default cancel runs, while every
		// other key is handled normally.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
}
