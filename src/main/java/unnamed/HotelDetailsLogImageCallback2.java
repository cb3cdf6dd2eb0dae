/*
 * Image-loader callback that shows the loaded bitmap in the image view given at construction and
 * then writes an info line under the MAP log tag. The log line confirms in logcat that a load
 * reached this callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class HotelDetailsLogImageCallback2 implements ImageCallback {

	HotelInternalDetailsActivity activity;

    private final ImageView imageView;

    public HotelDetailsLogImageCallback2( HotelInternalDetailsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void loadImage(Bitmap bitmap, String imageUrl) {
        imageView.setImageBitmap(bitmap);
        // This is logged after the view is set, so the line appears only if setImageBitmap
        // returned normally.
        Log.i("MAP", "--->yes");
    }
}
