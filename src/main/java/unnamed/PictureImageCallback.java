/*
 * Image-load callback that sets every delivered bitmap on its ImageView without comparing URLs. If
 * several loads target the same view, the last one to finish is what shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.common.PictureBrowserActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

public class PictureImageCallback implements ImageUtil.ImageCallback
{
    final PictureBrowserActivity activity;
    private final ImageView imageView;

    public PictureImageCallback(PictureBrowserActivity pictureBrowserActivity, ImageView imageView)
    {
        activity = pictureBrowserActivity;
        this.imageView = imageView;
    }

    public void loadImage( Bitmap bitmap, String url )
    {
        imageView.setImageBitmap(bitmap);
    }
}
