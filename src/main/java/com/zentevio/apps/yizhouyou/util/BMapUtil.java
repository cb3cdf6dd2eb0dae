/*
 * Draws a view that is not attached to a window into a bitmap, at the size the view asks for when
 * measured with no limits.
 */
package com.zentevio.apps.yizhouyou.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;

/**
 * 地图工具：把一个（未挂到窗口上的）View 画成位图，用作地图标注
 */
public class BMapUtil {

	public static Bitmap getBitmapFromView(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// Clamped to at least 1 because createBitmap rejects a zero width or height.
		int width = Math.max(1, view.getMeasuredWidth());
		int height = Math.max(1, view.getMeasuredHeight());
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
