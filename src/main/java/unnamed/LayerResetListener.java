/*
 * Animator listener that, when its animation ends, sets the holder's image view back to
 * View.LAYER_TYPE_NONE, dropping any layer that view was given for the animation.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class LayerResetListener extends AnimatorListenerAdapter {

	final HotelInternalActivity.HotelAdapter adapter;
	private final HotelViewHolder holder;

	public LayerResetListener(final HotelInternalActivity.HotelAdapter adapter, final HotelViewHolder holder) {
        super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		holder.imageView.setLayerType(View.LAYER_TYPE_NONE, null);
	}
}
