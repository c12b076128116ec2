/*
 * Score plus a type tag; the one-argument constructor uses DEFAULTTYPE, which is the only type
 * CtSnsCommunity submits.
 */
package com.brivotor.lib.community;

public class A5GameScoreData {
	public static final String DEFAULTTYPE = "0";
	
	private String type;
	private long score;
	
	public A5GameScoreData(long score){
		this.score = score;
		this.type = DEFAULTTYPE;
	}
	
	public A5GameScoreData(String type, long score){
		this.score = score;
		this.type = type;
	}
	
	protected String getType() {
		return type;
	}
	
	protected long getScore() {
		return score;
	}
}
