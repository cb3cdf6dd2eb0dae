/*
 * File helpers for the request cache under yizhouyou/cache on external storage, plus a device-id
 * lookup. readFile and saveFile both use UTF-8, so text written by one reads back unchanged.
 */
package com.zentevio.apps.yizhouyou.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

/**
 * 请求缓存的文件读写（外部存储 yizhouyou/cache/ 下，文件名由调用者给出）及设备号
 */
public class Utility {

	public static String getCacheWebDataPath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "yizhouyou/cache");
		// Created on every call, and the result is not checked. The path ends in "/" so callers
		// can append a file name.
		dir.mkdirs();
		return dir.getPath() + "/";
	}

	/** 读整个文件；没有或读不了返回 null */
	public static String readFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				// The buffer is sized from the file length, and the loop repeats because one read
				// may return fewer bytes. If the stream ends early, only the bytes read are
				// decoded.
				byte[] data = new byte[(int) file.length()];
				int off = 0;
				while (off < data.length) {
					int n = in.read(data, off, data.length - off);
					if (n < 0) {
						break;
					}
					off += n;
				}
				return new String(data, 0, off, "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Read errors are printed and reported as null, the same as a missing file.
			e.printStackTrace();
			return null;
		}
	}

	public static void saveFile(String path, String content) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {
				// An existing file is replaced. Write errors are printed and not rethrown.
				out.write(content.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 设备号；取不到（无权限）返回空串 */
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}
}
