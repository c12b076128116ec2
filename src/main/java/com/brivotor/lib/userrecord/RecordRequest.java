/*
 * Base for requests whose payload is also serialized as JSON; the constructor sets the event type
 * so buildParams can include it.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

/**
 * 处理json请求
 */
public abstract class RecordRequest extends BaseRequest{
	public RecordRequest(CommonParams p, EventType type){
		super(p);
		this.setRequestType(type);
	}
	/**
	 * json的生成逻辑
	 */
	abstract public String toJson();
}
