/*
 * Told the URL a web flow completed at, or that it was cancelled.
 */
package com.brivotor.lib.sns;

public interface A5WebViewListener {
	void onComplete(String url);
	void onCancel();
}
