package com.brivotor.lib.types;

public enum Carrier {
	CM (PayType.CM, 0),
	CU (PayType.CU, 1),
	CT (PayType.CT, 2),
	OTHER (PayType.CT, 3);
	
	private PayType operator;
	private int index;
	
	private Carrier(PayType operator, int index){
		this.operator = operator;
		this.index = index;
	}

	public PayType getOperator() {
		return operator;
	}

	public int getIndex() {
		return index;
	}
}
