// Stand-in for afinal's FinalHttp: form POSTs through an Apache HttpClient on a background thread,
// calling the AjaxCallBack back on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class FinalHttp {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread thread = new Thread(r, "FinalHttp");
		thread.setDaemon(true);
		return thread;
	});
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final HttpClient httpClient = HttpClients.custom().setConnectionManager(new PoolingHttpClientConnectionManager(
			RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory())
					.register("https", new TlsSocketFactory()).build())).build();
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

	/**
	 * This form POST is the only request this class can make, where afinal's FinalHttp also has
	 * get, put, delete and download.
	 */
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

	/**
	 * https through the JDK's TLS (trust store and host name check). httpclient's own SSL factories
	 * can't be used here: android-all's org.apache.http.conn.ssl classes hide theirs.
	 */
	private static class TlsSocketFactory implements LayeredConnectionSocketFactory {

		public Socket createSocket(HttpContext context) {
			return new Socket();
		}

		public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
				InetSocketAddress localAddress, HttpContext context) throws IOException {
			if (localAddress != null) {
				socket.bind(localAddress);
			}
			socket.connect(remoteAddress, connectTimeout);
			return createLayeredSocket(socket, host.getHostName(), remoteAddress.getPort(), context);
		}

		public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
			SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, target, port, true);
			SSLParameters parameters = ssl.getSSLParameters();
			parameters.setEndpointIdentificationAlgorithm("HTTPS");
			ssl.setSSLParameters(parameters);
			ssl.startHandshake();
			return ssl;
		}
	}
}
