/*
 * Displays a loaded room image in the ImageView given at construction, for the room-info fragment
 * of the hotel details screen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsRoomInfoFragment;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class DomesticHotelRoomInfoImageCallback implements ImageCallback {
    private final ImageView imageView;
    final DomesticHotelDetailsRoomInfoFragment fragment;

    public DomesticHotelRoomInfoImageCallback(DomesticHotelDetailsRoomInfoFragment domesticHotelDetailsRoomInfoFragment, ImageView imageView) {
        this.fragment = domesticHotelDetailsRoomInfoFragment;
        this.imageView = imageView;
    }

    @Override // com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback
    public void loadImage(Bitmap bitmap, String str) {
        this.imageView.setImageBitmap(bitmap);
    }
}
