/*
 * Link-share message adding a title, target URL and optional thumbnail to the base text, which
 * WeChatSns sends as the description; each field starts null.
 */
package com.brivotor.lib.sns;

import android.graphics.Bitmap;

public class WeChatMsg extends A5SnsMsg{
	private String title = null;
	private Bitmap thumb = null;
	private String url = null;
	
	public String getTitle(){
		return this.title;
	}
	
	public String getUrl(){
		return this.url;
	}
	
	public Bitmap getThumb(){
		return this.thumb;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setUrl(String url){
		this.url = url;
	}
	
	public void setThumb(Bitmap thumb){
		this.thumb = thumb;
	}
}
