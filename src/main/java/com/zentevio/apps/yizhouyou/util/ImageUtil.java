/*
 * Shows a default image on an ImageView, then looks for the URL's bitmap in an in-memory LRU
 * cache, then in a file under the app cache directory, and then on the network. A memory hit calls
 * the callback at once, on the caller's thread. Otherwise a pool of three threads loads the
 * bitmap, caches it in memory and posts the callback to the main thread. Only the default image is
 * set here; the callback decides where the loaded bitmap goes.
 */
package com.zentevio.apps.yizhouyou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.zentevio.apps.member.utils.StringUtil;

/**
 * 网络图片：先显示默认图，后台下载（内存及本地缓存，文件名为url的md5），下载后交给回调
 */
public class ImageUtil {

	public interface ImageCallback {
		void loadImage(Bitmap bitmap, String imageUrl);
	}

	// 内存缓存以字节计，至多占可用内存的八分之一，满时先丢最久未用的图
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		protected int sizeOf(String url, Bitmap bitmap) {
			// Sizes are counted in bytes to match the byte-based limit. For example, a 256 MB heap
			// gives a 32 MB cap, which holds about eight 1000×1000 images at 4 bytes per pixel.
			return bitmap.getByteCount();
		}
	};
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static String md5(String str) {
		return StringUtil.encrypt(str);
	}

	/**
	 * @param isBackground 图片设为背景（否则为src）
	 * @param defaultResId 下载前显示的图，0为不设
	 */
	public static void setThumbnailView(final String url, ImageView imageView, Context context,
			final ImageCallback callback, boolean isBackground, int defaultResId) {
		if (defaultResId != 0) {
			if (isBackground) {
				imageView.setBackgroundResource(defaultResId);
			} else {
				imageView.setImageResource(defaultResId);
			}
		}
		if (url == null || url.length() == 0) {
			return;
		}
		Bitmap cached;
		// The cache object is the lock, and the pool threads take the same lock when they put.
		synchronized (memoryCache) {
			cached = memoryCache.get(url);
		}
		if (cached != null) {
			callback.loadImage(cached, url);
			return;
		}
		// The name comes from md5(url), so the same URL always maps to the same cache file.
		final File file = new File(context.getCacheDir(), md5(url));
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(url, file);
				if (bitmap == null) {
					return;
				}
				synchronized (memoryCache) {
					memoryCache.put(url, bitmap);
				}
				handler.post(new Runnable() {
					public void run() {
						callback.loadImage(bitmap, url);
					}
				});
			}
		});
	}

	private static Bitmap load(String url, File file) {
		// If the file exists but cannot be decoded, the code falls through to a fresh download,
		// which overwrites the file.
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap != null) {
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality argument has no effect here.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			}
			return bitmap;
		} catch (Exception e) {
			// Any failure returns null, and in that case the caller skips the callback.
			return null;
		}
	}
}
