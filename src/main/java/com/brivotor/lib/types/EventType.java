/*
 * Event kinds, each with a fixed int code from 1 to 9 returned by getCode.
 */
package com.brivotor.lib.types;

public enum EventType {
	RUN(1), 
	FEE(2), 
	ACT(3), 
	UPLOAD(4), 
	DOWNLOAD(5), 
	REG(6), 
	LOGIN(7), 
	TOP(8), 
	NOTICE(9);
	
	private int code;
	
	private EventType(int code){
		this.code = code;
	}
	
	public int getCode(){
		return code;
	}
}
