/*
 * Sends the app's HTTP requests and keeps a disk cache of their text results, with one cache file
 * per URL. requestData is the entry point that the screens call. It checks connectivity, may hand
 * a cached copy to the IResponse right away, and then passes the request and a ResponseInfo to a
 * RequestTask. The static helpers let code holding a manager reach its private cache, URL-building
 * and sending methods. sendRequest and doRequest run the blocking HTTP exchange, and both keep the
 * open connection in a field that cancelRequest disconnects.
 */
package com.zentevio.apps.yizhouyou.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.zentevio.apps.yizhouyou.util.Utility;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;

import unnamed.RequestTask;
import unnamed.RequestResponse;

public class RequestManager {
	
	/**
	 * Set by the latest requestData call and read back through getResponseHandler.
	 */
	private IResponse response = null;
	/**
	 * Holds the connection of the latest sendRequest or doRequest call, so when calls overlap on
	 * one manager only the last one can be disconnected.
	 */
	private HttpURLConnection connection = null;
	/**
	 * Static, so every manager shares one Toast reference.
	 */
	private static Toast  toast = null;
	private Context context;

	/**
	 * Folder for downloads made with saveToFile. The file name inside it is fixed, so each
	 * download replaces the one before.
	 */
	private String cacheDir = Environment.getExternalStorageDirectory()
			.getPath() + "/yizhouyou/cache/";
	private String downloadFileName = "downloadfile";
	
	public static IResponse getResponseHandler(RequestManager manager) {
		return manager.response;
	}
	
	public static Context getContext(RequestManager manager) {
		return manager.context;
	}
	
	public static Toast getToast() {
		return toast;
	}
	
	public static void setToast(Toast toast) {
		RequestManager.toast = toast;
	}
	
	/**
	 * The constructor is private, so each call yields a fresh manager whose response and
	 * connection fields belong to that caller alone.
	 */
	public static RequestManager newInstance() {
		return new RequestManager();
	}
	
	private RequestManager() {
		
	}

	/**
	 *@brief 请求数据
	 *@param requestInfo web请求条件
	 *@param response web请求返回的操作 
	 */
	public void requestData(Context context,RequestInfo requestInfo,IResponse response) {
		// The handler and context are kept in fields so that later steps, such as buildUrl reading
		// the device id, can reach them.
		this.response = response;
		this.context = context;
		ResponseInfo responseInfo = new ResponseInfo();
		// With no active network, getActiveNetworkInfo is null and netSataus stays false.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		boolean netSataus = false;
		if(cm.getActiveNetworkInfo() != null){
			netSataus = cm.getActiveNetworkInfo().isAvailable();
		}
		// 判断是否用缓存
		if (requestInfo.useCache) {
			String result = readCache(requestInfo.url);
			// 判断是否有本地缓存数据
			if (!TextUtils.isEmpty(result)) {
				responseInfo.setUrl(requestInfo.url);
				responseInfo.setResult(result);
				responseInfo.setFromCache(true);

				if (response != null)
					response.handleMessage(responseInfo);
			}
		}
		// The task only starts when a network is available. Offline, a long toast is shown, and
		// the handler is called only if a cached copy was already delivered above.
		if (netSataus) {
			boolean showDialog = requestInfo.showDialog;
			(new RequestTask(this,responseInfo)).execute(requestInfo);
		} else {
			Log.i("requestData", "netSataus is false");
			Toast.makeText(context, R.string.prompt_network_not_available, Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * 取消请求
	 */
	public void cancelRequest(){
		// Null until the first request, so a cancel before any request does nothing.
		if(connection != null){
			System.out.println("disconnect");
			connection.disconnect();
		}
	}
	
	/**
	 *@brief 获取本地的缓存数据
	 *@param url 请求的地址
	 *@return 有就返回缓存数据，没有就返回空
	 */
	private String readCache(String url) {
		String cachePath = Utility.getCacheWebDataPath();
		// The cache file name is the MD5 of the whole URL, parameters included. readCache and
		// writeCache therefore meet on the same file only for the identical URL string.
		String strpath = ImageUtil.md5(url);
		String strCachePath = cachePath + strpath;
		return Utility.readFile(strCachePath);
	}

	public static void saveCache(RequestManager manager, String result, String url) {
		manager.writeCache(result, url);
	}

	/**
	 *@brief WEB数据做缓存,请求条件，返回值，缓存文件KEY
	 *@param result 返回的值
	 *@param url 请求的地址
	 */
	private void writeCache(String result,String url) {
		String cachePath = Utility.getCacheWebDataPath();
		String strpath = ImageUtil.md5(url);
		String strCachePath = cachePath + strpath;
		try {
			JSONObject temp = new JSONObject(result);
			// Only JSON whose "code" field equals 1000 is saved; other codes are logged. Non-JSON
			// text or a missing "code" throws, the stack trace is printed, and nothing is written.
			if (temp.getInt("code") != 1000) {
				Log.e("", "writeCache result err" + result);
			} else {
				Utility.saveFile(strCachePath, result);
			}
		} catch (Exception je) {
			je.printStackTrace();
		}
	}
	
	public static String buildUrl(RequestManager manager, String url) {
		return manager.buildUrl(url);
	}
	
	/**
	 * 组装Url参数信息
	 * @param url 请求的地址
	 * @return 附加了渠道和设备参数的地址
	 */
	private String buildUrl(String url) {
		if (!url.contains("?")) {
			url = url.concat("?");
		}
		if(url.endsWith("?")) {
			url += 
					"channelid=" + AppData.getChannelid() + 
					"&deviceid=" + Utility.getImei(context) +
					"&device=Android" +
					"&osVersion=" + Build.VERSION.RELEASE;
		} else {
			url += 
					"&channelid=" + AppData.getChannelid() + 
					"&deviceid=" + Utility.getImei(context) +
					"&device=Android" +
					"&osVersion=" + Build.VERSION.RELEASE;
		}
		return url;
	}

	public static RequestResponse request(RequestManager manager, String url, String method, String requestInfo, boolean saveToFile) {
		return manager.sendRequest(url, method, requestInfo, saveToFile);
	}

	/**
	 * 发送请求
	 * @param url 请求的地址
	 * @param requestInfo POST请求的数据
	 * @param saveToFile 是否把返回内容写入下载文件
	 * @return 请求结果，POST数据为空时返回null
	 */
	private RequestResponse sendRequest(
			String url,
			String method,
			String requestInfo,
			boolean saveToFile
			) {
		System.out.println("doInBackground request url="+url);
		System.out.println("doInBackground requestInfo="+requestInfo);
		// Returned even after a caught exception, holding whatever status code and message were
		// read before the failure.
		RequestResponse resp = new RequestResponse(this, null);
		
		try {
			URL mURL = new URL(url);
			// Stored in the field so that cancelRequest, called from elsewhere while this call
			// blocks, can disconnect it.
			connection = (HttpURLConnection) mURL.openConnection();
			connection.setRequestMethod(method);
			connection.setDoInput(true);
			
			// Only GET and POST are configured here. Any other method string gets no Content-Type
			// and no body.
			if(method.equals("GET")) {
				connection.setRequestProperty("Content-Type",  
						"text/xml; charset=UTF-8"); 
			} else if(method.equals("POST")) {
				// A POST with a null or empty body returns null before anything is sent, so
				// callers must allow for a null result.
				if(requestInfo == null || "".equals(requestInfo)) {
					return null;
				}
				// Content-Length counts UTF-8 bytes, not characters. For example, two CJK
				// characters give 6 bytes.
				byte[] requestStringBytes = requestInfo.getBytes("UTF-8");   

				//设置RequestProperty
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
				connection.setRequestProperty("Charset", "UTF-8"); 
				connection.setUseCaches(false);
				connection.setRequestProperty("Content-Length", String.valueOf(requestStringBytes.length));
				connection.setDoOutput(true);

				//发送请求数据
				DataOutputStream ds = new DataOutputStream(connection.getOutputStream());
				ds.write(requestStringBytes);
				ds.flush();
				ds.close();
			}
			
			// Both timeouts are in milliseconds, so 400000 is 400 seconds for connecting and for
			// each read.
			connection.setConnectTimeout(400000);
			connection.setReadTimeout(400000);
			connection.connect();
			resp.statusCode = connection.getResponseCode();
			resp.message = connection.getResponseMessage();
			System.out.println("response code ="+resp.statusCode);
			System.out.println("response msg ="+resp.message);
			
			// Both readers wrap the same stream, but each branch below reads through only one of
			// them: br for text, dis for the file.
			InputStream inputStream = connection.getInputStream();
			DataInputStream dis = new DataInputStream(inputStream);
			InputStreamReader isr = new InputStreamReader(inputStream);
			BufferedReader br = new BufferedReader(isr);
			
			StringBuffer resultBuffer = new StringBuffer();
			String string = "";
			
			if(!saveToFile) {
				// readLine strips line breaks, so a body spread over several lines comes back as
				// one joined string.
				while ((string = br.readLine()) != null) {
					resultBuffer.append(string);
				}
				resp.result = resultBuffer.toString();
			} else {
				// The folder is created if missing and any earlier download is deleted before the
				// new bytes are written.
				File  cacheFile = new File(cacheDir+downloadFileName);
				File cacheDirFile = new File(cacheDir);
				if(!cacheDirFile.exists()) {
					cacheDirFile.mkdirs();
				}
				if(cacheFile.exists()){
					cacheFile.delete();
				}
				FileOutputStream cacheFileFos = new FileOutputStream(cacheFile); 
				byte[] fileBuffer = new byte[1024];
				int fileReadCount;
				while ((fileReadCount = dis.read(fileBuffer)) != -1) {
					// The bytes are written exactly as received.
					cacheFileFos.write(fileBuffer, 0, fileReadCount);
				}
				cacheFileFos.flush();
				// In file mode, result holds the saved file's path, not the body.
				resp.result = cacheDir+downloadFileName;
				cacheFileFos.close();
			}
						
			dis.close();
			connection.disconnect();
			
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	
	/**
	 *@brief 向server同步请求数据，并返回请求数据
	 *@param url 请求的地址
	 *@param method 请求方式
	 *@param requestInfo POST请求的数据
	 *@return 请求结果信息
	 */
	public ResponseInfo doRequest(String url,String method,String requestInfo) {
		System.out.println("doInBackground request url="+url);
		System.out.println("doInBackground requestInfo="+requestInfo);
		// The url is set before the exchange, so it is present even when a caught exception leaves
		// the result unset.
		ResponseInfo responseInfo = new ResponseInfo();
		responseInfo.setUrl(url);
		
		try {
			URL mURL = new URL(url);
			connection = (HttpURLConnection) mURL.openConnection();
			connection.setRequestMethod(method);
			connection.setDoInput(true);
			
			if(method.equals("GET")) {

				connection.setRequestProperty("Content-Type",  
						"text/xml; charset=UTF-8"); 
			} else if(method.equals("POST")) {
				// Same rule as in sendRequest: a POST with no body returns null instead of a
				// ResponseInfo.
				if(requestInfo == null || "".equals(requestInfo)) {
					return null;
				}
				byte[] requestStringBytes = requestInfo.getBytes("UTF-8");   

				//设置RequestProperty
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
				connection.setRequestProperty("Charset", "UTF-8"); 
				connection.setUseCaches(false);
				connection.setRequestProperty("Content-Length", String.valueOf(requestStringBytes.length));
				connection.setDoOutput(true);

				//发送请求数据
				DataOutputStream ds = new DataOutputStream(connection.getOutputStream());
				ds.write(requestStringBytes);
				ds.flush();
				ds.close();
			}
			
			connection.setConnectTimeout(400000);
			connection.setReadTimeout(400000);
			connection.connect();
			int responseCode = connection.getResponseCode();
			String responseMessage = connection.getResponseMessage();
			System.out.println("response code ="+responseCode);
			System.out.println("response msg ="+responseMessage);
			
			InputStream inputStream = connection.getInputStream();
			DataInputStream dis = new DataInputStream(inputStream);

			// The array grows by one copy per read. For example, reads of 1024 and then 300 bytes
			// give a 1324-byte array: the first 1024 bytes are copied over, then the 300 new ones.
			byte[] resultBuffer = null;
			byte[] tempBuffer = new byte[1024];
			int readCount = 0;
			int totalReadCount = 0;
			
			while((readCount=dis.read(tempBuffer))!=-1) {
				totalReadCount += readCount;
				byte[] temp = new byte[totalReadCount];
				for(int i=0;i<totalReadCount-readCount;i++) {
					temp[i] = resultBuffer[i];
				}
				for(int i=totalReadCount-readCount;i<totalReadCount;i++) {
					temp[i] = tempBuffer[i-(totalReadCount-readCount)];
				}
				resultBuffer = temp;
			}
		
			
			// The text is decoded only once all bytes are in. A multi-byte UTF-8 character split
			// across two 1024-byte reads therefore still decodes whole.
			String result = (new String(resultBuffer, "UTF-8"));
			responseInfo.setResult(result);
			dis.close();
			connection.disconnect();
			
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also returned after a caught exception; in that case setResult was never called.
		return responseInfo;
	}
	
	
}
