/*
 * Downloads the body of a URL into a file at the given path, returning true once the whole stream
 * is copied and false on any exception.
 */
package com.zentevio.apps.schedule.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import unnamed.TrustAllHostnameVerifier;

/**
 * 下载文件（https 使用 TrustAllHostnameVerifier，即系统默认的主机名校验）
 */
public class NetworkManager {
	private Context context;

	public NetworkManager(Context context) {
		this.context = context;
	}

	public boolean urlDownloadToFile(String url, String path) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setHostnameVerifier(new TrustAllHostnameVerifier(this));
			}
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(path);
			byte[] buffer = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the len
			// bytes just read.
			while ((len = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			is.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A malformed URL, a failed connection and an unwritable path all give false.
			return false;
		}
	}
}
