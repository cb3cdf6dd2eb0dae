/*
 * Holds logos in memory in two tiers: a strong, access-ordered map of up to 16 bitmaps, and
 * softCache, which receives entries evicted from it and may be cleared by the garbage collector.
 * Lookups try the strong tier first and fall back to softCache, dropping references that have been
 * cleared.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存图片
 */
public class LogoMemoryCache {

    private static LogoMemoryCache instance;
    private static final int MAX_SIZE = 16;
    static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache =
            new ConcurrentHashMap<String, SoftReference<Bitmap>>(MAX_SIZE / 2);
    // 按访问顺序排列，超出容量的条目转入软引用缓存
    private static final HashMap<String, Bitmap> lruCache = new LogoMemoryCache$1(MAX_SIZE / 2, 0.75f, true);

    public static synchronized LogoMemoryCache getInstance() {
        if (instance == null) {
            instance = new LogoMemoryCache();
        }
        return instance;
    }

    @Deprecated
    public void remove(String url) {
        //TODO 预留方法
    }

    public void addBitmapToCache(String url, Object logo) {
        // Access is locked on lruCache because the underlying LinkedHashMap is not thread-safe;
        // softCache is concurrent and needs no lock of its own.
        synchronized (lruCache) {
            if (lruCache != null) {
                lruCache.put(url, (Bitmap) logo);
            }
        }
    }

    public Bitmap getBitmapFromMem(String url) {
        Bitmap bitmap = null;
        synchronized (lruCache) {
            bitmap = lruCache.get(url);
            if (bitmap != null) {
                // Removing and putting again refreshes recency, though the access-ordered get has
                // already done so.
                lruCache.remove(url);
                lruCache.put(url, bitmap);
                return bitmap;
            }
        }

        SoftReference<Bitmap> sweak = softCache.get(url);
        if (sweak != null) {
            bitmap = sweak.get();
            if (bitmap != null) {
                return bitmap;
            } else {
                softCache.remove(url);
            }
        }
        return null;
    }

}
