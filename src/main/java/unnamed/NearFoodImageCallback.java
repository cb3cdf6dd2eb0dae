/*
 * Shows a downloaded bitmap in a nearby-food list row's ImageView, but only while that view's tag
 * still equals the URL that was loaded.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.yizhouyou.scenic.adapter.NearFoodAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class NearFoodImageCallback implements ImageCallback {
    final NearFoodAdapter adapter;
    private final NearFoodViewHolder holder;

    public NearFoodImageCallback(NearFoodAdapter adapter, NearFoodViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        // A bitmap whose URL differs from the tag is dropped. This keeps a late load from painting
        // a row that now shows another item.
        if (holder.imageView.getTag().toString()
                .equals(url)) {
            holder.imageView.setImageBitmap(bitmap);
        }
    }
}
