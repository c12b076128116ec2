/*
 * Posts text to the open.t.qq.com API, first running an OAuth2 authorization-code login when no
 * unexpired token is stored. The token, openid and absolute expiry in epoch seconds persist in
 * SecurePrefs under keys ending in _1. The login redirect must carry both code and openid, and the
 * token endpoint answers as a form-encoded string rather than JSON. The post request also sends
 * the app key, openid and protocol version. Results travel from onHttpFinish on the worker thread
 * through the handler to handleMessage, which saves the token and resends a parked message.
 */
package com.brivotor.lib.sns;

import android.app.Activity;
import android.os.Message;

import com.brivotor.lib.storage.SecurePrefs;
import com.brivotor.lib.util.CommUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class TencentWeibo extends A5WeiboBase implements A5WebViewListener, A5WeiboHttpListener {

	/**
	 * Message parked during login and resent once handleMessage sees a new token.
	 */
	private A5WeiboMsg pendingMsg = null;

	public TencentWeibo(Activity activity) {
		super(activity);
		this.data.appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "appkey_1"));
		this.data.appSecret = activity.getString(CommUtils.getResString(activity.getPackageName(), "appsecret_1"));
		this.data.redirectUri = activity.getString(CommUtils.getResString(activity.getPackageName(), "redirect_url_1"));
		
		SecurePrefs prefs = SecurePrefs.getInstance();
		data.setAccessToken(prefs.getString("access_token_1"));
		data.setExpiresIn(prefs.getString("expires_in_1"));
		// openid is loaded as well, because every post request carries it.
		data.setOpenid(prefs.getString("openid_1"));
	}
	
	@Override
	public void authorize(A5SnsCallback callback) {
		this.callback = callback;
		
		// response_type=code asks for an authorization code on the redirect.
		String url = "https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id="+data.appKey+"&redirect_uri="+data.redirectUri+"&response_type=code";
		
		new OAuthDialog(activity, url, data.redirectUri, this).show();
	}

	@Override
	public void send(final A5SnsMsg msg, A5SnsCallback callback) {
		this.callback = callback;
		
		if (this.isTokenValid()){
			List <NameValuePair> httpParams = new ArrayList <NameValuePair> ();
			httpParams.add(new BasicNameValuePair("access_token", data.accessToken));
			httpParams.add(new BasicNameValuePair("content", msg.getText()));
			// format=json requests the JSON reply that onHttpFinish parses for SendMessage.
			httpParams.add(new BasicNameValuePair("format", "json"));
			httpParams.add(new BasicNameValuePair("oauth_consumer_key", data.appKey));
			httpParams.add(new BasicNameValuePair("oauth_version", "2.a"));
			httpParams.add(new BasicNameValuePair("openid", data.openid));
			
			HttpRequestTask.execute("https://open.t.qq.com/api/t/add", httpParams, this, A5WeiboBase.SendMessage);
		} else {
			// Only A5WeiboMsg instances can be parked; another subtype throws ClassCastException
			// at this cast.
			this.pendingMsg = (A5WeiboMsg) msg;
			this.authorize(callback);
		}
	}
	
	/**
	 * The stored expiry must exceed the current epoch second; an empty value is invalid.
	 */
	public boolean isTokenValid(){
		if (data.expiresIn.length() > 0){
			long timestamp = System.currentTimeMillis() / 1000L;

			if (Long.parseLong(data.expiresIn) > timestamp){
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		// msg.what & Error is either 0 or 0x8000000, so > 0 detects the flag, and masking with
		// NoError gives back the request code.
		if ((msg.what & A5WeiboBase.Error) > 0){
			String errMsg = (String) msg.obj;

			if (this.callback != null){
				this.callback.onFail(msg.what & A5WeiboBase.NoError, errMsg);
			}
			return true;
		} else if (msg.what == A5WeiboBase.AccessTokenRequest){
			SecurePrefs prefs = SecurePrefs.getInstance();
			prefs.putString("access_token_1", data.accessToken);
			// openid is saved with the token, since send needs both.
			prefs.putString("openid_1", data.openid);
			prefs.putString("expires_in_1", data.expiresIn);

			if (this.pendingMsg != null) {
				this.send(pendingMsg, callback);
			} else if (this.callback != null){
				this.callback.onSuccess(msg.what);
			}
		} else if (msg.what == A5WeiboBase.SendMessage){
			this.pendingMsg = null;
			if (this.callback != null){
				this.callback.onSuccess(msg.what);
			}
		}
		return false;
	}

	@Override
	public void onCancel() {
		// A cancelled login is reported as a failed token request with no message text.
		this.handler.sendEmptyMessage(A5WeiboBase.Error | A5WeiboBase.AccessTokenRequest);
	}

	@Override
	public void onComplete(String url) {
		// E.g. ...?code=abc&openid=xyz&openkey=k sets code to abc and openid to xyz; other names
		// are ignored, and a pair without '=' gets an empty value.
		int start = url.indexOf("?");
		String paramStr = url.substring(start+1, url.length());
		String params[] = paramStr.split("&");
		String param[];
		
		for(String p : params){
			param = p.split("=");

			String name = param[0];
			String value = "";
			if (param.length > 1) value = param[1];
			if (name.equals("code")){
				data.code = value;
			} 
			
			if (name.equals("openid")){
				data.openid = value;
			}
		}
		
		// Both values must be non-empty; values left from an earlier login also count, because the
		// loop only overwrites names it finds.
		if (data.openid.length() > 0 && data.code.length() > 0){
			List <NameValuePair> httpParams = new ArrayList <NameValuePair> ();
			httpParams.add(new BasicNameValuePair("client_id", data.appKey));
			httpParams.add(new BasicNameValuePair("redirect_uri", data.redirectUri));
			httpParams.add(new BasicNameValuePair("client_secret", data.appSecret));
			httpParams.add(new BasicNameValuePair("grant_type", data.grantType));
			httpParams.add(new BasicNameValuePair("code", data.code));
			
			HttpRequestTask.execute("https://open.t.qq.com/cgi-bin/oauth2/access_token", httpParams, this, A5WeiboBase.AccessTokenRequest);
		} else {
			this.handler.sendEmptyMessage(A5WeiboBase.Error | A5WeiboBase.AccessTokenRequest);
		}
	}
	
	@Override
	public void onHttpFinish(HttpResponse response, int requestCode) {
		if (response == null) {
			this.handler.sendEmptyMessage(A5WeiboBase.Error | requestCode);
		} else {
			try {
				// Token replies are name=value pairs joined by &, e.g.
				// access_token=t&expires_in=3600 sets the token and an expiry 3600 seconds from
				// now.
				if (requestCode == A5WeiboBase.AccessTokenRequest){
					String result = readResponse(response);
					String param[];
					String params[] = result.split("&");
					
					for(String p : params){
						param = p.split("=");

						String name = param[0];
						String value = "";
						if (param.length > 1) value = param[1];
						if (name.equals("access_token")){
							data.accessToken = value;
						} 
						
						if (name.equals("expires_in")){
							// An empty or non-numeric expires_in makes parseLong throw, and the
							// catch turns that into a failure message.
							data.expiresIn = String.valueOf(Long.parseLong(value) + System.currentTimeMillis() / 1000L);
						}
					}
					if (this.isTokenValid()){
						this.handler.sendEmptyMessage(AccessTokenRequest);
						return;
					}
				} else if (requestCode == A5WeiboBase.SendMessage){
					String result = readResponse(response);
					JSONObject json = new JSONObject(result);
					
					// A positive ret marks failure, with msg as its text; a missing or zero ret
					// counts as success.
					if (json.has("ret") && json.getInt("ret") > 0){
						String msg = json.getString("msg");
						
						Message message = new Message();
						message.what = A5WeiboBase.Error | requestCode;
						message.obj = msg;
						
						this.handler.sendMessage(message);
						return;
					}
					this.handler.sendEmptyMessage(SendMessage);
					return;
				}
			}catch (Exception e) {
				// Read and parse failures carry the exception text to the callback.
				this.handler.obtainMessage(A5WeiboBase.Error | requestCode, e.toString()).sendToTarget();
				return;
			} 
			
			// Reached when the token reply leaves no unexpired expiry, or for an unrecognised
			// request code.
			this.handler.sendEmptyMessage(A5WeiboBase.Error | requestCode);
		}
	}
}
