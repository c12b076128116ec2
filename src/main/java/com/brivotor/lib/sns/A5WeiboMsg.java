/*
 * Weibo message that adds an optional picture URL to the base text.
 */
package com.brivotor.lib.sns;

public class A5WeiboMsg extends A5SnsMsg {
	
	private String pic_url = null;
	
	public A5WeiboMsg(){
		super();
		this.pic_url = null;
	};
	
	/**
	 * pic_url stays null here through its field initializer.
	 */
	public A5WeiboMsg(String text){
		super(text);
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	
}
