/*
 * WebView linked to an OAuthDialog that requests focus whenever it is touched.
 */
package com.brivotor.lib.sns;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

class OAuthWebView extends WebView{

	final OAuthDialog owner;
	
	OAuthWebView(OAuthDialog oAuthDialog, Context context) {
		super(context);
		this.owner = oAuthDialog;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Focus is taken before normal touch handling so page input fields can receive keyboard
		// input.
		this.requestFocus();
		return super.onTouchEvent(event);
	}
}
