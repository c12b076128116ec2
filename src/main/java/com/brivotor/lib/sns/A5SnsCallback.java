/*
 * Receives success, or failure with error text, for a message type.
 */
package com.brivotor.lib.sns;

public interface A5SnsCallback {
	void onSuccess(int msgType);
	void onFail(int msgType, String errMsg);
}
