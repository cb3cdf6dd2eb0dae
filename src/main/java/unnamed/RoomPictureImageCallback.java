/*
 * Image-loader callback for the room picture screen that puts each loaded bitmap into the image
 * view it was built with.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelRoomPictureActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

/**
 * 定义图片回调
 */
public class RoomPictureImageCallback implements ImageCallback {
    private final ImageView imageView;
    HotelRoomPictureActivity activity;
    public RoomPictureImageCallback(HotelRoomPictureActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void loadImage(Bitmap bitmap, String imageUrl) {
        // Each instance is bound to one image view, so the URL is not needed to place the bitmap.
        imageView.setImageBitmap(bitmap);
    }
}
