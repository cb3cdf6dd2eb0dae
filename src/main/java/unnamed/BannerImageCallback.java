/*
 * Shows the outcome of a banner image load. On success the bitmap goes into the ImageView; on
 * failure the image_loading drawable is shown instead. Both callbacks cast the container to
 * ImageView, so they only work with ImageView targets, as BannerAdapter supplies.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zentevio.apps.R;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class BannerImageCallback extends BitmapLoadCallBack {
	
	final BannerAdapter adapter;
	
	BannerImageCallback(BannerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onLoadCompleted(View container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from) {
		showLoadedBitmap((ImageView) container, uri, bitmap, config, from);

	}

	@Override
	public void onLoadFailed(View arg0, String arg1, Drawable arg2) {
		showFailedImage((ImageView) arg0, arg1, arg2);
	}

	public void showLoadedBitmap(ImageView imageView, String uri,
			Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom fromServer) {

		imageView.setImageBitmap(bitmap);

	}

	public void showFailedImage(ImageView imageView, String url,
			Drawable drawable) {
		// The drawable passed in on failure is ignored, and the fixed resource is shown instead.
		imageView.setImageResource(R.drawable.image_loading);
	}
	
}
