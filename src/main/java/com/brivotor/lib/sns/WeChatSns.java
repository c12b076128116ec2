/*
 * Shares a web link to the WeChat timeline through the WeChat SDK. Construction reads the app id
 * from resources and registers it at once through authorize, so api is set before any send. send
 * ignores anything but WeChatMsg, and neither method uses the callback.
 */
package com.brivotor.lib.sns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WeChatSns extends A5SnsBase {
	
	private String appId = "";
	private IWXAPI api = null;

	public WeChatSns(Activity activity) {
		super(activity);
		appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "appkey_4"));
		// authorize ignores its callback argument, so passing null here is harmless.
		this.authorize(null);
	}

	@Override
	public void authorize(A5SnsCallback callback) {
		api = WXAPIFactory.createWXAPI(activity, appId, false);
		api.registerApp(appId);
	}

	@Override
	public void send(A5SnsMsg msg, A5SnsCallback callback) {
		if (msg instanceof WeChatMsg){
			shareWebpage((WeChatMsg)msg);
		}
	}
	
	private void shareWebpage(WeChatMsg res){
		WXWebpageObject object = new WXWebpageObject();
		object.webpageUrl = res.getUrl();
		WXMediaMessage message = new WXMediaMessage(object);
		message.title = res.getTitle();
		message.description = res.getText();
		
        if (res.getThumb() != null) {
            Bitmap bmp = res.getThumb();
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The caller's bitmap is recycled after compression, so it cannot be drawn or shared
            // again.
            bmp.recycle();
            byte[] thumb = baos.toByteArray();
            try {
				baos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
            
            message.thumbData = thumb;
        }
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Appending the current millisecond time gives each request its own transaction string.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		// WXSceneTimeline posts to the timeline rather than to a chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		
		// The result of sendReq is only logged; no callback is told whether the request was handed
		// over.
		boolean sent = api.sendReq(req);
		Log.e("sendMsg", sent+"");
	}
}
