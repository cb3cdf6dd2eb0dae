/*
 * Starts background image loads and exposes a URL-keyed map of soft-referenced bitmaps and a URL
 * list, both taken from GlobalCache when the loader is built. loadDrawable passes this loader, the
 * URL and the callback to an ImageLoadHandler and an ImageLoadThread, so those classes can reach
 * the cache, the list and loadImageFromUrl through it.
 */
package com.zentevio.apps.checkin.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ImageLoadHandler;
import unnamed.ImageLoadThread;

public class AsyncImageListViewLoader {
	
	public static final String TAG = "AsyncImageLoader";
	
	/** 网络图片缓存集合 */
	private HashMap<String, SoftReference<Bitmap>> imageCache = null;
	
	private ArrayList<String> urlList = null;
	
	/**
	 * Static accessors return the instance's own collections, with raw types.
	 */
	public static HashMap getLoaderImageCache(AsyncImageListViewLoader _this) {
		return _this.imageCache;
	}

	public static ArrayList getLoaderUrlList(AsyncImageListViewLoader _this) {
		return _this.urlList;
	}
	
	/**
	 * Both collections belong to the shared com.zentevio.apps.utils.GlobalCache, so every
	 * loader instance sees the same cache and URL list.
	 */
	public AsyncImageListViewLoader() {
		imageCache = com.zentevio.apps.utils.GlobalCache.getInstance().getListViewImageCache();
		urlList = com.zentevio.apps.utils.GlobalCache.getInstance().getListUrl();
	}

	/**
	 * 异步加载
	 * */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		final ImageLoadHandler handler = new ImageLoadHandler(this,imageCallback,imageUrl);
		new ImageLoadThread(this,imageUrl,handler).start();
		
		// Always null, so the image is never available from the return value.
		return null;
	}
	
	/*
	 * 图片回调接口
	 */
	public interface ImageCallback {
		public void imageLoaded(Bitmap bitmap, String imageUrl);
	}
	/*
	 * 获取图片缓存
	 */
	public HashMap<String, SoftReference<Bitmap>> getImageCatch(){
		return imageCache;
	}
	
	public Bitmap loadImageFromUrl(String url) {
		Bitmap bm=null;
		try {
			// Any exception from the fetch is swallowed, so a null result stands for both failure
			// and no image.
			bm = WebImageBuilder.returnBitMap(url,1);
		} catch (Exception e) {
		}
		return bm;
	}
}
