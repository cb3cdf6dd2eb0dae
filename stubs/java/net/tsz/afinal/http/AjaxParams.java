// Stand-in for afinal's AjaxParams: the form fields of a FinalHttp.post.
package net.tsz.afinal.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AjaxParams {

	private final List<NameValuePair> params = new ArrayList<NameValuePair>();

	/**
	 * Only text fields can be added here, where afinal's AjaxParams also takes files and streams
	 * for multipart posts.
	 */
	public void put(String key, String value) {
		params.add(new BasicNameValuePair(key, value));
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	@Override
	public String toString() {
		return URLEncodedUtils.format(params, "UTF-8");
	}
}
