/*
 * Image-loader callback that shows the loaded bitmap in the image view given at construction,
 * whatever URL the bitmap came from.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

/**
 * 图片回调
 */
public class HotelDetailsImageCallback2 implements ImageCallback {

	HotelInternalDetailsActivity activity;

    private final ImageView imageView;

    public HotelDetailsImageCallback2( HotelInternalDetailsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void loadImage(Bitmap bitmap, String imageUrl) {
        // There is no null check, so a null bitmap clears the image view.
        imageView.setImageBitmap(bitmap);
    }
}
