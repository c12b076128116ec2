/*
 * Immutable pairing of a success flag with either the response body or a failure message.
 */
package com.brivotor.lib.util.http;

public class HttpResult {
	boolean success;
	String content;

	public HttpResult(boolean success, String content) {
		this.success = success;
		this.content = content;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getContent() {
		return content;
	}
}
