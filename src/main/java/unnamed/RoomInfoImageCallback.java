/*
 * Image-loader callback for the room info fragment that shows the loaded bitmap in the image view
 * given at construction, whatever the source URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsRoomInfoFragment;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

/**
 * 图片回调
 */
public class RoomInfoImageCallback implements ImageCallback {

	HotelInternalDetailsRoomInfoFragment fragment;

    private final ImageView imageView;
    
    public RoomInfoImageCallback(HotelInternalDetailsRoomInfoFragment fragment, ImageView imageView) {
        this.imageView = imageView;
        this.fragment = fragment;
    }

    @Override
    public void loadImage(Bitmap bitmap, String imageUrl) {
        // There is no check, so a null bitmap clears the view.
        imageView.setImageBitmap(bitmap);
    }
}
