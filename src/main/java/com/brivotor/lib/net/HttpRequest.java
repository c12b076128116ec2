/*
 * Holds a request's URL, body and callback, which are fixed once set, plus a nextAttempt time.
 */
package com.brivotor.lib.net;

import java.util.Date;

public class HttpRequest {

	private String url;
	private String body;
	private A5HttpCallback callback;
	/**
	 * Set to the construction time; it is not final and is package-private, so classes in this
	 * package can change it.
	 */
	Date nextAttempt;
	
	public HttpRequest(String url, String body, A5HttpCallback callback) {
		this.url = url;
		this.body = body;
		this.callback = callback;
		this.nextAttempt = new Date();
	}
	
	public String getUrl() {
		return this.url;
	}
	
	public String getBody() {
		return this.body;
	}
	
	public A5HttpCallback getCallback() {
		return this.callback;
	}
}
