/*
 * Runs one HTTP request on its own thread with a fresh DefaultHttpClient and reports the outcome
 * to a listener together with the caller's request code. The listener receives the response on
 * success, or null when executing the request throws. The listener is called on the worker thread,
 * not on the thread that started the request.
 */
package com.brivotor.lib.sns;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class HttpRequestTask implements Runnable {

	private String url;
	// 1 = POST, 2 = GET
	private int method;
	private List params = null;
	private A5WeiboHttpListener listener = null;
	/**
	 * Passed back unchanged so one listener can tell which request finished.
	 */
	private int requestCode = -1;
	
	/**
	 * Always builds a POST (method 1) and starts a new thread per call, so concurrent calls can
	 * finish in any order.
	 */
	public static void execute(String url, List params, A5WeiboHttpListener listener, int requestCode){
		HttpRequestTask task = new HttpRequestTask(
				1, url, params, listener, requestCode);
		new Thread(task).start();
	}
	
	public HttpRequestTask(int method, String url, List params, A5WeiboHttpListener listener, int requestCode){
		this.url = url;
		this.method = method;
		this.params = params;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public void run() {
		HttpRequestBase httpBase = null;
		
		if (method == 1){
			HttpPost httpPost = new HttpPost(url);
			try {
				// Parameters are form-encoded as UTF-8 into the POST body.
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
			}
			
			httpBase = httpPost;
		} else if (method == 2){
			httpBase = new HttpGet(url);
		}
		
		DefaultHttpClient client = new DefaultHttpClient();
        HttpResponse response;
		
			try {
				response = client.execute(httpBase);
				if (this.listener != null){
					this.listener.onHttpFinish(response, this.requestCode);
					// Returning here keeps the listener from also getting the null call below;
					// exceptions fall through to that call instead.
					return;
				}
			} catch (ClientProtocolException e1) {

			} catch (IOException e1) {

			}

		if (this.listener != null){
			listener.onHttpFinish(null, this.requestCode);
		}
	}
}
