/*
 * Owns process-wide network and caching resources behind a lazily created singleton: a pooled HTTP
 * client, an image DiskCache and a data DiskCache, and an LruCache of bitmaps. The constructor
 * runs init, so all of them exist once getInstance returns. getCachedImage(String, boolean) chains
 * the layers, looking in memory first, then on disk, then optionally on the network, and writes
 * results back. destroy releases everything and clears the singleton, so the next getInstance
 * builds a fresh set.
 */
package com.zentevio.apps.checkin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zentevio.apps.member.common.DiskCache;
import com.zentevio.apps.member.common.HttpUtils;
import com.zentevio.apps.member.common.LruCache;
import com.zentevio.apps.member.common.Utils;
import com.zentevio.apps.utils.Logger;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class GlobalContext {
	private static GlobalContext instance;
	
	private Logger log = Logger.getLogger(GlobalContext.class);
	
	private HttpClient httpClient = null;
	
	/** 图片磁盘缓存 */
	private DiskCache imageDiskCache = null;
	/** 数据磁盘缓存 */
	private DiskCache dataDiskCache = null;
	
	/** 内存缓存 */
	private LruCache<String, Bitmap> imageCache = null;
	
	private String preferential = null;
	
	private GlobalContext() {
		init();
	}
	
	public static GlobalContext getInstance() {
		if (instance == null) {
			instance = new GlobalContext();
		}
		return instance;
	}

	public Object clone() {
		throw new RuntimeException("GlobalContext should not be cloned!");
	}
	
	/**
	 * 初始化
	 */
	public void init() {
		// 创建HTTP客户端
		initHttpClient();
		// 创建磁盘缓存
		imageDiskCache = new DiskCache("imageCache");
		dataDiskCache = new DiskCache("dataCache");
		// 创建内存缓存
		imageCache = new LruCache<String, Bitmap>(64);
		
		log.d("init done.");
	}
	
	public void setPreferential(String no) {
		this.preferential = no;
	}
	
	public String getPreferential() {
		return this.preferential;
	}
	
	private void initHttpClient() {
		// One params object configures both the connection manager and the client: at most 100
		// pooled connections in total, and HTTP/1.1.
		BasicHttpParams params = new BasicHttpParams();

		// 设置最大连接数
		ConnManagerParams.setMaxTotalConnections(params, 100);
		// 设置获取连接超时时间
		ConnManagerParams.setTimeout(params, 30000L);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		// A thread-safe manager lets the one shared client serve requests from several threads.
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
		httpClient = new DefaultHttpClient(manager, params);
	}
	
	//刷新图片磁盘缓存
	public void flushImageCache() {
		imageDiskCache.flush();
	}
	
	//刷新数据磁盘缓存
	public void flushDataCache() {
		dataDiskCache.flush();
	}
	
	// 刷新图片磁盘缓存，数据磁盘缓存
	public void flushCache() {
		dataDiskCache.flush();
		imageDiskCache.flush();
	}
	
	/**
	 * Null data is dropped; the key is a long, and the time is stored with the entry.
	 */
	public void cacheImage(long url, byte[] data, long time) {
		if (data != null)
			imageDiskCache.put(url, data, time);
	}
	
	public byte[] getCachedImage(long url, long time) {
		return imageDiskCache.get(url, time);
	}

	//在磁盘缓存中是否有数据
	public boolean isDataAvailable(long key, long checkTime) {
		// Queries only the image disk cache.
		return imageDiskCache.isDataAvailable(key, checkTime);
	}
	
	//获取内存缓存对象
	public LruCache<String, Bitmap> getImageCache() {
		return imageCache;
	}
	
	/**
	 * 获取一个图片
	 */
	public Bitmap getCachedImage(String url, boolean download) {
		log.d("getCachedImage:" + url + " download=" + download);
		Bitmap bitmap = null;

		// 先在内存中找图片
		long key = Utils.Crc64Long(url);

		LruCache<String, Bitmap> imgCache = GlobalContext.getInstance()
				.getImageCache();
		// The memory cache is keyed by the decimal string of the CRC64 value, while the disk cache
		// uses the long itself.
		bitmap = imgCache.get(key + "");

		// 内存中找不到图片的话，去硬盘中找
		if (bitmap == null) {
			byte imgBuf[] = null;

			// 去硬盘中查找
			if (GlobalContext.getInstance().isDataAvailable(key, 0)) {
				imgBuf = GlobalContext.getInstance().getCachedImage(key, 0);
			}

			// 硬盘上也找不到图片的话，去网上下载图片
			if (imgBuf == null && download) {
				imgBuf = HttpUtils.getFromUrl(url);
			}

			if (imgBuf != null) {
				// When download is true, the bytes are written to disk with the current time even
				// if they were just read from disk; when it is false, nothing is written.
				if (download) {
					GlobalContext.getInstance().cacheImage(key, imgBuf,
							System.currentTimeMillis());
				}

				// 解析图片，可能发生OOM异常
				try {
					// decodeByteArray returns null for bytes it cannot decode, so bitmap can be
					// null here.
					bitmap = BitmapFactory.decodeByteArray(imgBuf, 0,
							imgBuf.length);

					// 在这加入图片到内存缓存中
					imgCache.put(key + "", bitmap);
				} catch (OutOfMemoryError e) {
					// If decoding runs out of memory, bitmap stays null and nothing goes into
					// memory, though the disk write above has already happened.
					log.e("解析图片出错", e);
				}
			}
		}
		
		return bitmap;
	}
	
	//从图片缓存中获得图片（内存缓存和磁盘缓存）
	public Bitmap getCachedImage(String url) {
		// Checks memory and disk only; it never downloads or writes to disk.
		return getCachedImage(url, false);
	}

	public DiskCache getImageDiskCache() {
		return imageDiskCache;
	}

	public DiskCache getDataDiskCache() {
		return dataDiskCache;
	}
	
	//关闭HTTP连接
	private void shutdownConnections() {
		httpClient.getConnectionManager().shutdown();
	}
	
	/**
	 * Rebuilds the client if it is missing. destroy() clears it, so after shutdown a new client is
	 * built on the next call.
	 */
	public HttpClient getHttpClient() {
		if (httpClient == null) {
			initHttpClient();
		}
		return httpClient;
	}
	
	/**
	 * Connections are shut down first, each disk cache is flushed before it is closed, and the
	 * memory cache is cleared; nulling instance then makes the next getInstance run init again.
	 */
	public void destroy() {
		shutdownConnections();

		imageDiskCache.flush();
		imageDiskCache.close();

		dataDiskCache.flush();
		dataDiskCache.close();

		imageCache.clear();

		httpClient = null;
		instance = null;
		
		log.d("destroy done.");
	}
	
}
