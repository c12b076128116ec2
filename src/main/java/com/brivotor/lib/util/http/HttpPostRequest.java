/*
 * Builds a POST request whose body is the parameters, form-encoded in the given charset. It copies
 * each library NameValuePair into the HTTP client's own pair type.
 */
package com.brivotor.lib.util.http;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;

public class HttpPostRequest extends HttpRequest {
	public HttpPostRequest(String url) {
		super(url);
	}

	@Override
	HttpRequestBase createRequest(String charSet) {
		HttpPost request = new HttpPost(getUrl());
		// With no parameters the POST has no body. If the charset is unsupported, a stack trace is
		// printed and the request is sent without a body.
		if (!params.isEmpty()) {
			List postParams = new ArrayList();
			try {
				for (NameValuePair param : (List<NameValuePair>) params) {
					postParams.add(new BasicNameValuePair(param.getName(), param.getValue()));
				}
				request.setEntity(new UrlEncodedFormEntity(postParams, charSet));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return request;
	}

}
