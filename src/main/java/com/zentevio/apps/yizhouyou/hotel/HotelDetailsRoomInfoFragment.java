/*
 * Lists a hotel's rooms for the stay dates held in AppData.hotelFirstDay and hotelLastDay.
 * onCreateView reads the hotel id from the host activity's intent, shows the two dates and calls
 * loadRooms. The response passes through HotelDetailsRoomResponse and parseResponse to showRooms,
 * which builds one row per room. A date picker result updates the labels and the shared AppData
 * day before reloading. Reserving requires a login and sends the room and the stored date strings
 * to the order screen.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Room;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.HotelDetailsRoomImageCallback;
import unnamed.HotelDetailsRoomResponse;

/**
 * One listener serves the room rows, picture areas, reserve buttons and both date selectors.
 */
public class HotelDetailsRoomInfoFragment extends Fragment implements View.OnClickListener {

	public HotelDetailsRoomInfoFragment() {
	}

	/**
	 * Kept so that showRooms can inflate rows; rootView is the inflated layout that showRooms
	 * searches.
	 */
	LayoutInflater inflater;
	View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		this.inflater = inflater;
		View dateLayout = inflater.inflate(R.layout.hotel_detail_room_info, container,false);		
		rootView = dateLayout;
		// The hotel id comes from the host activity's intent, so the host must be started with
		// HOTEL_ID.
		hotelId = getActivity().getIntent().getStringExtra(HotelDetailsActivity.HOTEL_ID);			

		SimpleDateFormat sinceFormat = new SimpleDateFormat("MM月dd日");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");		
		Calendar currentCalendar = Calendar.getInstance();		
		Date sincedate = currentCalendar.getTime();
		// Defaults to the AppData stay dates as yyyy-MM-dd strings. These reach the order screen
		// unless a date is picked.
		checkInDate = new StringBuilder().append(AppData.hotelFirstDay.year).append("-").append(AppData.hotelFirstDay.month).append("-").append(AppData.hotelFirstDay.day).toString();
		String sinceStr = sinceFormat.format(sincedate);
		// Date.getYear counts years from 1900, so 1900 is added back.
		int sinceYear = sincedate.getYear() + 1900;
		String sinceWeekString = weekDayNames[currentCalendar.get(Calendar.DAY_OF_WEEK)];
		StringBuilder sinceWeek = new StringBuilder();
		sinceWeek.append(sinceYear).append(" 星期").append(sinceWeekString);

		// Moves the calendar forward one day for the following-day values.
		currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
		Date untilDate= currentCalendar.getTime();
		checkOutDate = new StringBuilder().append(AppData.hotelLastDay.year).append("-").append(AppData.hotelLastDay.month).append("-").append(AppData.hotelLastDay.day).toString();
		String untilStr = sinceFormat.format(untilDate);
		int untilYear = untilDate.getYear() + 1900;
		String untilWeekString = weekDayNames[currentCalendar.get(Calendar.DAY_OF_WEEK)];
		StringBuilder untilWeek = new StringBuilder();
		untilWeek.append(untilYear).append("  星期").append(untilWeekString);
		
		((TextView) dateLayout.findViewById(R.id.whole_list_since_day)).setText(
				AppData.hotelFirstDay.month+"月"+AppData.hotelFirstDay.day+"日");
		// The displayed dates come from AppData.hotelFirstDay and hotelLastDay, which also drive
		// the room request. The today-based values computed above are not shown.
		StringBuilder dateEdge = new StringBuilder();
		dateEdge.append(AppData.hotelFirstDay.year).append("  ").append("星期")
			.append(AppData.hotelFirstDay.getWeekStr());
		((TextView) dateLayout.findViewById(R.id.whole_list_since_week)).setText(dateEdge.toString());
		((TextView) dateLayout.findViewById(R.id.whole_list_until_day)).setText(
				AppData.hotelLastDay.month+"月"+AppData.hotelLastDay.day+"日");
		dateEdge = new StringBuilder();
		dateEdge.append(AppData.hotelLastDay.year).append("  ").append("星期")
			.append(AppData.hotelLastDay.getWeekStr());
		((TextView) dateLayout.findViewById(R.id.whole_list_until_week)).setText(dateEdge.toString());
		// Both date areas open the date picker through onClick.
		dateLayout.findViewById(R.id.whole_list_since_layout).setOnClickListener(this);
		dateLayout.findViewById(R.id.whole_list_until_layout).setOnClickListener(this);
				
		// Rooms are requested as soon as the view exists, which requires rootView and inflater to
		// be set first.
		loadRooms();
		return rootView;
	}

	String hotelId;
	private RequestInfo roomRequest = new RequestInfo();

	/**
	 * Requests rooms for hotelId between the two AppData days, each formatted by getStr.
	 */
	private void loadRooms() {
		RequestManager dM = RequestManager.newInstance();
		// A new RequestInfo is built for every load, including reloads after a date change.
		roomRequest = new RequestInfo();
		String url = "http://api.travel.example/app/hotel/rooms.json"+
				String.format("?id=%s&idate=%s&odate=%s",hotelId,AppData.hotelFirstDay.getStr(),AppData.hotelLastDay.getStr());
		roomRequest.url=url;
		roomRequest.showDialog = true;
		dM.requestData(getActivity(), roomRequest, responseCallback);
	}
	IResponse responseCallback = new HotelDetailsRoomResponse(this);

	/**
	 * Static entry point that forwards a response to the private showRooms.
	 */
	public static void parseResponse(HotelDetailsRoomInfoFragment self,ResponseInfo data) {
		self.showRooms(data);
	}

	private void showRooms(ResponseInfo data) {
		// Only rooms-endpoint responses are handled.
		if (data.getUrl().contains("http://api.travel.example/app/hotel/rooms.json")) {
			List<Room> roomList = data.getRoomList();
			LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.hotel_details_room_list_outter);
			// Existing rows are cleared first, so a reload replaces the list instead of appending
			// to it.
			layout.removeAllViews();
			for (int n = 0; n < roomList.size(); ++n) {
				Room room = roomList.get(n);
				// Each room is stamped with the hotel id before it is attached as a tag and passed
				// on in intents.
				room.hotelid = hotelId;
				// A divider goes between rows but not before the first, so three rooms give row,
				// line, row, line, row.
				if(n!=0) layout.addView(inflater.inflate(R.layout.hotel_detail_room_item_line, null));
				View roomLayout = inflater.inflate(R.layout.hotel_detail_room_info_item,null);	
				// Id 1 routes a row tap to onClick's case 1; generated resource ids are far
				// larger, so this cannot match another case.
				roomLayout.setId(1);
				roomLayout.setTag(room);
				roomLayout.setOnClickListener(this);
				layout.addView(roomLayout);

				ImageView roomPic = (ImageView) roomLayout.findViewById(R.id.hotel_details_room_picture);				
				View pictureLayout = roomLayout.findViewById(R.id.hotel_details_room_picture_layout);
				pictureLayout.setOnClickListener(this);
				pictureLayout.setTag(room);
				TextView tv = (TextView) roomLayout.findViewById(R.id.hotel_details_room_picture_imgcount);				
				List<String> urls = room.getImageurlList();
				// With no images, the picture keeps its layout content and the count label is left
				// unchanged.
				if (urls == null || urls.size() == 0);
				else{
					ImageUtil.setThumbnailView(urls.get(0), roomPic, getActivity(),
							new  HotelDetailsRoomImageCallback(this,roomPic), false, R.drawable.common_detail_placeholder);
					// The image count is filled into the RoomPictureBefore string resource.
					tv.setText(String.format(getResources().getString(R.string.RoomPictureBefore),urls.size()));
				}
				((TextView) roomLayout.findViewById(R.id.hotel_details_room_name)).setText(room.name);
				((TextView) roomLayout.findViewById(R.id.hotel_details_room_price)).setText(room.price+"");
				((TextView) roomLayout.findViewById(R.id.hotel_details_room_cash)).setText("返"+room.cashback);
				((TextView) roomLayout.findViewById(R.id.hotel_details_room_info)).setText(
						room.breakfast+" "+room.others);
			
				// Each reserve button carries its room as a tag so that onClick knows which room
				// to book.
				Button btnReserve = (Button) roomLayout.findViewById(R.id.hotel_details_room_reserve_btn);
				btnReserve.setOnClickListener(this);
				btnReserve.setTag(room);
			}
		}
	}
	
	/**
	 * Request codes that tell the two picker results apart in onActivityResult.
	 */
	private final int REQUEST_CHECK_IN_DATE = 5;
	private final int REQUEST_CHECK_OUT_DATE = 6;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		Date date;
		Cell checkCell;
		Calendar currentCalendar;
		// Both branches add one to checkCell.month; a cell with month 2 and day 9 becomes the
		// string year-3-9 and is stored the same way in AppData.
		if (requestCode == REQUEST_CHECK_IN_DATE) {
			if (resultCode == Activity.RESULT_OK) {
				checkCell = (Cell) data.getSerializableExtra("selectCell");				
				checkInDate= new StringBuilder().append(checkCell.year).append("-").append(checkCell.month+1).append("-").append(checkCell.day).toString();
				// The string is parsed only to find the weekday; on failure the method returns
				// before changing any view or AppData.
				try {
					SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
					date= format.parse(checkInDate);
				} catch (ParseException e) {
					e.printStackTrace();
					return ;
				}									
				currentCalendar = Calendar.getInstance();
				currentCalendar.setTime(date);
				// The label views are found through the activity and kept in fields.
				checkInDayView = (TextView) getActivity().findViewById(R.id.whole_list_since_day);
				checkInWeekView = (TextView) getActivity().findViewById(R.id.whole_list_since_week);				
				checkInDayView.setText((checkCell.month+1) + "月" + checkCell.day + "日");
				StringBuilder checkDateString = new StringBuilder();
				checkDateString.append(checkCell.year).append("  星期").append(weekDayNames[currentCalendar.get(Calendar.DAY_OF_WEEK)]);	
				checkInWeekView.setText(checkDateString.toString());	
				// AppData is updated before loadRooms because loadRooms reads the dates from
				// AppData.
				AppData.hotelFirstDay.setDay(checkCell.year, checkCell.month + 1, checkCell.day);
				loadRooms();
			}
		} else if (requestCode == REQUEST_CHECK_OUT_DATE) {
			if (resultCode == Activity.RESULT_OK) {
				checkCell =  (Cell) data.getSerializableExtra("selectCell");
				// Mirrors the check-in branch for the check-out labels and AppData.hotelLastDay.
				checkOutDate= new StringBuilder().append(checkCell.year).append("-").append(checkCell.month+1).append("-").append(checkCell.day).toString();
				try {
					SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
					date= format.parse(checkOutDate);
				} catch (ParseException e) {
					e.printStackTrace();
					return ;
				}									
				currentCalendar= Calendar.getInstance();
				currentCalendar.setTime(date);
				checkOutDayView = (TextView) getActivity().findViewById(R.id.whole_list_until_day);
				checkOutWeekView= (TextView) getActivity().findViewById(R.id.whole_list_until_week);
				checkOutDayView.setText((checkCell.month+1)+"月"+checkCell.day+"日");
				StringBuilder checkDateString= new StringBuilder();
				checkDateString.append(checkCell.year).append("  星期").append(weekDayNames[currentCalendar.get(Calendar.DAY_OF_WEEK)]);	
				checkOutWeekView.setText(checkDateString.toString());	
				AppData.hotelLastDay.setDay(checkCell.year, checkCell.month + 1, checkCell.day);
				loadRooms();
			}
		}
	}

	TextView checkOutWeekView;
	TextView checkOutDayView;
	TextView checkInWeekView;
	TextView checkInDayView;
	
	/**
	 * Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
	 */
	String[] weekDayNames = {"","日", "一", "二", "三", "四", "五", "六"};
	/**
	 * Set in onCreateView and replaced whenever the matching picker returns a date.
	 */
	String checkOutDate;
	String checkInDate;
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// A row tap, with id 1, falls through to the same picture screen as the picture area.
		case 1:
		case R.id.hotel_details_room_picture_layout:
			Room room = (Room) v.getTag();
			intent = new Intent(getActivity() ,HotelRoomPictureActivity.class);
			intent.putExtra("room", room);
			getActivity().startActivity(intent);
			break;
		case R.id.hotel_details_room_reserve_btn:
			MemberState state= MemberState.current(getActivity());
			// A logged-out user is sent to LoginPage and no order screen opens.
			if(!state.isLogin(getActivity())) {
				startActivity(new Intent(getActivity(), LoginPage.class));
				break;
			}
			Room info = (Room) v.getTag();			
			intent = new Intent(getActivity(), HotelInternalOrderCompleteActivity.class);
			// The order screen reads the room as an InternalHotelRoom: its id and nightly price.
			InternalHotelRoom reserveRoom = new InternalHotelRoom();
			// Only the id, name and price are copied, with the price converted to a string.
			reserveRoom.setId(info.id);
			reserveRoom.setName(info.name);
			reserveRoom.setPrice(String.valueOf(info.price));
			intent.putExtra("room", reserveRoom);
			// The order screen gets the stored yyyy-MM-dd strings, which default to the AppData
			// stay dates.
			intent.putExtra("idate", this.checkInDate);
			intent.putExtra("odate", this.checkOutDate);
			getActivity().startActivity(intent);
			break;
		// check-in date selector
		case R.id.whole_list_since_layout:
			// Both selectors open the same picker with DATE_TYPE_HOTELS. Only the request code
			// tells them apart.
			intent = new Intent(getActivity(), SelectDateActivity.class);
			intent.putExtra(SelectDateActivity.DATE_TYPE, SelectDateActivity.DATE_TYPE_HOTELS);
			startActivityForResult(intent,REQUEST_CHECK_IN_DATE);
			break;
		// check-out date selector
		case R.id.whole_list_until_layout:
			intent = new Intent(getActivity(), SelectDateActivity.class);
			intent.putExtra(SelectDateActivity.DATE_TYPE, SelectDateActivity.DATE_TYPE_HOTELS);
			startActivityForResult(intent,REQUEST_CHECK_OUT_DATE);
			break;
		default:
			break;
		}
	}
}
