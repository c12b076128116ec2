/*
 * Base for the request types: it holds the shared CommonParams and an EventType, and buildParams
 * yields the semicolon-separated key=value prefix that subclasses extend.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

/**
 * 处理所有请求的基本类
 */
public abstract class BaseRequest {
    private CommonParams params;
    private EventType requestType;
    public BaseRequest (CommonParams p){
        params = p;
    }
    public void setRequestType(EventType type) {
        this.requestType = type;
      }
    /**
     * 对请求的参数进行封装
     * @return 请求化后的参数
     */
    public String buildParams(){
        StringBuffer buff = null;
        // Without CommonParams the prefix holds only the type pair.
        if(params!=null){
            buff =  new StringBuffer(params.toParams());
        }else{
            buff = new StringBuffer();
        }
        // requestType must be set before this runs; subclasses set it in their constructors.
        buff.append("type").append('=').append(requestType.getCode())
        .append(';');
        return buff.toString();
    }
}
