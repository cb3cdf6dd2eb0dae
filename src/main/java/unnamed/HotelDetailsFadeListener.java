/*
 * Animation listener for the hotel details screen. When an animation on an image view ends, it
 * sets the view back to no layer type, releasing any offscreen layer the view held while
 * animating.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class HotelDetailsFadeListener extends AnimatorListenerAdapter {
	HotelInternalDetailsActivity activity;
    private final ImageView imageView;

    public HotelDetailsFadeListener(HotelInternalDetailsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The superclass callback runs first; a null paint is fine with LAYER_TYPE_NONE because no
        // layer is drawn.
        imageView.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
