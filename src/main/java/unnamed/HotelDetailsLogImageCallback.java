/*
 * Image callback that shows each delivered bitmap in the ImageView given at construction and then
 * writes an info log line; imageUrl is not compared, so every bitmap is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class HotelDetailsLogImageCallback implements ImageCallback {

	final HotelDetailsActivity activity;
	private final ImageView imageView;

	public HotelDetailsLogImageCallback(final HotelDetailsActivity activity, final ImageView imageView) {
		super();
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void loadImage(Bitmap bitmap, String imageUrl) {
		imageView.setImageBitmap(bitmap);
		Log.i("yes", "--->yes");
	}
}
