/*
 * Image-load callback for the food detail screen that places the loaded bitmap into one fixed
 * ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class FoodDetailImageCallback implements ImageCallback {

    final FoodDetailActivity activity;
    private final ImageView imageView;
    
    public FoodDetailImageCallback(FoodDetailActivity activity,ImageView imageView){
        this.activity = activity;
        this.imageView = imageView;
    }
    
    @Override
    public void loadImage(Bitmap bitmap, String url) {
        // url is not compared with anything, so whatever bitmap arrives is shown.
        imageView.setImageBitmap(bitmap);
    }
}
