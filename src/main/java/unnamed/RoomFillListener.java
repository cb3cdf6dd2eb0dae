/*
 * Animation listener for the room query screen. When an animation ends, it fills a room's views by
 * calling the activity's static fillRoom with the stored parameters and view holder.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelRoomQueryActivity;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalRoomParam;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class RoomFillListener extends AnimatorListenerAdapter
{
	HotelRoomQueryActivity activity;

	private final InternalRoomParam param;
	private final RoomViewHolder viewHolder;

	public RoomFillListener(HotelRoomQueryActivity activity, InternalRoomParam param, RoomViewHolder viewHolder)
	{
		this.activity = activity;
		this.param = param;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		super.onAnimationEnd(animation);
		// Waiting for the end means the room's views are written only after the animation has
		// finished.
		HotelRoomQueryActivity.fillRoom(activity, param, viewHolder);
	}

}
