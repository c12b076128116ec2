/*
 * Builds a GET request by URL-encoding the collected parameters into the query string.
 * HttpRequest.execute calls createRequest and then sends the result.
 */
package com.brivotor.lib.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public class HttpGetRequest extends HttpRequest {

	public HttpGetRequest(String url) {
		super(url);
	}

	/**
	 * Encodes each name and value with the given charset and joins the pairs with &. The cast
	 * relies on params holding only NameValuePair entries.
	 */
	private String encodeParams(String charSet) {
		StringBuilder paramsStr = new StringBuilder();
		if (!params.isEmpty()) {
			try {
				final int paramSize = params.size();
				for (int i = 0; i < params.size(); i++) {
					paramsStr.append(URLEncoder.encode(((NameValuePair) params.get(i)).getName(), charSet)).append("=").append(URLEncoder.encode(((NameValuePair) params.get(i)).getValue(), charSet));
					if (i < paramSize - 1) {
						paramsStr.append("&");
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return paramsStr.toString();
	}

	@Override
	HttpRequestBase createRequest(String charSet) {

		StringBuffer fullUrl = new StringBuffer();
		fullUrl.append(getUrl());
		if (!params.isEmpty()) {
			// Starts the query with & if the URL already contains ?, otherwise with ?. For
			// example, /p?a=1 plus b=2 becomes /p?a=1&b=2.
			fullUrl.append(fullUrl.indexOf("?") >= 0 ? "&" : "?").append(encodeParams(charSet));
		}
		return new HttpGet(fullUrl.toString());
	}

}
