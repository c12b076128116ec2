/*
 * Unicom pay result listener that only logs the error text of each result and reports nothing to
 * any A5Pay callback.
 */
package com.brivotor.lib.pay;

import android.util.Log;

import com.unicom.dcLoader.Utils;

class UnicomDefaultListener implements Utils.UnipayPayResultListener {
    private final UnicomPay owner;

    UnicomDefaultListener(UnicomPay owner) {
        this.owner = owner;
    }

    @Override
    public void PayResult(String orderID, int resultCode, String error) {
        Log.e("CUPay", "cu" + error);
    }
}
