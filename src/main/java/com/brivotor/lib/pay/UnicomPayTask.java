/*
 * Runnable that starts a Unicom payment for its index. It takes the price and name from GameConfig
 * and the code from UnicomPay's static codes, and it uses a listener created on the owner for the
 * same index and callback.
 */
package com.brivotor.lib.pay;

import com.brivotor.lib.config.GameConfig;
import com.unicom.dcLoader.Utils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

class UnicomPayTask implements Runnable {
    private final UnicomPay owner;
    private final int index;
    private final A5PayCallback callback;

    UnicomPayTask(UnicomPay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        float fee = Float.parseFloat(GameConfig.getInstance().getFeeMoney(index));
        // The configured money is divided by 100 and formatted with two decimals, so "200" becomes
        // "2.00".
        String money = String.format("%.2f", fee / 100);
        Utils.getInstances().setBaseInfo(owner.activity, false, true, "");
        // The last string argument is the current time formatted as yyyyMMddHHmmss.
        Utils.getInstances().pay(owner.activity, UnicomPay.codes[index], "", GameConfig.getInstance().getFeeName(index), money, formatter.format(new Date()), owner.new UnicomPayListener(index, callback));
    }
}
