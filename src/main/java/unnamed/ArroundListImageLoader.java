/*
 * Image-load callback that puts a downloaded bitmap into one ImageView, but only if the view's tag
 * still equals the URL the bitmap came from.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.around.ArroundListActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

public class ArroundListImageLoader implements ImageUtil.ImageCallback
{
    final ArroundListActivity activity;
    private final ImageView imageView;

    public ArroundListImageLoader(ArroundListActivity arroundListActivity, ImageView imageView)
    {
        activity = arroundListActivity;
        this.imageView = imageView;
    }

    public void loadImage( Bitmap bitmap, String url )
    {
        // The view may have been retagged with a newer URL before this load finished, so a late
        // bitmap is dropped. The tag must be set before loading starts.
        if (imageView.getTag().toString().equals(url)) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
