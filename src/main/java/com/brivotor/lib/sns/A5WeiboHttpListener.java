/*
 * Receives a finished Apache HTTP response plus the caller's request code.
 */
package com.brivotor.lib.sns;

import org.apache.http.HttpResponse;

public interface A5WeiboHttpListener {
	void onHttpFinish(HttpResponse response, int requestCode);
}
