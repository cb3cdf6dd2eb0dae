/*
 * Sets each downloaded bitmap on one fixed ImageView of the scenic traffic fragment, with no URL
 * check, and logs a fixed message afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicTrafficFragment;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class ScenicTrafficImageCallback implements ImageCallback {
    final ScenicTrafficFragment fragment;
    private final ImageView imageView;

    public ScenicTrafficImageCallback(ScenicTrafficFragment scenicTrafficFragment, ImageView view) {
        this.fragment = scenicTrafficFragment;
        this.imageView =view;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        imageView.setImageBitmap(bitmap);
        Log.i("yes", "--->yes");
    }
}
