// Stand-in for xUtils 2's HttpHandler: one request under way; it runs on HttpUtils' threads and
// calls its RequestCallBack back on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import org.apache.http.HttpEntity;

public class HttpHandler<T> implements Runnable {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callBack;
	private final int timeout;

	public HttpHandler(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack, int timeout) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.callBack = callBack;
		this.timeout = timeout;
	}

	/** Calls onStart (at once when on the main thread), then runs the request on the executor. */
	public void start(Executor executor) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			callBack.onStart();
		} else {
			MAIN.post(new Runnable() {
				public void run() {
					callBack.onStart();
				}
			});
		}
		// Once queued, the request runs to the end: nothing here cancels it and no onLoading
		// progress is reported, unlike the real handler's cancel() and onLoading calls.
		executor.execute(this);
	}

	@Override
	public void run() {
		try {
			final String body = execute();
			MAIN.post(new Runnable() {
				@SuppressWarnings("unchecked")
				public void run() {
					callBack.onSuccess(new ResponseInfo<T>((T) body));
				}
			});
		} catch (final HttpException e) {
			MAIN.post(new Runnable() {
				public void run() {
					callBack.onFailure(e, e.getMessage());
				}
			});
		}
	}

	private String execute() throws HttpException {
		boolean post = method == HttpMethod.POST;
		String charset = params != null ? params.getCharset() : "UTF-8";
		HttpURLConnection conn = null;
		try {
			String target = params != null ? params.buildUrl(url, !post) : url;
			conn = (HttpURLConnection) new URL(target).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method.name());
			if (post && params != null) {
				HttpEntity entity = params.getEntity();
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
				OutputStream out = conn.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
			int status = conn.getResponseCode();
			if (status >= 300) {
				throw new HttpException(status, conn.getResponseMessage());
			}
			String type = conn.getContentType();
			if (type != null && type.toLowerCase().contains("charset=")) {
				charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
			}
			return new String(readAll(conn.getInputStream()), charset);
		} catch (IOException e) {
			throw new HttpException(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
