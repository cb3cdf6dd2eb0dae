/*
 * Room tab of the domestic hotel screen. When its view is created it shows the stay dates from
 * AppData and requests the rooms of the hotel in AppData.aRoom for those dates. showRooms turns
 * every rate plan of every room into one row. Tapping a row's picture opens that room's photos.
 * Tapping reserve checks login, stores the chosen room and rate plan in AppData.aRoom, and opens
 * the order screen.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.DomesticRoom;
import com.zentevio.apps.yizhouyou.entity.RatePlan;
import com.zentevio.apps.yizhouyou.request.DomesticRequestInfo;
import com.zentevio.apps.yizhouyou.request.DomesticRequestManager;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.util.List;

import unnamed.DomesticHotelRoomInfoImageCallback;
import unnamed.DomesticHotelRoomInfoResponseHandler;

/**
 * 国内酒店的房型页签：按 AppData 的入住、离店日请求房型，每个价格计划一行，点预订进入下单页
 */
public class DomesticHotelDetailsRoomInfoFragment extends Fragment implements View.OnClickListener {

	/**
	 * Kept from onCreateView so that showRooms can inflate rows later.
	 */
	private LayoutInflater inflater;
	private View rootView;
	IResponse responseCallback = new DomesticHotelRoomInfoResponseHandler(this);

	/**
	 * Static bridge that forwards to the private showRooms.
	 */
	public static void handleRoomInfo(DomesticHotelDetailsRoomInfoFragment fragment, ResponseInfo responseInfo) {
		fragment.showRooms(responseInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// The dates shown and the dates sent come from the same AppData values, so they always
		// match.
		rootView = inflater.inflate(R.layout.domestic_hotel_room_info, container, false);
		((TextView) rootView.findViewById(R.id.domestic_room_dates)).setText(AppData.hotelFirstDay.getStr() + " 至 "
				+ AppData.hotelLastDay.getStr());
		DomesticRequestInfo requestInfo = new DomesticRequestInfo();
		requestInfo.url = "http://booking.example/rest/ehotel/rooms";
		// Example body for hotel id 1024: hotelId=1024&arrivalDate=<first day>&departureDate=<last
		// day>, where each day is the getStr value of that AppData date.
		requestInfo.json = "hotelId=" + AppData.aRoom.hotel.id + "&arrivalDate=" + AppData.hotelFirstDay.getStr()
				+ "&departureDate=" + AppData.hotelLastDay.getStr();
		requestInfo.method = "POST";
		// Unlike the details request in the activity, this one sets showDialog on the request.
		requestInfo.showDialog = true;
		DomesticRequestManager.newInstance().requestData(getActivity(), requestInfo, responseCallback);
		return rootView;
	}

	private void showRooms(ResponseInfo responseInfo) {
		List<DomesticRoom> rooms = responseInfo.getDomesticRoomList();
		LinearLayout list = (LinearLayout) rootView.findViewById(R.id.domestic_room_list);
		// Clearing first means a repeated response replaces the rows instead of adding duplicates.
		// A null list therefore leaves the tab empty.
		list.removeAllViews();
		if (rooms == null) {
			return;
		}
		for (DomesticRoom room : rooms) {
			// Rooms without rate plans produce no row, since each row is one bookable plan.
			if (room.ratePlans == null) {
				continue;
			}
			for (RatePlan rp : room.ratePlans) {
				// One row per rate plan: a room with three plans gives three rows, each repeating
				// the room name and picture.
				View item = inflater.inflate(R.layout.domestic_hotel_room_item, null);
				((TextView) item.findViewById(R.id.domestic_room_name)).setText(room.name + " " + room.bed);
				((TextView) item.findViewById(R.id.domestic_room_price)).setText(rp.currencyCode + " " + rp.totalRate);
				// Only the first image becomes the thumbnail. With no images the view keeps
				// whatever the row layout gives it, but it is still clickable.
				ImageView picture = (ImageView) item.findViewById(R.id.domestic_room_picture);
				if (room.images != null && room.images.size() > 0) {
					ImageUtil.setThumbnailView(room.images.get(0), picture, getActivity(),
							new DomesticHotelRoomInfoImageCallback(this, picture), false, R.drawable.hotel_default_bg);
				}
				// The picture tag holds the room, and onClick casts it back, so the tag must stay
				// a DomesticRoom.
				picture.setTag(room);
				picture.setOnClickListener(this);
				View reserve = item.findViewById(R.id.domestic_room_reserve);
				// The reserve tag is {room, plan} in that order. onClick reads index 0 as the room
				// and index 1 as the plan.
				reserve.setTag(new Object[] { room, rp });
				reserve.setOnClickListener(this);
				list.addView(item);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A room with no images still opens the picture screen, which shows nothing when the
		// images extra is null.
		if (v.getId() == R.id.domestic_room_picture) {
			DomesticRoom room = (DomesticRoom) v.getTag();
			Intent intent = new Intent(getActivity(), DomesticHotelRoomPictureActivity.class);
			intent.putExtra("name", room.name);
			intent.putStringArrayListExtra("images", room.images);
			startActivity(intent);
		} else if (v.getId() == R.id.domestic_room_reserve) {
			// A user who is not logged in is sent to the login page, and nothing is stored in
			// AppData.
			if (!MemberState.current(getActivity()).isLogin(getActivity())) {
				startActivity(new Intent(getActivity(), LoginPage.class));
				return;
			}
			Object[] tag = (Object[]) v.getTag();
			// The selection is stored in the shared AppData.aRoom before the order screen starts,
			// replacing any earlier choice.
			AppData.aRoom.domesticRoom = (DomesticRoom) tag[0];
			AppData.aRoom.rp = (RatePlan) tag[1];
			startActivity(new Intent(getActivity(), DomesticHotelOrderCompleteActivity.class));
		}
	}
}
