/*
 * Sends the app's HTTP requests, optionally answering first from a cached copy of an earlier
 * reply. requestData stores the context and callback on the instance, reads the cache file named
 * by the MD5 of the URL and hands any hit to the callback, then, if a network is available, starts
 * a DomesticRequestTask with this manager and the result object. The static helpers, marked in
 * their docs for the request task, expose the private context, callback, URL building, sending and
 * cache writing. sendRequest and doRequest both record the connection they open so that
 * cancelRequest can disconnect it; sendRequest returns text or a downloaded file path, while
 * doRequest returns the whole body on the calling thread.
 */
package com.zentevio.apps.yizhouyou.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.utils.SystemUtils;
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

import unnamed.DomesticRequestTask;
import unnamed.DomesticResponse;

public class DomesticRequestManager implements BaseConfig {
	/**
	 * Replaced by each requestData call, so reusing one manager for two requests leaves only the
	 * latest callback reachable.
	 */
	private IResponse callback = null;
	private Context context;
	/**
	 * Holds the last connection opened by sendRequest or doRequest; it is not cleared after a
	 * request ends, so cancelRequest may disconnect an already finished connection.
	 */
	private HttpURLConnection connection = null;
	/**
	 * Static, so one Toast is shared by every manager through getToast and setToast.
	 */
	private static Toast toast = null;

	/**
	 * Every download writes to this directory plus cacheFileName, so each new download replaces
	 * the previous file.
	 */
	private String cacheDir = Environment.getExternalStorageDirectory()
			.getPath() + "/yizhouyou/cache/";
	private String cacheFileName = "downloadfile";

	public static Context getContext(DomesticRequestManager requestMgr) {
		return requestMgr.context;
	}

	/**
	 * Instances come only from newInstance.
	 */
	private DomesticRequestManager() {
		super();
	}

	public static IResponse getResponseHandler(DomesticRequestManager requestMgr) {
		return requestMgr.callback;
	}

	public static DomesticRequestManager newInstance() {
		return new DomesticRequestManager();
	}

	public static Toast getToast() {
		return toast;
	}

	public static void setToast(Toast toast) {
		DomesticRequestManager.toast = toast;
	}

	/**
	 * 发送数据请求
	 * 
	 * @param context
	 * @param requestInfo
	 * @param callback
	 */
	public void requestData(Context context, DomesticRequestInfo requestInfo,
			IResponse callback) {
		this.callback = callback;
		this.context = context;
		ResponseInfo result = new ResponseInfo();
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// False when there is no active network, so a missing network counts the same as an
		// unavailable one.
		boolean netSataus = (conManager.getActiveNetworkInfo() != null) ? conManager
				.getActiveNetworkInfo().isAvailable() : false;
		// A cache hit reaches the callback before any network work, so with a network the callback
		// can be called twice, first with fromCache set; the same result object then goes on to
		// the task.
		if (requestInfo.useCache) {
			String strCache = readCache(requestInfo.url);
			boolean isFlag = !(strCache == null || strCache.isEmpty());
			if (isFlag) {
				result.setUrl(requestInfo.url);
				result.setResult(strCache);
				result.setFromCache(true);
				if (null != callback) {
					callback.handleMessage(result);
				}
			}
		}
		// Without a network only a toast is shown; the callback hears nothing unless a cache hit
		// was already delivered.
		if (netSataus) {
			boolean showDialog = requestInfo.showDialog;
			new DomesticRequestTask(this, result).execute(requestInfo);
		} else {
			Log.i("requestData", "netSataus is false");
			Toast.makeText(context, R.string.common_neterror,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 取消当前的网络请求.
	 */
	public void cancelRequest() {
		// Only the most recent connection can be cancelled; earlier ones opened by this manager
		// are no longer held.
		if (connection != null) {
			System.out.println("disconnect");
			connection.disconnect();
		}
	}

	/**
	 * 读取web数据缓存
	 * 
	 * @param url
	 *            key
	 * @return 返回读取的缓存数据
	 */
	private String readCache(String url) {
		String strPath = Utility.getCacheWebDataPath();
		// The key hashes the URL exactly as given, so the same path with different query text maps
		// to a different cache file.
		String key = ImageUtil.md5(url);
		return Utility.readFile(strPath + key);
	}

	/**
	 * 供请求任务调用：写web缓存数据
	 */
	public static void saveCache(DomesticRequestManager requestMgr,
			String result, String url) {
		requestMgr.writeCache(result, url);
	}

	/**
	 * 写web缓存数据
	 * 
	 * @param result
	 *            String类型数据
	 * @param url
	 *            相关的url 用作获取key
	 */
	private void writeCache(String result, String url) {
		String strPath = Utility.getCacheWebDataPath();
		String key = ImageUtil.md5(url);
		String filePath = strPath + key;
		try {
			// A reply is cached only if it parses as JSON and retcode is 0; for example
			// {"retcode":0,...} is saved, {"retcode":3} is only logged, and non-JSON or a missing
			// retcode throws and is swallowed below, so nothing is saved.
			JSONObject jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("retcode");
			if (0 != code) {
				Log.e("", "writeCache result err" + result);
			} else {
				Utility.saveFile(filePath, result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 供请求任务调用：加入共用字段
	 */
	public static String buildUrl(
			DomesticRequestManager requestMgr, String uri) {
		return requestMgr.appendAuthParams(uri);
	}

	/**
	 * 网络请求参数共用字段加入
	 * 
	 * @param uri
	 *            请求url
	 * @return String 返回加入共用字段的url
	 */
	private String appendAuthParams(String uri) {
		String result = "";
		if (!uri.contains("?")) {
			uri += "?";
		}

		if (uri.endsWith("?")) {
					uri += "auth.channelCode=YOUR_CHANNEL_CODE" + // 渠道号
							"&auth.channelPwd=YOUR_CHANNEL_PASSWORD" + // 渠道密码
							"&auth.device=Android" + // 渠道设备类型
							"&auth.clientToken=" + // client的唯一标示
							SystemUtils.getDeviceUid(context) + "&auth.memberId="
							+ AppData.memberId + "&auth.language=" + // 当前用户语言环境
							SystemUtils.getLanguageEnvironment(context)
							+ "&auth.osVersion=" + android.os.Build.VERSION.RELEASE
							+ "&auth.deviceModel=" + android.os.Build.MANUFACTURER
							+ "&auth.appVersion=" + SystemUtils.getAppVersion(context);
			result = uri;
		} else {

			uri += "&auth.channelCode=YOUR_CHANNEL_CODE" + // 渠道号
					"&auth.channelPwd=YOUR_CHANNEL_PASSWORD" + // 渠道密码
					"&auth.device=Android" + // 渠道设备类型
					"&auth.clientToken=" + // client终端的唯一标示
					SystemUtils.getDeviceUid(context) + "&auth.memberId="
					+ AppData.memberId + "&auth.language=" + // 当前用户语言环境
					SystemUtils.getLanguageEnvironment(context)
					+ "&auth.osVersion=" + android.os.Build.VERSION.RELEASE
					+ "&auth.deviceModel=" + android.os.Build.MANUFACTURER
					+ "&auth.appVersion=" + SystemUtils.getAppVersion(context);

			result = uri;
		}
		return result;
	}

	/**
	 * 供请求任务调用：发送请求
	 */
	public static DomesticResponse request(
			DomesticRequestManager requestMgr, String request_url,
			String method, String requestInfo, boolean isDownload) {
		return requestMgr.sendRequest(request_url, method, requestInfo,
				isDownload);
	}

	/**
	 * 从服务器中获取Json
	 * 
	 * */
	private DomesticResponse sendRequest(String request_url, String method,
			String requestInfo, boolean isDownload) {
		System.out.println("doInBackground request url=" + request_url);
		System.out.println("doInBackground requestInfo length="
				+ (requestInfo == null ? 0 : requestInfo.length()));
		// Created before the try so that any failure still returns this object, holding only the
		// fields set before the exception.
		DomesticResponse dmResponse = new DomesticResponse(this, null);
		try {
			URL url = new URL(request_url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			this.connection = conn;
			conn.setRequestMethod(method);
			conn.setDoInput(true);
			// The method is compared case-sensitively; any other value sends no body and no
			// Content-Type.
			if (method.equals("GET")) {
				conn.setRequestProperty("Content-Type", "text/xml;"
						+ "charset=" + "UTF-8");
			} else if (method.equals("POST")) {
				// A POST without a body returns null rather than a response, so callers must
				// handle null.
				if ((requestInfo == null) || ("".equals(requestInfo))) {
					return null;
				}
				// Content-Length uses the UTF-8 byte count, not the character count: "a=中" is 3
				// characters but 5 bytes.
				byte[] dataBytes = requestInfo.getBytes("UTF-8");
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setUseCaches(false);
				conn.setRequestProperty("Content-Length",
						String.valueOf(dataBytes.length));
				conn.setDoOutput(true);

				DataOutputStream dataos = new DataOutputStream(
						conn.getOutputStream());
				dataos.write(dataBytes);
				dataos.flush();
				dataos.close();
			}
			// 400000 milliseconds, that is 400 seconds for each timeout.
			conn.setConnectTimeout(400000);
			conn.setReadTimeout(400000);
			conn.connect();
			dmResponse.statusCode = conn.getResponseCode();
			dmResponse.message = conn.getResponseMessage();
			System.out.println("response code =" + dmResponse.statusCode);
			System.out.println("response msg =" + dmResponse.message);
			// HttpURLConnection throws an IOException here for error statuses, so statusCode and
			// message stay set while result stays null.
			InputStream is = conn.getInputStream();
			DataInputStream tmpdis = new DataInputStream(is);
			InputStreamReader isReader = new InputStreamReader(is);
			BufferedReader bufReader = new BufferedReader(isReader);
			StringBuffer resultStr = new StringBuffer();
			if (!isDownload) {
				String strLine = "";
				// readLine drops line terminators, so a multi-line body is joined with no
				// newlines.
				while ((strLine = bufReader.readLine()) != null) {
					resultStr.append(strLine);
				}
				dmResponse.result = resultStr.toString();
			} else {
				// In download mode the raw bytes go to the fixed cache file, any old copy is
				// deleted first, and result holds the file path instead of the content.
				File cacheFile = new File(cacheDir + cacheFileName);
				File dir = new File(cacheDir);
				if (!dir.exists())
					dir.mkdirs();
				if (cacheFile.exists())
					cacheFile.delete();
				FileOutputStream fileOs = new FileOutputStream(cacheFile);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					fileOs.write(buffer, 0, len);
				}
				fileOs.flush();
				dmResponse.result = cacheDir + cacheFileName;
				fileOs.close();
			}
			// Closing the wrapper also closes the shared underlying input stream.
			tmpdis.close();
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return dmResponse;
	}

	/**
	 * 对url进行请求
	 * 
	 * @param request_url
	 *            地址
	 * @param method
	 *            GET or POST
	 * @param requestInfo
	 *            json对象
	 * @return 请求结果
	 */
	public ResponseInfo doRequest(String request_url, String method,
			String requestInfo) {
		System.out.println("doInBackground request url=" + request_url);
		System.out.println("doInBackground requestInfo length="
				+ (requestInfo == null ? 0 : requestInfo.length()));
		// The URL is set before the try, so it is present even when the request fails.
		ResponseInfo result = new ResponseInfo();
		result.setUrl(request_url);
		try {
			URL url = new URL(request_url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			this.connection = conn;
			conn.setRequestMethod(method);
			conn.setDoInput(true);
			if (method.equals("GET")) {
				conn.setRequestProperty("Content-Type",
						"text/xml; charset=UTF-8");
			} else if (method.equals("POST")) {
				if ((requestInfo == null) || ("".equals(requestInfo))) {
					return null;
				}
				byte[] dataBytes = requestInfo.getBytes("UTF-8");
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setUseCaches(false);
				conn.setRequestProperty("Content-Length",
						String.valueOf(dataBytes.length));
				conn.setDoOutput(true);

				DataOutputStream dataos = new DataOutputStream(
						conn.getOutputStream());
				dataos.write(dataBytes);
				dataos.flush();
				dataos.close();
			}
			conn.setConnectTimeout(400000);
			conn.setReadTimeout(400000);

			conn.connect();

			int responseCode = conn.getResponseCode();
			String message = conn.getResponseMessage();

			System.out.println("response code =" + responseCode);
			System.out.println("response msg =" + message);
			InputStream is = conn.getInputStream();
			DataInputStream tmpdis = new DataInputStream(is);
			int tmpCount = 0;
			int len = 0;
			byte[] buffer = new byte[1024];
			byte[] tmpbuffer = null;
			// Each read grows the byte array to the running total and copies both parts in; reads
			// of 1024 and then 300 bytes give a 1324-byte array. If nothing is read, tmpbuffer
			// stays null, the String constructor throws, and the final catch leaves the result
			// unset.
			while ((len = tmpdis.read(buffer)) != -1) {
				int prevCount = tmpCount;
				tmpCount += len;
				byte[] newtmpbyte = new byte[tmpCount];
				for (int i = 0; i < prevCount; i++) {
					newtmpbyte[i] = tmpbuffer[i];
				}
				for (int i = prevCount; i < newtmpbyte.length; i++) {
					newtmpbyte[i] = buffer[i - prevCount];
				}
				tmpbuffer = newtmpbyte;
			}
			// Decoding once at the end keeps multi-byte UTF-8 characters that straddle two
			// 1024-byte reads intact.
			result.setResult(new String(tmpbuffer, "UTF-8"));

			tmpdis.close();
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

}
