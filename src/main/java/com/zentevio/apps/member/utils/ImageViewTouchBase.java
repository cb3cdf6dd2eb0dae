/*
 * Shows a bitmap with a known rotation, scaled to fit and centred, and supports zooming and
 * panning. The displayed transform is baseMatrix, which fits the rotated bitmap into the view,
 * followed by suppMatrix, which holds the user's zoom and pan. Setting an image before the view
 * has a size is deferred to onLayout, and every layout refits the base to the new size. Replaced
 * bitmaps go to an optional Recycler.
 */
package com.zentevio.apps.member.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.RotateBitmapRunnable;
import unnamed.RotatedBitmap;
import unnamed.ZoomAnimator;

/**
 * 可缩放、居中显示带角度图片的 ImageView
 */
public class ImageViewTouchBase extends ImageView {

	/** 图片本身的矩阵（适应视图大小） */
	protected Matrix baseMatrix = new Matrix();
	/** 用户缩放、平移的矩阵 */
	protected Matrix suppMatrix = new Matrix();
	/**
	 * Reused as the result of getImageViewMatrix, so callers must not keep that result across
	 * calls.
	 */
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];

	/**
	 * Describes the bitmap and rotation currently shown; it is updated in place and never
	 * replaced.
	 */
	protected final RotatedBitmap bitmapDisplayed = new RotatedBitmap(null, 0);
	/**
	 * Created on the thread that builds the view; the animated zoom posts its ZoomAnimator here.
	 */
	public final Handler handler = new Handler();
	/**
	 * Holds at most one pending image change from before layout; a newer call replaces an older
	 * one.
	 */
	private Runnable onLayoutRunnable;
	private Recycler recycler;
	private int thisWidth = -1;
	private int thisHeight = -1;

	public ImageViewTouchBase(Context context) {
		super(context);
		// MATRIX scale type lets setImageMatrix alone decide where the image sits.
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setRecycler(Recycler recycler) {
		this.recycler = recycler;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		thisWidth = right - left;
		thisHeight = bottom - top;
		Runnable r = onLayoutRunnable;
		if (r != null) {
			// Cleared before running, so a runnable that defers again is kept rather than wiped
			// out.
			onLayoutRunnable = null;
			r.run();
		}
		// Refits the base after every layout, for example after a size change, while keeping the
		// user's zoom in suppMatrix.
		if (bitmapDisplayed.getBitmap() != null) {
			getProperBaseMatrix(bitmapDisplayed, baseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}

	public void clear() {
		setImageRotateBitmapResetBase(null, true);
	}

	private void setImageRotateBitmap(RotatedBitmap bitmap) {
		Bitmap old = bitmapDisplayed.getBitmap();
		Bitmap b = bitmap == null ? null : bitmap.getBitmap();
		super.setImageBitmap(b);
		Drawable d = getDrawable();
		if (d != null) {
			d.setDither(true);
		}
		// bitmapDisplayed is updated before the old bitmap is recycled, so it never points at a
		// recycled bitmap.
		bitmapDisplayed.setBitmap(b);
		bitmapDisplayed.setRotation(bitmap == null ? 0 : bitmap.getRotation());
		// The old bitmap goes to the recycler only when it differs from the new one and a recycler
		// is set.
		if (old != null && old != b && recycler != null) {
			recycler.recycle(old);
		}
	}

	/**
	 * 设置图片；resetSupp 为真时清除用户的缩放
	 */
	public void setImageRotateBitmapResetBase(RotatedBitmap bitmap, boolean resetSupp) {
		// Before layout the width is 0 and no fit can be computed, so the call waits in
		// onLayoutRunnable instead.
		if (getWidth() <= 0) {
			onLayoutRunnable = new RotateBitmapRunnable(this, bitmap, resetSupp);
			return;
		}
		if (bitmap != null && bitmap.getBitmap() != null) {
			getProperBaseMatrix(bitmap, baseMatrix);
			setImageRotateBitmap(bitmap);
		} else {
			// A null image, or one without a bitmap, clears the base so nothing is left
			// transformed.
			baseMatrix.reset();
			setImageRotateBitmap(null);
		}
		if (resetSupp) {
			suppMatrix.reset();
		}
		// Applies the combined matrix even when suppMatrix was kept, so the new base takes effect.
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * 把图片移回视图中（可分别控制水平、垂直方向）
	 */
	public void center(boolean horizontal, boolean vertical) {
		Bitmap b = bitmapDisplayed.getBitmap();
		if (b == null) {
			return;
		}
		Matrix m = getImageViewMatrix();
		RectF rect = new RectF(0, 0, b.getWidth(), b.getHeight());
		m.mapRect(rect);
		float deltaX = 0, deltaY = 0;
		if (vertical) {
			// Example: an image 500 tall in a 1920-tall view whose top is at 100 gives deltaY =
			// (1920-500)/2 - 100 = 610.
			if (rect.height() < getHeight()) {
				deltaY = (getHeight() - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < getHeight()) {
				deltaY = getHeight() - rect.bottom;
			}
		}
		if (horizontal) {
			if (rect.width() < getWidth()) {
				deltaX = (getWidth() - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < getWidth()) {
				deltaX = getWidth() - rect.right;
			}
		}
		// The correction goes into suppMatrix, so it lasts until that matrix is reset.
		suppMatrix.postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	public float getScale() {
		suppMatrix.getValues(matrixValues);
		// Reads only the user's scale; 1 means no zoom beyond the fitted size.
		return matrixValues[Matrix.MSCALE_X];
	}

	public Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		// Base first, then the user's zoom and pan applied in view coordinates.
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * 不含旋转的显示矩阵，用于把图片坐标映射到视图坐标
	 */
	public Matrix getUnrotatedMatrix() {
		Matrix unrotated = new Matrix();
		// The same fit as the base but without the rotation step, followed by the user's changes.
		getProperBaseMatrix(bitmapDisplayed, unrotated, false);
		unrotated.postConcat(suppMatrix);
		return unrotated;
	}

	private void getProperBaseMatrix(RotatedBitmap bitmap, Matrix matrix) {
		getProperBaseMatrix(bitmap, matrix, true);
	}

	private void getProperBaseMatrix(RotatedBitmap bitmap, Matrix matrix, boolean includeRotation) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		// Reset first, so a missing bitmap leaves the identity matrix.
		matrix.reset();
		if (bitmap.getBitmap() == null) {
			return;
		}
		float w = bitmap.getRotatedWidth();
		float h = bitmap.getRotatedHeight();
		// Example: a rotated 4000x3000 bitmap in a 1080x1920 view gives min(0.27, 0.64) = 0.27; a
		// 100x100 bitmap is capped at 3, not 10.8.
		float scale = Math.min(Math.min(viewWidth / w, 3.0f), Math.min(viewHeight / h, 3.0f));
		if (includeRotation) {
			matrix.postConcat(bitmap.getRotationMatrix());
		}
		matrix.postScale(scale, scale);
		// Centres the scaled image: for the 4000x3000 case, x = (1080-1080)/2 = 0 and y =
		// (1920-810)/2 = 555.
		matrix.postTranslate((viewWidth - w * scale) / 2F, (viewHeight - h * scale) / 2F);
	}

	/**
	 * 以 (centerX, centerY) 为中心缩放到 scale
	 */
	public void zoomTo(float scale, float centerX, float centerY) {
		// Example: at a user scale of 2, asking for 3 posts a factor of 1.5 around the given
		// point.
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		// Recentring afterwards closes any gaps that the zoom opened at the edges.
		center(true, true);
	}

	protected void zoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
		// A linear rate: going from 1 to 3 over 200 ms adds 0.01 to the scale each millisecond.
		final float incrementPerMs = (scale - getScale()) / durationMs;
		handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), getScale(), incrementPerMs, centerX, centerY));
	}

	/**
	 * 图片不再显示时回收
	 */
	public interface Recycler {
		void recycle(Bitmap b);
	}
}
