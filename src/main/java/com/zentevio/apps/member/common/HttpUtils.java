/*
 * HTTP helpers built on the shared HttpClient from GlobalContext. The GET helpers return a stream,
 * bytes or decoded text. The POST helpers send a UTF-8 form or a multipart body built by the
 * createEntity overloads and return the response text. Network and encoding errors are caught
 * inside the fetch and post helpers and turned into a null result, so callers must check for null.
 * The last method calls a SOAP service through SoapUtils and returns an empty string on failure.
 */
package com.zentevio.apps.member.common;

import android.content.Context;

import com.zentevio.apps.checkin.utils.GlobalContext;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.utils.Logger;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.ByteArrayBody;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	private static Logger logger = Logger.getLogger(HttpUtils.class);
	
	/**
	 * Returns the open response stream, or null when the request fails or the response has no
	 * body. The caller must read and close the stream, because the connection stays in use until
	 * the content is consumed.
	 */
	public static InputStream getInputStream(String url){
		logger.d("getInputStream.url="+url);
		GlobalContext context = GlobalContext.getInstance();
		HttpGet request = new HttpGet(url);
		InputStream is = null;
		
		try {
			HttpEntity httpEntity = context.getHttpClient().execute(request).getEntity();
			if(httpEntity != null){
				is = httpEntity.getContent();
			}
		} catch (Exception e) {
			// Aborting releases the connection held by the failed request, so the shared client
			// can reuse it.
			request.abort();
			logger.e("getFromUrl:"+url+" exception:"+e.getMessage(), e);
		}
		return is;
	}
	
	/**
	 * Reads the whole body into memory; any exception is swallowed and yields null, with nothing
	 * logged.
	 */
	public static byte[] getFromUrl(String url){
		GlobalContext context = GlobalContext.getInstance();
		HttpGet request = new HttpGet(url);
		byte[] b = null;
		try {
			HttpEntity httpEntity = context.getHttpClient().execute(request).getEntity();
			if(httpEntity != null){
				b =  EntityUtils.toByteArray(httpEntity);
			}
		} catch (Exception e) {
			request.abort();
		}
		return b;
	}
	
	public static String getStringFromUrl(String url, String charset){
		byte[] data = getFromUrl(url);
		String s = null;
		try {
			// Falls back to UTF-8 when StringUtil.valid rejects the charset; an unknown charset
			// name yields null.
			s = data != null ? new String(data, !StringUtil.valid(charset) ? "UTF-8" : charset) : null;
		} catch (UnsupportedEncodingException e) {
		}
		return s;
	}
	
	public static String getStringFromUrl(String url){
		return getStringFromUrl(url, "UTF-8");
	}
	
	/**
	 * Sends data as a UTF-8 url-encoded form and returns the body text only for status 200. An
	 * encoding error, any other status or an I/O error yields null.
	 */
	public static String postData(String url, Map<String, String> data){
		String result = null;
		logger.d("postData url="+url+ " data="+data);
		HttpPost request = new HttpPost(url);
		
		HttpEntity postEntity = null;
		try {
			postEntity = createEntity(data);
		} catch (UnsupportedEncodingException e) {
			logger.e("UnsupportedEncodingException", e);
		}
		
		if(postEntity != null){
			request.setEntity(postEntity);
			
			HttpClient httpClient = GlobalContext.getInstance().getHttpClient();
			try {
				HttpResponse response = httpClient.execute(request);
				// 网络正常以后，然后判断http协议的状态码是否为200
				logger.d("getStatusLine="+response.getStatusLine().toString());
				if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
					// 如果成功的话，将建立请求的，返回的数据
					result = EntityUtils.toString(response.getEntity(),
							"UTF-8");
					logger.d("response:"+result);
				}else{
					// The body of a non-200 response is never read, so aborting frees the
					// connection.
					request.abort();
				}
			} catch (ClientProtocolException e) {
				logger.e("ClientProtocolException", e);
			} catch (IOException e) {
				logger.e("IOException", e);
			}
			
			
		}
		
		return result;
	}
	/**
	 * Pairs appear in the map's iteration order; a null value is sent as the text "null" through
	 * String.valueOf.
	 */
	public static HttpEntity createEntity(Map<String, String> data) throws UnsupportedEncodingException {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		
		Iterator<String> it = data.keySet().iterator();
		String key = null;
		while(it.hasNext()){
			key = it.next();
			params.add(new BasicNameValuePair(key, String.valueOf(data.get(key))));
		}
		
		return new UrlEncodedFormEntity(params, "UTF-8");
	}

	/**
	 * Follows the same flow as the form variant, but the body comes from the multipart-capable
	 * createEntity. Any other exception during the request is also logged and turned into null.
	 */
	public static String postData(String url, Map<String, Object> data, boolean multipart, String encoding){
		String result = null;
		logger.d("上传数据 url="+url+ " data="+data);
		HttpPost request = new HttpPost(url);
		HttpEntity postEntity = null;
		try {
			postEntity = createEntity(data, multipart, encoding);
		} catch (UnsupportedEncodingException e) {
			logger.e("UnsupportedEncodingException", e);
		}
		
		if(postEntity != null){
			request.setEntity(postEntity);
			
			HttpClient httpClient = GlobalContext.getInstance().getHttpClient();
			try {
				
				HttpResponse response = httpClient.execute(request);
				if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
					result = EntityUtils.toString(response.getEntity(),
							"UTF-8");
					logger.d("response:"+result);
				}else{
					request.abort();
				}
			} catch (ClientProtocolException e) {
				logger.e("ClientProtocolException", e);
			} catch (IOException e) {
				logger.e("IOException", e);
			}catch(Exception e){
				logger.e("Exception", e);
			}
		}
		return result;
	}
	
	public static HttpEntity createEntity(Map<String, Object> data, boolean multipart, String encoding) throws UnsupportedEncodingException {
		HttpEntity entity = null;
		// Multipart mode skips null values and files that are absent or unreadable, so those keys
		// are silently left out. Byte arrays become ByteArrayBody parts built with the encoding
		// argument. Every other value becomes a UTF-8 text/plain part through String.valueOf.
		if(multipart){
			entity = new MultipartEntity();
			
			String key = null;
			Iterator<String> it = data.keySet().iterator();
			Object obj = null;
			
			while(it.hasNext()){
				key = it.next();
				obj = data.get(key);
				
				if(obj != null){
					if(obj instanceof File){
						System.out.println("1...");
						File file = (File)obj;
						if(file.exists() && file.canRead()){
							System.out.println("4...");
							((MultipartEntity)entity)
								.addPart(key, new FileBody(file));
						}
					}else if(obj instanceof byte[]){
						System.out.println("2...");
						byte[] b = (byte[])obj;
						((MultipartEntity)entity)
							.addPart(key, new ByteArrayBody(b, encoding));
					}else{
						System.out.println("3...");
						((MultipartEntity)entity)
							.addPart(key, StringBody.create(String.valueOf(obj)
									, "text/plain", Charset.forName("UTF-8")));
					}
				}
				
			}
		}else{
			// Form mode ignores encoding and always encodes as UTF-8; here a null value is sent as
			// "null" instead of being skipped.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			
			Iterator<String> it = data.keySet().iterator();
			String key = null;
			while(it.hasNext()){
				key = it.next();
				
				params.add(new BasicNameValuePair(key, String.valueOf(data.get(key))));
			}
			
			entity =  new UrlEncodedFormEntity(params, "UTF-8");
		}
		
		return entity;
	}

	/**
	 * 国际机票订单列表：flightWebService 的 orderList4Passenger，失败时返回空串
	 */
	public static String getHttpClientOL4PR(String requestXml, Context context) {
		String result = SoapUtils.sentOrRequest("orderList4Passenger", requestXml);
		// A null SOAP result becomes an empty string, so callers never get null but cannot tell a
		// failure from an empty reply.
		return result == null ? "" : result;
	}
}
