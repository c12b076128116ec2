/*
 * Runnable posted by MmPay.pay that orders the MM code at its index and reports back through an
 * MmPurchaseListener bound to the same index and callback.
 */
package com.brivotor.lib.pay;

import mm.purchasesdk.Purchase;

class MmPayTask implements Runnable {
    private final MmPay owner;
    private final int index;
    private final A5PayCallback callback;

    MmPayTask(MmPay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        Purchase.getInstance().order(owner.activity, MmPay.codes[index], owner.new MmPurchaseListener(index, callback));
    }
}
