/*
 * When a removal animation ends, takes the animated room view out of the activity's room container
 * and scrolls the scroll view to the bottom.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.zentevio.apps.yizhouyou.hotel.HotelRoomQueryActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class RoomRemoveListener extends AnimatorListenerAdapter
{
	HotelRoomQueryActivity activity;

	private final View targetView;

	public RoomRemoveListener(HotelRoomQueryActivity activity, View targetView)
	{
		this.activity = activity;
		this.targetView = targetView;
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		super.onAnimationEnd(animation);
		// Removal waits for the animation's end, so the view stays on screen while it animates.
		HotelRoomQueryActivity.getRoomContainer(activity).removeView(targetView);
		HotelRoomQueryActivity.getScrollView(activity).fullScroll(ScrollView.FOCUS_DOWN);
	}

}
