/*
 * Builds the parameter string for an action event: the constructor tags the request with
 * EventType.ACT, the setters fill two action ids, a name and pay data, and buildParams appends
 * these as key=value; pairs after the prefix produced by BaseRequest.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

public class ActionRequest extends BaseRequest {
    private int act1Id = 0;
    private int act2Id = 0;
    private String actName = "";
    private String payData = "";
    public ActionRequest(CommonParams base){
        super(base);
        this.setRequestType(EventType.ACT);
    }
    public void setAct1Id(int act1id) {
        this.act1Id = act1id;
    }
    public void setActName(String name) {
        this.actName = name;
    }

    @Override
    public String buildParams() {
        String s = super.buildParams();
        StringBuffer buff = new StringBuffer(s);
        // Unset fields are still written, as ids of 0 and empty strings, e.g.
        // act1id=0;act2id=0;actname=;pdata=;.
        buff.append("act1id").append('=').append(act1Id).append(';')
        .append("act2id").append('=').append(act2Id).append(';')
        .append("actname").append('=').append(actName).append(';')
        .append("pdata").append('=').append(payData).append(';');
        return buff.toString();
    }
    public void setAct2Id(int act2id) {
        this.act2Id = act2id;
    }
    public void setPayData(String data) {
        this.payData = data;
    }

}
