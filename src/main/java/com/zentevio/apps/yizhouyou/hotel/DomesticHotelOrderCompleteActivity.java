/*
 * Drives the order form for a domestic hotel room. It reads the chosen hotel, room, rate plan and
 * stay dates from AppData, shows the stay and a price that follows the room count, and collects
 * one guest name per room plus a contact. Confirming checks the input, asks for login when needed,
 * then posts a validation request whose arrival window comes from the chosen keep-time option. The
 * response handlers are given this activity and reach its private state through the static
 * helpers; a credit card returned under cardRequestCode, or a call to submitOrderFor, leads to
 * submitOrder, which builds the form-encoded order body. The static validation result and
 * arrival-time strings are shared between these steps, so validateOrder must run before
 * submitOrder.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.CommonTipDialog;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.DomesticRoom;
import com.zentevio.apps.yizhouyou.entity.RatePlan;
import com.zentevio.apps.yizhouyou.hotel.beans.Contact;
import com.zentevio.apps.yizhouyou.hotel.beans.CreditCard;
import com.zentevio.apps.yizhouyou.hotel.beans.Customer;
import com.zentevio.apps.yizhouyou.hotel.beans.ValidateOrderResultBean;
import com.zentevio.apps.yizhouyou.request.DomesticRequestInfo;
import com.zentevio.apps.yizhouyou.request.DomesticRequestManager;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.util.CommonUtil;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.OrderResponseHandler;
import unnamed.ValidateOrderCallback;
import unnamed.CardListCallback;

public class DomesticHotelOrderCompleteActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Static so the handlers can set and read it through setValidateResult and initTvRightWord;
	 * submitOrder reads its change rule fields, so it must be set before an order is submitted.
	 */
	private static ValidateOrderResultBean validateResult;
	/**
	 * Both arrival times are filled only by validateOrder and read back by submitOrder, so they
	 * hold the window of the latest validation.
	 */
	private static String earliestArrivalTime;
	private static String latestArrivalTime;
	private EditText guestName1Edit, guestName2Edit, guestName3Edit, guestName4Edit, guestName5Edit;
	private RelativeLayout guestName1Row, guestName2Row, guestName3Row, guestName4Row, guestName5Row;
	private TextView keepTimeText;
	/**
	 * Guest name fields in row order; index i belongs to room i+1, and only the first roomCount
	 * entries are read.
	 */
	private  EditText[] guestNameEdits;
	private DomesticRoom domesticRoom;
	private RatePlan ratePlan;
	private DomesticHotel hotel;
	
	private Contact contact;
	private String hotelName;
	
	private String arrivalDate, departureDate;
	/**
	 * Kept between 1 and 5 by the plus and minus buttons, matching the five guest rows; a larger
	 * value would index past the end of guestNameEdits.
	 */
	private int roomCount = 1;
	private TextView totalPriceText, roomCountText;
	/**
	 * Price of one room for the whole stay: the rate plan total times the number of nights.
	 */
	private double unitPrice = 0;
	
	/**
	 * The values of contactPickRequest and loginRequest are also tested as the literals 1 and 2 in
	 * onActivityResult, so they must change together.
	 */
	private final int contactPickRequest = 1;
	private final int loginRequest = 2;
	private final int calendarRequest = 3;
	private int cardRequestCode = 16;
	private static int keepTimeRequestCode  =18;
	
	/**
	 * Set to 1 when confirm is tapped while logged out; the tip dialog's confirm button opens the
	 * login page only in that state, and no shown code sets it back.
	 */
	private int loginRequired = 0; // 只有在确认订单时会将其标记为1
	
	CommonTipDialog tipDialog = null;
	private CharSequence nightText ="";
	private ArrayList<Customer> customers ;
	private MemberState memberState;
	
	private DomesticRequestInfo requestInfo= new DomesticRequestInfo();
	/**
	 * Keep-time option: 0 means 22:00 to 06:00 the next day, 1 means 18:00 to 22:00, and 2, the
	 * default, means 14:00 to 18:00, matching the label set in initImageRight.
	 */
	int keepTimeType=2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_domestic_hotelorder_phone);

		isSdCardMounted();
		// Reads the selection made on an earlier screen; onCreate needs AppData.aRoom and both
		// hotel days to be set.
		domesticRoom = AppData.aRoom.domesticRoom;
		ratePlan = AppData.aRoom.rp;
		hotel = AppData.aRoom.hotel;
		hotelName = hotel.name;
		arrivalDate = AppData.hotelFirstDay.getStr();
		departureDate = AppData.hotelLastDay.getStr();


		
		((TextView)findViewById(R.id.tv_hotel_name)).setText(hotelName);
		((TextView)findViewById(R.id.tv_hotel_time1)).setText(AppData.hotelFirstDay.month + "-" +AppData.hotelFirstDay.day + " (周"+ 
				AppData.hotelFirstDay.getWeekStr() + ") ;");
		((TextView)findViewById(R.id.tv_hotel_time2)).setText(
				AppData.hotelLastDay.month + "-" + AppData.hotelLastDay.day + " (周"+ 
				AppData.hotelLastDay.getWeekStr() + ") ;");
		((TextView)findViewById(R.id.tv_hotel_night)).setText(nightText=(initShareButton() + "晚"));
		((TextView)findViewById(R.id.tv_hotel_roomlayout)).setText( "" +domesticRoom.name);
		findViewById(R.id.btn_hotel_addroom).setOnClickListener(this);
		findViewById(R.id.btn_hotel_minusroom).setOnClickListener(this);
		findViewById(R.id.btn_hotel_pickcredit).setOnClickListener(this);
		findViewById(R.id.rel_hotel_keeptime).setOnClickListener(this);
		keepTimeText =((TextView)findViewById(R.id.tv_hotel_keepTime));
		initImageRight();
		findViewById(R.id.button_hotel_confirm).setOnClickListener(this);
		findViewById(R.id.btn_hotel_pickcontact).setOnClickListener(this);
		findViewById(R.id.rel_hotel_roominfo).setOnClickListener(this);
		
		totalPriceText = (TextView)findViewById(R.id.tv_hotel_totalprice);
		roomCountText = (TextView)findViewById(R.id.tv_hotel_roomcount);

		// totalRate is a string parsed to a double; with a rate of 300 over 2 nights the unit
		// price is 600.0, and the label shows ￥600.0 until the room count changes.
		unitPrice = Double.valueOf(ratePlan.totalRate) * initShareButton();
		totalPriceText.setText("￥" +(unitPrice));
		
		guestName1Edit = (EditText)findViewById(R.id.edit_hotel_guestname1);
		guestName1Row = (RelativeLayout)findViewById(R.id.rel_hotel_guestname1);
		guestName2Edit = (EditText)findViewById(R.id.edit_hotel_guestname2);
		guestName2Row = (RelativeLayout)findViewById(R.id.rel_hotel_guestname2);

		guestName3Edit = (EditText)findViewById(R.id.edit_hotel_guestname3);
		guestName3Row = (RelativeLayout)findViewById(R.id.rel_hotel_guestname3);

		guestName4Edit = (EditText)findViewById(R.id.edit_hotel_guestname4);
		guestName4Row = (RelativeLayout)findViewById(R.id.rel_hotel_guestname4);

		guestName5Edit = (EditText)findViewById(R.id.edit_hotel_guestname5);
		guestName5Row = (RelativeLayout)findViewById(R.id.rel_hotel_guestname5);
		guestNameEdits = new EditText[5];
		guestNameEdits[0] = guestName1Edit;guestNameEdits[1] = guestName2Edit; guestNameEdits[2] = guestName3Edit;
		guestNameEdits[4] = guestName5Edit; guestNameEdits[3] = guestName4Edit;
		// Hides rows 2 to 5 for the initial single room before the form is shown.
		refreshRoomRows();
		initImageRightSecond();
		// Created here so that a picked contact and checkGuestInput can fill its fields later.
		contact = new Contact();
	}
	
	/**
	 * Sets the keep-time label for the default option 2.
	 */
	private void initImageRight(){
		keepTimeText.setText("14:00-18:00");

	}
	
	private void initImageRightSecond(){
		String phoneStr = getString(R.string.hotel_order_hint);
		SpannableStringBuilder builder =new SpannableStringBuilder(phoneStr);
		ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.RED);
		// Colours the first five characters of the hint red; the hint string needs at least five
		// characters or setSpan throws.
		builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView)findViewById(R.id.tv_general_phone)).setText((builder));
	}
	
	/**
	 * Returns the number of nights between the first and last hotel day; months are stored
	 * 1-based, hence the minus one. Both calendars carry nearly the same time of day from
	 * getInstance, so the millisecond difference divides down to whole days. For example, arrival
	 * on the 3rd and departure on the 5th give 2.
	 */
	private int initShareButton(){
		Calendar calendarBegin = Calendar.getInstance();
		calendarBegin.set(AppData.hotelFirstDay.year,AppData.hotelFirstDay.month -1,AppData.hotelFirstDay.day);
		
		Calendar calendarEnd = Calendar.getInstance();
		calendarEnd.set(AppData.hotelLastDay.year,AppData.hotelLastDay.month -1,AppData.hotelLastDay.day);
		int day = (int)((calendarEnd.getTimeInMillis() - calendarBegin.getTimeInMillis())/1000/3600/24);
		return day;
	}

	/**
	 * Sets up the shared title bar: back closes the activity, the main button is hidden and the
	 * title shows the order label.
	 */
	private void isSdCardMounted() {
		findViewById(R.id.btn_general_back).setOnClickListener(this);
		findViewById(R.id.btn_general_main).setVisibility(View.INVISIBLE);
		((TextView)findViewById(R.id.tv_general_title)).setText(R.string.string_order);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no options menu.
		return false;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_general_back:
			finish();
			break;
		// The tip dialog buttons are handled here too, since confirm registers this activity as
		// their listener.
		case R.id.tv_common_tipdialog_logincancel:
			if (tipDialog != null) {
				tipDialog.dismiss();
			}
			break;
		case R.id.tv_common_tipdialog_suretakeoff:
			if (tipDialog != null) {
				tipDialog.dismiss();
			}
			// The login page is opened for a result, but the login branch of onActivityResult does
			// nothing, so the user must tap confirm again.
			if (loginRequired == 1) {
				intent = new Intent(DomesticHotelOrderCompleteActivity.this, LoginPage.class);
				startActivityForResult(intent, loginRequest);
			}
			break;
		case R.id.btn_hotel_minusroom:
			// Clamped at 1. The rows, total price and count labels are refreshed together; for
			// example, 3 rooms at a unit price of 600.0 show ￥1800.0.
			roomCount--;
			if (roomCount <=0) {
				roomCount = 1;
			}
			refreshRoomRows();
			totalPriceText.setText("￥" + (unitPrice * roomCount));
			roomCountText.setText(roomCount + "");
			break;
			
		case R.id.btn_hotel_addroom:
			roomCount++;

			// Capped at 5 because only five guest rows exist.
			if (roomCount >= 6) {
				roomCount = 5;
				
			}
			refreshRoomRows();
			totalPriceText.setText("￥" + (unitPrice * roomCount));
			roomCountText.setText(roomCount + "");
			break;
			
		case R.id.button_hotel_confirm:
			// Stops at the first invalid field; checkGuestInput has already shown a toast, and on
			// success it has copied the contact fields into contact.
			if (!checkGuestInput()) {
				break;
			}
			
			memberState = MemberState.current(DomesticHotelOrderCompleteActivity.this);
			if (memberState.isLogin(DomesticHotelOrderCompleteActivity.this)) {

				// Only the validation request starts here; the order itself is submitted later
				// from the card or handler path.
				validateOrder(domesticRoom, ratePlan);
			} else {
				loginRequired =1;
				tipDialog = new CommonTipDialog(DomesticHotelOrderCompleteActivity.this);
				tipDialog.setDialogType(loginRequired);
				tipDialog.show();
				tipDialog.findViewById(R.id.tv_common_tipdialog_logincancel).setOnClickListener(this);
				tipDialog.findViewById(R.id.tv_common_tipdialog_suretakeoff).setOnClickListener(this);
			}
			break;
		case R.id.btn_hotel_pickcontact:
			intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);   
			intent.setData(ContactsContract.Contacts.CONTENT_URI);   
			startActivityForResult(intent, contactPickRequest);
			break;
			
		// Passes the current option so the dialog can show it; the choice returns under
		// keepTimeRequestCode.
		case R.id.rel_hotel_keeptime:
			intent = new Intent(DomesticHotelOrderCompleteActivity.this,HotelKeepTimeDialog.class);
			intent.putExtra("keeptime", keepTimeType);
			startActivityForResult(intent, keepTimeRequestCode);
			break;
		}
	}
	
	/**
	 * Shows every row, then relies on fall-through to hide each row above roomCount: 1 hides rows
	 * 2 to 5, 3 hides rows 4 and 5, and 5 reaches default and hides none.
	 */
	private void refreshRoomRows() {
		guestName1Row.setVisibility(View.VISIBLE);
		guestName2Row.setVisibility(View.VISIBLE);
		guestName3Row.setVisibility(View.VISIBLE);
		guestName4Row.setVisibility(View.VISIBLE);
		guestName5Row.setVisibility(View.VISIBLE);
		// 按房间数隐藏多余的入住人输入行（逐级贯穿）
		switch (roomCount) {
		case 1:
			guestName2Row.setVisibility(View.GONE);
		case 2:
			guestName3Row.setVisibility(View.GONE);
		case 3:
			guestName4Row.setVisibility(View.GONE);
		case 4:
			guestName5Row.setVisibility(View.GONE);
		default:
			break;
		}
	}

	/**
	 * phoneSaveStatus 0 sends no card fields; any other value adds the card, with addToUsualCard
	 * true for 1 and false for 2. card must be non-null whenever the status is non-zero.
	 */
	private void submitOrder(int phoneSaveStatus, final CreditCard card) {
		showLoadingLayout();

		String note = ((EditText)findViewById(R.id.edit_hotel_roomremark)).getText().toString();


		
		requestInfo.url="https://travel-api.example/rest/ehotel/addOrder";
		// Builds a form-encoded body by concatenation. Only the contact name and the guest names
		// pass through Uri.encode, and the arrival times and change rule come from the static
		// fields set during validation.
		requestInfo.json = "hotelId=" + hotel.id + "&cityId="+AppData.hotelCityId + "&hotelName=" + hotelName + "&phone=" + hotel.phone + 
				"&lat=" + hotel.lat + "&lnt=" + hotel.lng + "&roomTypeId=" + domesticRoom.id
				
				+ "&ratePlanId=" + ratePlan.ratePlanId + "&ratePlanRate=" + ratePlan.totalRate
				+ "&numberOfRooms=" + roomCount + "&numberOfCustomers=" + roomCount
				+ "&arrivalDate=" + arrivalDate + "&departureDate=" + departureDate
				+ "&earliestArrivalTime=" + earliestArrivalTime + "&latestArrivalTime=" + latestArrivalTime
				+ "&currencyCode=" + ratePlan.currencyCode + "&noteToHotel=" + note
				+ "&noteToElong=" 
				+ "&contact.Name=" + Uri.encode(contact.name) + "&contact.Email=" + "&contact.Mobile=" + contact.phone
				+ "&contact.Phone=" + contact.phone + "&contact.Fax="+ "&contact.Gender="
				+ "&changeRule=" + validateResult.changeRule +"&changeRuleDesc=" + validateResult.changeRuleDesc
				+ "&customerType="+ ratePlan.customerType
				;
		
		if (0 != phoneSaveStatus) {
			requestInfo.json +=("&addToUsualCard=" + (phoneSaveStatus != 2)) + "&creditCard.Number=" + card.Number +
					"&creditCard.BankName=" + card.BankName + "&creditCard.CVV=" + card.CVV
					+ "&creditCard.ExpirationMonth=" + card.ExpirationMonth + "&creditCard.ExpirationYear=" + card.ExpirationYear
					+ "&creditCard.HolderName=" + card.HolderName + "&creditCard.IdType=" + card.IdType
					+ "&creditCard.IdNo=" + card.IdNo;
		}
		// Rebuilt on every submit so getCustomers returns one customer per booked room, in the
		// same order as the rooms in the body.
		customers = new ArrayList<Customer>();
		for (int i = 0; i < roomCount; i++) {
			Customer customer = new Customer();
			customer.name= guestNameEdits[i].getText().toString();
			customers.add(customer);
			// Each room gets one customer whose name is the guest field at the same index, so
			// numberOfCustomers equals numberOfRooms.
			requestInfo.json += "&rooms[" + i + "].roomName=" + domesticRoom.name + "&rooms[" + i+ "].bed=" + domesticRoom.bed 
					+ "&rooms[" + i + "].Customers[0].Name=" + Uri.encode(guestNameEdits[i].getText().toString()) + "&rooms[" + i + "].Customers[0].Email=" + "&rooms[" + i + "].Customers[0].Mobile="
					+ "&rooms[" + i + "].Customers[0].Phone=" + "&rooms[" + i + "].Customers[0].Fax=" + "&rooms[" + i + "].Customers[0].Gender=" + "&rooms[" + i + "].Customers[0].Nationality=";
		}
		
		requestInfo.showDialog=true;
		requestInfo.method="POST";
		DomesticRequestManager.newInstance().requestData(this, requestInfo, responseCallback);
	}
	/**
	 * Built with this activity when the activity is constructed, and used as the callback for the
	 * order request.
	 */
	IResponse responseCallback = new OrderResponseHandler(this);
	
	private void validateOrder(DomesticRoom domesticRoom, RatePlan ratePlan) {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("hotelId", "" + hotel.id);
		params.addBodyParameter("auth.memberId", memberId);
		params.addBodyParameter("roomTypeId", "" + this.domesticRoom.id);
		params.addBodyParameter("ratePlanId", "" + ratePlan.ratePlanId);
		params.addBodyParameter("ratePlanRate", ratePlan.totalRate);
		params.addBodyParameter("numberOfRooms", "" + roomCount);


		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
        Calendar calLesser = Calendar.getInstance();

        // The day after arrival. Calendar is lenient by default, so day 31 of a 31-day month rolls
        // into the next month. Only option 0 uses it.
        calLesser.set(AppData.hotelFirstDay.year,AppData.hotelFirstDay.month -1,AppData.hotelFirstDay.day + 1);
        
        // Both start as the arrival date and get a time appended per option; for example, option 1
        // gives arrivalDate plus " 18:00" and arrivalDate plus " 22:00". An unknown option leaves
        // bare dates.
        earliestArrivalTime = arrivalDate;
        latestArrivalTime = arrivalDate;
        switch (keepTimeType) {
		case 0:
			earliestArrivalTime += (" 22:00");
			latestArrivalTime = dateFormat.format(calLesser.getTime());
			latestArrivalTime += " 06:00";
			break;
			
		case 1:
			earliestArrivalTime += " 18:00";
			latestArrivalTime += " 22:00";
			break;
		case 2:
			earliestArrivalTime += " 14:00";
			latestArrivalTime += " 18:00";
			break;
		default:
			break;
		}
        
		params.addBodyParameter("arrivalDate", arrivalDate);
		params.addBodyParameter("departureDate", departureDate);
		params.addBodyParameter("earliestArrivalTime", earliestArrivalTime);
		params.addBodyParameter("latestArrivalTime", latestArrivalTime);
		
		showLoadingLayout();
		// The result goes to ValidateOrderCallback, which is given this activity.
		http.send(HttpMethod.POST, "http://travel-api.example/rest/ehotel/validateOrder", params,new ValidateOrderCallback(this));
	}

	/**
	 * These static accessors give the handlers, which live outside this class, access to the
	 * shared validation state and to private members.
	 */
	public static String initBtnRightWord() {
		return earliestArrivalTime;
	}

	public static ValidateOrderResultBean initTvRightWord() {
		return validateResult;
	}
	
	/**
	 * Lets outside code submit for a given activity. validateOrder must have run first so the
	 * static arrival times and validation result are set.
	 */
	public static void submitOrderFor(DomesticHotelOrderCompleteActivity order,int phoneSaveStatus, final CreditCard card){
		order.submitOrder(phoneSaveStatus, card);
	}

	public static void setValidateResult(ValidateOrderResultBean validateResult) {
		DomesticHotelOrderCompleteActivity.validateResult = validateResult;
	}

	public static ArrayList getCustomers(DomesticHotelOrderCompleteActivity orderPhoneActivity) {
		return orderPhoneActivity.customers;
	}

	public static void reloadCardList(DomesticHotelOrderCompleteActivity hotelOrderActivity) {
		hotelOrderActivity.loadCardList();
	}

	/**
	 * Request code the card picker should be started with, so its result reaches the card branch
	 * of onActivityResult.
	 */
	public static int getCardRequestCode(DomesticHotelOrderCompleteActivity domesticHotelOrderPhoneActivity) {
		return domesticHotelOrderPhoneActivity.cardRequestCode;
	}

	/**
	 * Fetches the member's saved cards; CardListCallback, given this activity, handles the
	 * response.
	 */
	private void loadCardList() {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("auth.memberId", memberId);
		
		showLoadingLayout();
		http.send(HttpMethod.POST, "http://travel-api.example/rest/card/list", params, new CardListCallback(this));
	}

	/**
	 * Checks each booked room's guest name, then the contact name, then the mobile number,
	 * returning false after a toast at the first failure. Both contact fields are copied into
	 * contact only on success, so the submitted contact is whatever the fields hold at confirm
	 * time.
	 */
	private boolean checkGuestInput() {
		for (int i = 0; i < roomCount; i++) {
			if (TextUtils.isEmpty(guestNameEdits[i].getText().toString())) {
				toastShort("请填写入住人姓名");
				return false;
			} else {
				if (!StringUtil.validHotelName(guestNameEdits[i].getText()
						.toString())) {
					toastShort(R.string.hotel_order_correct_hint1);
					return false;
				}
			}
		}

		String contactName = ((EditText) findViewById(R.id.edit_hotel_contact))
				.getText().toString();
		if (TextUtils.isEmpty(contactName)) {
			Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_LONG).show();
			return false;
		} else {
			if (!StringUtil.validHotelName(contactName)) {
				toastShort(R.string.hotel_order_correct_hint2);
				return false;
			}
		}

		String phoneNumber = ((EditText) findViewById(R.id.edit_hotel_contactphone))
				.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)
				|| !CommonUtil.isValidMobile(phoneNumber)) {
			Toast.makeText(
					this,
					getResources().getString(R.string.input_mobile_hint),
					Toast.LENGTH_LONG).show();
			return false;
		}
		// 提交订单读 contact：联系人取自填写的两栏（通讯录选取也填在这两栏）
		contact.name = contactName;
		contact.phone = phoneNumber;
		return true;
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Literal 1 is contactPickRequest. The picked name fills the contact field, and
		// readContact has already filled the phone field.
		if (requestCode == 1) { // 读取手机已有的联系人信息
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri contactData = data.getData();
				Log.d("===", contactData.toString());
				String contactName = readContact(contactData);
				((EditText)findViewById(R.id.edit_hotel_contact)).setText(contactName);
				contact.name = contactName;
			}
		} else if (requestCode == 2) { // 登录返回，此处不做处理
		} else if (requestCode == cardRequestCode) { // 选择信用卡返回，提交订单
			// Status 1 saves the card as a usual card and status 2 does not; a missing isSaveCard
			// extra counts as saving.
			if(resultCode == Activity.RESULT_OK){
				CreditCard creditCard = (CreditCard)data.getSerializableExtra("CreditCard");
				boolean isSaveCard =data.getBooleanExtra("isSaveCard", true);
				if(creditCard!=null){
					submitOrder(isSaveCard ? 1 : 2, creditCard);
				}else{
					toastShort("creditCard error");
				}
			}
		}else if(requestCode==calendarRequest){ // 日历 选择
			if(resultCode==Activity.RESULT_OK){
				// The cell month is shifted up by one for display.
				Cell choiceCell =(Cell) data.getSerializableExtra("selectCell");
				((TextView)findViewById(R.id.tv_airline_date)).setText( choiceCell.year+ "-" +
						(choiceCell.month+1) +"-"+
						(choiceCell.day));
			}
		}else if(requestCode == keepTimeRequestCode){//保留时间
			if(resultCode==Activity.RESULT_OK){
				// A missing extra falls back to option 0. Values other than 0 to 2 keep the old
				// label but are still stored, and validateOrder then sends bare dates.
				keepTimeType = data.getIntExtra("keeptime", 0);
				
				switch (keepTimeType) {
				case 0:
					keepTimeText.setText("22:00-次日6:00");
					break;
				case 1:
					keepTimeText.setText("18:00-22:00");
					break;
				case 2:
					keepTimeText.setText("14:00-18:00");
					break;

				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Returns the picked contact's display name and also fills the phone field and contact.phone.
	 * It scans the contact's phone rows and stops at the first valid mobile; if none is valid, the
	 * last number seen is used. Spaces and hyphens are stripped, so "12-34 56" becomes "123456".
	 * Any exception yields an empty name.
	 */
	private String readContact(Uri uri) {
		Cursor cursor = null; 
		String name = "";
		try {
			cursor = getContentResolver().query(uri, null, null, null, null);  
			if(cursor.moveToFirst())   
			{   
				int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);         
				name = cursor.getString(nameFieldColumnIndex);  
			}
			String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			// Looks up phone rows by the _ID read from the picked contact row.
			Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID , null, null); 
			String phoneNumber = "";
			while (phoneCursor.moveToNext()) { 
				phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				if (CommonUtil.isValidMobile(phoneNumber)) {
					break;
				}
			}
			phoneCursor.close();
			EditText contactPhoneEdit = (EditText)findViewById(R.id.edit_hotel_contactphone);
			phoneNumber = phoneNumber.replace(" ", "").replace("-", "");
			contactPhoneEdit.setText(phoneNumber);
			contact.phone = phoneNumber;
		} catch (Exception e) {
			name = "";
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
		}
		return name;
	}
}
