/*
 * Adds a clear method to the platform LruCache that evicts every entry at once.
 */
package com.zentevio.apps.member.common;

/**
 * 内存图片缓存：android.util.LruCache 加上清空
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {

	public LruCache(int maxSize) {
		super(maxSize);
	}

	public void clear() {
		evictAll();
	}
}
