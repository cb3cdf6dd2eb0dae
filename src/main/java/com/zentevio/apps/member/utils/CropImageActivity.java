/*
 * Shows a chosen image inside a touch view with a draggable crop frame and saves the framed part
 * as a JPEG. onCreate builds the layout in code, reads the aspect and output extras, decodes the
 * source with its EXIF rotation, and closes the screen when nothing could be decoded. Otherwise it
 * hands the image to the view and runs CropLayoutRunnable under a progress message. onSaveClicked
 * cuts the frame's rectangle from the bitmap, writes it, posts the display and clearing steps to
 * uiHandler, sets the result and finishes. The static accessors expose the private fields and the
 * save step to code outside the class.
 */
package com.zentevio.apps.member.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.CropCancelClickListener;
import unnamed.CropClearRunnable;
import unnamed.CropDoneClickListener;
import unnamed.CropExtraKeys;
import unnamed.CropLayoutRunnable;
import unnamed.CropRecycler;
import unnamed.CropSetBitmapRunnable;
import unnamed.ImageUtils;
import unnamed.RotatedBitmap;

/**
 * 裁剪头像：显示 getData() 指定的图片和裁剪框，确定后把裁剪结果写到 EXTRA_OUTPUT
 */
public class CropImageActivity extends MonitoredActivity {

	/**
	 * Created on the main thread, so the runnables posted to it run there, in the order they were
	 * posted.
	 */
	private final Handler uiHandler = new Handler();
	/**
	 * Read from extras and exposed through getAspectX and getAspectY; it stays 0 when the extra or
	 * the whole bundle is missing.
	 */
	private int aspectX;
	private int aspectY;
	private Uri sourceUri;
	/**
	 * Output target; when it is null, the save writes over sourceUri.
	 */
	private Uri saveUri;
	/**
	 * The decoded source with its EXIF rotation; null means nothing could be loaded, and the
	 * screen then closes.
	 */
	private RotatedBitmap rotateBitmap;
	private CropImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		imageView = new CropImageView(this);
		// The view hands every bitmap it replaces to this recycler.
		imageView.setRecycler(new CropRecycler(this));
		// A height of 0 with weight 1 makes the image take all the space left above the button
		// row.
		root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttons = new LinearLayout(this);
		Button cancel = new Button(this);
		cancel.setText("取消");
		cancel.setOnClickListener(new CropCancelClickListener(this));
		Button done = new Button(this);
		done.setText("确定");
		done.setOnClickListener(new CropDoneClickListener(this));
		// Equal weights split the row evenly between the two buttons.
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			aspectX = extras.getInt(CropExtraKeys.KEY_ASPECT_X);
			aspectY = extras.getInt(CropExtraKeys.KEY_ASPECT_Y);
			saveUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
		}
		sourceUri = intent.getData();
		if (sourceUri != null) {
			// The resolved file is used only to read the EXIF rotation; the pixels come from the
			// content stream.
			File file = ImageUtils.getFileFromUri(getContentResolver(), sourceUri);
			InputStream is = null;
			try {
				is = getContentResolver().openInputStream(sourceUri);
				// The whole image is decoded at full size with no sampling.
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				if (bitmap != null) {
					rotateBitmap = new RotatedBitmap(bitmap, ImageUtils.getExifRotation(file));
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				ImageUtils.closeSilently(is);
			}
		}
		// One check covers a missing URI, a failed decode and an IOException alike.
		if (rotateBitmap == null) {
			finish();
			return;
		}
		// If the view has not been laid out yet, this call is deferred until its first layout.
		imageView.setImageRotateBitmapResetBase(rotateBitmap, true);
		ImageUtils.runWithProgress(this, null, "请稍候…", new CropLayoutRunnable(this), uiHandler);
	}

	/**
	 * 把裁剪框内的图片写到输出位置
	 */
	private void onSaveClicked() {
		// Without a crop frame, or without an image, tapping done does nothing and the screen
		// stays open.
		if (imageView.highlightViews.isEmpty() || rotateBitmap == null) {
			return;
		}
		// Only the first frame is used; getCropRect truncates its float edges to whole bitmap
		// pixels.
		Rect r = imageView.highlightViews.get(0).getCropRect();
		Bitmap croppedImage = Bitmap.createBitmap(rotateBitmap.getBitmap(), r.left, r.top, r.width(), r.height());
		uiHandler.post(new CropSetBitmapRunnable(this, croppedImage));
		// Falls back to overwriting the source when no output URI was given.
		Uri out = saveUri != null ? saveUri : sourceUri;
		OutputStream os = null;
		try {
			os = getContentResolver().openOutputStream(out);
			// Always written as JPEG at quality 90, whatever the source format.
			croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, os);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			ImageUtils.closeSilently(os);
		}
		// The result carries the output URI both as the intent data and as EXTRA_OUTPUT.
		setResult(RESULT_OK, new Intent().setData(out).putExtra(MediaStore.EXTRA_OUTPUT, out));
		// Posted after the set-bitmap runnable, so the handler runs the two in that order once
		// this method returns.
		uiHandler.post(new CropClearRunnable(this, croppedImage));
		finish();
	}

	public static CropImageView getImageView(CropImageActivity activity) {
		return activity.imageView;
	}

	public static int getAspectX(CropImageActivity activity) {
		return activity.aspectX;
	}

	public static int getAspectY(CropImageActivity activity) {
		return activity.aspectY;
	}

	public static RotatedBitmap getRotateBitmap(CropImageActivity activity) {
		return activity.rotateBitmap;
	}

	public static Handler getUiHandler(CropImageActivity activity) {
		return activity.uiHandler;
	}

	public static void saveCroppedImage(CropImageActivity activity) {
		activity.onSaveClicked();
	}

	/**
	 * Shows the bitmap with no rotation and removes every crop frame, so touches are then ignored
	 * and saving does nothing until a frame is added again.
	 */
	public static void applyBitmap(CropImageActivity activity, Bitmap bitmap) {
		activity.imageView.setImageRotateBitmapResetBase(new RotatedBitmap(bitmap, 0), true);
		activity.imageView.highlightViews.clear();
	}

	/**
	 * 带裁剪框的图片视图，拖动移动裁剪框
	 */
	public static class CropImageView extends ImageViewTouchBase {
		/**
		 * Package-visible so the activity can read the frames; only the first frame is moved or
		 * saved, and the rest are only drawn.
		 */
		final ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
		private float lastX;
		private float lastY;

		public CropImageView(Context context) {
			super(context);
		}

		public void add(HighlightView hv) {
			highlightViews.add(hv);
			// Redraws at once, so the new frame appears without waiting for another change.
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			for (HighlightView hv : highlightViews) {
				hv.draw(canvas);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Returning false when there is no frame leaves the touch unhandled.
			if (highlightViews.isEmpty()) {
				return false;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves by the view-space change since the last event; HighlightView turns it into
				// an image-space offset.
				highlightViews.get(0).moveBy(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
				break;
			default:
				break;
			}
			// Every action is consumed while a frame exists, including ones this switch ignores.
			return true;
		}
	}
}
