/*
 * Image-load callback that sets a bitmap on its ImageView only when the view's tag, read as a
 * string, equals the loaded URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.around.ArroundListActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

public class ArroundThumbnailCallback implements ImageUtil.ImageCallback
{
    final ArroundListActivity activity;
    private final ImageView imageView;

    public ArroundThumbnailCallback(ArroundListActivity arroundListActivity, ImageView imageView)
    {
        activity = arroundListActivity;
        this.imageView = imageView;
    }

    public void loadImage( Bitmap bitmap, String url )
    {
        // If the view was retagged for another URL before the load finished, the bitmap is dropped
        // so a stale image is not shown. The tag must be non-null here.
        if (imageView.getTag().toString().equals(url)) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
