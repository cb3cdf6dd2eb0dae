/*
 * Mirror of FinishPageAnimationListener: once the parent listener's animation ends, it hides the
 * confirmation layout, shows the order form and runs a 300 ms translationY animator on the form
 * from 1 to 0.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.zentevio.apps.unitest.HotelInternalOrderComplete;
import com.nineoldandroids.animation.ObjectAnimator;

public class StartPageAnimationListener extends OrderPageAnimationListener {
	final HotelInternalOrderComplete activity;

	public StartPageAnimationListener(HotelInternalOrderComplete context) {
		super(context);
		activity = context;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		HotelInternalOrderComplete.getConfirmLayout(activity).setVisibility(View.GONE);
		// The form's view animation is cleared before it is shown, so only the animator below
		// moves it.
		HotelInternalOrderComplete.getFormLayout(activity).clearAnimation();
		HotelInternalOrderComplete.getFormLayout(activity).setVisibility(View.VISIBLE);
		ObjectAnimator translateAnim = ObjectAnimator.ofFloat(
				HotelInternalOrderComplete.getFormLayout(activity), "translationY", new float[] { 1.0F, 0.0F });
		translateAnim.setDuration(300L);
		translateAnim.start();
	}
}
