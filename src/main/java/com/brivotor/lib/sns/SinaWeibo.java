/*
 * Posts a text status to the api.weibo.com API, first running an OAuth2 authorization-code login
 * when the stored token is missing or expired. The token and its absolute expiry in epoch seconds
 * are loaded from and saved to SecurePrefs under keys ending in _2. Control runs from send or
 * authorize, through OAuthDialog and onComplete, to a token request. The reply arrives in
 * onHttpFinish on the worker thread and then reaches handleMessage on the handler's thread, which
 * stores the token and resends any message held in pendingMsg. Failures reach the callback as the
 * request code with the Error bit removed.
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

public class SinaWeibo extends A5WeiboBase implements A5WebViewListener, A5WeiboHttpListener {

	/**
	 * Message held while a login runs; handleMessage resends it once a token arrives and clears it
	 * after a successful post.
	 */
	private A5WeiboMsg pendingMsg = null;

	public SinaWeibo(Activity activity) {
		super(activity);
		this.data.appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "appkey_2"));
		this.data.appSecret = activity.getString(CommUtils.getResString(activity.getPackageName(), "appsecret_2"));
		this.data.redirectUri = activity.getString(CommUtils.getResString(activity.getPackageName(), "redirect_url_2"));
		
		SecurePrefs prefs = SecurePrefs.getInstance();
		// expiresIn holds an absolute expiry in epoch seconds, not a duration, matching how
		// onHttpFinish stores it.
		data.setAccessToken(prefs.getString("access_token_2"));
		data.setExpiresIn(prefs.getString("expires_in_2"));
	}
	
	@Override
	public void authorize(A5SnsCallback callback) {
		this.callback = callback;
		
		String url = "https://api.weibo.com/oauth2/authorize?client_id="+data.appKey+"&redirect_uri="+data.redirectUri+"&display=mobile";
		
		// The dialog reports back through this object's onComplete or onCancel.
		new OAuthDialog(activity, url, data.redirectUri, this).show();
	}

	@Override
	public void send(final A5SnsMsg msg, A5SnsCallback callback) {
		this.callback = callback;
		
		// With a valid token the post goes out at once; otherwise the message is parked and sent
		// after login.
		if (this.isTokenValid()){
			List <NameValuePair> httpParams = new ArrayList <NameValuePair> ();
			httpParams.add(new BasicNameValuePair("access_token", data.accessToken));
			httpParams.add(new BasicNameValuePair("status", msg.getText()));
			
			HttpRequestTask.execute("https://api.weibo.com/2/statuses/update.json", httpParams, this, A5WeiboBase.SendMessage);
		} else {
			// The cast means only A5WeiboMsg instances can wait for a login; any other A5SnsMsg
			// subtype throws ClassCastException here.
			this.pendingMsg = (A5WeiboMsg) msg;
			this.authorize(callback);
		}
	}
	
	/**
	 * Valid only while the stored expiry is later than now, e.g. an expiry of 5000 against a
	 * current time of 4000 is valid; an empty value is invalid, and a non-numeric one makes
	 * parseLong throw.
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
		
		// Any code carrying the Error bit lands here; masking with NoError returns the bare
		// request code, e.g. 0x8000002 becomes 2. For empty messages msg.obj is null, so errMsg
		// can be null.
		if ((msg.what & A5WeiboBase.Error) != 0){
			String errMsg = (String) msg.obj;

			if (this.callback != null){
				this.callback.onFail(msg.what & A5WeiboBase.NoError, errMsg);
			}
			return true;
		} else if (msg.what == A5WeiboBase.AccessTokenRequest){
			SecurePrefs prefs = SecurePrefs.getInstance();
			// Reached only after onHttpFinish saw an unexpired token, so only such tokens are
			// persisted.
			prefs.putString("access_token_2", data.accessToken);
			prefs.putString("expires_in_2", data.expiresIn);

			if (this.pendingMsg != null) {
				// send rechecks the token, which is now valid, and posts the parked message with
				// the same callback.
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
		// With no '?', start is -1 and the whole URL is parsed as the query; e.g.
		// ...?code=abc&state=x yields the name code with value abc.
		int start = url.indexOf("?");
		String paramStr = url.substring(start+1, url.length());
		String params[] = paramStr.split("&");
		String param[];
		
		for(String p : params){
			param = p.split("=");
			// Pairs without a value are skipped; the first code pair starts the exchange and the
			// method returns.
			if (param.length < 2) continue;

			String name = param[0];
			String value = param[1];
			if (name.equals("code")){
				data.code = value;
				List <NameValuePair> httpParams = new ArrayList <NameValuePair> ();
				httpParams.add(new BasicNameValuePair("client_id", data.appKey));
				httpParams.add(new BasicNameValuePair("redirect_uri", data.redirectUri));
				httpParams.add(new BasicNameValuePair("client_secret", data.appSecret));
				httpParams.add(new BasicNameValuePair("grant_type", data.grantType));
				httpParams.add(new BasicNameValuePair("code", value));
				
				// The reply comes back through onHttpFinish with the AccessTokenRequest code.
				HttpRequestTask.execute("https://api.weibo.com/oauth2/access_token", httpParams, this, A5WeiboBase.AccessTokenRequest);
				return;
			}
		}
		
		// Reached when no code pair with a value was found in the redirect URL.
		this.handler.sendEmptyMessage(A5WeiboBase.Error | A5WeiboBase.AccessTokenRequest);
	}
	
	@Override
	public void onHttpFinish(HttpResponse response, int requestCode) {
		// A null response means executing the request threw; it becomes an Error-flagged code with
		// no text.
		if (response == null) {
			this.handler.sendEmptyMessage(A5WeiboBase.Error | requestCode);
		} else {
			try {
				String result = readResponse(response);
				if (requestCode == A5WeiboBase.AccessTokenRequest){
					JSONObject json = new JSONObject(result);
					
					// An error_code key marks failure, and the error field supplies the text
					// passed to the callback.
					if (json.has("error_code")){
						String msg = json.getString("error");
						
						Message message = new Message();
						message.what = A5WeiboBase.Error | requestCode;
						message.obj = msg;
						
						this.handler.sendMessage(message);
						return;
					}
					if (json.has("access_token")){
						data.accessToken = json.getString("access_token");
					}
					if (json.has("expires_in")){
						long d = json.getLong("expires_in");
						long t = System.currentTimeMillis() / 1000L;
						// Stored as an absolute time, e.g. expires_in 3600 received at second 1000
						// becomes 4600.
						data.expiresIn = String.valueOf(d + t);
					}
					// Success is judged only by the expiry now held; otherwise control falls
					// through to the failure after the try.
					if (this.isTokenValid()){
						this.handler.sendEmptyMessage(AccessTokenRequest);
						return;
					}
				} else if (requestCode == A5WeiboBase.SendMessage){
					JSONObject json = new JSONObject(result);
					
					if (json.has("error_code")){
						String msg = json.getString("error");
						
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
				// Read or parse failures, including JSONException and the RuntimeException from
				// readResponse, carry the exception text as the message.
				this.handler.obtainMessage(A5WeiboBase.Error | requestCode, e.toString()).sendToTarget();
				return;
			} 
			
			// Reached for a token reply that leaves no unexpired expiry, and for any other request
			// code.
			this.handler.sendEmptyMessage(A5WeiboBase.Error | requestCode);
		}
	}
}
