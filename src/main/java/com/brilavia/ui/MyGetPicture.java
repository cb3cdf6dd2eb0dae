/*
 * Loads PNG images by name from the app's assets and keeps each decoded bitmap in a static map
 * keyed by file name, so later requests reuse it. Drawables are thin wrappers made fresh on each
 * call around the shared bitmap.
 */
package com.brilavia.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.brilavia.tools.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MyGetPicture {
    private static final String logTag = ">>>>>MyGetPicture<<<<<"; // log标记
    /**
     * Static and shared by every caller and context. The class only adds entries and never removes
     * them.
     */
    private static ConcurrentMap<String, Bitmap> bitmapCache = new ConcurrentHashMap<String, Bitmap>(); // 用于存储bitmap资源

    /**
     * 得到图片<br>
     * @param context
     *            上下文
     * @param name
     *            图片名称
     * @return 图片
     */
    public static Drawable getDrawablePicture(Context context, String name) {
        Bitmap bitmap = getBitmapPicture(context, name);
        // A new BitmapDrawable is made on every call around the cached bitmap. If loading failed,
        // it wraps null.
        return new BitmapDrawable(bitmap);
    }

    /**
     * 得到图片<br>
     * @param context
     *            上下文
     * @param name
     *            图片名称
     * @return 图片
     */
    public static Bitmap getBitmapPicture(Context context, String name) {
        // 声明变量
        InputStream is = null;
        StringBuffer tempName = new StringBuffer();
        Bitmap bitmap = null;
        try {
            // 从资源文件夹read对应图片资源
            AssetManager asm = context.getAssets();
            tempName.setLength(0);
            // Example: "a00000tck" becomes the asset path and cache key "a00000tck.png".
            tempName.append(name).append(".png");
            // 取bitmap资源
            bitmap = bitmapCache.get(tempName.toString());
            // 判断bitmap资源是否为空
            if (bitmap == null) {
                // 从资源文件加读取bitmap资源
                is = asm.open(tempName.toString());
                // Assets are opened and decoded only on a cache miss.
                bitmap = BitmapFactory.decodeStream(is);
                // 放进资源缓存Map
                bitmapCache.put(tempName.toString(), bitmap);
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and null is returned.
            LogUtil.e(logTag, e.getMessage(), e);
        } finally {
            // The stream is set only on a cache miss, so a cache hit has nothing to close.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.e(logTag, e.getMessage(), e);
                }
            }
        }
        return bitmap;
    }
}
