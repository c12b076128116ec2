/*
 * Runnable posted by EstorePay.pay that builds the extras for the eStore SDK activity from the
 * owner's per-index config and starts that activity for a result.
 */
package com.brivotor.lib.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.estore.ui.CTEStoreSDKActivity;

import java.util.HashMap;

class EstorePayTask implements Runnable {
    private final EstorePay owner;
    private final int index;
    private final A5PayCallback callback;

    EstorePayTask(EstorePay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback map is created lazily here, on the handler's thread, the first time any
        // payment runs.
        if (null == owner.callbacks) {
            owner.callbacks = new HashMap();
        }
        Intent intent = new Intent();
        intent.setClass(owner.activity, CTEStoreSDKActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("appcode", owner.codes[index]);
        bundle.putString("channelId", owner.channelId);
        bundle.putBoolean("ScreenHorizontal", owner.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        bundle.putString("chargeName", owner.names[index]);
        bundle.putInt("priceType", 0);
        // The money entry is divided by 100 and formatted with two decimals, so "600" becomes
        // "6.00".
        bundle.putString("price", String.format("%.2f", Float.parseFloat(owner.moneys[index]) / 100));
        bundle.putString("requestId", "1000956");
        // The callback is stored before the activity starts, so onActivityResult can find it by
        // the request code, which is this index.
        owner.callbacks.put("" + index, callback);
        intent.putExtras(bundle);
        owner.activity.startActivityForResult(intent, index);
    }
}
