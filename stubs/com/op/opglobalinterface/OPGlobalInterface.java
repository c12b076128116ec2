// Stand-in for com.op.opglobalinterface.OPGlobalInterface, the OP channel's billing-report SDK (members the library calls).
package com.op.opglobalinterface;

import android.app.Activity;

public class OPGlobalInterface {
	public static void opBillingServerStart(Activity activity) {
	}

	public static void opBillingServerOnPause() {
	}

	public static void opBillingServerOnResume() {
	}

	public static void opBillingDestory() {
	}

	public static void opBilling(String type, String game, String money, boolean success) {
	}
}
