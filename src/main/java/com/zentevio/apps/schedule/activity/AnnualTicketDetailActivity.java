/*
 * Books an annual ticket. The screen reads the chosen ticket from the launching intent, builds the
 * form, and asks the server for the ticket's details. It gathers passengers and a contact through
 * child activities and returns to onActivityResult. Submitting checks the form and then posts a
 * booking request. A payment request for the stored order number goes out through callRequestPay.
 * The passenger rows, the adult and child counts, and the contact are fields shared between the UI
 * methods and callers outside the class, which reach them through the static accessors that take
 * the activity instance.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.activity.AddContactActivity;
import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicket;
import com.zentevio.apps.schedule.bean.AnnualTicketDetailResponse;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.widget.ProgressView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ServiceTermsSpan;
import unnamed.InternetBookingTermsSpan;
import unnamed.ClearContactListener;
import unnamed.EditPassengerClickListener;
import unnamed.RemovePassengerClickListener;
import unnamed.DetailRequestCallback;
import unnamed.BookTicketCallback;
import unnamed.PaymentRequestCallback;

/**
 * 年票预定界面
 * 
 *
 */
public class AnnualTicketDetailActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * onActivityResult uses these request codes to tell apart the screen that returned: passenger
	 * selection, contact selection, or a passenger edit that carries back a position.
	 */
	private final static int REQUEST_SELECT_PASSENGER = 1000;
	private final static int REQUEST_SELECT_CONTACT = 1001;
	private final static int REQUEST_EDIT_PASSENGER = 1002;
	
	/**
	 * 年票类型
	 */
	private TextView ticketTypeText;
	/**
	 * 年票价格
	 */
	private TextView ticketPriceText;
	/**
	 * 年票有效期
	 */
	private TextView ticketValidText;
	/**
	 * 购买年票张数
	 */
	private TextView ticketNoText;
	/**
	 * 年票有效状态
	 */
	private TextView ticketStatusText;
	
	/**
	 * 添加乘客按钮
	 */
	private ImageButton addPassengerButton;
	/**
	 * 添加乘客提示图标
	 */
	private ImageView passengerListHint;
	/**
	 * 乘机人列表
	 */
	private LinearLayout passengerListLayout;
	
	/**
	 * 从常用联系人列表中选取
	 */
	private ImageButton addContactButton;
	/**
	 * 联系人
	 */
	private LinearLayout contactLayout;
	/**
	 * 取消联系人
	 */
	private ImageButton infoButton;
	/**
	 * 联系人姓名
	 */
	TextView contactNameText;
	/**
	 * 联系人电话
	 */
	TextView contactPhoneText;
	/**
	 * 联系人邮箱
	 */
	TextView contactEmailText;
	
	/**
	 * 同意协议布局
	 */
	private RelativeLayout agreementLayout;
	/**
	 * 提交订单按钮
	 */
	private Button submitButton;
	/**
	 * 同意协议复选框
	 */
	private CheckBox agreeCheckBox;
	/**
	 * 网络预订服务条款
	 */
	private TextView agreementText;
	
	/**
	 * 成人数量
	 */
	private int adultCount = 0;
	/**
	 * 儿童数量
	 */
	private int childCount = 0;
	
	/**
	 * 选乘的年票Bean
	 */
	private AnnualTicket annualTicket;
	/**
	 * 年票规则描述
	 */
	private String describe;
	/**
	 * City code map taken from GlobalCache during setup; outside code reads it through getCityMap.
	 */
	private HashMap<String, String> cityMap = null;
	/**
	 * 联系人Bean
	 */
	CommonContactInfo contact;
	/**
	 * 选取的乘机人列表
	 */
	private ArrayList<AirTraveler> selectedTravelers = new ArrayList<AirTraveler>();
	/**
	 * 乘机人视图列表
	 */
	private ArrayList<View> travelerViews = new ArrayList<View>();
	/**
	 * 年票详情返回信息
	 */
	private AnnualTicketDetailResponse detailResponse;
	
	/**
	 * Booking order number. It stays null until setAnnualOrderNum is called, and the payment
	 * request sends whatever value it holds at that moment.
	 */
	private String annualOrderNum = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTvRightWord runs, because every findViewById call
		// there needs it.
		this.setContentView(R.layout.annual_ticket_detail);
		this.initTitleBackView();// 左边的关闭按钮事件
		this.setTitle(R.string.air_serviceTitle);// 设置标题
		// initTvRightWord also reads annualTicket from the intent, so it has to run before the
		// null check below.
		this.initTvRightWord();

		// Without a ticket in the intent, neither the detail request nor the contact fetch is
		// made.
		if (annualTicket != null) {

			this.initImageRight();
			
			// The contact list is fetched only for logged-in members, because the lookup is keyed
			// by memberId.
			if (memberState.isLogin(this)) {
				new GetContactList(this).execute();
			}
		}
	}

	/**
	 * 初始化数据
	 */
	private void initTvRightWord() {
		
		Intent bundle = getIntent();
		annualTicket = (AnnualTicket)bundle.getSerializableExtra("annualTicket");
		describe = bundle.getStringExtra("describe");
		cityMap = GlobalCache.getInstance(this).getCityMap();
		
		ticketTypeText = (TextView)findViewById(R.id.ticket_type);
		ticketPriceText = (TextView)findViewById(R.id.ticket_price);
		ticketValidText = (TextView)findViewById(R.id.ticket_valid);
		ticketNoText = (TextView)findViewById(R.id.ticket_no);
		ticketStatusText = (TextView)findViewById(R.id.ticket_status);
		
		addPassengerButton = (ImageButton)findViewById(R.id.passenger_add);
		passengerListHint = (ImageView)findViewById(R.id.passenger_list_hint);
		passengerListLayout = (LinearLayout)findViewById(R.id.passenger_list_layout);
		
		addContactButton = (ImageButton)findViewById(R.id.contact_add);
		contactLayout = (LinearLayout)findViewById(R.id.contact_layout);
		infoButton = (ImageButton)findViewById(R.id.contact_info);
		contactNameText = (TextView)findViewById(R.id.contact_name);
		contactPhoneText = (TextView)findViewById(R.id.contact_phone);
		contactEmailText = (TextView)findViewById(R.id.contact_email);
		
		agreementLayout = (RelativeLayout)findViewById(R.id.agreement_layout);
		submitButton = (Button)findViewById(R.id.submit);
		agreeCheckBox = (CheckBox)findViewById(R.id.agree_check);
		agreementText = (TextView)findViewById(R.id.agreement);
		
		// The agreement line joins four strings, and each span's offsets are running sums of their
		// lengths. For example, with lengths a, b, 1 and d, the service-terms span covers [a, a+b)
		// and the booking-terms span covers [a+b+1, a+b+1+d). EXCLUSIVE_EXCLUSIVE keeps text
		// inserted at either edge out of a span.
		String agreeString = getString(R.string.service_agree_str);
		String stringB = getString(R.string.service_term);
		String stringC = "及";
		String stringD = getString(R.string.internet_book_term_second);
		SpannableString content = new SpannableString(agreeString + stringB + stringC + stringD);
		content.setSpan(new ServiceTermsSpan(this), agreeString.length(), agreeString.length()+stringB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		content.setSpan(new InternetBookingTermsSpan(this), agreeString.length()+stringB.length()+stringC.length(), agreeString.length()+stringB.length()+stringC.length()+stringD.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The colour spans repeat the clickable spans' ranges, so exactly the tappable words are
		// tinted.
		content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.service_term_color)), agreeString.length(), agreeString.length()+stringB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.service_term_color)), agreeString.length()+stringB.length()+stringC.length(), agreeString.length()+stringB.length()+stringC.length()+stringD.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		agreementText.setText(content);
		// Clickable spans only receive taps when the TextView uses LinkMovementMethod.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		
		submitButton.setOnClickListener(this);
		addPassengerButton.setOnClickListener(this);
		addContactButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		// Checks run in order: at least one passenger, at least one adult, a contact, then a
		// non-empty contact email. The first failure shows a toast and returns, so no request is
		// sent.
		case R.id.submit:	// 底部提交订单
			if (selectedTravelers.isEmpty()) {
				toastLong(R.string.passenger_should_be_added);
				return;
			}
			// adultCount is recomputed by initBtnRightWord, so a list made only of children stops
			// here.
			if (adultCount == 0) {
				toastLong(R.string.one_adult_present);
				return;
			}
			if (contact == null) {
				toastLong(R.string.contact_must_be_contained);
				return;
			} else {
				// A null email and an empty email are both rejected.
				if (contact.email == null || contact.email.equals("")) {
					toastShort(R.string.contact_email_must_be_contained);
					return;
				}
			}
			
			this.initImageRightSecond();
			
			break;
		case R.id.passenger_add:	// 添加乘机人按钮
			Intent intent;
			// ticketCount is compared as a string. A "3" ticket refuses further additions once one
			// traveler is selected, and a "5" ticket once two are. Other values set no limit here.
			if (annualTicket.ticketCount.equals("3")) {
				if (selectedTravelers.size() == 1) {
					toastLong(R.string.three_peoples_option);
					return;
				}
			}
			if (annualTicket.ticketCount.equals("5")) {
				if (selectedTravelers.size() == 2) {
					toastLong(R.string.five_peoples_option);
					return;
				}
			}
			// Logged-in members get the selector, which receives the current list and sends back a
			// full replacement. Guests get the add screen, which sends back one traveler to
			// append.
			if (memberState.isLogin(this)) {
				intent = new Intent(this, PassengerSelectorActivity.class);
				intent.putExtra("airTravelersSelected", selectedTravelers);
			} else {
				intent = new Intent(this, AddPassengerActivity.class);
			}
			startActivityForResult(intent, REQUEST_SELECT_PASSENGER);
			break;
		case R.id.contact_add:		// 添加常用联系人按钮
			if (memberState.isLogin(this)) {
				intent = new Intent(this, ContactSelectorActivity.class);
				intent.putExtra("commonContactInfo", contact);
			} else {
				intent = new Intent(this, AddContactActivity.class);
			}
			// isInter is set to true in both branches.
			intent.putExtra("isInter", true);
			startActivityForResult(intent, REQUEST_SELECT_CONTACT);
			break;
		case R.id.contact_info:
			// Confirmation before clearing the contact. The positive button runs a
			// ClearContactListener built on this activity; the negative button only closes the
			// dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.prompt));
			builder.setMessage(getString(R.string.air_clear_contact));
			builder.setPositiveButton(getString(R.string.confirm),
					new ClearContactListener(this));
			builder.setNegativeButton(getString(R.string.cancel), null);
			builder.create().show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取已选旅客列表
	 * @return
	 */
	public static ArrayList<AirTraveler> getAirTravelers(AnnualTicketDetailActivity activity) {
		// Returns the activity's own list rather than a copy, so callers that change it change the
		// booking data.
		return activity.selectedTravelers;
	}

	/**
	 * 获取乘机人列表视图列表
	 * @return
	 */
	public static ArrayList<View> getPassengerViews(AnnualTicketDetailActivity activity) {
		return activity.travelerViews;
	}

	/**
	 * 设置常用联系人
	 * @param contact
	 */
	public static void setContact(AnnualTicketDetailActivity activity, CommonContactInfo contact) {
		activity.contact = contact;
	}

	public static GlobalUtils getGlobalUtils(AnnualTicketDetailActivity activity) {
		return activity.globalUtils;
	}

	public static ProgressView getLoadingDialog(AnnualTicketDetailActivity activity) {
		return activity.progressdialog;
	}

	/**
	 * getRouteView through getTotalView return, in order, the ticket type, price, validity, count
	 * and status text views.
	 */
	public static TextView getRouteView(AnnualTicketDetailActivity activity) {
		return activity.ticketTypeText;
	}

	public static TextView getPriceView(AnnualTicketDetailActivity activity) {
		return activity.ticketPriceText;
	}

	public static TextView getTaxView(AnnualTicketDetailActivity activity) {
		return activity.ticketValidText;
	}

	public static TextView getSegmentsView(AnnualTicketDetailActivity activity) {
		return activity.ticketNoText;
	}

	public static TextView getTotalView(AnnualTicketDetailActivity activity) {
		return activity.ticketStatusText;
	}

	/**
	 * Returns the passenger hint icon, not the list container; getPassengerContainer returns the
	 * container.
	 */
	public static ImageView getPassengerLayout(AnnualTicketDetailActivity activity) {
		return activity.passengerListHint;
	}

	public static LinearLayout getPassengerContainer(AnnualTicketDetailActivity activity) {
		return activity.passengerListLayout;
	}

	public static LinearLayout getContactLayout(AnnualTicketDetailActivity activity) {
		return activity.contactLayout;
	}

	public static AnnualTicket getAnnualTicket(AnnualTicketDetailActivity activity) {
		return activity.annualTicket;
	}

	public static void setDetailResponse(AnnualTicketDetailActivity activity, AnnualTicketDetailResponse detailResponse) {
		activity.detailResponse = detailResponse;
	}

	public static AnnualTicketDetailResponse getDetailResp(AnnualTicketDetailActivity activity) {
		return activity.detailResponse;
	}

	public static void setAdultCount(AnnualTicketDetailActivity activity, int adultCount) {
		activity.adultCount = adultCount;
	}

	public static int getAdultCount(AnnualTicketDetailActivity activity) {
		return activity.adultCount;
	}

	public static void setChildCount(AnnualTicketDetailActivity activity, int childCount) {
		activity.childCount = childCount;
	}

	public static int getChildCount(AnnualTicketDetailActivity activity) {
		return activity.childCount;
	}

	public static HashMap<String, String> getCityMap(AnnualTicketDetailActivity activity) {
		return activity.cityMap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {// Activity返回数据
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. A cancelled child screen leaves passengers and
		// contact unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SELECT_PASSENGER:	// 乘机人列表页面返回
				if (memberState.isLogin(this)) {
					// The logged-in path replaces the whole list, and the guest path appends one
					// traveler. Both then rebuild the rows and counts.
					selectedTravelers = (ArrayList<AirTraveler>)data.getSerializableExtra("airTravelersSelected");
				} else {
					AirTraveler airTraveler = (AirTraveler)data.getSerializableExtra("AirTraveler");
					selectedTravelers.add(airTraveler);
				}
				this.initBtnRightWord();
				break;
			case REQUEST_EDIT_PASSENGER:	// 编辑乘机人页面返回
				AirTraveler airTraveler = (AirTraveler)data.getSerializableExtra("AirTraveler");
				// A missing position defaults to -1. In that case, or when no traveler comes back,
				// no entry is replaced, but the rows are still rebuilt.
				int position = data.getIntExtra("position", -1);
				if (airTraveler != null && position != -1) {
					selectedTravelers.set(position, airTraveler);
				}
				this.initBtnRightWord();
				break;
			case REQUEST_SELECT_CONTACT:	// 联系人列表页面返回
				// The contact views are only updated when a non-null contact comes back.
				contact = (CommonContactInfo)data.getSerializableExtra("commonContactInfo");
				if (contact != null) {
					contactLayout.setVisibility(View.VISIBLE);
					contactNameText.setText(contact.name);
					// The phone shows as the transferred area code, a dash, then the number.
					contactPhoneText.setText((globalUtils.transferAreaCode(contact.areaCode) + "-" + contact.phone));
					contactEmailText.setText(contact.email);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 更新乘机人列表
	 */
	private void initBtnRightWord() {

		// The counts are reset and rebuilt from the list on every call, so after it they match
		// selectedTravelers.
		adultCount = 0;
		childCount = 0;
		
		passengerListHint.setVisibility(View.VISIBLE);
		travelerViews.clear();
		// Old rows are dropped from both the view list and the container before new ones are
		// added, so the two stay in step.
		passengerListLayout.removeAllViews();
		for (int i=0; i<selectedTravelers.size(); i++) 
		{
			AirTraveler airTraveler = selectedTravelers.get(i);
			// Inflated without a parent; addView below attaches the row.
			View passengerItem = mInflater.inflate(R.layout.passenger_selector_item, null);
            CheckBox nameBox = (CheckBox)passengerItem.findViewById(R.id.name_check);
            ImageButton infoButton = (ImageButton)passengerItem.findViewById(R.id.passenger_info);
            TextView passengerName = (TextView)passengerItem.findViewById(R.id.passenger_name);
            TextView certName = (TextView)passengerItem.findViewById(R.id.cert_name);
            TextView certNo = (TextView)passengerItem.findViewById(R.id.cert_no);
            ImageButton selectBtn = (ImageButton)passengerItem.findViewById(R.id.select_button);
            ImageView arrow = (ImageView)passengerItem.findViewById(R.id.arrow);
            ImageView divider = (ImageView)passengerItem.findViewById(R.id.divider);
            
            // "ADT" counts as an adult and "CHD" as a child; any other code counts as neither. For
            // example, ADT, CHD, ADT gives adultCount 2 and childCount 1.
            if (airTraveler.passengerTypeCode.equals("ADT")) {
				adultCount ++;
			} else if (airTraveler.passengerTypeCode.equals("CHD")) {
				childCount ++;
			}
            
            nameBox.setVisibility(View.GONE);
            infoButton.setVisibility(View.VISIBLE);
            selectBtn.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
            // Dividers go only between rows. With three travelers, rows 0 and 1 show one and row 2
            // does not.
            if (i<selectedTravelers.size()-1) {
				divider.setVisibility(View.VISIBLE);
			}
            passengerName.setText(airTraveler.surname + " " + airTraveler.givenName);
            certName.setText(GlobalUtils.certTypeToCertName(this, airTraveler.docType) + "：");
            certNo.setText(airTraveler.docID);
            
            // The row and its info button both carry the traveler's list index as a tag. The
            // listeners below are built on this activity.
            infoButton.setTag(i);
            passengerItem.setTag(i);
            
            passengerItem.setOnClickListener(new EditPassengerClickListener(this));
            infoButton.setOnClickListener(new RemovePassengerClickListener(this));
            
            // travelerViews keeps the same index order as selectedTravelers.
            travelerViews.add(passengerItem);
            passengerListLayout.addView(passengerItem);
		}
	}
	
	/**
	 * 年票详情
	 * 
	 */
	private void initImageRight() {
		
		// The detail request sends the ticket code and the device language; DetailRequestCallback,
		// built on this activity, handles the reply.
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		params.addBodyParameter("yearTicketCode", annualTicket.yearTicketCode);
		params.addBodyParameter("language", SystemUtils.getLanguageEnvironment(this));
		
		http.send(HttpRequest.HttpMethod.POST,
				"http://tickets.example/rest/annualTicket/detail",
				params, new DetailRequestCallback(this));
	}

	public static void setAnnualOrderNum(AnnualTicketDetailActivity activity, String annualOrderNum) {
		activity.annualOrderNum = annualOrderNum;
	}

	public static String getAnnualOrderNum(AnnualTicketDetailActivity activity) {
		return activity.annualOrderNum;
	}
	
	/**
	 * 年票预定
	 */
	private void initImageRightSecond() {
		
		// The booking request is sent only from the submit branch after validation, so contact and
		// at least one traveler are set here.
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		params.addBodyParameter("yearTicketCode", annualTicket.yearTicketCode);
		params.addBodyParameter("memberId", memberId);
		params.addBodyParameter("language", SystemUtils.getLanguageEnvironment(this));
		// 联系人
		params.addBodyParameter("contact.firstname", contact.name);
		params.addBodyParameter("contact.surname", contact.name);
		params.addBodyParameter("contact.mobile", contact.phone);
		params.addBodyParameter("contact.email", contact.email);
		params.addBodyParameter("contact.countryCode", contact.areaCode);
		// 乘机人
		for (int i=0; i<selectedTravelers.size(); i++) {
			AirTraveler airTraveler = selectedTravelers.get(i);
			params.addBodyParameter("passengers["+i+"].firstname", airTraveler.givenName);
			params.addBodyParameter("passengers["+i+"].surname", airTraveler.surname);
			params.addBodyParameter("passengers["+i+"].birthday", airTraveler.birthDate);
			params.addBodyParameter("passengers["+i+"].certType", airTraveler.docType);
			params.addBodyParameter("passengers["+i+"].certNo", airTraveler.docID);
			// Certificate dates are left out when they are null, empty, or the literal text "null"
			// or "(null)".
			if (airTraveler.effectiveDate != null && !airTraveler.effectiveDate.equals("")
					&& !airTraveler.effectiveDate.equals("null") && !airTraveler.effectiveDate.equals("(null)")) {
				params.addBodyParameter("passengers["+i+"].certEffectivedate", airTraveler.effectiveDate);
			}
			if (airTraveler.expireDate != null && !airTraveler.expireDate.equals("")
					&& !airTraveler.expireDate.equals("null") && !airTraveler.expireDate.equals("(null)")) {
				params.addBodyParameter("passengers["+i+"].certExpiredate", airTraveler.expireDate);
			}
			// Only the uppercased first letter of gender is sent, so "male" becomes "M"; an empty
			// gender string would throw here.
			params.addBodyParameter("passengers["+i+"].gender", airTraveler.gender.substring(0, 1).toUpperCase());
			// Nationality is sent as "CHN" for every passenger.
			params.addBodyParameter("passengers["+i+"].nationality", "CHN");
			params.addBodyParameter("passengers["+i+"].nameprefix", airTraveler.namePrefix);
			params.addBodyParameter("passengers["+i+"].passagerType", airTraveler.passengerTypeCode);
		}
		
		LogUtils.d("年票预定："
				+ ("https://tickets.example/rest/annualTicket/booking"));
		
		// BookTicketCallback, built on this activity, receives the booking reply.
		http.send(HttpRequest.HttpMethod.POST,
				"https://tickets.example/rest/annualTicket/booking",
				params, new BookTicketCallback(this));
	}
	
	/**
	 * Outside entry point to the payment request. setAnnualOrderNum has to be called first, or the
	 * request carries a null order number.
	 */
	public static void callRequestPay(AnnualTicketDetailActivity activity) {
		activity.initShareButton();
	}

	/**
	 * 请求支付
	 */
	private void initShareButton() {

		HQTRequestParams params = new HQTRequestParams(this, memberId);
		// The payment request body holds only the order number; PaymentRequestCallback handles the
		// reply.
		params.addBodyParameter("annualOrderNum", annualOrderNum);

		http.send(HttpRequest.HttpMethod.POST,
				"http://tickets.example/rest/annualTicket/pay",
				params, new PaymentRequestCallback(this));
	}



	/**
	 * Writes the same field as setDetailResponse.
	 */
	public static void setDetailResp(AnnualTicketDetailActivity activity, AnnualTicketDetailResponse value) {
		activity.detailResponse = value;
	}











	/**
	 * Writes the same field as setContact.
	 */
	public static void setContactInfo(AnnualTicketDetailActivity activity, CommonContactInfo value) {
		activity.contact = value;
	}

	/**
	 * 获取常用联系人列表
	 */
	public static class GetContactList extends AsyncTask<String, Void, String> {
		
		/**
		 * The activity is held for the task's lifetime so that onPostExecute can write its fields
		 * and views.
		 */
		final AnnualTicketDetailActivity activity;

		public GetContactList(AnnualTicketDetailActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs off the UI thread. It sends a SEARCH request for the member and returns the raw
			// response string to onPostExecute.
			return SoapUtils.sentORRequest("handlCommonContact", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.CommonContactRequestXml("SEARCH", activity.memberId, null), null, null);
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			// Runs on the UI thread. A null or empty parse result leaves the contact and its views
			// unchanged; otherwise the first entry becomes the contact.
			ArrayList<CommonContactInfo> contactList = XmlUtils.parseCommonContactInfoResponse(result);
			if (contactList != null) 
			{
				if (!contactList.isEmpty()) {
					AnnualTicketDetailActivity.setContact(activity, contactList.get(0));
					AnnualTicketDetailActivity.getContactLayout(activity).setVisibility(View.VISIBLE);
					
					activity.contactNameText.setText(activity.contact.name);
					// Same phone format as in onActivityResult: area code, a dash, then the
					// number.
					activity.contactPhoneText.setText((AnnualTicketDetailActivity.getGlobalUtils(activity).transferAreaCode(activity.contact.areaCode) + "-" + activity.contact.phone));
					activity.contactEmailText.setText(activity.contact.email);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
