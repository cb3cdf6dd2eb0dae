/*
 * Sets a food list thumbnail when its image arrives, but only if the ImageView is still tagged
 * with the loaded url.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.yizhouyou.food.FoodsAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class FoodImageCallback implements ImageCallback {

    final FoodsAdapter adapter;
    private final FoodViewHolder holder;
    
    public FoodImageCallback(FoodsAdapter adapter, FoodViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void loadImage(Bitmap bitmap, String url) {
        // The holder may have been given a newer url since the load began; the tag check drops
        // bitmaps for an older url. A null tag makes toString() throw.
        if(holder.thumbnail.getTag().toString().equals(url)){
            holder.thumbnail.setImageBitmap(bitmap);
        }
    }

}
