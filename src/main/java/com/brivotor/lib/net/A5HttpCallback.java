/*
 * Callback for an HTTP exchange: it receives the response content on success or an error message
 * on failure.
 */
package com.brivotor.lib.net;

public interface A5HttpCallback {

	public void onFinished(String content);
	public void onError(String message);
}
