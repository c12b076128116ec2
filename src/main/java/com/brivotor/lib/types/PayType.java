/*
 * Numbers the payment types 1 to 8. fromCode returns null for any other number, so callers must
 * handle null.
 */
package com.brivotor.lib.types;

public enum PayType {
	CM (1),
	CU (2),
	CT (3),
	QQ (4),
	MM (5),
	MMW (6),
	CTE (7),
	MIX (8);
	
	private int value;
	
	private PayType(int value){
		this.value = value;
	}
	
	public static PayType fromCode(int code){
		for(PayType t : values()){
			if(t.value == code){
				return t;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}
}
