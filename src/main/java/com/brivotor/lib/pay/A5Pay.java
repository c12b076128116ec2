/*
 * Declares a payment channel that pays by fee index with a callback, looks up fee info, reports
 * its name, and receives Activity results and lifecycle calls.
 */
package com.brivotor.lib.pay;

import android.content.Intent;

public interface A5Pay {

	void pay(int feeIndex, A5PayCallback callback);
	A5PayInfo getA5PayInfo(int feeIndex);
	String getName();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onCreate();
	void onDestroy();
	void onPause();
	void onResume();
	void onStart();
	void onStop();
}
