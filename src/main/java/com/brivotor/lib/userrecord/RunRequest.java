/*
 * Startup event request tagged EventType.RUN that adds a first flag, written as first=1; or
 * first=0; after the base prefix.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

/**
 * 启动请求
 */
public class RunRequest extends BaseRequest{
    /**
     * Defaults to false, so a request whose flag is never set writes first=0.
     */
    private boolean first = false;
    public RunRequest(CommonParams base){
        super(base);
        this.setRequestType(EventType.RUN);
    }
    public void setFirst(boolean first) {
        this.first = first;
    }
    @Override
    public String buildParams() {
        String s = super.buildParams();
        StringBuffer buff = new StringBuffer(s);
        buff.append("first").append('=')
                .append(first?1:0).append(';');
        return buff.toString();
    }

}
