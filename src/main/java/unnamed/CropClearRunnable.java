/*
 * Removes the image from the crop view, then frees the given bitmap's pixel memory.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.member.utils.CropImageActivity;

public class CropClearRunnable implements Runnable {
	final CropImageActivity activity;
	  private final Bitmap bitmap;
      public CropClearRunnable (CropImageActivity activity,final Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}
	@Override
	public void run() {
	      // The view is cleared first so it no longer holds the bitmap once that bitmap is
	      // recycled, because a recycled bitmap cannot be drawn.
	      CropImageActivity.getImageView(activity).clear();
	      bitmap.recycle();
	}

}
