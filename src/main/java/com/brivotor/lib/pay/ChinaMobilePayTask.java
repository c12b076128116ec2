/*
 * Runnable posted by ChinaMobilePay.pay that starts a billing request through
 * GameInterface.doBilling on the handler's thread.
 */
package com.brivotor.lib.pay;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.config.GameConfig;

class ChinaMobilePayTask implements Runnable {
    private final ChinaMobilePay owner;
    private final int index;
    private final A5PayCallback callback;

    ChinaMobilePayTask(ChinaMobilePay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("A5Pay_CM", "移动计费索引:" + ChinaMobilePay.feeIndexes[index]);
        // The repeatable flag comes from GameConfig for the same index. The result goes to a
        // PayCallback created on the owner, so it reports this index and callback.
        GameInterface.doBilling(owner.activity, true, GameConfig.getInstance().isFeeRepeatable(index), ChinaMobilePay.feeIndexes[index], null, owner.new PayCallback(index, callback));
    }
}
