// Stand-in for xUtils 2's RequestParams: query-string and form-body parameters of one request.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

	private final String charset;
	private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

	public RequestParams(String charset) {
		this.charset = charset;
	}

	public void addQueryStringParameter(String name, String value) {
		queryStringParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	/** The body parameters, form-encoded in the charset given. */
	public HttpEntity getEntity() {
		try {
			return new UrlEncodedFormEntity(bodyParams, charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	String getCharset() {
		return charset;
	}

	/** The url with the query-string parameters added (and, for a GET, the body ones: a GET has no body). */
	String buildUrl(String url, boolean withBody) {
		List<NameValuePair> all = new ArrayList<NameValuePair>(queryStringParams);
		if (withBody) {
			all.addAll(bodyParams);
		}
		if (all.isEmpty()) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + URLEncodedUtils.format(all, charset);
	}
}
