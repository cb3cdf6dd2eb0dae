/*
 * Image callback for a hotel row that sets the bitmap only while the holder's image view tag still
 * equals imageUrl, so a load for a row rebound to another URL is dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class ThumbnailLoadCallback2 implements ImageCallback {

	final HotelInternalActivity.HotelAdapter adapter;
	private final HotelViewHolder holder;

	public ThumbnailLoadCallback2(final HotelInternalActivity.HotelAdapter adapter, final HotelViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void loadImage(Bitmap drawable, String imageUrl) {
		// The tag must be non-null when the load ends, and its toString() is compared with the
		// URL.
		if (holder.imageView.getTag().toString().equals(imageUrl)) {
			holder.imageView.setImageBitmap(drawable);
		} 
	}
}
