/*
 * Image callback for HotelDetailsRoomInfoFragment that sets each delivered bitmap on the ImageView
 * given at construction; imageUrl is not compared, so whatever bitmap arrives is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsRoomInfoFragment;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class HotelDetailsRoomImageCallback implements ImageCallback {

	final HotelDetailsRoomInfoFragment fragment;
	private final ImageView imageView;

	public HotelDetailsRoomImageCallback(HotelDetailsRoomInfoFragment fragment, ImageView imageView) {
		super();
		this.fragment = fragment;
		this.imageView = imageView;
	}

	@Override
	public void loadImage(Bitmap bitmap, String imageUrl) {
		imageView.setImageBitmap(bitmap);
	}
}
