/*
 * Runnable posted by MmSmsPay.pay that sends the SMS order for its index, with the owner as
 * listener, which reads the pending index and callback from its own fields.
 */
package com.brivotor.lib.pay;

import mm.sms.purchasesdk.SMSPurchase;

class MmSmsPayTask implements Runnable {
    private final MmSmsPay owner;
    private final int index;

    MmSmsPayTask(MmSmsPay owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        SMSPurchase.getInstance().smsOrder(owner.activity, MmSmsPay.codes[index], owner);
    }
}
