/*
 * Act type constants with int codes 0 and 1, read through getCode.
 */
package com.brivotor.lib.types;

public enum ActType {
	ACTTYPE_NULL (0), 
	ACTTYPE_CHUANGGUAN (1);
	
	private int code = 0;
	
	private ActType(int code){
		this.code = code;
	}
	
	public int getCode(){
		return code;
	}
}
