/*
 * Sub-type constants, each carrying the int code getCode returns (0 to 2).
 */
package com.brivotor.lib.types;

public enum ActSubType {
	ACTSUBTYPE_NULL (0),
	ACTSUBTYPE_CHUANGGUAN_PASS (1),
	ACTSUBTYPE_CHUANGGUAN_LOSE (2);
	
	private int code = 0;
	
	private ActSubType(int code){
		this.code = code;
	}
	
	public int getCode(){
		return code;
	}
}
