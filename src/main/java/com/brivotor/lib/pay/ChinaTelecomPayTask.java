/*
 * Runnable posted by ChinaTelecomPay.pay that looks up the telecom code for its index and calls
 * EgamePay.pay with a listener bound to the same index and callback.
 */
package com.brivotor.lib.pay;

import cn.egame.terminal.paysdk.EgamePay;

class ChinaTelecomPayTask implements Runnable {
    private final ChinaTelecomPay owner;
    private final int index;
    private final A5PayCallback callback;

    ChinaTelecomPayTask(ChinaTelecomPay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        String tcCode = ChinaTelecomPay.ctCodes[index];
        ChinaTelecomPay.TelecomPayListener listener = owner.new TelecomPayListener(index, callback);
        EgamePay.pay(owner.activity, tcCode, listener);
    }
}
