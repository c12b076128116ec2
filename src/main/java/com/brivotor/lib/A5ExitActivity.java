/*
 * Shows an ExitConfirmView as the whole screen of a full-screen, keep-screen-on activity; onCreate
 * builds the view, onDestroy dismisses it, and onKeyDown stops the back key from reaching the
 * default handling.
 */
package com.brivotor.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.brivotor.lib.exit.ExitConfirmView;

public class A5ExitActivity extends Activity {
	/**
	 * Assigned in onCreate and dismissed in onDestroy.
	 */
	private ExitConfirmView exitView;  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// remove title bar and make full-screen  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		exitView = new ExitConfirmView(this);
		setContentView(exitView);
		
		Log.v("A5Lib", "A5ExitActivity onCreate");
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		
		// The view is dismissed here, as the last step of the activity's life.
		exitView.dismiss();
		
		Log.v("A5Lib", "A5ExitActivity onDestroy");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		// Returning false without calling super skips the default back-key handling, so back does
		// not close this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
        	return false;
        }
        return super.onKeyDown(keyCode, key);
    }
}
