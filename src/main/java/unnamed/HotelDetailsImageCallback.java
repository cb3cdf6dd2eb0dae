/*
 * Image callback that shows each delivered bitmap in the ImageView given at construction; the
 * imageUrl argument is not compared with anything, so whatever bitmap arrives is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class HotelDetailsImageCallback implements ImageCallback {

	final HotelDetailsActivity activity;
	private final ImageView imageView;

	public HotelDetailsImageCallback(final HotelDetailsActivity activity, final ImageView imageView) {
		super();
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void loadImage(Bitmap bitmap, String imageUrl) {
		// A null bitmap clears the image, since setImageBitmap(null) removes the drawable.
		imageView.setImageBitmap(bitmap);
	}
}
