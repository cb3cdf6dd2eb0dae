/*
 * Sets each downloaded bitmap on one fixed ImageView of the scenic info fragment. Unlike the list
 * row callbacks, it does no tag check, so any URL's bitmap is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoFragment;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class ScenicInfoImageCallback implements ImageCallback {
    final ScenicInfoFragment fragment;
    private final ImageView imageView;

    public ScenicInfoImageCallback(ScenicInfoFragment scenicInfoFragment, ImageView view) {
        this.fragment = scenicInfoFragment;
        this.imageView= view;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        imageView.setImageBitmap(bitmap);
    }
}
