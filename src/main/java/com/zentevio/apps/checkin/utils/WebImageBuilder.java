/*
 * Downloads images over HTTP and decodes them into Android Bitmaps, and also offers a TCP
 * reachability probe and a stream-to-bytes helper. GetLocalOrNetBitmap copies the whole response
 * into memory before decoding. The returnXxx methods decode straight from an HttpURLConnection
 * stream using BitmapFactory.Options. On OutOfMemoryError, returnBitMap and
 * returnRoundedCornerBitMap free the first stream and connection through release, request a GC,
 * and retry once through decodeFresh with the same options. Download failures come back as a null
 * bitmap or, for the probe, as -1.
 */
package com.zentevio.apps.checkin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zentevio.apps.member.common.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * 图片处理类
 */
public class WebImageBuilder {
	/**
	 * Copies the body in 1 KB chunks into an in-memory buffer, then decodes the whole byte array
	 * at once; an IOException or undecodable data gives null.
	 */
	public static Bitmap GetLocalOrNetBitmap(String url) {
		Bitmap bitmap = null;
		InputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(new URL(url).openStream());
			byte[] bufferin = new byte[1024];
			ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
			out = new BufferedOutputStream(dataStream);

			int len;
			while ((len = in.read(bufferin)) != -1) {
				out.write(bufferin, 0, len);
			}
			// Without this flush, bytes still held in the BufferedOutputStream would be missing
			// from toByteArray.
			out.flush();
			byte[] data = dataStream.toByteArray();
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Retry path after an out-of-memory failure: opens a new connection to the same URL and
	 * decodes with the caller's options, which may still be null if the failure came before they
	 * were created. The finally block releases both resources on every outcome.
	 */
	private static Bitmap decodeFresh(URL url, BitmapFactory.Options opt) {
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			return BitmapFactory.decodeStream(is, null, opt);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			release(is, conn);
		}
	}

	/** Closes the stream and the connection a decode used; either may be null. */
	private static void release(InputStream is, HttpURLConnection conn) {
		Util.closeSilently(is);
		if (conn != null)
			conn.disconnect();
	}

	public static Bitmap returnBitMap(String url, int limitMemory) {
		URL myFileUrl = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		BitmapFactory.Options opt = null;
		try {
			myFileUrl = new URL(url);
			conn = (HttpURLConnection) myFileUrl.openConnection();
			// A read timeout of 0 means reads may block indefinitely.
			conn.setReadTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			// Only codes above 400 return null, so 404 or 500 stop here while a 400 response goes
			// on to decoding.
			if (conn.getResponseCode() > 400)
				return null;

			is = conn.getInputStream();
			if (is == null)
				Log.e("wb", "is null");

			opt = new BitmapFactory.Options();
			if (limitMemory == 1) {
				opt.inSampleSize = 2; // 图片宽高都为原来的二分之一，大小为原来的四分之一
			}
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
			if (bmp == null)
				Log.e("wb", "null");

			is.close();
			conn.disconnect();
			return bmp;
		} catch (OutOfMemoryError e) {
			Log.e("webImageBuilder", "outMemory");
			release(is, conn);
			System.gc();
			return decodeFresh(myFileUrl, opt);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Follows returnBitMap step for step and returns the decoded bitmap as-is; no corner shaping
	 * happens in this method.
	 */
	public static Bitmap returnRoundedCornerBitMap(String url, int limitMemory) {
		URL myFileUrl = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		BitmapFactory.Options opt = null;
		try {
			myFileUrl = new URL(url);
			conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setReadTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			if (conn.getResponseCode() > 400)
				return null;

			is = conn.getInputStream();
			if (is == null)
				Log.e("wb", "is null");

			opt = new BitmapFactory.Options();
			if (limitMemory == 1) {
				opt.inSampleSize = 2; // 图片宽高都为原来的二分之一，大小为原来的四分之一
			}
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
			if (bmp == null) {
				Log.e("wb", "null");
			}
			is.close();
			conn.disconnect();
			return bmp;
		} catch (OutOfMemoryError e) {
			Log.e("webImageBuilder", "outMemory");
			release(is, conn);
			System.gc();
			return decodeFresh(myFileUrl, opt);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Bitmap returnThrowBitMap(String url, int limitMemory) {
		URL myFileUrl = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		BitmapFactory.Options opt = null;
		try {
			myFileUrl = new URL(url);
			conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setReadTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			// Unlike the methods above, >= 400 also rejects a 400 response, and the URL is logged.
			if (conn.getResponseCode() >= 400) {
				Log.e("400", url);
				return null;
			}
			is = conn.getInputStream();

			opt = new BitmapFactory.Options();
			// RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000x1000 image
			// needs about 2 MB rather than 4 MB.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
		} catch (Exception e) {
		}

		Bitmap bmp;
		if (limitMemory == 1) {
			bmp = BitmapFactory.decodeStream(is, null, opt);
		} else {
			bmp = BitmapFactory.decodeStream(is, null, opt);
		}

		try {
			is.close();
			conn.disconnect();
		} catch (Exception e) {
		}
		return bmp;
	}

	/**
	 * Returns 0 if a TCP connection to host:port completes within 5 seconds, otherwise -1; the
	 * socket is closed straight away and no data is sent.
	 */
	public static int isAliveHost(String host, int port) {
		Socket socket = null;
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(host, port), 5 * 1000);// 连接超时时间
			socket.close();
		} catch (UnknownHostException e) {
			return -1;
		} catch (IOException e) {
			return -1;
		}
		return 0;
	}

	/**
	 * Reads is to end of stream and closes both streams before returning the collected bytes; an
	 * IOException propagates to the caller.
	 */
	public static byte[] readBytesFromIS(InputStream is) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] byteData = new byte[1024];
		int read;
		while ((read = is.read(byteData)) != -1) {
			outputStream.write(byteData, 0, read);
		}
		outputStream.flush();
		outputStream.close();
		is.close();
		return outputStream.toByteArray();
	}
}
