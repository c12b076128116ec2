// Stand-in for com.tencent.webnet.WebNetEvent, Tencent SMS billing SDK's result callback.
package com.tencent.webnet;

public interface WebNetEvent {
	boolean SendSMSCB(int code, String message);
}
