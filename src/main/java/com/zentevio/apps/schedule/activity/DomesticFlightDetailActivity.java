/*
 * Order-filling screen for a domestic one-way or round-trip flight. It renders the chosen segments
 * and their fares from the launching intent, then collects passengers, contact, delivery,
 * insurance, coupon, cash-balance and red-packet choices. One running integer total is adjusted in
 * place by every toggle and returned result. Passenger changes go through isSdCardMounted, which
 * rebuilds the list and recomputes the total from scratch, so the incremental adjustments
 * elsewhere must match its formula. Booking starts a policy query, and the many static accessors
 * let the helper tasks and callbacks read and write this state before buildOrderRequest assembles
 * and submits the order.
 */
package com.zentevio.apps.schedule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.activity.AddCommonContactActivity;
import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.member.activity.CommonContactorListActivity;
import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AddOrderRequest;
import com.zentevio.apps.schedule.bean.AddOrderResponse;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.CabinInfo;
import com.zentevio.apps.schedule.bean.CashResponse;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.FlightSegmentInfo;
import com.zentevio.apps.schedule.bean.InsureBean;
import com.zentevio.apps.schedule.bean.OrderInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.bean.PolicyQueryRequest;
import com.zentevio.apps.schedule.bean.RedPacketOrderListBean;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import unnamed.AddOrderTask;
import unnamed.CashBalanceCallback;
import unnamed.ContactClearListener;
import unnamed.CouponStatusCallback;
import unnamed.DetailBackClickListener;
import unnamed.DetailSubtractionCallback;
import unnamed.InternetBookingTermsSpan2;
import unnamed.PassengerDeleteClickListener;
import unnamed.PassengerDetailClickListener;
import unnamed.PolicyQueryTask;
import unnamed.RedPacketListCallback;
import unnamed.TicketConditionsSpan;

public class DomesticFlightDetailActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	// request codes for startActivityForResult
	private static final int REQUEST_ADD_PASSENGER = 1000;
	/**
	 * Each request code selects a branch in onActivityResult, so every code must stay distinct
	 * from the others.
	 */
	private static final int REQUEST_CONTACT = 1001;
	private static final int REQUEST_EDIT_PASSENGER = 1002;
	private static final int REQUEST_COUPON = 1003;
	private static final int REQUEST_DELIVERY = 1004;
	private static final int REQUEST_FIRST_ORDER = 1005;

	/**
	 * Compared against the literals "oneway" and "roundtrip" throughout. Any other value takes the
	 * round-trip pricing branches in onCheckedChanged and isSdCardMounted, but it adds no return
	 * segment in buildOrderRequest.
	 */
	private String tripType = "oneway";
	private String classType = "ECONOMY";
	/**
	 * Both counts are reset and recounted by isSdCardMounted from passagerType "0" and "1".
	 * Booking is refused while adultCount is 0.
	 */
	private int adultCount = 0;
	private int childCount = 0;

	@ViewInject(R.id.iv_bao)
	private ImageView couponIcon;
	@ViewInject(R.id.rl_bao)
	private RelativeLayout couponLayout;
	@ViewInject(R.id.tv_bao)
	private TextView couponValueView;

	@ViewInject(R.id.rl_insurance_btn)
	private RelativeLayout insuranceToggleRow;
	@ViewInject(R.id.cb_insurance_state)
	private CheckBox insuranceCheckBox;
	@ViewInject(R.id.ll_insurance_info)
	private LinearLayout insuranceSection;
	@ViewInject(R.id.tv_insurance_detail)
	private TextView insuranceDetailView;

	@ViewInject(R.id.ll_use_cash)
	private LinearLayout cashRowLayout;
	@ViewInject(R.id.cb_use_cash)
	private CheckBox cashCheckBox;
	@ViewInject(R.id.tv_use_cash)
	private TextView cashHintView;
	@ViewInject(R.id.rl_cash)
	private RelativeLayout cashDetailRow;
	@ViewInject(R.id.iv_cash)
	private ImageView cashDetailIcon;
	@ViewInject(R.id.tv_cash)
	private TextView cashUsedView;
	@ViewInject(R.id.et_cash)
	private EditText cashInput;
	@ViewInject(R.id.tv_edit_cash)
	private TextView cashEditButton;
	@ViewInject(R.id.tv_confirm_cash)
	private TextView cashConfirmButton;

	@ViewInject(R.id.ll_delivery)
	private LinearLayout deliverySection;
	@ViewInject(R.id.cb_delivery)
	private CheckBox deliveryCheckBox;
	@ViewInject(R.id.ibt_edit_delivery)
	private ImageButton deliveryEditButton;
	@ViewInject(R.id.tv_delivery_receiver)
	private TextView receiverNameView;
	@ViewInject(R.id.tv_delivery_address)
	private TextView deliveryAddressView;
	@ViewInject(R.id.tv_delivery_mobile)
	private TextView mobileView;
	@ViewInject(R.id.tv_delivery_zipcode)
	private TextView zipCodeView;

	@ViewInject(R.id.chb_terms)
	private CheckBox termsCheckBox;
	@ViewInject(R.id.tv_terms)
	private TextView termsTextView;

	@ViewInject(R.id.ibt_price_down)
	private ImageButton priceExpandButton;
	@ViewInject(R.id.rl_promo)
	private RelativeLayout promoLayout;

	/**
	 * Built by buildOrderRequest just before AddOrderTask runs, and read back through
	 * getOrderFlightInfo.
	 */
	private AddOrderRequest addOrderRequest;
	private AddOrderResponse addOrderResponse;
	private String pendingOrderNumber;
	private AirportBean departAirport, arrivalAirport;
	private String departDate, returnDate;
	private PolicyQueryRequest policyQueryRequest;

	/**
	 * Per-adult outbound figures in whole currency units, parsed in initImageRight: the fare, the
	 * fuel tax plus airport tax, their sum, and the cashback amount.
	 */
	private int departFare, departTax, departTotal, departBackPrice;
	/**
	 * Per-child outbound figures. The child tax counts only the child fuel tax, with no airport
	 * tax.
	 */
	private int childFare, childTax, childTotal;

	@ViewInject(R.id.ibt_price_up)
	private ImageButton priceCollapseButton;
	@ViewInject(R.id.ll_rl_price_detail)
	private LinearLayout priceDetailPanel;
	@ViewInject(R.id.tv_cashback_amount)
	private TextView cashbackAmountView;
	@ViewInject(R.id.tv_fuelTax_amount)
	private TextView fuelTaxView;
	@ViewInject(R.id.iv_insurance)
	private ImageView insuranceIcon;
	@ViewInject(R.id.ll_insurance_price)
	private LinearLayout insuranceRow;
	@ViewInject(R.id.tv_insurance_amount)
	private TextView insuranceAmountView;
	@ViewInject(R.id.iv_delivery)
	private ImageView deliveryIcon;
	@ViewInject(R.id.ll_delivery_price)
	private LinearLayout deliveryRow;
	@ViewInject(R.id.tv_delivery_amount)
	private TextView deliveryFeeView;
	@ViewInject(R.id.iv_coupon)
	private ImageView couponRowIcon;
	@ViewInject(R.id.ll_coupon_price)
	private LinearLayout couponDetailRow;
	@ViewInject(R.id.tv_coupon_amount)
	private TextView couponAmountView;
	@ViewInject(R.id.iv_cash_detail)
	private ImageView cashIcon;
	@ViewInject(R.id.ll_cash_price)
	private LinearLayout cashRow;
	@ViewInject(R.id.tv_cash_amount)
	private TextView cashAmountView;
	@ViewInject(R.id.iv_cash_deducted)
	private ImageView cashDeductIcon;
	@ViewInject(R.id.ll_cash_deducted_price)
	private LinearLayout cashDeductRow;
	@ViewInject(R.id.tv_cash_deducted)
	private TextView cashDeductView;
	@ViewInject(R.id.iv_redPacket_detail)
	private ImageView redPacketIcon;
	@ViewInject(R.id.rl_redPacket)
	private LinearLayout redPacketRow;
	@ViewInject(R.id.tv_redPacket_amount)
	private TextView redPacketView;

	private FlightInfo departFlight;
	private int departCabinPosition;
	private CabinInfo returnCabin, departCabin;
	private FlightInfo returnFlight;
	private int returnCabinPosition;
	@ViewInject(R.id.tv_detail_banner)
	private TextView bannerView;

	/**
	 * 1 means the coupon is identified by couponCode and 2 means it is identified by couponPid.
	 * Both buildOrderRequest and reportCouponUsed branch on this value.
	 */
	private int couponMode;
	private String couponCode;
	private String couponCategory;
	private String couponPid;
	/**
	 * Stored by the cash-balance callback through setCashResponse. The confirm-cash click reads
	 * cashBean.inuseScore as the upper limit, so it must be set before the user can confirm an
	 * amount.
	 */
	private CashResponse cashResponse;
	/**
	 * Return-leg counterparts of the outbound price fields. They stay 0 unless
	 * initImageRightSecond ran for a round trip.
	 */
	private int returnFare, returnTax, returnTotal, returnBackPrice;
	private int returnChildFare, returnChildTax, returnChildTotal;

	/**
	 * Must be non-null before booking. The book button checks this, and buildOrderRequest
	 * dereferences it without a check.
	 */
	private CommonContactInfo contactInfo;
	private DeliveryInfo deliveryInfo;
	/**
	 * Mirrors the delivery checkbox. A selected delivery with no deliveryInfo blocks booking.
	 */
	private boolean deliverySelected = false;
	private boolean insuranceSelected = false;

	private boolean redPacketEnabled = true;
	/**
	 * List object handed to the red-packet callback through getSelectedRedPackets. It is attached
	 * to the order only when the red-packet box is checked and the discount is negative.
	 */
	private ArrayList<RedPacketOrderListBean> redPacketOrders = new ArrayList<RedPacketOrderListBean>();
	private int redPacketUsedCount = 0;

	@ViewInject(R.id.tv_promo_close)
	private TextView closeBannerButton;
	@ViewInject(R.id.ll_flight_info)
	private LinearLayout flightContainer;
	@ViewInject(R.id.tv_totalPriceValue)
	private TextView totalAmountView;
	@ViewInject(R.id.tv_rebate)
	private TextView rebateView;
	@ViewInject(R.id.btn_book)
	private Button submitButton;

	@ViewInject(R.id.ibtn_add_passenger)
	private ImageButton addPassengerButton;
	@ViewInject(R.id.iv_passenger_upload)
	private ImageView passengerHintIcon;
	@ViewInject(R.id.ll_passenger_contain)
	private LinearLayout passengerContainer;
	@ViewInject(R.id.ibtn_add_contact)
	private ImageButton addContactButton;
	@ViewInject(R.id.ll_contact_info)
	private LinearLayout contactInfoLayout;
	@ViewInject(R.id.ibtn_clear_info)
	private ImageButton infoButton;
	/**
	 * Package-private rather than private because the contact-list task writes to it directly.
	 */
	@ViewInject(R.id.tv_contact_name)
	TextView contactNameView;
	@ViewInject(R.id.tv_contact_phone)
	TextView contactPhoneView;
	@ViewInject(R.id.tv_contact_email2)
	TextView contactEmailView;
	@ViewInject(R.id.tv_empty_hint)
	private TextView emptyHintView;
	@ViewInject(R.id.rl_bao_clickpresent)
	private RelativeLayout couponEntryLayout;
	@ViewInject(R.id.tv_bao_use)
	private TextView couponNameView;
	/**
	 * Numeric string that is parsed through getDecimalPreStr whenever isSubtracting is "Y". It
	 * must hold a parsable value by then, or Integer.parseInt throws.
	 */
	public String subAmount;
	@ViewInject(R.id.ll_redPacket_deduct)
	private LinearLayout loggedInSection;
	@ViewInject(R.id.tv_redPacket_deduct)
	private TextView couponDeductView;
	@ViewInject(R.id.cb_redPacket)
	private CheckBox redPacketCheckBox;
	@ViewInject(R.id.iv_redPacket)
	private ImageView redPacketDetailIcon;
	@ViewInject(R.id.rl_redPacket_detail)
	private RelativeLayout redPacketDetailRow;
	@ViewInject(R.id.tv_redPacket)
	private TextView redPacketDetailView;
	@ViewInject(R.id.ll_redPacket_info)
	private LinearLayout redPacketPanel;
	/**
	 * Mutated in place by the not-logged-in add path, and replaced wholesale by the logged-in list
	 * picker's result.
	 */
	private ArrayList<PassengerInfo> passengers = new ArrayList<PassengerInfo>();
	/**
	 * Row views parallel to passengers by index. Each row's tag holds that index, so both lists
	 * are rebuilt together.
	 */
	private ArrayList<View> passengerViews = new ArrayList<View>();

	/**
	 * Running payable total. Fares, insurance and delivery are added, while coupon, cash and
	 * red-packet values are kept as negatives and also added. Each toggle applies only its own
	 * delta, so a value that is added must later be removed with the same magnitude.
	 */
	private int totalAmount = 0;
	private int totalFare = 0;
	private int totalTax = 0;
	private int totalBackPrice = 0;
	private int insuranceAmount = 0;
	private int deliveryFee = 0;
	/**
	 * Kept at zero or below. For example, a 30 coupon is stored as -30 and sent as "30" by
	 * buildOrderRequest.
	 */
	private int couponAmount = 0;
	private int cashAmount = 0;
	/**
	 * Set by the red-packet callback. A negative value is treated as a deduction and shown as "-￥"
	 * with the sign flipped.
	 */
	private int redPacketDiscount = 0;

	/**
	 * Returned as RESULT_OK to the caller when the back key finishes this screen.
	 */
	private boolean resultOk = false;
	private boolean outboundSelected = false;
	private boolean returnSelected = false;
	/**
	 * "Y" while the order-subtraction promotion applies. isSdCardMounted then subtracts subAmount,
	 * and choosing a coupon switches it back to "N".
	 */
	public String isSubtracting = "N";

	/**
	 * Returns memberState, which must be a static inherited field because this static method reads
	 * it without an instance. The static getters and setters below give the helper listeners,
	 * callbacks and tasks access to this activity's private views and fields.
	 */
	public static MemberState getLoginHelper() {
		return memberState;
	}

	public static GlobalUtils getGlobalUtils(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.globalUtils;
	}

	public static LayoutInflater getLayoutInflater(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.mInflater;
	}

	public static RelativeLayout getSubtractionLayout(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.promoLayout;
	}

	public static TextView getSubtractionTipText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.bannerView;
	}

	public static TextView getTotalPriceText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.totalAmountView;
	}

	public static TextView getCashbackText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.rebateView;
	}

	public static ImageView getPassengerEmptyView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.passengerHintIcon;
	}

	public static LinearLayout getPassengerContainer(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.passengerContainer;
	}

	public static LinearLayout getContactInfoLayout(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.contactInfoLayout;
	}

	public static TextView getCouponText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponNameView;
	}

	public static TextView getRedPacketStatusView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponDeductView;
	}

	public static CheckBox getRedPacketCheckBox(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketCheckBox;
	}

	public static TextView getReductionText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketDetailView;
	}

	public static LinearLayout getRedPacketContainer(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketPanel;
	}

	public static ImageView getFirstOrderIcon(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponIcon;
	}

	public static RelativeLayout getCouponLayout(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponLayout;
	}

	public static TextView getFirstOrderText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponValueView;
	}

	public static CheckBox getCashBalanceCheckBox(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashCheckBox;
	}

	public static TextView getCashBalanceSaveText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashHintView;
	}

	public static TextView getCashBalanceText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashUsedView;
	}

	public static EditText getCashBalanceValueText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashInput;
	}

	/**
	 * Returns the view that isSdCardMounted fills with the summed fares (totalFare).
	 */
	public static TextView getSegmentTotalAView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashbackAmountView;
	}

	/**
	 * Returns the view that isSdCardMounted fills with the summed taxes (totalTax).
	 */
	public static TextView getSegmentTotalBView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.fuelTaxView;
	}

	public static TextView getInsuranceAmountView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.insuranceAmountView;
	}

	public static ImageView getCouponRowIcon(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponRowIcon;
	}

	public static LinearLayout getCouponRemoveView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponDetailRow;
	}

	/**
	 * Returns the row icon that the red-packet toggle shows when the discount is negative.
	 */
	public static ImageView getReductionHintView(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashIcon;
	}

	public static LinearLayout getReductionLayout(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashRow;
	}

	public static TextView getReductionAmountText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashAmountView;
	}

	public static ImageView getDiscountRowIcon(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketIcon;
	}

	public static LinearLayout getDiscountRowLayout(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketRow;
	}

	public static TextView getDiscountAmountText(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketView;
	}

	/**
	 * Null for a one-way trip unless the launching intent supplied returnFlightInfo.
	 */
	public static FlightInfo getDepartFlight(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.departFlight;
	}

	public static FlightInfo getReturnFlight(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnFlight;
	}

	public static String getTripType(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.tripType;
	}

	public static void setAdultCount(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int adultCount) {
		domesticFlightDetailActivity.adultCount = adultCount;
	}

	public static int getAdultCount(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.adultCount;
	}

	public static void setChildCount(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int childCount) {
		domesticFlightDetailActivity.childCount = childCount;
	}

	public static int getChildCount(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.childCount;
	}

	public static AddOrderRequest getOrderFlightInfo(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.addOrderRequest;
	}

	public static void setOrderResponse(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			AddOrderResponse addOrderResponse) {
		domesticFlightDetailActivity.addOrderResponse = addOrderResponse;
	}

	public static AddOrderResponse getOrderResponse(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.addOrderResponse;
	}

	public static boolean isDeliverySelected(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.deliverySelected;
	}

	public static boolean isInsuranceSelected(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.insuranceSelected;
	}

	public static PolicyQueryRequest getFlightInfo(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.policyQueryRequest;
	}

	public static void setRedPacketEnabled(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			boolean redPacketEnabled) {
		domesticFlightDetailActivity.redPacketEnabled = redPacketEnabled;
	}

	public static boolean isRedPacketEnabled(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketEnabled;
	}

	public static ArrayList getSelectedRedPackets(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketOrders;
	}

	public static int getSelectedRedPacketCount(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketUsedCount;
	}

	public static void setSelectedRedPacketCount(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int redPacketUsedCount) {
		domesticFlightDetailActivity.redPacketUsedCount = redPacketUsedCount;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_domestic_flight_detail);
		ViewUtils.inject(this);
		initTitleBackView(new DetailBackClickListener(this));
		setTitle(R.string.title_order_activity);
		initBtnRightWord();
		checkSubtractingStatus();
        if (memberState.isLogin(this)) {
            searchCash();
            searchRedPacketOrders();
            new DomesticFlightDetailActivity$GetContactList(this).execute(new String[0]);
		} else {
            loggedInSection.setVisibility(View.GONE);
            cashRowLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the booking from the intent, builds the terms line, renders the segments and wires
	 * every listener. The intent must carry flightInfo and tripType, because both are dereferenced
	 * directly. Each cabin position defaults to 0, which indexes the cabin list.
	 */
	private void initBtnRightWord() {
		Intent intent = getIntent();
		departFlight = (FlightInfo) intent.getSerializableExtra("flightInfo");
		returnFlight = (FlightInfo) intent.getSerializableExtra("returnFlightInfo");
		tripType = intent.getStringExtra("tripType");
		classType = intent.getStringExtra("classType");
		departCabinPosition = intent.getIntExtra("cabinPosition", 0);
		returnCabinPosition = intent.getIntExtra("returnCabinPosition", 0);
		departCabin = departFlight.listCabins.get(departCabinPosition);
		departDate = intent.getStringExtra("departDate");
		returnDate = intent.getStringExtra("returnDate");
		departAirport = (AirportBean) intent.getSerializableExtra("departAirportBean");
		arrivalAirport = (AirportBean) intent.getSerializableExtra("arrivalAirportBean");
		emptyHintView.setVisibility(View.GONE);
		contactEmailView.setVisibility(View.GONE);

		// Looks these two views up again by the same ids that @ViewInject already used.
		termsCheckBox = (CheckBox) findViewById(R.id.chb_terms);
		termsTextView = (TextView) findViewById(R.id.tv_terms);
		String termsPrefix = getString(R.string.terms_prefix);
		String ticketConditionsText = getString(R.string.title_ticket_conditions_activity);
		String internetBookingTermsText = getString(R.string.terms_suffix2);
		// The visible text is prefix, ticket-conditions label, a one-character separator, then the
		// terms label. The span offsets below are computed from these same pieces, so changing the
		// concatenation means changing every offset.
		SpannableString spannableString = new SpannableString(termsPrefix + ticketConditionsText + "\u53ca"
				+ internetBookingTermsText);
		// The clickable and red spans cover [prefix, prefix + conditions). With a prefix of 5
		// characters, conditions of 4, the separator of 1 and terms of 6, the spans are 5 to 9 and
		// 10 to 16.
		spannableString.setSpan(new TicketConditionsSpan(this), termsPrefix.length(), termsPrefix.length()
				+ ticketConditionsText.length(), 33);
		spannableString.setSpan(
				new InternetBookingTermsSpan2(this),
				termsPrefix.length() + ticketConditionsText.length() + "\u53ca".length(),
				termsPrefix.length() + ticketConditionsText.length() + "\u53ca".length()
						+ internetBookingTermsText.length(), 33);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redColor)), termsPrefix.length(),
				termsPrefix.length() + ticketConditionsText.length(), 33);
		spannableString.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.redColor)),
				termsPrefix.length() + ticketConditionsText.length() + "\u53ca".length(),
				termsPrefix.length() + ticketConditionsText.length() + "\u53ca".length()
						+ internetBookingTermsText.length(), 33);
		termsTextView.setText(spannableString);
		// Without LinkMovementMethod the clickable spans would not receive taps.
		termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

		initImageRight();
		// The return segment is rendered only for "roundtrip", so return prices stay 0 otherwise.
		if (tripType.equals("roundtrip")) {
			initImageRightSecond();
		}
		// One onClick and one onCheckedChanged handle every control, dispatched by view id.
		promoLayout.setOnClickListener(this);
		closeBannerButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		addPassengerButton.setOnClickListener(this);
		addContactButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		insuranceToggleRow.setOnClickListener(this);
		couponEntryLayout.setOnClickListener(this);
		deliveryEditButton.setOnClickListener(this);
		deliverySection.setOnClickListener(this);
		priceExpandButton.setOnClickListener(this);
		priceCollapseButton.setOnClickListener(this);
		cashEditButton.setOnClickListener(this);
		cashConfirmButton.setOnClickListener(this);
		insuranceCheckBox.setOnCheckedChangeListener(this);
		deliveryCheckBox.setOnCheckedChangeListener(this);
		cashCheckBox.setOnCheckedChangeListener(this);
		redPacketCheckBox.setOnCheckedChangeListener(this);
	}

	/**
	 * Inflates one segment card for the outbound flight and appends it to flightContainer. It also
	 * fixes the outbound per-passenger prices that isSdCardMounted later multiplies by passenger
	 * counts.
	 */
	private void initImageRight() {

		String flightDate = departFlight.getOrgdate();
		String departTime = departFlight.getOrgtime().trim();
		String arriveTime = departFlight.getDesttime().trim();

		View flightDetail = mInflater.inflate(R.layout.fragment_flight_detail,
				null);
		TextView flightType = (TextView) flightDetail
				.findViewById(R.id.tv_arrow_text);
		TextView date = (TextView) flightDetail
				.findViewById(R.id.tv_flight_date);
		TextView cabinName = (TextView) flightDetail
				.findViewById(R.id.tv_cabin_name);
		TextView orgTime = (TextView) flightDetail
				.findViewById(R.id.tv_depart_time_dialog);
		TextView destTime = (TextView) flightDetail
				.findViewById(R.id.tv_arrive_time_dialog);
		TextView flightDuration = (TextView) flightDetail
				.findViewById(R.id.tv_flight_duration);

		TextView orgAirport = (TextView) flightDetail
				.findViewById(R.id.tv_depart_airport);
		TextView destAirport = (TextView) flightDetail
				.findViewById(R.id.tv_arrive_airport);
		TextView flightNo = (TextView) flightDetail
				.findViewById(R.id.tv_flight_no);
		TextView plantype = (TextView) flightDetail
				.findViewById(R.id.tv_plane_type);
		TextView cabinText = (TextView) flightDetail
				.findViewById(R.id.tv_cabin_text);
		LinearLayout shareBag = (LinearLayout) flightDetail
				.findViewById(R.id.ll_share_baggage);

		TextView airportPriceText = (TextView) flightDetail
				.findViewById(R.id.tv_parport_total_price);
		TextView airportTaxText = (TextView) flightDetail
				.findViewById(R.id.tv_parport_tax_fee);
		TextView totalPriceTex = (TextView) flightDetail
				.findViewById(R.id.tv_flight_totalPrice);

		TextView airportPriceTex2 = (TextView) flightDetail
				.findViewById(R.id.tv_childParport_total_price);
		TextView airportTaxTex2 = (TextView) flightDetail
				.findViewById(R.id.tv_childParport_tax_fee);
		TextView totalPriceTex2 = (TextView) flightDetail
				.findViewById(R.id.tv_childFlight_totalPrice);

		date.setText(flightDate);

		// The first two characters of the flight number are used as the airline code for the name
		// lookup, so the flight number must be at least two characters long.
		String airline_name = departFlight.getFlightNo().substring(0, 2);
		cabinName.setText(globalUtils.queryAirlineNameByCode(this, airline_name));
		orgTime.setText(departTime);
		destTime.setText(arriveTime);

		orgAirport.setText(globalUtils.getAirportName(departFlight.getOrgcity())
				+ departFlight.getDepTerm());
		destAirport.setText(globalUtils.getAirportName(departFlight.getDestcity())
				+ departFlight.getArrTerm());

		flightNo.setText(departFlight.getFlightNo());
		plantype.setText(departFlight.getPlantype());
		cabinText.setText(departCabin.getCabinText());


		// For "roundtrip" this card is labelled as the departing leg, and initImageRightSecond
		// adds the return card after it.
		if (tripType.equals("oneway")) {
			flightType.setText(R.string.flight_oneway);
		} else if (tripType.equals("roundtrip")) {
			flightType.setText(R.string.flight_depart);
		}
		// 成人机票价格
		airportPriceText.setText(departCabin.getFprice());
		// Integer.parseInt throws NumberFormatException on a price with decimals or blanks, so the
		// cabin prices and flight taxes must be plain integer strings. For example, fare 800, fuel
		// tax 50 and airport tax 50 give departTax 100 and departTotal 900.
		int fprice = Integer.parseInt(departCabin.getFprice());
		departFare = fprice;
		// 税费
    	departTax = Integer.parseInt(departFlight.getFueltax()) + Integer.parseInt(departFlight.getAirporttax());
    	// 总价
    	departTotal = fprice + departTax;
    	// Per-adult cashback. It is summed only for adults in isSdCardMounted.
    	departBackPrice = Integer.parseInt(departCabin.getBackPrice());
		airportPriceText.setText(departCabin.getFprice() + "");
		airportTaxText.setText(departFlight.getFueltax() + "/"
				+ departFlight.getAirporttax());
		totalPriceTex.setText("￥" + departTotal);
		// 儿童机票价格
		int childFprice = Integer.parseInt(departCabin.getChildprice());
		// For example, child price 400 with child fuel tax 25 gives childTotal 425. The card shows
		// the tax as "25/0" because no airport tax is added for children.
		childFare = childFprice;
		// 儿童税费
		childTax = Integer.parseInt(departFlight.getChildFueltax());
		// 儿童总价
		childTotal = childFprice + childTax;
		airportPriceTex2.setText(departCabin.getChildprice());
		airportTaxTex2.setText(departFlight.getChildFueltax() + "/0");
		totalPriceTex2.setText("￥" + childTotal);
		// Appended after any earlier card, so the outbound card must be added before the return
		// card to keep their order.
		flightContainer.addView(flightDetail);
	}




	/**
	 * The static getters from here down expose the per-segment price fields filled by
	 * initImageRight and initImageRightSecond, plus the running totals that isSdCardMounted
	 * recomputes.
	 */
	public static int getAdultFareA(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.departFare;
	}

	public static int getAdultFareB(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.departTax;
	}

	public static int getDepartTotal(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.departTotal;
	}

	public static int getAdultFareC(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.departBackPrice;
	}

	public static int getChildFareA(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.childFare;
	}

	public static int getChildFareB(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.childTax;
	}

	public static int getChildBaseFare(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.childTotal;
	}

	/**
	 * Returns returnFare despite the name. The next three getters likewise return return-leg adult
	 * values.
	 */
	public static int getAdultTaxA(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnFare;
	}

	public static int getAdultTaxB(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnTax;
	}

	public static int getReturnAdtPrice(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnTotal;
	}

	public static int getAdultTaxC(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnBackPrice;
	}

	/**
	 * Returns returnChildFare. The getter after it returns returnChildTax.
	 */
	public static int getChildTaxA(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnChildFare;
	}

	public static int getChildTaxB(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnChildTax;
	}

	public static int getReturnChdPrice(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.returnChildTotal;
	}

	public static void setTotalPrice(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int totalAmount) {
		domesticFlightDetailActivity.totalAmount = totalAmount;
	}

	public static int getTotalPrice(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.totalAmount;
	}

	public static int getSegmentTotalA(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.totalFare;
	}

	public static void setSegmentTotalA(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int totalFare) {
		domesticFlightDetailActivity.totalFare = totalFare;
	}

	public static int getSegmentTotalB(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.totalTax;
	}

	public static void setSegmentTotalB(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int totalTax) {
		domesticFlightDetailActivity.totalTax = totalTax;
	}

	public static int getSegmentTotalC(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.totalBackPrice;
	}

	public static void setSegmentTotalC(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int totalBackPrice) {
		domesticFlightDetailActivity.totalBackPrice = totalBackPrice;
	}

	public static int getInsuranceAmount(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.insuranceAmount;
	}

	public static void setInsuranceAmount(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int insuranceAmount) {
		domesticFlightDetailActivity.insuranceAmount = insuranceAmount;
	}

	public static void setCouponAmount(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int couponAmount) {
		domesticFlightDetailActivity.couponAmount = couponAmount;
	}

	public static int getCouponAmount(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.couponAmount;
	}

	public static int getCashAmount(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashAmount;
	}

	public static void setCashAmount(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int cashAmount) {
		domesticFlightDetailActivity.cashAmount = cashAmount;
	}

	public static int getRedPacketDeduction(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.redPacketDiscount;
	}

	public static void setRedPacketDeduction(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			int redPacketDiscount) {
		domesticFlightDetailActivity.redPacketDiscount = redPacketDiscount;
	}

	/**
	 * Return-leg version of initImageRight that fills the return price fields. It must run only
	 * when returnFlight is non-null, because the cabin lookup dereferences it at once.
	 */
	private void initImageRightSecond() {
		returnCabin = returnFlight.listCabins.get(returnCabinPosition);
		String flightDate = returnFlight.getOrgdate();
		String departTime = returnFlight.getOrgtime().trim();
		String arriveTime = returnFlight.getDesttime().trim();

		View flightDetail = mInflater.inflate(R.layout.fragment_flight_detail,
				null);
		TextView flightType = (TextView) flightDetail
				.findViewById(R.id.tv_arrow_text);
		TextView date = (TextView) flightDetail
				.findViewById(R.id.tv_flight_date);
		TextView cabinName = (TextView) flightDetail
				.findViewById(R.id.tv_cabin_name);
		TextView orgTime = (TextView) flightDetail
				.findViewById(R.id.tv_depart_time_dialog);
		TextView destTime = (TextView) flightDetail
				.findViewById(R.id.tv_arrive_time_dialog);
		TextView flightDuration = (TextView) flightDetail
				.findViewById(R.id.tv_flight_duration);

		TextView orgAirport = (TextView) flightDetail
				.findViewById(R.id.tv_depart_airport);
		TextView destAirport = (TextView) flightDetail
				.findViewById(R.id.tv_arrive_airport);
		TextView flightNo = (TextView) flightDetail
				.findViewById(R.id.tv_flight_no);
		TextView plantype = (TextView) flightDetail
				.findViewById(R.id.tv_plane_type);
		TextView cabinText = (TextView) flightDetail
				.findViewById(R.id.tv_cabin_text);
		LinearLayout shareBag = (LinearLayout) flightDetail
				.findViewById(R.id.ll_share_baggage);

		TextView airportPriceText = (TextView) flightDetail
				.findViewById(R.id.tv_parport_total_price);
		TextView airportTaxText = (TextView) flightDetail
				.findViewById(R.id.tv_parport_tax_fee);
		TextView totalPriceTex = (TextView) flightDetail
				.findViewById(R.id.tv_flight_totalPrice);

		TextView airportPriceTex2 = (TextView) flightDetail
				.findViewById(R.id.tv_childParport_total_price);
		TextView airportTaxTex2 = (TextView) flightDetail
				.findViewById(R.id.tv_childParport_tax_fee);
		TextView totalPriceTex2 = (TextView) flightDetail
				.findViewById(R.id.tv_childFlight_totalPrice);

		date.setText(flightDate);
		String airline_name = returnFlight.getFlightNo().substring(0, 2);
		cabinName.setText(globalUtils.queryAirlineNameByCode(this, airline_name));
		orgTime.setText(departTime);
		destTime.setText(arriveTime);

		orgAirport.setText(globalUtils.getAirportName(returnFlight.getOrgcity())
				+ returnFlight.getDepTerm());
		destAirport.setText(globalUtils.getAirportName(returnFlight.getDestcity())
				+ returnFlight.getArrTerm());

		flightNo.setText(returnFlight.getFlightNo());
		plantype.setText(returnFlight.getPlantype());
		cabinText.setText(returnCabin.getCabinText());

		flightType.setText(R.string.flight_return);
		// 成人机票价格
		airportPriceText.setText(returnCabin.getFprice());
		// Same integer-parsing requirement and tax sum as the outbound card. For example, 700 +
		// (50 + 50) gives returnTotal 800.
		int fprice = Integer.parseInt(returnCabin.getFprice());
		returnFare = fprice;
		// 税费
    	returnTax = Integer.parseInt(returnFlight.getFueltax()) + Integer.parseInt(returnFlight.getAirporttax());
    	// 总价
    	returnTotal = fprice + returnTax;
    	returnBackPrice = Integer.parseInt(returnCabin.getBackPrice());
		airportPriceText.setText(returnCabin.getFprice() + "");
		airportTaxText.setText(returnFlight.getFueltax() + "/"
				+ returnFlight.getAirporttax());
		totalPriceTex.setText("￥" + returnTotal);
		// 儿童机票价格
		int childFprice = Integer.parseInt(returnCabin.getChildprice());
		returnChildFare = childFprice;
		// 儿童税费
		returnChildTax = Integer.parseInt(returnFlight.getChildFueltax());
		// 儿童总价
		returnChildTotal = childFprice + returnChildTax;
		airportPriceTex2.setText(returnCabin.getChildprice());
		airportTaxTex2.setText(returnFlight.getChildFueltax() + "/0");
		totalPriceTex2.setText("￥" + returnChildTotal);
		flightContainer.addView(flightDetail);
	}

	/**
	 * Each case applies only its own delta to totalAmount, refreshes the label and calls
	 * initShareButton. isSdCardMounted later recomputes the same pieces from their stored amounts.
	 */
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		switch (button.getId()) {
		case R.id.cb_insurance_state:
			insuranceSelected = isChecked;
			// With no passengers, only the flag is stored and the amount shown is 0.
			// isSdCardMounted applies the insurance once passengers exist.
			if (!passengers.isEmpty()) {
				// Insurance costs 20 per passenger one-way or 40 round trip. For example, 3
				// passengers round trip adds 120.
				if (isChecked) {
					if (tripType.equals("oneway")) {
						insuranceAmount = passengers.size() * 20;
						totalAmount += passengers.size() * 20;
					} else {
						insuranceAmount = passengers.size() * 40;
						totalAmount += passengers.size() * 40;
					}
					insuranceAmountView.setText("￥" + insuranceAmount);
					insuranceIcon.setVisibility(View.VISIBLE);
					insuranceRow.setVisibility(View.VISIBLE);
				} else {
					// Removes the same per-passenger amount that checking added, computed from the
					// current passenger count.
					if (tripType.equals("oneway")) {
						insuranceAmount = 0;
						totalAmount += passengers.size() * -20;
					} else {
						insuranceAmount = 0;
						totalAmount += passengers.size() * -40;
					}
					insuranceAmountView.setText("￥0");
					insuranceIcon.setVisibility(View.GONE);
					insuranceRow.setVisibility(View.GONE);
				}
			} else {
				insuranceAmount = 0;
				insuranceAmountView.setText("￥0");
			}
			totalAmountView.setText("￥" + totalAmount);
			initShareButton();
			break;
        case R.id.cb_delivery:
            deliverySelected = isChecked;
			if (isChecked) {
				deliverySection.setVisibility(View.VISIBLE);
				// The fee of 15 is charged only once an address exists. Without one, only the
				// section is shown, and the REQUEST_DELIVERY result adds the fee later.
				if (deliveryInfo != null) {
					deliveryFee = 15;
					totalAmount += deliveryFee;
					// Brings back the expand arrow only while the detail panel is closed, so the
					// two never show together.
					if (!priceDetailPanel.isShown()) {
						priceExpandButton.setVisibility(View.VISIBLE);
					}
					deliveryIcon.setVisibility(View.VISIBLE);
					deliveryRow.setVisibility(View.VISIBLE);
				}
			} else {
				deliverySection.setVisibility(View.GONE);
				// Removes 15 only if a fee could have been added, which is when deliveryInfo is
				// set.
				if (deliveryInfo != null) {
					deliveryFee = 0;
					totalAmount -= 15;
					deliveryIcon.setVisibility(View.GONE);
					deliveryRow.setVisibility(View.GONE);
				}
			}
			totalAmountView.setText("￥" + totalAmount);
			initShareButton();
			break;
        case R.id.cb_use_cash:
			if (isChecked) {
				// The first check takes the amount in the cash input through getDecimalPreStr and
				// stores it negated. A later check reuses the amount already confirmed.
				if (cashAmount == 0) {
					cashAmount = -Integer.parseInt(globalUtils
                            .getDecimalPreStr(cashInput.getText().toString()));
				}
				// cashAmount is negative, so adding it lowers the total. For example, 100 of
				// balance turns a 900 total into 800.
				totalAmount += cashAmount;
				cashDeductView.setText("-￥" + -cashAmount);
				cashDeductRow.setVisibility(View.VISIBLE);
				cashDeductIcon.setVisibility(View.VISIBLE);
				cashDetailRow.setVisibility(View.VISIBLE);
				cashDetailIcon.setVisibility(View.VISIBLE);
			} else {
				// Subtracting the negative amount restores the total, and the amount is cleared so
				// the next check reads the input again.
				totalAmount -= cashAmount;
				cashAmount = 0;
				cashDeductRow.setVisibility(View.GONE);
				cashDeductIcon.setVisibility(View.GONE);
				cashDetailRow.setVisibility(View.GONE);
				cashDetailIcon.setVisibility(View.GONE);
			}
			totalAmountView.setText("￥" + totalAmount);
			initShareButton();
			break;
        case R.id.cb_redPacket:
			if (isChecked) {
				// Applies the stored discount as-is, so a negative value lowers the total. The
				// cash row shows it only when it is a real deduction.
				totalAmount += redPacketDiscount;
				redPacketDetailIcon.setVisibility(View.VISIBLE);
				redPacketDetailRow.setVisibility(View.VISIBLE);
				redPacketPanel.setVisibility(View.VISIBLE);
				if (redPacketDiscount < 0) {
					cashIcon.setVisibility(View.VISIBLE);
					cashRow.setVisibility(View.VISIBLE);
					cashAmountView.setText("-￥" + -redPacketDiscount);
				}
			} else {
				totalAmount -= redPacketDiscount;
				redPacketDetailIcon.setVisibility(View.GONE);
				redPacketDetailRow.setVisibility(View.GONE);
				redPacketPanel.setVisibility(View.GONE);
				cashIcon.setVisibility(View.GONE);
				cashRow.setVisibility(View.GONE);
			}
			totalAmountView.setText("￥" + totalAmount);
			initShareButton();
			break;
		}
	}

	/**
	 * Dispatches every registered click by view id. Paths that open another screen use
	 * startActivityForResult with a request code that onActivityResult matches.
	 */
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.ibtn_add_passenger:
            // An order is capped at 4 passengers, and the add screen does not open at that count.
            if (passengers.size() == 4) {
                toastLong("每张订单最多只能添加4名乘客，如有更多乘客请您在另一张订单中添加");
				break;
            }
            if (memberState.isLogin(this)) {
                intent = new Intent(this, CommonPassengerListActivity.class);
                intent.putExtra("Source", "flight");
                intent.putExtra("SourceN", "Domestic");
                // A logged-in member picks from saved passengers with the current list
                // pre-selected. The picker returns the whole list, which replaces passengers.
                intent.putExtra("passengerInfosSelected", passengers);
                startActivityForResult(intent, REQUEST_ADD_PASSENGER);
            } else {
                // A guest enters one passenger at a time, and the result is appended.
                intent = new Intent(this, AddCommonPassengerActivity.class);
                intent.putExtra("SourceN", "Domestic");
                intent.putExtra("type", "");
                startActivityForResult(intent, REQUEST_ADD_PASSENGER);
            }
			break;
		case R.id.ibtn_add_contact:
            if (memberState.isLogin(this)) {
                intent = new Intent(this, CommonContactorListActivity.class);
                intent.putExtra("commonContactInfo", contactInfo);
                intent.putExtra("isMember_Source", false);
                intent.putExtra("isInter", false);
                intent.putExtra("from", "book");
                startActivityForResult(intent, REQUEST_CONTACT);
			} else {
				intent = new Intent(this, AddCommonContactActivity.class);
				intent.putExtra("isInter", false);
				intent.putExtra("from", "book");
                startActivityForResult(intent, REQUEST_CONTACT);
			}
			break;
		case R.id.rl_insurance_btn:
				if (insuranceDetailView.isShown()) {
					insuranceDetailView.setVisibility(View.GONE);
				} else {
					insuranceDetailView.setVisibility(View.VISIBLE);
				}
			break;
		case R.id.ibtn_clear_info:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.hint));

			builder.setMessage(getString(R.string.release_contact_messsage));
			// Clearing the contact happens only in ContactClearListener after the user confirms.
			// Cancel does nothing.
			builder.setPositiveButton(getString(R.string.confirm),
					new ContactClearListener(this));
			builder.setNegativeButton(getString(R.string.cancel), null);
			builder.create().show();
			break;
		case R.id.rl_promo:
			startActivityForResult(new Intent(this, FirstOrderPreferentialActivity.class), REQUEST_FIRST_ORDER);
			break;
		case R.id.tv_promo_close:
			promoLayout.setVisibility(View.GONE);
			break;
		case R.id.rl_bao_clickpresent:
			startActivityForResult(new Intent(this, UseCashCouponActivity.class), REQUEST_COUPON);
			break;
		case R.id.ll_delivery:
			// With no address yet, a member picks from saved addresses and a guest enters a new
			// one. An existing address is always opened for editing with its data.
			if (deliveryInfo == null) {
				if (memberState.isLogin(this)) {
					intent = new Intent(this, DeliverySelectorActivity.class);
				}else{
					intent = new Intent(this, AddDeliveryActivity.class);
				}
			} else {
				intent = new Intent(this, AddDeliveryActivity.class);
				intent.putExtra("deliveryInfo", deliveryInfo);
			}
			startActivityForResult(intent, REQUEST_DELIVERY);
			break;
		case R.id.ibt_edit_delivery:
			if (memberState.isLogin(this)) {
				intent = new Intent(this, DeliverySelectorActivity.class);
				intent.putExtra("deliveryInfo", deliveryInfo);
			}else{
				intent = new Intent(this, AddDeliveryActivity.class);
			}
			startActivityForResult(intent, REQUEST_DELIVERY);
			break;
		case R.id.tv_edit_cash:
			cashUsedView.setVisibility(View.GONE);
			cashEditButton.setVisibility(View.GONE);
			cashInput.setVisibility(View.VISIBLE);
			cashConfirmButton.setVisibility(View.VISIBLE);
			// Pre-fills the input with the positive amount in use. For example, a cashAmount of
			// -100 shows "100".
			cashInput.setText(new StringBuilder(String.valueOf(-cashAmount)).toString());
			break;
		case R.id.tv_confirm_cash:
			String inputText = cashInput.getText().toString();
			if (inputText == null || inputText.equals("")) {
                toastShort("请输入需要使用的余额");
			} else {
				int amount = Integer.parseInt(inputText);
				// The entry is limited to the balance in cashResponse, so cashResponse must
				// already be loaded. Integer.parseInt throws on non-numeric input.
				if (amount > Integer.parseInt(globalUtils.getDecimalPreStr(cashResponse.cashBean.inuseScore))) {
                    toastShort("您输入的余额超出上限，最多只可输入" + globalUtils.getDecimalPreStr(cashResponse.cashBean.inuseScore));
				} else {
					// Swaps the old deduction for the new one. For example, a total of 900 that
					// includes -100 of cash becomes 900 - 250 + 100 = 750 for a 250 entry, which
					// is 1000 minus 250.
					totalAmount = -amount - cashAmount + totalAmount;
					totalAmountView.setText("￥" + totalAmount);
					initShareButton();
					cashAmount = -amount;
					cashDeductView.setText("-￥" + -cashAmount);

					cashUsedView.setText("￥" + -cashAmount);
					cashUsedView.setVisibility(View.VISIBLE);
					cashEditButton.setVisibility(View.VISIBLE);
					cashInput.setVisibility(View.GONE);
					cashConfirmButton.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.btn_book:
			// Checks run in this order and stop at the first failure, so at most one hint shows.
			// Only when all pass does the outbound policy query start the submission.
			if (passengers.isEmpty()) {
                toastShort(R.string.passenger_add_hint);
			} else if (adultCount == 0) {
                toastShort(R.string.adult_guide);
			} else if (contactInfo == null) {
                toastShort(R.string.contact_adds_hint);
			} else if (deliverySelected && deliveryInfo == null) {
                toastShort("请选择配送信息");
			} else if (totalAmount < 0) {
                toastShort("总价不能小于0");
			} else {
				queryPolicy(true);
			}
			break;
		case R.id.ibt_price_down:
			priceDetailPanel.setVisibility(View.VISIBLE);
			priceExpandButton.setVisibility(View.GONE);
			break;
		case R.id.ibt_price_up:
			priceDetailPanel.setVisibility(View.GONE);
			priceExpandButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Lets the helper tasks query either leg. Passing false builds the request for the return
	 * flight.
	 */
	public static void queryPolicyFor(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			boolean isDepartFlight) {
		domesticFlightDetailActivity.queryPolicy(isDepartFlight);
	}

	/**
	 * Builds a fresh PolicyQueryRequest for one leg and starts PolicyQueryTask, which reads it
	 * through getFlightInfo. For the return leg the two airports are swapped and returnDate is
	 * used, so returnFlight and returnDate must be set.
	 */
	private void queryPolicy(boolean isDepartFlight) {
		policyQueryRequest = new PolicyQueryRequest();
		if (isDepartFlight) {
			policyQueryRequest.setFlightNo(departFlight.getFlightNo());
			policyQueryRequest.setSeatClass(departFlight.getListCabins().get(departCabinPosition).getSeatcode());
			policyQueryRequest.setDepartureCity(departAirport.airportCode);
			policyQueryRequest.setArriveCity(arrivalAirport.airportCode);
			policyQueryRequest.setDepartureDate(departDate);
		} else {
			policyQueryRequest.setFlightNo(returnFlight.getFlightNo());
			policyQueryRequest.setSeatClass(returnFlight.getListCabins().get(returnCabinPosition).getSeatcode());
			policyQueryRequest.setDepartureCity(arrivalAirport.airportCode);
			policyQueryRequest.setArriveCity(departAirport.airportCode);
			policyQueryRequest.setDepartureDate(returnDate);
		}
		policyQueryRequest.setRouteType("1");

		new PolicyQueryTask(this).execute(new String[0]);
	}

	public static ArrayList getPassengerList(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.passengers;
	}

	public static ArrayList getPassengerViews(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.passengerViews;
	}

	public static void setContactInfo(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			CommonContactInfo commonContactInfo) {
		domesticFlightDetailActivity.contactInfo = commonContactInfo;
	}

	public static CommonContactInfo getContactInfo(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.contactInfo;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_ADD_PASSENGER) {
                if (memberState.isLogin(this)) {//登录
                    LogUtils.e("数据传回来了哦---");
                    // Replaces the list reference, so the adapter-free rebuild in isSdCardMounted
                    // below is what makes the change visible.
                    passengers = (ArrayList<PassengerInfo>) intent.getSerializableExtra("passengerInfosSelected");
                } else {//未登录
                    PassengerInfo passengerInfo = (PassengerInfo) intent
                            .getSerializableExtra("PassengerInfo");
                    passengers.add(passengerInfo);
                }
				// Rebuilds passenger rows and recomputes totalAmount from scratch after any
				// passenger change.
				isSdCardMounted();
			} else if (requestCode == REQUEST_EDIT_PASSENGER) {
                PassengerInfo passengerInfo = (PassengerInfo) intent
                        .getSerializableExtra("PassengerInfo");
                // Edited passengers come back with their list position. A missing passenger or an
                // index of -1 leaves the list as it was.
                int index = intent.getIntExtra("index", -1);
                if (passengerInfo != null && index != -1) {
                    passengers.set(index, passengerInfo);
                }
				isSdCardMounted();
			} else if (requestCode == REQUEST_CONTACT) {
				contactInfo = (CommonContactInfo)intent.getSerializableExtra("commonContactInfo");
				if (contactInfo != null) {
					contactInfoLayout.setVisibility(View.VISIBLE);
	 				contactNameView.setText(contactInfo.name);
					contactPhoneView.setText(globalUtils
							.transferAreaCode(contactInfo.areaCode) + "-"
							+ contactInfo.phone);
					contactEmailView.setText(contactInfo.email);
				}
			} else if (requestCode == REQUEST_COUPON) {
				// Mode defaults to 1 when the extra is missing, and the mode decides whether
				// couponsCode or pid is kept.
				couponMode = intent.getIntExtra("type", 1);
				couponCategory = intent.getStringExtra("couponType");
	                LogUtils.d("type："+couponMode);
				if (couponMode == 1) {
					couponCode = intent.getStringExtra("couponsCode");
	                    LogUtils.d("couponCode："+couponCode);
				} else if (couponMode == 2) {
					couponPid = intent.getStringExtra("pid");
	                    LogUtils.d("pid："+couponPid);
				}
				String couponPrice = intent.getStringExtra("couponPrice");
				String couponName = intent.getStringExtra("couponName");
				couponNameView.setText("-" + couponName);
				// Adds back the previous coupon before applying the new one, so choosing twice
				// does not stack. For example, a total of 950 with a -50 coupon goes to 1000, then
				// to 970 with a 30 coupon.
				totalAmount += -couponAmount;

				couponAmount = -Integer
                        .parseInt(globalUtils.getDecimalPreStr(couponPrice));
				couponRowIcon.setVisibility(View.VISIBLE);
				couponDetailRow.setVisibility(View.VISIBLE);
				totalAmount += couponAmount;
				couponAmountView.setText("-￥" + globalUtils.getDecimalPreStr(couponPrice));
				totalAmountView.setText("￥" + totalAmount);
				// A coupon and the subtraction promotion do not combine. Choosing a coupon turns
				// subtraction off, adds subAmount back and hides the promotion views.
				if (isSubtracting.equalsIgnoreCase("Y")) {
					isSubtracting = "N";
					promoLayout.setVisibility(View.GONE);
					redPacketIcon.setVisibility(View.GONE);
					redPacketRow.setVisibility(View.GONE);
					totalAmount = totalAmount
                            + Integer.parseInt(globalUtils.getDecimalPreStr(subAmount));
					totalAmountView.setText("￥" + totalAmount);
					couponIcon.setVisibility(View.GONE);
					couponLayout.setVisibility(View.GONE);
					couponValueView.setVisibility(View.GONE);
				}
				initShareButton();
			} else if (requestCode == REQUEST_DELIVERY) {
				deliveryInfo = (DeliveryInfo)intent.getSerializableExtra("deliveryInfo");
				if (deliveryInfo != null) {
					receiverNameView.setText(deliveryInfo.receiver);
					deliveryAddressView.setText(deliveryInfo.deliveryAddress);
					mobileView.setText(deliveryInfo.mobilePhone);
					zipCodeView.setText(deliveryInfo.zipCode);
					// The fee is added only when none is charged yet, so changing an existing
					// address does not charge 15 twice.
					if (deliveryFee == 0) {
						deliveryFee = 15;
						deliveryIcon.setVisibility(View.VISIBLE);
						deliveryRow.setVisibility(View.VISIBLE);
						totalAmount += deliveryFee;
						totalAmountView.setText("￥" + totalAmount);
					}
				} else {
					receiverNameView.setText("");
					deliveryAddressView.setText("");
					mobileView.setText("");
					zipCodeView.setText("");
					// A null address removes whatever fee was charged and resets it to 0.
					totalAmount -= deliveryFee;
					deliveryFee = 0;
					deliveryIcon.setVisibility(View.GONE);
					deliveryRow.setVisibility(View.GONE);
					totalAmountView.setText("￥" + totalAmount);
				}
				initShareButton();
			} else if (requestCode == REQUEST_FIRST_ORDER) {
				// Refreshes the member state and id after the promotion screen returns, then
				// rechecks subtraction status with the new id.
				memberState = MemberState.current(getApplicationContext());
				memberId = memberState.getMemberID(this);
				checkSubtractingStatus();
			}
		}
	}

	public static void updatePriceDisplay(DomesticFlightDetailActivity domesticFlightDetailActivity) {
		domesticFlightDetailActivity.initShareButton();
	}

	/**
	 * Hides the price breakdown controls when the total is exactly 0. Any other value, including a
	 * negative one, shows the expand arrow.
	 */
	private void initShareButton() {
		if (totalAmount == 0) {
			priceExpandButton.setVisibility(View.GONE);
			priceDetailPanel.setVisibility(View.GONE);
		} else {
			priceExpandButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Recomputes the counts and every total from the passenger list and redraws the passenger
	 * rows. Fares, taxes and cashback are summed per passenger type and leg. Insurance, delivery,
	 * coupon, cash, the checked red-packet discount and any subtraction amount are then applied on
	 * top.
	 */
	private void isSdCardMounted() {
		adultCount = 0;
		childCount = 0;

		passengerHintIcon.setVisibility(View.VISIBLE);
		passengerViews.clear();
		// Old rows are dropped so the rebuilt rows and their index tags line up with the current
		// list.
		passengerContainer.removeAllViews();

		totalAmount = 0;
		totalFare = 0;
		totalTax = 0;
		totalBackPrice = 0;
        for (int index = 0; index < passengers.size(); index++) {
            PassengerInfo passengerInfo = passengers.get(index);
			View passengerView = mInflater.inflate(R.layout.item_passenger, null);

			CheckBox checkBox = (CheckBox) passengerView
					.findViewById(R.id.runober_cp);
			ImageButton editPassenger = (ImageButton) passengerView
					.findViewById(R.id.passenger_delete_button);
			TextView passengerName = (TextView) passengerView
					.findViewById(R.id.passenger_name_tv);
			TextView certName = (TextView) passengerView
					.findViewById(R.id.tv_cert_name);
			TextView certNo = (TextView) passengerView
					.findViewById(R.id.tv_cert_no);
			ImageButton deleteButton = (ImageButton) passengerView
					.findViewById(R.id.ibt_delete_passenger);
			ImageView detailIcon = (ImageView) passengerView
					.findViewById(R.id.passenger_info_arrow);
			ImageView divider = (ImageView) passengerView
					.findViewById(R.id.iv_contact_devide);
			// passagerType "0" counts as adult and "1" as child. Any other type adds nothing and
			// is not counted.
			if (passengerInfo.passagerType.equals("0")) {
				adultCount += 1;
				if (tripType.equals("oneway")) {
					totalAmount += departTotal;
					totalFare += departFare;
					totalTax += departTax;
					totalBackPrice += departBackPrice;
				} else {
					// For example, a round-trip adult adds departTotal 900 plus returnTotal 800,
					// which is 1700.
					totalAmount += departTotal + returnTotal;
					totalFare += departFare + returnFare;
					totalTax += departTax + returnTax;
					totalBackPrice += departBackPrice + returnBackPrice;
				}
			} else if (passengerInfo.passagerType.equals("1")) {
				childCount += 1;
                if (tripType.equals("oneway")) {
                    totalAmount += childTotal;
                    totalFare += childFare;
                    totalTax += childTax;
                } else {
                    totalAmount += childTotal + returnChildTotal;
                    totalFare += childFare + returnChildFare;
                    totalTax += childTax + returnChildTax;
                }
			}
			checkBox.setVisibility(View.GONE);
			editPassenger.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			detailIcon.setVisibility(View.VISIBLE);
			// Every row except the last shows a divider.
			if (index < passengers.size() - 1) {
				divider.setVisibility(View.VISIBLE);
			}
			passengerName.setText(passengerInfo.passengerName);
			certName.setText(passengerInfo.certName + "：");
			certNo.setText(passengerInfo.certNo);
			// The index tag lets the click and edit listeners find this passenger in the list.
			passengerView.setTag(Integer.valueOf(index));
			passengerView.setOnClickListener(new PassengerDetailClickListener(this));
			editPassenger.setTag(Integer.valueOf(index));
			editPassenger.setOnClickListener(new PassengerDeleteClickListener(this));
			passengerViews.add(passengerView);
			passengerContainer.addView(passengerView);
		}
		// Cashback is shown only when there is at least one adult and the summed cashback is
		// non-zero.
		if ((adultCount == 0) || (totalBackPrice == 0)) {
			rebateView.setText("");
		} else {
			rebateView.setText("可获返现\n￥" + totalBackPrice);
		}

		// Recomputes insurance for the new passenger count, at 20 or 40 each.
		if (insuranceSelected) {
			if (tripType.equals("oneway")) {
				insuranceAmount = passengers.size() * 20;
			} else {
				insuranceAmount = passengers.size() * 40;
			}
			insuranceAmountView.setText("￥" + insuranceAmount);
			insuranceIcon.setVisibility(View.VISIBLE);
			insuranceRow.setVisibility(View.VISIBLE);
		}

		// Coupon and cash amounts are already negative, so adding them deducts. For example, 1800
		// + 120 insurance + 15 delivery - 30 coupon - 100 cash gives 1805.
		totalAmount = totalAmount + insuranceAmount + deliveryFee
				+ couponAmount + cashAmount
				+ (redPacketCheckBox.isChecked() ? redPacketDiscount : 0);
		if (isSubtracting.equals("Y")) {
			totalAmount = totalAmount
                    - Integer.parseInt(globalUtils.getDecimalPreStr(subAmount));
		}
		totalAmountView.setText("￥" + totalAmount);
		cashbackAmountView.setText("￥" + totalFare);
		fuelTaxView.setText("￥" + totalTax);
		initShareButton();
	}

	public static void showOrderSummary(DomesticFlightDetailActivity domesticFlightDetailActivity) {
		domesticFlightDetailActivity.buildOrderRequest();
	}

	/**
	 * Assembles the order from the current screen state and starts AddOrderTask. The task reads
	 * the request back through getOrderFlightInfo. contactInfo must be non-null here.
	 */
	private void buildOrderRequest() {
		addOrderRequest = new AddOrderRequest();
		addOrderRequest.orderInfo = new OrderInfo();
		addOrderRequest.orderInfo.fprice = departCabin.getFprice();
		// Sends the displayed total as a string, after every deduction and fee.
		addOrderRequest.orderInfo.totalPrice = totalAmount + "";
		addOrderRequest.orderInfo.memberId = memberId;
		addOrderRequest.orderInfo.promotion = "";
		addOrderRequest.orderInfo.couponType = couponCategory;
		// couponCode carries either the coupon code or the pid depending on couponMode. The amount
		// is sent as a positive number.
		if (couponAmount != 0) {
                if (couponMode == 1) {
                    addOrderRequest.orderInfo.couponCode = couponCode;
                } else if (couponMode == 2) {
                    addOrderRequest.orderInfo.couponCode = couponPid;
                }
                addOrderRequest.orderInfo.couponAmount = "" + -couponAmount;
		}
		if (cashAmount != 0) {
			addOrderRequest.orderInfo.cashPrice = "" + -cashAmount;
		}
		addOrderRequest.orderInfo.isSubtracting = isSubtracting;

		addOrderRequest.orderInfo.ticketChannel = "1006";
		addOrderRequest.orderInfo.language = SystemUtils
                .getLanguageEnvironment(this);
		addOrderRequest.flightSegmentInfos = new ArrayList<FlightSegmentInfo>();
		// The outbound segment is always the first entry, so a round-trip return segment follows
		// it at index 1.
		FlightSegmentInfo flightSegmentInfo = new FlightSegmentInfo();
		flightSegmentInfo.aircraftType = departFlight.getPlantype();
		flightSegmentInfo.arrival = departFlight.getDestcity();
		String orgTime = departFlight.getOrgtime();
		String destTime = departFlight.getDesttime();
		String orgDate = departFlight.getOrgdate();
		flightSegmentInfo.arrivalDate = departFlight.getOrgdate();
		flightSegmentInfo.arrivalTime = destTime;
		flightSegmentInfo.classCode = departCabin.getSeatcode();
		flightSegmentInfo.departureDate = orgDate;
		flightSegmentInfo.departureTime = orgTime;
		flightSegmentInfo.disparture = departFlight.getOrgcity();
		flightSegmentInfo.flightNo = departFlight.getFlightNo();
		flightSegmentInfo.adultfprice = departCabin.getFprice();
		flightSegmentInfo.childprice = departCabin.getChildprice();
		flightSegmentInfo.cabinText = departCabin.getCabinText();
		flightSegmentInfo.discount = departCabin.getDiscount();
		flightSegmentInfo.promotionPrice = departCabin.getPromotionPrice();
		flightSegmentInfo.pid = departCabin.getPid();
		flightSegmentInfo.plantype = departFlight.getPlantype();
		flightSegmentInfo.productCode = departCabin.getProductCode();
		flightSegmentInfo.backPrice = departCabin.getBackPrice();
		flightSegmentInfo.depTerm = departFlight.getDepTerm();
		flightSegmentInfo.arrTerm = departFlight.getArrTerm();
		addOrderRequest.flightSegmentInfos.add(flightSegmentInfo);
		// flightType "0" is one-way and "1" is round trip. No segment is added for the return leg
		// unless tripType is exactly "roundtrip".
		if (tripType.equals("oneway")) {
			addOrderRequest.orderInfo.flightType = "0";
		} else if (tripType.equals("roundtrip")) {
			addOrderRequest.orderInfo.flightType = "1";
			FlightSegmentInfo flightSegmentInfo2 = new FlightSegmentInfo();
			flightSegmentInfo2.aircraftType = returnFlight.getPlantype();
			flightSegmentInfo2.arrival = returnFlight.getDestcity();
			String orgTime2 = returnFlight.getOrgtime();
			String destTime2 = returnFlight.getDesttime();
			String orgDate2 = returnFlight.getOrgdate();
			flightSegmentInfo2.arrivalDate = returnFlight.getOrgdate();
			flightSegmentInfo2.arrivalTime = destTime2;
			flightSegmentInfo2.classCode = returnCabin.getSeatcode();
			flightSegmentInfo2.departureDate = orgDate2;
			flightSegmentInfo2.departureTime = orgTime2;
			flightSegmentInfo2.disparture = returnFlight.getOrgcity();
			flightSegmentInfo2.flightNo = returnFlight.getFlightNo();
			flightSegmentInfo2.adultfprice = returnCabin.getFprice();
			flightSegmentInfo2.childprice = returnCabin.getChildprice();
			flightSegmentInfo2.cabinText = returnCabin.getCabinText();
			flightSegmentInfo2.discount = returnCabin.getDiscount();
			flightSegmentInfo2.promotionPrice = returnCabin.getPromotionPrice();
			flightSegmentInfo2.pid = returnCabin.getPid();
			flightSegmentInfo2.productCode = returnCabin.getProductCode();
			flightSegmentInfo2.backPrice = returnCabin.getBackPrice();
			flightSegmentInfo2.plantype = returnFlight.getPlantype();
			flightSegmentInfo2.depTerm = returnFlight.getDepTerm();
			flightSegmentInfo2.arrTerm = returnFlight.getArrTerm();
			addOrderRequest.flightSegmentInfos.add(flightSegmentInfo2);
		}

		addOrderRequest.passengerInfos = new ArrayList<PassengerInfo>();
		addOrderRequest.insureBeans = new ArrayList<InsureBean>();
		for (PassengerInfo passengerInfo : passengers) {
			addOrderRequest.passengerInfos.add(passengerInfo);
			// Adds one insurance entry per passenger per segment. For example, 3 passengers on a
			// round trip give 6 entries.
			if (insuranceSelected) {
				for (FlightSegmentInfo segmentInfo : addOrderRequest.flightSegmentInfos) {
					InsureBean insureBean = new InsureBean();
					insureBean.flightNo = segmentInfo.flightNo;
					insureBean.passengerName = passengerInfo.passengerName;
					insureBean.isInsure = "1";
					insureBean.insureType = "1";
					addOrderRequest.insureBeans.add(insureBean);
				}
			}

		}
		addOrderRequest.flightContactInfos = new ArrayList<CommonContactInfo>();
		// The order gets a new contact object with only name, area code, phone and email copied
		// from contactInfo.
		CommonContactInfo commonContactInfo = new CommonContactInfo();
		commonContactInfo.name = contactInfo.name;
		commonContactInfo.areaCode = contactInfo.areaCode;
		commonContactInfo.phone = contactInfo.phone;
		commonContactInfo.email = contactInfo.email;
		addOrderRequest.flightContactInfos.add(commonContactInfo);

		// An address that is saved while delivery is unchecked is left out of the order.
		if (deliverySelected) {
			addOrderRequest.deliveryInfo = deliveryInfo;
		}
		if (redPacketCheckBox.isChecked()) {
			if (redPacketDiscount < 0) {
				addOrderRequest.redPacketOrderListBeans = redPacketOrders;
			}
		}
		new AddOrderTask(this).execute(new String[0]);
	}

	public static void setCouponCode(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			String couponCode) {
		domesticFlightDetailActivity.couponCode = couponCode;
	}

	public static void clearCoupon(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		domesticFlightDetailActivity.reportCouponUsed();
	}

	/**
	 * Posts the coupon identifier (couponsCode in mode 1, pid in mode 2) together with memberId to
	 * the coupon status endpoint. CouponStatusCallback handles the reply.
	 */
	private void reportCouponUsed() {
		HQTRequestParams requestParams = new HQTRequestParams(this);
		if (couponMode == 1) {
			requestParams.addBodyParameter("couponsCode", couponCode);
                LogUtils.d("couponsCode："+couponCode);
		} else if (couponMode == 2) {
			requestParams.addBodyParameter("pid", couponPid);
                LogUtils.d("pid" + couponPid);
		}
		requestParams.addBodyParameter("memberId", memberId);

		this.http.send(HttpRequest.HttpMethod.POST, "http://api.travel.example/rest/gbsMemberProduct/upCouponStatus",
				requestParams, new CouponStatusCallback(this));
	}

	public static void setCashResponse(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			CashResponse cashResponse) {
		domesticFlightDetailActivity.cashResponse = cashResponse;
	}

	public static CashResponse getCashResponse(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.cashResponse;
	}

	public static void searchCashFor(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		domesticFlightDetailActivity.searchCash();
	}

	/**
	 * Posts memberId to the cash search endpoint. CashBalanceCallback receives the reply and can
	 * store it with setCashResponse.
	 */
	private void searchCash() {
		HQTRequestParams requestParams = new HQTRequestParams(this);
		requestParams.addBodyParameter("memberId", memberId);
		this.http.send(HttpRequest.HttpMethod.POST, "http://api.travel.example/rest/gbsCash/searchCash",
				requestParams, new CashBalanceCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back finishes the screen directly, reporting RESULT_OK only when resultOk was set. Other
		// keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resultOk) {
                setResult(RESULT_OK);
            }
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public static boolean isResultChanged(
			DomesticFlightDetailActivity domesticFlightDetailActivity) {
		return domesticFlightDetailActivity.resultOk;
	}

	public static void setSubtractionApplied(
			DomesticFlightDetailActivity domesticFlightDetailActivity,
			boolean resultOk) {
		domesticFlightDetailActivity.resultOk = resultOk;
	}

	/**
	 * Posts memberId and the device id. DetailSubtractionCallback handles the reply, which is
	 * where the subtraction state is expected to be updated.
	 */
	private void checkSubtractingStatus() {
		HQTRequestParams requestParams = new HQTRequestParams(this);
		requestParams.addBodyParameter("memberId", memberId);
		requestParams.addBodyParameter("uuid", SystemUtils
                .getDeviceUid(this));
		this.http.send(HttpRequest.HttpMethod.POST, "http://api.travel.example/rest/order/checkOrderSubtracting",
				requestParams, new DetailSubtractionCallback(this));
	}

	/**
	 * Requests red-packet orders with useStatus "0". RedPacketListCallback handles the reply and
	 * reaches the list and discount through the static accessors.
	 */
	private void searchRedPacketOrders() {
		HQTRequestParams requestParams = new HQTRequestParams(this, memberId);
		requestParams.addBodyParameter("useStatus", "0");
		this.http.send(HttpRequest.HttpMethod.POST, "http://api.travel.example/rest/redPacketOrder/searchRedPacketOrderList",
				requestParams, new RedPacketListCallback(this));
	}

	public static CheckBox getInsuranceCheckBox(DomesticFlightDetailActivity activity) {
		return activity.insuranceCheckBox;
	}

	/**
	 * Clears only the flag. The checkbox, the amount and the total are left for the caller to
	 * update.
	 */
	public static void clearInsurance(DomesticFlightDetailActivity activity) {
		activity.insuranceSelected = false;
	}

	/**
	 * These flags are only read and written through these accessors, and nothing in this class
	 * consults them.
	 */
	public static boolean isOutboundSelected(DomesticFlightDetailActivity activity) {
		return activity.outboundSelected;
	}

	public static void setOutboundSelected(DomesticFlightDetailActivity activity, boolean value) {
		activity.outboundSelected = value;
	}

	public static void setReturnSelected(DomesticFlightDetailActivity activity, boolean value) {
		activity.returnSelected = value;
	}
}
