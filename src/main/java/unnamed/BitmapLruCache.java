package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * Bitmap cache that keeps weak references to removed entries.
 */
public class BitmapLruCache extends com.amap.api.a.a.o<String, Bitmap> {

    final com.amap.api.a.a.j cache;

    /**
     * Instantiates a new bitmap lru cache.
     *
     * @param maxSize the max size
     */
    public BitmapLruCache(com.amap.api.a.a.j cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    /*
     * Called when an entry is removed; keeps a weak reference to the old bitmap.
     */
    @Override
    protected void a(boolean evicted, String key,
                                            Bitmap oldValue, Bitmap newValue) {
        if (com.amap.api.a.a.q.c()) {
            // With no reference map there is nowhere to keep the old value, so it is dropped.
            if (com.amap.api.a.a.j.a(this.cache) == null) {
                return;
            }
            // Only a live, unrecycled bitmap is kept, and only weakly, so it can still be
            // collected.
            if (null != oldValue && !oldValue.isRecycled()) {
                com.amap.api.a.a.j.a(this.cache).put(key, new WeakReference<Bitmap>(oldValue));
            }
        }
    }

    /*
     * Size of an entry in kilobytes, at least 1.
     */
    @Override
    protected int a(String key, Bitmap value) {
        // Integer division truncates: 3000 / 1024 = 2. Anything under 1024 gives 0 and is reported
        // as 1, so no entry is sized zero.
        final int kb = com.amap.api.a.a.j.a(value) / 1024;
        return (kb == 0 ? 1 : kb);
    }
}
