/*
 * Base message holding mutable text, which stays null unless passed to the constructor or setter.
 */
package com.brivotor.lib.sns;

public abstract class A5SnsMsg {
	private String text = null;
	public A5SnsMsg(){
		this.text = null;
	}
	public A5SnsMsg(String text){
		this.text = text;
	}
	
	public String getText(){
		return this.text;
	}
	public void setText(String text){
		this.text = text;
	}
}
