/*
 * Single-method callback through which a loader hands over the finished Bitmap.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;

/**
 * 银行logo下载完成回调
 */
public interface ImageCallBack {
	void imageLoaded(Bitmap bitmap);
}
