/*
 * Implements Animation.AnimationListener with empty callbacks and keeps the
 * HotelInternalOrderComplete it was built with, so subclasses override only the callbacks they
 * need.
 */
package unnamed;

import android.view.animation.Animation;

import com.zentevio.apps.unitest.HotelInternalOrderComplete;

/**
 * 下单页翻页动画的监听基类；子类在动画结束时切换表单页与确认页
 */
public class OrderPageAnimationListener implements Animation.AnimationListener {

	final HotelInternalOrderComplete context;

	public OrderPageAnimationListener(HotelInternalOrderComplete context) {
		this.context = context;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Empty here; subclasses put their end-of-animation work in this override.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
