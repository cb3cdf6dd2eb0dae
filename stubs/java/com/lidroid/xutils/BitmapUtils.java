// Stand-in for xUtils 2's BitmapUtils: loads an image over HTTP on a background thread, decodes it
// and shows it (or hands it to a BitmapLoadCallBack) on the main thread; keeps decoded images in memory.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread thread = new Thread(r, "BitmapUtils");
		thread.setDaemon(true);
		return thread;
	});
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/**
	 * The cache holds at most 40 images whatever their size, because LruCache counts each entry as
	 * one unless sizeOf is overridden. Nothing is kept on disk, and the context is ignored,
	 * whereas the real BitmapUtils also keeps a disk cache.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(40);

	public BitmapUtils(Context context) {
	}

	public void display(ImageView imageView, String uri) {
		display(imageView, uri, null);
	}

	public void display(final ImageView imageView, final String uri, final BitmapLoadCallBack callBack) {
		// The view may be reused for another uri (list rows) before this one arrives.
		imageView.setTag(uri);
		Bitmap cached = uri == null ? null : CACHE.get(uri);
		if (cached != null) {
			show(imageView, uri, cached, BitmapLoadFrom.MEMORY_CACHE, callBack);
			return;
		}
		EXECUTOR.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(uri);
				MAIN.post(new Runnable() {
					public void run() {
						if (bitmap != null) {
							CACHE.put(uri, bitmap);
						}
						if (uri != null && !uri.equals(imageView.getTag())) {
							return;
						}
						if (bitmap != null) {
							show(imageView, uri, bitmap, BitmapLoadFrom.URI, callBack);
						} else if (callBack != null) {
							callBack.onLoadFailed(imageView, uri, null);
						}
					}
				});
			}
		});
	}

	private static void show(ImageView imageView, String uri, Bitmap bitmap, BitmapLoadFrom from,
			BitmapLoadCallBack callBack) {
		if (callBack != null) {
			callBack.onLoadCompleted(imageView, uri, bitmap, new BitmapDisplayConfig(), from);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	/** The decoded image, or null when the uri is empty, the request fails or the bytes are no image. */
	private static Bitmap load(String uri) {
		if (uri == null || uri.length() == 0) {
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			try {
				if (conn.getResponseCode() >= 300) {
					return null;
				}
				InputStream in = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
