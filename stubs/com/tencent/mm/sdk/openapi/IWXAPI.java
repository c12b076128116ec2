// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI, the (old) WeChat SDK's API handle (members the library calls).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
