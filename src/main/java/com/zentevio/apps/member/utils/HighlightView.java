/*
 * Keeps a crop rectangle in image coordinates together with a copy of the image-to-view matrix,
 * draws it as a dimmed surround with a white outline, and drags it within the image bounds. setup
 * must run before getDrawRect, getCropRect, moveBy or draw, because the matrix, the bounds and the
 * rectangle start out null. moveBy changes the rectangle and asks the owning view to redraw, and
 * that redraw calls draw.
 */
package com.zentevio.apps.member.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * 裁剪框：图片坐标中的裁剪区域，画在图片上，可以拖动
 */
public class HighlightView {

	/**
	 * The view that owns this frame; moveBy invalidates it so the moved frame is painted.
	 */
	private final View context;
	private Matrix matrix;
	private Rect imageRect;
	/**
	 * Holds the very RectF passed to setup, so moves also change the caller's object.
	 */
	RectF cropRect;
	private boolean maintainAspectRatio;
	private final Paint outlinePaint = new Paint();
	private final Paint outsidePaint = new Paint();

	public HighlightView(View context) {
		this.context = context;
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3F);
		outlinePaint.setColor(Color.WHITE);
		outsidePaint.setColor(0x88000000);
	}

	public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
		// Copied, so later zooming or panning of the view does not reach this frame until setup
		// runs again.
		this.matrix = new Matrix(m);
		this.imageRect = imageRect;
		this.cropRect = cropRect;
		this.maintainAspectRatio = maintainAspectRatio;
	}

	/**
	 * 裁剪区在视图中的位置
	 */
	public Rect getDrawRect() {
		RectF r = new RectF(cropRect);
		// Maps the image-space rectangle through the stored matrix, then rounds each edge to whole
		// view pixels.
		matrix.mapRect(r);
		return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
	}

	/**
	 * 裁剪区在图片中的位置
	 */
	public Rect getCropRect() {
		// The casts truncate, so an edge at 10.9 becomes 10.
		return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
	}

	/**
	 * 按视图中的位移 (dx, dy) 移动裁剪区，不超出图片
	 */
	public void moveBy(float dx, float dy) {
		float[] values = new float[9];
		matrix.getValues(values);
		// The X scale is used for both axes, and a zero scale is treated as 1 to avoid dividing by
		// zero.
		float scale = values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
		// Example: at scale 2 a 10-pixel drag in the view moves the frame 5 image pixels.
		cropRect.offset(dx / scale, dy / scale);
		// Pushes the frame back inside the image: a left edge at -3 with the image's left at 0
		// shifts it by +3.
		cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
		// Then pulls back any overflow past the right or bottom edge; a frame larger than the
		// image ends up aligned to those edges.
		cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
		context.invalidate();
	}

	public void draw(Canvas canvas) {
		Rect r = getDrawRect();
		// Four rectangles dim the canvas above, below, left and right of the frame, and the
		// outline is drawn on top of them.
		canvas.drawRect(0, 0, canvas.getWidth(), r.top, outsidePaint);
		canvas.drawRect(0, r.bottom, canvas.getWidth(), canvas.getHeight(), outsidePaint);
		canvas.drawRect(0, r.top, r.left, r.bottom, outsidePaint);
		canvas.drawRect(r.right, r.top, canvas.getWidth(), r.bottom, outsidePaint);
		canvas.drawRect(r, outlinePaint);
	}
}
