/*
 * When the parent listener's animation ends, it swaps the order form for the confirmation layout
 * and runs a 300 ms translationY animator on that layout from 1 to 0; StartPageAnimationListener
 * does the reverse swap.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.zentevio.apps.unitest.HotelInternalOrderComplete;
import com.nineoldandroids.animation.ObjectAnimator;

public class FinishPageAnimationListener extends OrderPageAnimationListener {
	final HotelInternalOrderComplete activity;

	public FinishPageAnimationListener(HotelInternalOrderComplete context) {
		super(context);
		activity = context;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		HotelInternalOrderComplete.getFormLayout(activity).setVisibility(View.GONE);
		HotelInternalOrderComplete.getConfirmLayout(activity).setVisibility(View.VISIBLE);
		// The layout's view animation is cleared before the property animator starts, so only the
		// animator below moves it.
		HotelInternalOrderComplete.getConfirmLayout(activity).clearAnimation();
		
		ObjectAnimator translateAnim = ObjectAnimator.ofFloat(
				HotelInternalOrderComplete.getConfirmLayout(activity), "translationY", new float[] { 1.0F, 0.0F });
		translateAnim.setDuration(300L);
		translateAnim.start();
	}
}
