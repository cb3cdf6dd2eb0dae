/*
 * Updates the page counter text in the room picture viewer each time a page is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.HotelRoomPictureActivity;

public class RoomPicturePageListener extends SimpleOnPageChangeListener {

	HotelRoomPictureActivity activity;

	public RoomPicturePageListener( HotelRoomPictureActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position)
	{
		super.onPageSelected(position);
		TextView tvPictureNum = (TextView) activity.findViewById(R.id.tv_picturenum);
		// The counter stays unchanged when the activity has no picture data or no URL list.
		if (HotelRoomPictureActivity.getRoomPictures(activity) != null && HotelRoomPictureActivity.getRoomPictures(activity).getImageurl() != null)
		{
			// The position is zero-based, so 1 is added; the third of five pictures shows 3/5.
			tvPictureNum.setText((position+1)+"/"+HotelRoomPictureActivity.getRoomPictures(activity).getImageurl().size());
		}
	}

}
