/*
 * Hotel booking form: it shows the room's price for the chosen stay, lets the guest lower the room
 * count, fill the contact from the phone book and pick a date, then checks the form and login
 * before sending a POST order. onCreate computes the per-room stay price once from the room extra
 * and the AppData dates; the minus button multiplies that by roomCount for display. The reserve
 * click runs validation, then the login check, then the member check, and stores dialogType so the
 * shared confirm and cancel handlers know which prompt they are closing. Replies come back through
 * OrderCompleteResponseHandler, which calls dispatchResponse to reach showReserveInfo.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.CommonTipDialog;
import com.zentevio.apps.yizhouyou.entity.HotelReserveInfo;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.tickets.ProductInfoActivity;
import com.zentevio.apps.yizhouyou.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import unnamed.OrderCompleteResponseHandler;

public class HotelInternalOrderCompleteActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Starts at 1 and is clamped back to 1 by the minus handler; it is multiplied into the
	 * displayed price and sent as the order's count.
	 */
	private int roomCount = 1;
	private TextView priceView;
	private TextView countView;
	private InternalHotelRoom room;
	/**
	 * Price of one room for the whole stay (unit price times nights), truncated to whole units by
	 * the int cast in onCreate.
	 */
	private int totalPrice = 0;
	private String firstDay;
	private String lastDay;
	/**
	 * Set when a tip dialog opens: 1 means not logged in, 2 means no memberId, 7 means the notice.
	 * The confirm handler acts on it afterwards.
	 */
	private int dialogType = 0;
	private CommonTipDialog tipDialog = null;

	/**
	 * Request codes are matched in onActivityResult; productTypeCode is also sent as the type
	 * extra to the date picker and product info screens.
	 */
	private final int requestCodeContact = 1;
	private final int requestCodeLogin = 2;
	private final int requestCodeDate = 3;
	private final int productTypeCode = 4;

	/**
	 * Static accessors give code outside the class read access to the stay dates captured in
	 * onCreate.
	 */
	public static String getFirstDay(HotelInternalOrderCompleteActivity activity) {
		return activity.firstDay;
	}

	public static String getLastDay(HotelInternalOrderCompleteActivity activity) {
		return activity.lastDay;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_internal_order_complete);

		// The "room" extra is required: its price is parsed below and its id goes into the order
		// body.
		room = (InternalHotelRoom) getIntent().getSerializableExtra("room");
		// The dates are copied once, so later changes to AppData are not reflected on this screen
		// or in the order.
		firstDay = AppData.hotelFirstDay.getStr();
		lastDay = AppData.hotelLastDay.getStr();

		initBtnRightWord();
		findViewById(R.id.notice_button).setOnClickListener(this);
		findViewById(R.id.minus).setOnClickListener(this);
		findViewById(R.id.reserve).setOnClickListener(this);
		findViewById(R.id.contact).setOnClickListener(this);
		findViewById(R.id.tip).setOnClickListener(this);
		findViewById(R.id.checkIn).setOnClickListener(this);
		priceView = (TextView) findViewById(R.id.price);
		countView = (TextView) findViewById(R.id.roomCount);
		// Example: a price of "299.5" over 2 nights gives 599.0, which the cast turns into 599.
		totalPrice = (int) (Double.parseDouble(room.getPrice()) * initTvRightWord());
		priceView.setText("￥" + totalPrice);
		( (TextView) findViewById(R.id.firstDay)).setText(firstDay);
		( (TextView) findViewById(R.id.lastDay)).setText(lastDay);
	}

	/**
	 * Counts the nights between the AppData check-in and check-out dates. Months are reduced by 1
	 * because Calendar months are zero-based. Both Calendars keep the current time of day, so the
	 * difference is whole days; for example, the 10th to the 12th gives 2.
	 */
	private int initTvRightWord() {
		Calendar first = Calendar.getInstance();
		first.set(AppData.hotelFirstDay.year, AppData.hotelFirstDay.month - 1, AppData.hotelFirstDay.day);

		Calendar last = Calendar.getInstance();
		last.set(AppData.hotelLastDay.year, AppData.hotelLastDay.month - 1, AppData.hotelLastDay.day);
		return (int) ((last.getTimeInMillis() - first.getTimeInMillis()) / 1000 / 3600 / 24);
	}

	private RequestInfo requestInfo = new RequestInfo();

	/**
	 * The handler holds this activity so that it can route replies back through dispatchResponse.
	 */
	IResponse responseListener = new OrderCompleteResponseHandler(this);

	/**
	 * Static bridge that lets the response handler reach the private showReserveInfo.
	 */
	public static void dispatchResponse(HotelInternalOrderCompleteActivity hotelInternalOrderCompleteActivity,
			ResponseInfo responseInfo) {
		hotelInternalOrderCompleteActivity.showReserveInfo(responseInfo);
	}

	private void showReserveInfo(ResponseInfo respInfo) {
		// Only reserve-info replies update the views; other replies, including the order
		// submission, are ignored here. A null info leaves the views unchanged.
		if (respInfo.getUrl().contains("http://booking.example/trip/hotel/reserveinfo.json")) {
			HotelReserveInfo info = respInfo.getHotelReserveinfo();
			if (info == null) {
			} else {
				TextView roomNameView = (TextView) findViewById(R.id.roomName);
				TextView typeView = (TextView) findViewById(R.id.type);
				TextView chargeView = (TextView) findViewById(R.id.charge);
				TextView useView = (TextView) findViewById(R.id.use);
				TextView totalPriceView = (TextView) findViewById(R.id.totalPrice);
				TextView roomPriceView = (TextView) findViewById(R.id.roomPrice);
				roomNameView.setText(info.name);
				typeView.setText(info.type);
				chargeView.setText(info.charge);
				useView.setText(info.use);
				totalPriceView.setText("￥" + info.price);
			}
		}
	}

	/**
	 * Sets up the title bar: the left button closes the screen, the right button is hidden, and
	 * the title text is set.
	 */
	private void initBtnRightWord() {
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.complete_detail);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			Intent im = new Intent(HotelInternalOrderCompleteActivity.this, TabMain.class);
			im.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(im);
			break;
		case R.id.minus:
			// Only decreases are handled here, and the floor is 1 room.
			roomCount--;
			if (roomCount <= 0) {
				roomCount = 1;
			}
			// Example: 599 per room with 2 rooms shows ￥1198.
			priceView.setText("￥" + totalPrice * roomCount);
			countView.setText("" + roomCount);
			break;
		case R.id.reserve:
			// Validation runs first; only a valid form reaches the login and member checks.
			if (initImageRightSecond()) {
				if (!MemberState.current(this).isLogin(this)) {
					dialogType = 1;
					tipDialog = new CommonTipDialog(this);
					tipDialog.setDialogType(dialogType);
					tipDialog.show();
					tipDialog.findViewById(R.id.cancel).setOnClickListener(this);
					tipDialog.findViewById(R.id.confirm).setOnClickListener(this);
				} else {
					AppData.getUser(this);
					if (memberId == null) {
						// 会员中心没有关联
						dialogType = 2;
						tipDialog = new CommonTipDialog(this);
						tipDialog.setDialogType(dialogType);
						tipDialog.show();
						tipDialog.findViewById(R.id.cancel).setOnClickListener(this);
						tipDialog.findViewById(R.id.confirm).setOnClickListener(this);
					} else {
						initImageRight();
					}
				}
			}
			break;
		case R.id.btn_left:
			finish();
			break;
		case R.id.checkIn:
			Intent intent2 = new Intent(HotelInternalOrderCompleteActivity.this, HotelCheckInPersonActivity.class);
			startActivity(intent2);
			break;
		case R.id.contact:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			intent.setData(ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, requestCodeContact);
			break;
		// The picked date comes back under requestCodeDate and is written to selectedDate.
		case R.id.date:
			Intent intentDate = new Intent(HotelInternalOrderCompleteActivity.this, SelectDateActivity.class);
			intentDate.putExtra(SelectDateActivity.DATE_TYPE, productTypeCode);
			startActivityForResult(intentDate, requestCodeDate);
			break;
		case R.id.tip:
			Intent prdintent = new Intent(HotelInternalOrderCompleteActivity.this, ProductInfoActivity.class);
			prdintent.putExtra("type", productTypeCode);
			startActivity(prdintent);
			break;
		case R.id.notice_button:
			tipDialog = new CommonTipDialog(this);
			dialogType = 7;
			tipDialog.setDialogType(dialogType);
			tipDialog.show();
			tipDialog.findViewById(R.id.confirm).setOnClickListener(this);
			break;
		// Confirm only closes the dialog, except for the not-logged-in prompt, which also opens
		// the login page. Its result is not acted on.
		case R.id.confirm:
			if (tipDialog != null) {
				tipDialog.dismiss();
			}
			if (dialogType == 1) {
				Intent login = new Intent(this, LoginPage.class);
				startActivityForResult(login, requestCodeLogin);
			}
			break;
		// Cancelling either prompt still submits the order.
		case R.id.cancel:
			if (tipDialog != null) {
				tipDialog.dismiss();
			}
			initImageRight();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a form-encoded POST body from the form fields and sends it through RequestManager.
	 * The contact, guest name and coupon are URL-encoded; the mobile number, ids and dates are
	 * appended as they are.
	 */
	private void initImageRight() {
		String m_contactPerson = ( (EditText) findViewById(R.id.contactPerson)).getText().toString();
		String m_guestName = ( (EditText) findViewById(R.id.guestName)).getText().toString();
		if (m_guestName != null && m_guestName.trim().length() == 0) {
		}
		String m_mobile = ( (EditText) findViewById(R.id.mobile)).getText().toString();
		String m_coupon = ( (EditText) findViewById(R.id.coupon)).getText().toString();
		requestInfo.url = "http://booking.example/trip/hotel/reserve.json"; // 下订单入口
		String memberId = this.memberId;
		// requestInfo is a single reused object, so every submission overwrites these fields.
		requestInfo.showDialog = true;
		requestInfo.method = "POST";
		requestInfo.json = "roomid=" + room.getId() + "&count=" + roomCount + "&idate=" + firstDay + "&odate=" + lastDay
				+ "&contact=" + encodeParam(m_contactPerson) + "&guestname=" + encodeParam(m_guestName) + "&mobile=" + m_mobile
				+ "&coupon=" + encodeParam(m_coupon) + "&userid=" + memberId;

		RequestManager.newInstance().requestData(this, requestInfo, responseListener);
	}

	/**
	 * Encodes with UTF-8, where a space becomes "+", so "A B" becomes "A+B". The catch returns the
	 * raw value, but UTF-8 is always supported.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Checks the fields in order: guest name, contact present, contact name, then mobile present
	 * and valid. The first failure shows a toast and returns false.
	 */
	private boolean initImageRightSecond() {
		String m_guestName = ( (EditText) findViewById(R.id.guestName)).getText().toString();
		if (!StringUtil.validName(m_guestName)) {
			toastShort(R.string.hotel_validname);
			return false;
		}

		String m_contactPerson = ( (EditText) findViewById(R.id.contactPerson)).getText().toString();
		if (TextUtils.isEmpty(m_contactPerson)) {
			Toast.makeText(HotelInternalOrderCompleteActivity.this, getResources().getString(R.string.enter_phone_num),
					Toast.LENGTH_LONG).show();
			return false;
		}
		if (!StringUtil.validName(m_contactPerson)) {
			toastShort(R.string.stay_in_please_insert_personname);
			return false;
		}
		String m_mobile = ( (EditText) findViewById(R.id.mobile)).getText().toString();
		if (TextUtils.isEmpty(m_mobile) || !CommonUtil.isValidMobile(m_mobile)) {
			Toast.makeText(HotelInternalOrderCompleteActivity.this, getResources().getString(R.string.enter_contact),
					Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/**
	 * A contact pick fills the contact person and, through loadContact, the mobile number. A login
	 * result does nothing, and a date result is shown as year-month-day.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case requestCodeContact:
			if (resultCode == RESULT_OK) {
				if (data == null) {
				} else {
					Uri uri = data.getData();
					Log.d("===", uri.toString());
					String contactName = loadContact(uri);
					EditText contactPerson = (EditText) findViewById(R.id.contactPerson);
					contactPerson.setText(contactName);
				}
			}
			break;
		case requestCodeLogin:
			break;
		case requestCodeDate:
			if (resultCode == RESULT_OK) {
				Cell scell = (Cell) data.getSerializableExtra("selectCell");
				TextView date = (TextView) findViewById(R.id.selectedDate);
				StringBuilder sb = new StringBuilder();
				// Cell months are zero-based here, so month 4 is shown as 5.
				sb.append(scell.year).append("-").append(scell.month + 1).append("-").append(scell.day);
				date.setText(sb.toString());

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the picked contact's display name and id, then queries that contact's phone rows and
	 * writes the chosen number into the mobile field with spaces and hyphens removed. If the
	 * contact cursor is empty, reading _ID throws; any exception returns an empty name and leaves
	 * the mobile field as it was. The contact cursor is closed in finally.
	 */
	private String loadContact(Uri contactUri) {
		String nameStr = "";
		Cursor cursor = null;
		try {
			ContentResolver cr = getContentResolver();
			cursor = cr.query(contactUri, null, null, null, null);
			if (cursor.moveToFirst()) {
				int idColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
				nameStr = cursor.getString(idColumn);
			}
			// 获得联系人的ID号
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			// 获得联系人电话的cursor
			Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
			String phoneContent = "";
			// Stops at the first number that passes isValidMobile. If none passes, the last number
			// read is kept, or an empty string if there are no rows.
			while (phone.moveToNext()) {
				phoneContent = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				if (CommonUtil.isValidMobile(phoneContent)) {
					break;
				}
			}
			phone.close();
			( ( (EditText) findViewById(R.id.mobile))).setText(phoneContent.replace(" ", "").replace("-", ""));
		} catch (Exception e) {
			nameStr = "";
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return nameStr;
	}

}
