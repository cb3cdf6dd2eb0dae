// Stand-in for xUtils 2's BitmapLoadFrom: where BitmapUtils found the image.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	/**
	 * There is no DISK_CACHE value, since this BitmapUtils keeps no disk cache; the real enum has
	 * one.
	 */
	MEMORY_CACHE, URI
}
