/*
 * Pairs each carrier with a pay type and an index. OTHER reuses CT's pay type but has its own
 * index.
 */
package com.brivotor.lib.types;

public enum Carrier {
	CM (PayType.CM, 0),
	CU (PayType.CU, 1),
	CT (PayType.CT, 2),
	OTHER (PayType.CT, 3);
	
	private PayType payType;
	private int index;
	
	private Carrier(PayType payType, int index){
		this.payType = payType;
		this.index = index;
	}

	public PayType getPayType() {
		return payType;
	}

	public int getIndex() {
		return index;
	}
}
