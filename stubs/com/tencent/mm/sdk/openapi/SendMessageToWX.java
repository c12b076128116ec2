// Stand-in for com.tencent.mm.sdk.openapi.SendMessageToWX, the (old) WeChat SDK's share request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
