/*
 * Shows a downloaded bitmap in a scenic list row's ImageView when the view's tag still equals the
 * loaded URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class ScenicImageCallback implements ImageCallback {
    final ScenicAdapter adapter;
    private final ScenicViewHolder holder;

    public ScenicImageCallback(ScenicAdapter scenicAdapter, ScenicViewHolder scenicViewHolder) {
        this.adapter = scenicAdapter;
        this.holder = scenicViewHolder;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        // A bitmap for a URL that no longer matches the tag is dropped, so a reused row keeps its
        // own image.
        if (holder.imageView.getTag().toString()
                .equals(url)) {
            holder.imageView.setImageBitmap(bitmap);
        }
        // This log line runs on every callback, whether or not the bitmap was shown.
        Log.i("no", "--->no");

    }
}
