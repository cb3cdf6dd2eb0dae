/*
 * Shows a downloaded bitmap in a nearby-hotel row's ImageView only while the view's tag still
 * equals the loaded URL.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.yizhouyou.scenic.adapter.NearSleepAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class NearSleepImageCallback implements ImageCallback {
    final NearSleepAdapter adapter;
    private final NearSleepViewHolder holder;

    public NearSleepImageCallback(NearSleepAdapter adapter, NearSleepViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        // A mismatch means the row now belongs to another URL, so the bitmap is dropped.
        if (holder.imageView.getTag().toString().equals(url)) {
            holder.imageView.setImageBitmap(bitmap);
        }
    }
}
