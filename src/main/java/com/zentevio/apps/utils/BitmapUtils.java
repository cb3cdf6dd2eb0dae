/*
 * Downloads an image over HTTP and writes the bytes unchanged into a file under a given directory,
 * reporting success as a boolean.
 */
package com.zentevio.apps.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具
 */
public class BitmapUtils {

	/**
	 * 下载网络图片保存到 filePath/fileName，成功返回true
	 */
	public static boolean downloadNetworkPicture(String url, String filePath, String fileName) {
		try {
			File dir = new File(filePath);
			// Creates missing directories, and fails early if they cannot be created.
			if (!dir.exists() && !dir.mkdirs()) {
				return false;
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Any status other than 200 returns false before anything is written.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(dir, fileName));
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
