/*
 * Runs one HTTP request per thread: send places a RecordRequest's buildParams output under "data"
 * and its toJson output under "jsonData", then starts a new thread whose run issues the request
 * with a 3000 ms timeout and reports the outcome to the callback on that background thread.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.net.A5HttpCallback;
import com.brivotor.lib.util.http.HttpGetRequest;
import com.brivotor.lib.util.http.HttpPostRequest;
import com.brivotor.lib.util.http.HttpRequest;
import com.brivotor.lib.util.http.HttpResult;
import com.brivotor.lib.util.http.NameValuePair;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 处理简单请求
 */
public class RequestThread extends Thread implements Runnable {
	/**
	 * 1 selects POST; any other value selects GET.
	 */
	private int requestType = 0;
	private A5HttpCallback callback = null;
	private String url = "";
	private HashMap params = null;
	private int timeoutMs = 3000;

	private RequestThread(String url, int requestType, HashMap params,
			A5HttpCallback callback) {
		this.requestType = requestType;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	private static void launch(String url, RecordRequest data, int method,
			A5HttpCallback callback) {
		HashMap p = null;
		if (data != null) {
			p = new HashMap();
			p.put("data", data.buildParams());
			p.put("jsonData", data.toJson());
		}
		// With null data the map stays null, so no parameters are added to the request.
		new RequestThread(url, method, p, callback).start();
	}

	public static void send(String url, RecordRequest data,
			A5HttpCallback callback) {
		// 1 表示 POST 请求
		launch(url, data, 1, callback);
	}

	@Override
	public void run() {
		HttpRequest request = null;
		if (requestType == 1) {
			request = new HttpPostRequest(url);
		} else {
			request = new HttpGetRequest(url);
		}
		if (params != null) {
			Iterator i = params.keySet().iterator();
			while (i.hasNext()) {
				String key = (String) i.next();
				request.addParam(new NameValuePair(key, (String) params.get(key)));
			}
		}

		HttpResult result = request.execute(timeoutMs);
		if (callback != null) {
			if (result.isSuccess()) {
				callback.onFinished(result.getContent());
			} else {
				// Failures carry a null message, which RecordCallback forwards unchanged to its
				// caller.
				callback.onError(null);
			}
		}
	}
}
