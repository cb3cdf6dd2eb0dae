// Stand-in for afinal's FinalHttp: form POSTs through an Apache HttpClient on a background thread,
// calling the AjaxCallBack back on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class FinalHttp {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread thread = new Thread(r, "FinalHttp");
		thread.setDaemon(true);
		return thread;
	});
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final HttpClient httpClient = HttpClients.createDefault();
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private String charset = "UTF-8";
	private int timeout = 10 * 1000;

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void configCharset(String charset) {
		this.charset = charset;
	}

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void configUserAgent(String userAgent) {
		headers.put("User-Agent", userAgent);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void post(String url, AjaxParams params, final AjaxCallBack callBack) {
		final HttpPost post = new HttpPost(url);
		post.setConfig(RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build());
		for (Map.Entry<String, String> header : headers.entrySet()) {
			post.setHeader(header.getKey(), header.getValue());
		}
		try {
			post.setEntity(new UrlEncodedFormEntity(params.getParams(), charset));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		callBack.onStart();
		EXECUTOR.execute(new Runnable() {
			public void run() {
				try {
					HttpResponse response = httpClient.execute(post);
					int status = response.getStatusLine().getStatusCode();
					String body = EntityUtils.toString(response.getEntity(), charset);
					if (status >= 300) {
						throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
					}
					final String result = body;
					MAIN.post(new Runnable() {
						public void run() {
							callBack.onSuccess(result);
						}
					});
				} catch (final Exception e) {
					MAIN.post(new Runnable() {
						public void run() {
							callBack.onFailure(e, e.getMessage());
						}
					});
				}
			}
		});
	}
}
