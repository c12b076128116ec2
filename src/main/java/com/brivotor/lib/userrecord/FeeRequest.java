/*
 * Builds the parameter string for a fee event tagged EventType.FEE; the setters store id, name,
 * price, activate and success flags and a pay type, and buildParams appends them after the base
 * prefix.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

public class FeeRequest extends BaseRequest{
    private int feeId = 0;
    private String feeName = "";
    private int price = 0;
    private boolean activate = false;
    private boolean success = false;
    /**
     * Left unset, payType stays 0.
     */
    private byte payType;
    public FeeRequest (CommonParams base){
        super(base);
        this.setRequestType(EventType.FEE);
    }
    public void setPayType(byte type) {
        this.payType =  type;
    }
    public void setFeeId(int id) {
        this.feeId = id;
    }
    public void setFeeName(String name) {
        this.feeName = name;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    @Override
    public String buildParams() {
        String s = super.buildParams();
        StringBuffer buff = new StringBuffer(s);
        // Booleans become 1 or 0, so activate=true with success=false gives activate=1;success=0;,
        // and the byte pay type is widened and written as its signed decimal value.
        buff.append("feeid").append('=').append(feeId).append(';')
        .append("feename").append('=').append(feeName).append(';')
        .append("price").append('=').append(price).append(';')
        .append("activate").append('=').append(activate?1:0).append(';')
        .append("success").append('=').append(success?1:0).append(';')
        .append("paytype").append('=').append(payType).append(';');
        return buff.toString();
    }
    public void setPrice(int price) {
        this.price = price;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }

}
