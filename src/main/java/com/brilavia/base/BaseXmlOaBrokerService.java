/*
 * Posts an XML message to a service URL and turns the reply into a result object. A subclass
 * supplies convertToXml and extractResult. sendRequest calls convertToXml, builds an HttpPost with
 * connect and socket timeouts, and records it in httpRequest so it can be reached through
 * getHttpRequest while the call blocks. It then executes the request on one pooled HttpClient
 * shared by all instances and hands the UTF-8 reply body to extractResult. Every failure reaches
 * the caller as a CommException.
 */
package com.brilavia.base;

import com.brilavia.tools.log.LogUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * XML 报文接口的基类：子类把请求对象组装成 XML（convertToXml）并解析应答 XML（extractResult），
 * 本类把报文 POST 到服务地址并取回应答。网络或应答异常时抛出 CommException。
 * 
 * @param <T> 请求对象
 * @param <E> 应答对象
 */
public abstract class BaseXmlOaBrokerService<T, E> {
	private static final String LOG_TAG = ">>>>>BaseXmlOaBrokerService<<<<<";
	/**
	 * 30,000 ms, used for both the connect timeout and the socket read timeout.
	 */
	private static final int TIMEOUT = 30 * 1000;
	/**
	 * Static, so every subclass and instance shares one client; getHttpClient creates it on first
	 * use.
	 */
	private static HttpClient httpClient;

	/** 正在发送的请求，可被中止 */
	private HttpPost httpRequest;

	protected abstract String convertToXml(T request);

	protected abstract E extractResult(String response) throws CommException;

	public HttpPost getHttpRequest() {
		return httpRequest;
	}

	protected E sendRequest(T request, String url) throws CommException {
		String xml = convertToXml(request);
		LogUtil.d(LOG_TAG, "request: " + xml);
		try {
			HttpPost post = new HttpPost(url);
			post.setConfig(RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build());
			post.setEntity(new StringEntity(xml, ContentType.create("text/xml", "UTF-8")));
			// Assigned before execute, so the in-flight request is visible through getHttpRequest
			// for the whole blocking call.
			httpRequest = post;
			HttpResponse response = getHttpClient().execute(post);
			// The body is read before the status check, so the entity is consumed even when the
			// reply is not 200.
			String content = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new CommException("网络连接失败，请稍后重试！");
			}
			LogUtil.d(LOG_TAG, "response: " + content);
			return extractResult(content);
		} catch (CommException e) {
			// A CommException from the status check or from extractResult passes through with its
			// own code. Any other exception is logged and replaced by a generic CommException with
			// code "99".
			throw e;
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, e.getMessage(), e);
			throw new CommException("网络连接失败，请稍后重试！");
		}
	}

	/**
	 * synchronized so that concurrent first calls build only one client. http uses plain sockets
	 * and https uses CustomSSLSocketFactory, whose constructor may throw; sendRequest catches
	 * that.
	 */
	private static synchronized HttpClient getHttpClient() throws Exception {
		if (httpClient == null) {
			httpClient = HttpClients.custom().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory> create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory())
							.register("https", new CustomSSLSocketFactory()).build())).build();
		}
		return httpClient;
	}
}
