/*
 * Puts a loaded bitmap into one fixed ImageView on the hotel details screen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class DomesticHotelDetailsImageCallback implements ImageCallback {
    private final ImageView imageView;
    final DomesticHotelDetailsActivity activity;

    public DomesticHotelDetailsImageCallback(DomesticHotelDetailsActivity domesticHotelDetailsActivity, ImageView imageView) {
        this.activity = domesticHotelDetailsActivity;
        this.imageView = imageView;
    }

    @Override // com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback
    public void loadImage(Bitmap bitmap, String str) {
        this.imageView.setImageBitmap(bitmap);
    }
}
