package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.member.utils.CropImageActivity;

/**
 * Holds a bitmap until the runnable executes, such as when posted to a handler, and then passes it
 * to CropImageActivity.applyBitmap.
 */
public class CropSetBitmapRunnable implements Runnable {
	final CropImageActivity activity;
	   private final Bitmap bitmap;
	   public CropSetBitmapRunnable (CropImageActivity activity,final Bitmap bitmap) {
			this.activity = activity;
			this.bitmap = bitmap;
		}
	@Override
	public void run() {
		CropImageActivity.applyBitmap(activity, bitmap);
	}

}
