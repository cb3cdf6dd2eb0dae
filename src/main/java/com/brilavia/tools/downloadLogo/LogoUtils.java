/*
 * Resolves a bank logo for an ImageView by checking memory, then disk, then the network, and holds
 * the download and decode helpers. setBankLogo promotes disk hits into LogoMemoryCache and passes
 * misses to CommonThreadPool with a LogoLoadCallback built from the URL, handler and view.
 * downloadBitmap fetches the bytes over HTTP, reads them fully with readInputStream and decodes
 * them through decodeScaledBitmap, which shrinks images larger than the screen using
 * calculateInSampleSize.
 */
package com.brilavia.tools.downloadLogo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brilavia.tools.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.LogoLoadCallback;

public class LogoUtils {

    private static final String TAG = ">>>>>LogoUtils<<<<<";

    /**
     * Cache hits set the image directly on the calling thread, so this must run where
     * logoImageView may be touched; only a full miss is deferred to a pool thread.
     */
    public static void setBankLogo(Handler handler, String logoUrl, ImageView logoImageView) {
        // 判断图片有没有在内存中缓存
        Bitmap logo = LogoMemoryCache.getInstance().getBitmapFromMem(logoUrl);
        if (logo != null) {
            logoImageView.setImageBitmap(logo);
            return;
        }

        // 判断图片有没有SD卡缓存
        logo = LogoDiskCache.getInstance().getBitmapFromDisk(logoUrl);
        if (logo != null) {
            logoImageView.setImageBitmap(logo);
            LogoMemoryCache.getInstance().addBitmapToCache(logoUrl, logo);
            return;
        }

        // 如果上述两点都不能满足启动图片加载线程，开始从网络加载图片
        CommonThreadPool.getInstance().doLoadImage(logoUrl, new LogoLoadCallback(logoUrl, handler, logoImageView));
    }

    /**
     * 每一个文件下载，都会创建一个http
     *
     * @param src 下载的Url
     * @return 返回的Bitmap
     */
    public static Bitmap downloadBitmap(Context context, String src) {

        // A new client is built for each call, and its connection manager is shut down in the
        // outer finally, so no connection outlives the call.
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet request = new HttpGet(src);

        try {

            HttpResponse response = httpClient.execute(request);
            // Any status other than 200 yields null without reading the body.
            if (response.getStatusLine().getStatusCode() != 200) {
                return null;
            }
            HttpEntity entity = response.getEntity();
            if (entity == null) {
                return null;
            }

            InputStream in = null;
            try {

                in = entity.getContent();
                byte[] data = readInputStream(in);

                return decodeScaledBitmap(context, data);

            } finally {
                if (in != null) {
                    in.close();
                }
                // consumeContent runs even when decoding throws, releasing the entity before the
                // outer handlers abort the request.
                entity.consumeContent();
            }
        } catch (IOException e) {
            // Each caught failure aborts the request, is logged and falls through to return null.
            request.abort();
            LogUtil.e(TAG, "I/O error while retrieving bitmap from " + src, e);
        } catch (IllegalStateException e) {
            request.abort();
            LogUtil.e(TAG, "Incorrect URL: " + src, e);
        } catch (Exception e) {
            request.abort();
            LogUtil.e(TAG, "Error while retrieving bitmap from " + src, e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return null;
    }

    public static byte[] readInputStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // The whole body is kept in memory because it is decoded twice, once for bounds and once
        // for pixels.
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        inStream.close();
        return outStream.toByteArray();
    }

    private static Bitmap decodeScaledBitmap(Context context, byte[] data) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int reqWidth = metrics.widthPixels;
        int reqHeight = metrics.heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        // 实例化出options对象，调用decodeByteArray方法获取图片的基本信息
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = options.outWidth;
        int height = options.outHeight;

        // Only images larger than the screen in either dimension get a sample size; the rest
        // decode at full size.
        if (width > reqWidth || height > reqHeight) {
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // Clamped to at least 1, since a ratio below 0.5 rounds to 0.
        return inSampleSize < 1 ? 1 : inSampleSize;
    }

}
