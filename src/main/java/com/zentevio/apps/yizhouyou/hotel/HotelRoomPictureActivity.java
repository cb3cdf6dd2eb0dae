/*
 * Shows a room's photos one per page in a ViewPager. The room extra may be an InternalHotelRoom,
 * used as it is, or a Room, whose image list is wrapped in a new InternalHotelRoom; any other
 * value leaves no pictures. A page listener built with this activity is called by hand for page 0.
 * getRoomPictures exposes the private room to code outside the class.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Room;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.io.Serializable;

import unnamed.RoomPictureImageCallback;
import unnamed.RoomPicturePageListener;

/**
 * 房型图片：extra room（InternalHotelRoom 或 Room），左右翻页，显示 当前/总数
 */
public class HotelRoomPictureActivity extends Activity {

	/**
	 * Null when the extra is neither type; the adapter then reports zero pages.
	 */
	private InternalHotelRoom roomPictures;

	public static InternalHotelRoom getRoomPictures(HotelRoomPictureActivity activity) {
		return activity.roomPictures;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_room_picture);
		Serializable room = getIntent().getSerializableExtra("room");
		if (room instanceof InternalHotelRoom) {
			roomPictures = (InternalHotelRoom) room;
		} else if (room instanceof Room) {
			roomPictures = new InternalHotelRoom();
			roomPictures.setImageurl(((Room) room).getImageurlList());
		}
		ViewPager pager = (ViewPager) findViewById(R.id.room_picture_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// Zero pages when there is no room or no list, so instantiateItem is never asked
				// for a position and never indexes a null list.
				return roomPictures == null || roomPictures.getImageurl() == null ? 0 : roomPictures.getImageurl().size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is the ImageView itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(HotelRoomPictureActivity.this);
				// position is always below getCount, so get(position) stays in range.
				ImageUtil.setThumbnailView(roomPictures.getImageurl().get(position), image, HotelRoomPictureActivity.this,
						new RoomPictureImageCallback(HotelRoomPictureActivity.this, image), false, R.drawable.hotel_default_bg);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		RoomPicturePageListener pageListener = new RoomPicturePageListener(this);
		pager.setOnPageChangeListener(pageListener);
		// ViewPager does not report its initial page as selected, so the listener is called once
		// by hand and sees page 0 before any swipe.
		pageListener.onPageSelected(0);
		findViewById(R.id.room_picture_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
