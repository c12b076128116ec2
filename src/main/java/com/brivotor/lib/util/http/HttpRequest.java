/*
 * Base for GET and POST requests. Callers add name–value parameters, then execute; the subclass's
 * createRequest turns the URL and parameters into a request. Every execution returns an HttpResult
 * rather than throwing, with success only for status 200.
 */
package com.brivotor.lib.util.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public abstract class HttpRequest {
	String url;
	/**
	 * Raw list shared with subclasses, which cast its entries back to NameValuePair. Insertion
	 * order is kept, so query and form order follow addParam order.
	 */
	List params = new ArrayList();

	/**
	 * 构建HTTP请求
	 * 
	 * @param charSet
	 *            参数编码
	 * @return 请求对象
	 */
	abstract HttpRequestBase createRequest(String charSet);

	public HttpRequest(String url) {
		this.url = url;
	}

	public void addParam(NameValuePair param) {
		this.params.add(param);
	}

	/**
	 * Uses 3000 ms for both connecting and reading, and UTF-8.
	 */
	public HttpResult executeWithDefaultTimeout() {
		return execute(3000, "UTF-8");
	}

	public HttpResult execute(int timeOut) {
		return execute(timeOut, "UTF-8");
	}

	public HttpResult execute(int timeOut, String charSet) {
		HttpResult result = null;
		HttpRequestBase request = createRequest(charSet);
		// A new client is made for every call, so no connections or cookies carry over between
		// executions.
		HttpClient httpClient = new DefaultHttpClient();
		// The same timeout, in milliseconds, applies to establishing the connection and to waiting
		// for data.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeOut);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeOut);
		HttpResponse response;
		try {
			response = httpClient.execute(request);
			// Only 200 counts as success, and the body is decoded with charSet. Any other status,
			// including other 2xx codes, yields a failure whose text carries the code.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = new HttpResult(true, EntityUtils.toString(response.getEntity(), charSet));
			} else {
				result = new HttpResult(false, "请求失败:错误码(" + response.getStatusLine().getStatusCode() + ")");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = new HttpResult(false, "请求失败:" + e.getMessage());
		}
		return result;
	}

	public String getUrl() {
		return url;
	}
}
