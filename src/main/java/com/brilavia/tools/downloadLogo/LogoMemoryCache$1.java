/*
 * An access-ordered map that holds at most 16 bitmaps; when a put pushes it past 16, the least
 * recently used entry moves into LogoMemoryCache.softCache as a soft reference and is removed
 * here.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class LogoMemoryCache$1 extends LinkedHashMap<String, Bitmap> {
    private static final long serialVersionUID = -57738079457331894L;

    LogoMemoryCache$1(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
        if (size() > 16) {
            LogoMemoryCache.softCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
            return true;
        } else {
            return false;
        }
    }
}
