/*
 * Shows the room list for one hotel. onCreateView reads the hotel from the activity intent, fills
 * the stay dates from AppData and builds a rooms/adults/children summary, then calls loadRooms.
 * loadRooms POSTs a query to the rooms endpoint with the device, version and guest parameters. The
 * response callback is built in the constructor, and the static onRoomsResponse passes a response
 * to showRooms, which inflates one item per room and tags each item with its room. Clicks open
 * booking (or login), the picture screen or the room query screen. roomParams holds the guest
 * selection these steps share, and the query screen's result replaces it before a reload.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.unitest.HotelInternalOrderComplete;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.hotel.beans.HotelSegments;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalRoomParam;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.RedBoldSpan;
import unnamed.RoomInfoImageCallback;
import unnamed.RoomInfoResponseHandler;

/**
 * Acts as the click listener for the query bar, for each room item and for each item's button and
 * picture views; onClick dispatches on the view id.
 */
public class HotelInternalDetailsRoomInfoFragment extends Fragment implements
		OnClickListener {
	View rootView;
	LayoutInflater inflater;
	TextView checkInView;
	TextView checkOutView;
	private TextView roomSummaryView;
	private LinearLayout queryLayout;
	private LinearLayout roomListLayout;
	private View noDataLayout;
	/**
	 * Replaced with a new instance on every loadRooms call, so each query starts from fresh
	 * request fields.
	 */
	private RequestInfo requestInfo = new RequestInfo();

	/**
	 * Holds only default counts, which fill the summary before the user picks guests; loadRooms
	 * overwrites that summary once roomParams is non-empty.
	 */
	private InternalRoomParam roomParam;

	/**
	 * Has no branch of its own in onActivityResult, so a login result only reaches super.
	 */
	private static final int requestCodeLogin = 1;
	private static final int requestCodeRoomQuery = 2;
	private final int requestCodeCalendarIn = 5;
	private final int requestCodeCalendarOut = 6;
	/**
	 * Has the same value as the literal key that onClick puts the list under for
	 * HotelRoomQueryActivity, so the key sent and the key read back stay equal.
	 */
	private static final String roomParamsListKey = "ROOM_PARAMS_LIST";
	/**
	 * Shared by loadRooms, onClick and onActivityResult; it is final, so results from the query
	 * screen are copied into it rather than assigned.
	 */
	private final ArrayList<InternalRoomParam> roomParams = new ArrayList<InternalRoomParam>();
	private String checkInDate, checkOutDate;
	/**
	 * Index 0 is a filler because Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY); for
	 * example, Sunday gives 1, which maps to "日".
	 */
	String[] weekDayNames = new String[] { "", "日", "一", "二", "三", "四", "五", "六" };
	private HotelSegments hotelSegment = null;
	private RelativeLayout loadingLayout;
	IResponse responseCallback;

	public HotelInternalDetailsRoomInfoFragment() {
		// The handler gets this fragment so that a response can be routed back to it.
		responseCallback = new RoomInfoResponseHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		roomParam = new InternalRoomParam();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		rootView = inflater.inflate(R.layout.hotel_internal_room_info_layout,
				container, false);
		roomListLayout = (LinearLayout) rootView
				.findViewById(R.id.HotelRoomListLayout);
		noDataLayout = rootView.findViewById(R.id.NoDataLayout);
		hotelSegment = (HotelSegments) getActivity().getIntent()
				.getSerializableExtra("com.haihang.yizhouyou.hotel.internal.HOTEL");

		// Falls back to an empty HotelSegments, so loadRooms can call getId without a null check
		// when the intent has no hotel.
		hotelSegment = hotelSegment == null ? new HotelSegments()
				: hotelSegment;
		SimpleDateFormat sf1 = new SimpleDateFormat("MM月dd日");
		SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		Date checkInData = cal.getTime();
		checkInDate = sf2.format(checkInData);
		String checkInTime = sf1.format(checkInData);
		final String checkInWeek = (checkInData.getYear() + 1900)
				+ " 星期"
				+ weekDayNames[cal.get(Calendar.DAY_OF_WEEK)];
		cal.add(Calendar.DAY_OF_MONTH, 1);
		Date checkOutData = cal.getTime();
		checkOutDate = sf2.format(checkOutData);
		String checkOutTime = sf1.format(checkOutData);
		String checkOutWeek = (checkOutData.getYear() + 1900)
				+ "  星期"
				+ weekDayNames[cal.get(Calendar.DAY_OF_WEEK)];
		TextView tvCheckIn = (TextView) rootView.findViewById(R.id.tv_check_in);
		StringBuffer twoDate = new StringBuffer();
		// The visible dates come from AppData.hotelFirstDay and hotelLastDay, the same values
		// loadRooms sends as idate and odate.
		twoDate.append("入:").append(AppData.hotelFirstDay.month).append("月")
				.append(AppData.hotelFirstDay.day).append("日")
				.append("(").append("星期")
				.append(AppData.hotelFirstDay.getWeekStr()).append(")");
		tvCheckIn.setText(twoDate);
		TextView tvCheckOut = (TextView) rootView.findViewById(R.id.tv_check_out);
		StringBuffer twoDate1 = new StringBuffer();
		twoDate1.append("离:").append(AppData.hotelLastDay.month).append("月")
				.append(AppData.hotelLastDay.day).append("日")
				.append("(").append("星期")
				.append(AppData.hotelLastDay.getWeekStr()).append(")");
		tvCheckOut.setText(twoDate1);

		roomSummaryView = (TextView) rootView
				.findViewById(R.id.txtQuerySummaryText);
		// The summary reads like "1间 2成人 0儿童": each count is wrapped by makeClickableText and
		// separated by a non-breaking space from the HTML entity.
		roomSummaryView.setText(makeClickableText(String.valueOf(roomParam
				.getRoomNumber())));
		roomSummaryView.append(Html.fromHtml("间&nbsp;"));
		roomSummaryView.append(makeClickableText(String.valueOf(roomParam
				.getAdultOrderNumber())));
		roomSummaryView.append(Html.fromHtml("成人&nbsp;"));
		roomSummaryView.append(makeClickableText(String.valueOf(roomParam
				.getKidOrderNumber())));
		roomSummaryView.append("儿童");
		loadingLayout = (RelativeLayout) rootView
				.findViewById(R.id.HotelRoomMainLoadingProgress);
		queryLayout = (LinearLayout) rootView.findViewById(R.id.llQueryHotel);
		// Tapping the query bar opens HotelRoomQueryActivity, whose result feeds roomParams.
		queryLayout.setOnClickListener(this);
		// Starts the first query as soon as the views exist; the hide and show helpers it calls
		// rely on the fields assigned above.
		loadRooms();
		LogUtils.d("<=Reload Fragment=>");
		return rootView;
	}

	/**
	 * Returns an empty span for null or empty text; otherwise a RedBoldSpan covers the whole text,
	 * from index 0 to its length.
	 */
	private Spannable makeClickableText(String textToDo) {
		Spannable span = null;
		if (TextUtils.isEmpty(textToDo)) {
			span = new SpannableString("");
		} else {
			span = new SpannableString(textToDo);
			span.setSpan(new RedBoldSpan(this), 0, textToDo.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	private void loadRooms() {
		RequestManager requestManager = RequestManager.newInstance();
		requestInfo = new RequestInfo();
		// showRooms only handles a response whose URL contains this exact string, so the two must
		// be changed together.
		requestInfo.url = "http://tbs.booking.example/rest/ghotel/rooms";
		// The body is form-style key=value pairs joined by '&', even though it is stored in
		// requestInfo.json.
		StringBuffer queryParams = new StringBuffer("");
		queryParams.append("id").append("=").append(hotelSegment.getId())
				.append("&").append("idate").append("=")
				.append(AppData.hotelFirstDay.getStr()).append("&")
				.append("odate").append("=")
				.append(AppData.hotelLastDay.getStr()).append("&")
				.append("channelid").append("=").append(AppData.getChannelid())
				.append("&")
				.append("deviceid").append("=")
				.append(this.getDeviceID()).append("&")
				.append("osVersion").append("=")
				.append(firstNonEmptyTrimmed(Build.VERSION.RELEASE, "2.2.0"))
				.append("&").append("appVersion").append("=")
				.append(getVersionName());
		// Sum up the selected rooms and merge the child ages of all of them
		if (roomParams.size() > 0) {
			// Example: rooms with child ages [3,5] and [7] merge to [3,5,7], which is sent as
			// "3,5,7" with the trailing comma removed below.
			int totalRooms = 0;
			int totalAdults = 0;
			int totalKids = 0;
			int[] childAges = null;
			for (int i = 0; i < roomParams.size(); i++) {
				InternalRoomParam room = roomParams.get(i);
				totalAdults += room.getAdultOrderNumber();
				totalKids += room.getKidOrderNumber();
				totalRooms += room.getRoomNumber();
				// A room with null ages adds to totalKids but not to childAges, so the counts and
				// the age list can differ in length.
				if (room.getChildAges() != null) {
					int[] ages = room.getChildAges();
					if (ages != null) {
						if (childAges != null) {
							int length = childAges.length + ages.length;
							int[] temp = new int[length];
							System.arraycopy(childAges, 0, temp, 0,
									childAges.length);
							System.arraycopy(ages, 0, temp, childAges.length,
									ages.length);
							childAges = temp;

						} else {
							childAges = ages;
						}
					}
				}
			}
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; childAges != null && i < childAges.length; i++) {
				int child = childAges[i];
				buffer.append(child).append(",");
			}

			if (buffer.length() > 0) {
				buffer.deleteCharAt(buffer.length() - 1);
			}
			// When roomParams is empty, no adult or child parameters are sent at all.
			queryParams.append("&")
					.append("numberOfAdults").append("=")
					.append(totalAdults).append("&");
			// childAges is sent only when totalKids > 0; otherwise an empty list could go out.
			if (totalKids > 0)
				queryParams.append("childAges").append("=")
						.append(buffer.toString()).append("&");
			queryParams.append("numberOfChildren").append("=")
					.append(totalKids);
			// Rewrites the summary with the totals, replacing the defaults written in
			// onCreateView.
			roomSummaryView = (TextView) rootView
					.findViewById(R.id.txtQuerySummaryText);
			roomSummaryView.setText(makeClickableText(String
					.valueOf(totalRooms)));
			roomSummaryView.append(Html.fromHtml("间&nbsp;"));
			roomSummaryView.append(makeClickableText(String
					.valueOf(totalAdults)));
			roomSummaryView.append(Html.fromHtml("成人&nbsp;"));
			roomSummaryView.append(makeClickableText(String
					.valueOf(totalKids)));
			roomSummaryView.append("儿童");
		}
		requestInfo.json = queryParams.toString();
		requestInfo.showDialog = true;
		requestInfo.method = "POST";
		requestManager.requestData(this.getActivity(), requestInfo,
				responseCallback);
		// The list is cleared after the request is issued but before any response can add items,
		// so reloads do not stack old rows.
		roomListLayout.removeAllViews();
		dismissNoDataLayout();
		showLoadingLayout();

	}

	/**
	 * Returns "1.0.0" when the package lookup fails.
	 */
	private String getVersionName() {
		PackageManager pm = getActivity().getPackageManager();
		PackageInfo pi;
		String version = "1.0.0";
		// 获取软件版本号
		try {
			pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Examples: (" 4.4 ", "2.2.0") gives "4.4", (null, "2.2.0") gives "2.2.0", and both empty
	 * gives "".
	 */
	private String firstNonEmptyTrimmed(String s1, String s2) {
		if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
			return "";
		} else if (!TextUtils.isEmpty(s1)) {
			return s1.trim();
		}
		return s2.trim();
	}

	/**
	 * Concatenates the telephony device id and the Wi-Fi MAC address, with "" for a missing
	 * service, and returns the result of GlobalUtils.getMD5 on that string.
	 */
	public String getDeviceID() {
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceID = tm == null ? "" : tm.getDeviceId();
		WifiManager wm = (WifiManager) getActivity().getSystemService(
				Context.WIFI_SERVICE);
		String macAddress = wm == null ? "" : wm.getConnectionInfo()
				.getMacAddress();
		macAddress = deviceID + macAddress;
		macAddress = GlobalUtils.getMD5(macAddress);
		return macAddress;
	}

	/**
	 * A static entry point that forwards a response to the given fragment's showRooms.
	 */
	public static void onRoomsResponse(
			HotelInternalDetailsRoomInfoFragment fragment, ResponseInfo response) {
		fragment.showRooms(response);
	}

	private void showRooms(ResponseInfo responseInfo) {
		if (responseInfo
				.getUrl()
				.contains(
						"http://tbs.booking.example/rest/ghotel/rooms")) {
			List<InternalHotelRoom> rooms = responseInfo.getInternalRoomList();
			// An empty or null list shows the no-data view; the loop below then adds nothing.
			if (rooms == null || rooms.size() == 0) {
				this.showNoDataTipLayout();
			}
			for (int j = 0; rooms != null && j < rooms.size(); j++) {
				// one item view per room
				InternalHotelRoom room = rooms.get(j);
				View roomItem = inflater.inflate(
						R.layout.hotel_internal_room_item_layout, null);
				// Every item gets id 1 in place of its layout id, and onClick dispatches on that
				// id.
				roomItem.setId(1);
				// The room is stored as a tag on the item, the button and the picture layout, and
				// onClick reads it back from there.
				roomItem.setTag(room);
				roomItem.setOnClickListener(this);
				ImageView imgRoomPic = (ImageView) roomItem
						.findViewById(R.id.imgRoomPic);
				View roomPictureLayout = roomItem
						.findViewById(R.id.RoomPictureLayout);
				Button btnBookingNow = (Button) roomItem
						.findViewById(R.id.btnBookingNow);
				TextView roomPictureCount = (TextView) roomItem
						.findViewById(R.id.txtRoomPictureCount);
				TextView roomName = (TextView) roomItem
						.findViewById(R.id.txtRoomName);
				TextView price = (TextView) roomItem.findViewById(R.id.txtPrice);
				TextView tvCash = (TextView) roomItem.findViewById(R.id.cashBack);
				List<String> urls = room.getImageurl();
				// A null list shows "共 0 张". A non-empty list loads the first URL as the thumbnail
				// and formats the RoomPictureBefore string with the count, and an empty list keeps
				// " 共 0 张 ".
				if (urls != null) {
					roomPictureCount.setText(" 共 " + urls.size() + " 张 ");
					if (urls.size() != 0) { // 说明存在图片
						ImageUtil.setThumbnailView(urls.get(0), imgRoomPic, getActivity(),
								new RoomInfoImageCallback(this,imgRoomPic), false,
								R.drawable.hotel_default_bg);
						roomPictureCount.setText(String.format(getResources().getString(R.string.RoomPictureBefore),urls.size()));	
					}
				} else {
					roomPictureCount.setText("共 0 张");
				}

				roomName.setText(room.getName());
				price.setText(String.valueOf(room.getPrice()));
				if(!TextUtils.isEmpty(room.getCashback()))
					tvCash.setText("返"+room.getCashback());
				else
					tvCash.setText("无返现");
				// 设置网络类型
				TextView tvNetworT = (TextView) roomItem.findViewById(R.id.tv_networ);
				if(!TextUtils.isEmpty(room.getNetwork()))
					tvNetworT.setText(room.getNetwork());
				else 
					tvNetworT.setText("");
				// Asks the parents not to intercept touch events, so the button and image receive
				// their own taps inside the clickable item.
				btnBookingNow.getParent()
						.requestDisallowInterceptTouchEvent(true);
				imgRoomPic.getParent().
						requestDisallowInterceptTouchEvent(true);
				btnBookingNow.setOnClickListener(this);
				roomPictureLayout.setOnClickListener(this);
				imgRoomPic.setOnClickListener(this);
				roomPictureLayout.setTag(room);
				btnBookingNow.setTag(room);
				roomListLayout.addView(roomItem);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful check-in calendar result does nothing here.
		if (requestCode == requestCodeCalendarIn) {
			if (resultCode != Activity.RESULT_OK) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode == requestCodeCalendarOut) {
			if (resultCode == Activity.RESULT_OK) {
				Cell cell = (Cell) data.getSerializableExtra("selectCell");
				// Cell.month is 0-based, so month 0 becomes "1"; the string is parsed back into a
				// Date only to get the weekday.
				checkOutDate = cell.year + "-" + (cell.month + 1) + "-"
						+ cell.day;
				Date date = null;
				try {
					date = new SimpleDateFormat("yyyy-MM-dd").parse(checkOutDate);
				} catch (ParseException e) {
					e.printStackTrace();
					// If parsing fails, the method returns before the reload and before
					// super.onActivityResult.
					return;
				}
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				// The view is looked up through the activity, not through rootView.
				checkOutView = (TextView) getActivity().findViewById(
						R.id.tv_check_out);
				checkOutView.setText("离:" + (cell.month + 1) + "月" + cell.day
						+ "日" + cell.year + "(星期"
						+ weekDayNames[cal.get(Calendar.DAY_OF_WEEK)] + ")");
				loadRooms();

			}
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == requestCodeRoomQuery) {
			if (data != null) {
				ArrayList<InternalRoomParam> tempRoomParams = data
						.getParcelableArrayListExtra(roomParamsListKey);
				// The list is replaced only when the extra is present, and the reload runs only
				// when the new list has at least one room.
				if (tempRoomParams != null) {
					roomParams.clear();
					roomParams.addAll(tempRoomParams);
					LogUtils.i("<==>收到数据<==>");
					if (roomParams.size() > 0) {
						this.loadRooms();
					}
				}
			}
		}
		// Reached for every request code, including the calendar-in branch, which already called
		// super when its result was not OK.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.RoomPictureLayout:
			LogUtils.d("Item-Data=" + v.getTag());

			break;
		case R.id.btnBookingNow: {
			// Logged-in users go straight to the order screen. Others are sent to LoginPage, and
			// the booking has to be tapped again afterwards.
			if (MemberState.current(this.getActivity()).isLogin(getActivity())) {
				InternalHotelRoom room = (InternalHotelRoom) v.getTag();
				Intent intent = new Intent(getActivity(),
						HotelInternalOrderComplete.class);
				// Adds one default InternalRoomParam when the list is empty, so the order screen
				// never receives an empty list; the entry stays in roomParams afterwards.
				if (roomParams.size() == 0) {
					InternalRoomParam room1 = new InternalRoomParam();
					roomParams.add(room1);
				}
				intent.putExtra("HOTEL_ROOM_KEY", room);
				intent.putParcelableArrayListExtra(
						"HOTEL_ROOM_PARAMS_LIST_KEY", roomParams);
				intent.putExtra("HOTEL_SEGEMENT_KEY", hotelSegment);
				MobclickAgent.onEvent(getActivity(), "hotel-item-bookroom1");
				getActivity().startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), LoginPage.class);
				intent.putExtra("IS_LOGIN_FROM_NO_HOME_PAGE",
						false);
				startActivityForResult(intent, requestCodeLogin);
			}

			break;
		}
		case R.id.imgRoomPic: {
			// The room is read from the image's parent tag, which is the tag set on the picture
			// layout when the image sits directly inside it.
			ViewGroup roomPictureLayout = (ViewGroup) v.getParent();
			InternalHotelRoom room2 = (InternalHotelRoom) roomPictureLayout
					.getTag();
			// Without image URLs, only a toast is shown.
			if (room2.getImageurl() != null && room2.getImageurl().size() > 0) {
				Intent intent = new Intent(getActivity(),
						HotelRoomPictureActivity.class);
				if (roomParams.size() == 0) {
					InternalRoomParam room1 = new InternalRoomParam();
					roomParams.add(room1);
				}
				intent.putParcelableArrayListExtra(
						"HOTEL_ROOM_PARAMS_LIST_KEY", roomParams);
				intent.putExtra("HOTEL_SEGEMENT_KEY", hotelSegment);
				intent.putExtra("room", room2);
				getActivity().startActivity(intent);
			} else {
				Toast.makeText(getActivity(), "No Picture To Show",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case R.id.llQueryHotel: {
			Intent intent = new Intent(getActivity(),
					HotelRoomQueryActivity.class);
			// The current selection is passed in so the query screen starts from it.
			intent.putParcelableArrayListExtra("ROOM_PARAMS_LIST", roomParams);
			startActivityForResult(intent, requestCodeRoomQuery);
			break;
		}
		default:
			break;
		}

	}

	public void showNoDataTipLayout() {
		// Looks the view up lazily through getView() when the field is null, so this works only
		// while the fragment's view exists.
		if (noDataLayout == null) {
			noDataLayout = (RelativeLayout) this.getView().findViewById(
					R.id.NoDataLayout);
		}
		noDataLayout.setVisibility(View.VISIBLE);
	}

	public void dismissNoDataLayout() {
		if (noDataLayout == null) {
			noDataLayout = (RelativeLayout) this.getView().findViewById(
					R.id.NoDataLayout);
		}
		noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * Only resolves loadingLayout; unlike the other three helpers, it makes no change to
	 * visibility.
	 */
	public void showLoadingLayout() {
		if (loadingLayout == null) {
			loadingLayout = (RelativeLayout) this.getView().findViewById(
					R.id.HotelRoomMainLoadingProgress);
		}
	}

	public void dismissLoadingLayout() {
		if (loadingLayout == null) {
			loadingLayout = (RelativeLayout) this.getView().findViewById(
					R.id.HotelRoomMainLoadingProgress);
		}
		loadingLayout.setVisibility(View.GONE);
	}
}
