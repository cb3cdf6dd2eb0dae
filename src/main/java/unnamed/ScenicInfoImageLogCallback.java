/*
 * Sets each downloaded bitmap on one fixed ImageView of the scenic info fragment, with no URL
 * check, and then logs a fixed message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoFragment;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class ScenicInfoImageLogCallback implements ImageCallback {
    final ScenicInfoFragment fragment;
    private final ImageView imageView;

    public ScenicInfoImageLogCallback(ScenicInfoFragment scenicInfoFragment, ImageView view) {
        this.fragment =scenicInfoFragment;
        this.imageView =view;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        imageView.setImageBitmap(bitmap);
        Log.i("yes", "--->yes");
    }
}
