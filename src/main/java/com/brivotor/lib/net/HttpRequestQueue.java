/*
 * Runs a background thread, started by the constructor, that sends queued requests as POSTs, at
 * most one per polling interval. Each cycle takes the head of the queue. Requests not yet due, and
 * failed ones without a callback, go back to the tail, so the queue works as a rotating list.
 */
package com.brivotor.lib.net;

import android.util.Log;

import com.brivotor.lib.util.DateUtils;
import com.brivotor.lib.util.StringUtils;
import com.brivotor.lib.util.http.HttpPostRequest;
import com.brivotor.lib.util.http.HttpResult;
import com.brivotor.lib.util.http.NameValuePair;

import java.util.Date;
import java.util.Vector;

public class HttpRequestQueue implements Runnable {

	private int interval;
	private volatile boolean running = true;
	
	private Vector queue;
	
	public HttpRequestQueue(int interval) {
		
		this.interval = interval;
		queue = new Vector();
		new Thread(this).start();
	}
	
	private boolean sendRequest(HttpRequest request) {
		boolean toRetry = false;
		
		// A blank URL drops the request without sending it or calling back.
		if( !StringUtils.isBlank(request.getUrl()) ) {
			HttpPostRequest httpPostRequest = new HttpPostRequest(request.getUrl());
			httpPostRequest.addParam(new NameValuePair("data", request.getBody()));
			HttpResult httpResult = httpPostRequest.execute(3000);
			
			if(!httpResult.isSuccess()) {
				if(request.getCallback() != null) {
					request.getCallback().onError(httpResult.getContent());
				} else {
					// Without a callback, a failed request is retried no sooner than five minutes
					// later. With a callback, the error goes to the callback and the request is
					// dropped.
					request.nextAttempt = DateUtils.addMinutes(new Date(), 5);
					toRetry = true;
				}
				
				Log.v("A5Lib", httpResult.getContent());
			} else {
				if(request.getCallback() != null) {
					request.getCallback().onFinished(httpResult.getContent());
				}

				Log.v("A5Lib", httpResult.getContent());
			}
		}
		
		return toRetry;
	}
	
	public void stop() {
		
		this.running = false;
	}
	
	public void enqueue(HttpRequest request) {
		
		queue.addElement(request);
	}
	
	public void enqueue(String url, String body, A5HttpCallback callback) {
		
		HttpRequest request = new HttpRequest(url, body, callback);
		enqueue(request);
	}
	
	public void run() {
		
		// stop only clears this flag, so the thread ends after its current send and sleep, and
		// requests still queued are never sent.
		while( running ) {
			
			if(!queue.isEmpty()) {
				
				HttpRequest request = (HttpRequest)queue.firstElement();
				queue.removeElementAt(0);
	
				Date now = new Date();
				if( request.nextAttempt.before(now) ) {
					
					boolean needRetry = sendRequest(request);
					if(needRetry)
						enqueue(request);
				} else {
					enqueue(request);
				}
			}
			
			try {
				Thread.sleep(this.interval);
			} catch (InterruptedException e) {
				
			}
		}
	}
}
