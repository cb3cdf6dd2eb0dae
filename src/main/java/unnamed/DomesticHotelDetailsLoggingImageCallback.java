/*
 * Shows each bitmap delivered for the hotel details screen in a single ImageView and writes a
 * fixed info-level log entry after every load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class DomesticHotelDetailsLoggingImageCallback implements ImageCallback {
    private final ImageView imageView;
    final DomesticHotelDetailsActivity activity;

    public DomesticHotelDetailsLoggingImageCallback(DomesticHotelDetailsActivity domesticHotelDetailsActivity, ImageView imageView) {
        this.activity = domesticHotelDetailsActivity;
        this.imageView = imageView;
    }

    @Override // com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback
    public void loadImage(Bitmap bitmap, String str) {
        this.imageView.setImageBitmap(bitmap);
        Log.i("yes", "--->yes");
    }
}
