/*
 * Shows one passenger's boarding pass. onCreate sets the layout, and initTvRightWord then reads
 * the check-in data passed in the Intent, finds each view of the pass and wires the save and
 * reminder buttons. After that, BoardingPassLoadTask is started with this page. Static accessors
 * that take a page instance expose its private views and state to code outside the class, and a
 * few setters let that code replace the mobile number and the detail response. A phone-entry
 * overlay is built on demand by showProgressView and prefilled from detailResponse. The back key
 * dismisses it while it is shown.
 */
package com.zentevio.apps.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.CheckInDetailResponse;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.utils.AsyncImageListViewLoader;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.widget.ProgressView;

import java.util.HashMap;

import unnamed.BoardingPassClickListener;
import unnamed.BoardingPassLoadTask;
import unnamed.BoardingPassRightButtonListener;
import unnamed.PassengerCancelListener;
import unnamed.PassengerConfirmListener;

/**
 * 登机牌信息页面.
 *
 * @ClassName BoardingPassPage.java
 */
public class BoardingPassPage extends BaseActivity {

	private RelativeLayout rootLayout;

	private LinearLayout passLayout;

	private Button saveButton;

	private Button reminderButton;

	private TextView nameText;

	private TextView flightText;

	private TextView statusText;

	private TextView fromText;

	private TextView toText;

	private TextView seatText;

	private TextView gateText;

	private TextView boardingTimeText;

	private TextView classText;

	private TextView ticketText;

	private TextView priceText;

	private TextView remarkText;

	private TextView dateText;

	private TextView tipText;

	/**
	 * Created in initTvRightWord, so it is null until onCreate has run.
	 */
	private AsyncImageListViewLoader imageLoader = null;

	private ImageView qrImage;

	private TextView hintText;

	/**
	 * Stays null until showProgressView is first called, which is why onKeyDown checks for null.
	 */
	private ProgressView progressView;

	/**
	 * Filled from the launching Intent's extras in initTvRightWord; an absent extra leaves its
	 * field null.
	 */
	private String mobileNum;

	private String checkinCode;

	/**
	 * Starts as the Intent's copy and can be replaced through setDetailResponse; initBtnRightWord
	 * reads its checkInPassenger, so both must be non-null by the time the overlay is built.
	 */
	private CheckInDetailResponse detailResponse;

	private CheckInFlight flight;

	private String cabinType;

	/**
	 * Taken from GlobalCache in initTvRightWord and handed out only through getAirportMap2.
	 */
	private HashMap<String, String> airportMap;

	/**
	 * Built with this page when the object is constructed; one instance serves both the save and
	 * the reminder button.
	 */
	private View.OnClickListener buttonClickListener = new BoardingPassClickListener(this);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zentevio.apps.home.activity.BaseActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTvRightWord looks up its views, and the load task
		// starts only after every field has been filled.
		setContentView(R.layout.board_boardingpass_page);

		setTitle(R.string.board_boarding_pass);

		initTvRightWord();

		new BoardingPassLoadTask(this).execute();
	}

	/**
	 * Reads the Intent extras, sets up the title bar's back and right buttons, finds the pass
	 * views and attaches buttonClickListener to the save and reminder buttons.
	 */
	private void initTvRightWord() {
		memberState = MemberState.current(this);
		imageLoader = new AsyncImageListViewLoader();
		airportMap = GlobalCache.getInstance(this).getAirportMap();

		Intent intent = getIntent();
		mobileNum = intent.getStringExtra("mobileNum");
		checkinCode = intent.getStringExtra("checkinCode");
		cabinType = intent.getStringExtra("cabinType");
		flight = (CheckInFlight) intent.getSerializableExtra("CheckInFlight");
		detailResponse = (CheckInDetailResponse) intent
				.getSerializableExtra("CheckInDetailResponse");

		// 初始化标题返回按钮
		initTitleBackView();
		// 右侧按钮
		enableWordRightButton(R.drawable.board_seat_map_button,
				R.string.board_map, new BoardingPassRightButtonListener(this));

		rootLayout = (RelativeLayout) findViewById(R.id.boarding_pass_layout);
		passLayout = (LinearLayout) getViewById(R.id.pass_layout);
		saveButton = (Button) getViewById(R.id.boarding_pass_save);
		reminderButton = (Button) getViewById(R.id.boarding_pass_reminder);
		nameText = (TextView) getViewById(R.id.title_first_text);
		flightText = (TextView) getViewById(R.id.title_other_text);
		statusText = (TextView) getViewById(R.id.pass_status_text);
		fromText = (TextView) getViewById(R.id.from_city_text);
		toText = (TextView) getViewById(R.id.to_city_text);
		seatText = (TextView) getViewById(R.id.seat_number_text);
		gateText = (TextView) getViewById(R.id.gate_number_text);
		boardingTimeText = (TextView) getViewById(R.id.boarding_time_text);
		classText = (TextView) getViewById(R.id.cabin_text);
		ticketText = (TextView) getViewById(R.id.user_row_ffp_text);
		priceText = (TextView) getViewById(R.id.user_fare_ffp_text);
		remarkText = (TextView) getViewById(R.id.fare_paid_text);
		dateText = (TextView) getViewById(R.id.pass_date_text);
		tipText = (TextView) getViewById(R.id.pass_notice_text);
		qrImage = (ImageView) getViewById(R.id.qr_code_image);
		hintText = (TextView) getViewById(R.id.qr_code_text);

		saveButton.setOnClickListener(buttonClickListener);
		reminderButton.setOnClickListener(buttonClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back dismisses an open overlay, but the key event still goes on to super.onKeyDown
		// afterwards.
		case KeyEvent.KEYCODE_BACK:
			// 判断弹出窗口是否显示
			if (progressView != null && progressView.isShown()) {
				progressView.dismiss();
			}
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Inflates the phone overlay and fills its country-code and phone fields from
	 * detailResponse.checkInPassenger wherever those values are non-null. It gives the confirm and
	 * cancel listeners both fields, then adds the overlay hidden over the whole content area.
	 */
	private void initBtnRightWord() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; addContentView attaches it later, filling the content area in
		// both directions.
		progressView = (ProgressView) inflater.inflate(R.layout.view_progressview, null);
		// 设置弹出窗口显示区域
		ViewGroup.LayoutParams pop_params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// 获得焦点
		progressView.setFocusable(true);
		progressView.setFocusableInTouchMode(true);
		// 可点击
		progressView.setClickable(true);

		// 获取 控件
		final EditText ct = (EditText) progressView.findViewById(R.id.code_text);
		final EditText pt = (EditText) progressView.findViewById(R.id.phone_edit);
		// 初始化
		if (detailResponse.checkInPassenger.countryCode != null) {
			ct.setText(detailResponse.checkInPassenger.countryCode);
		}
		if (detailResponse.checkInPassenger.mobile != null) {
			pt.setText(detailResponse.checkInPassenger.mobile);
		}

		TextView confirm = (TextView) progressView.findViewById(R.id.confirm_text);
		confirm.setOnClickListener(new PassengerConfirmListener(this, ct, pt));
		TextView cancel = (TextView) progressView.findViewById(R.id.cancel_text);
		cancel.setOnClickListener(new PassengerCancelListener(this, ct, pt));
		// 将 显示框 加入父容器
		addContentView(progressView, pop_params);
		// 默认隐藏
		progressView.setVisibility(View.GONE);
	}

	/**
	 * The static accessors below read or write one page's private fields for outside code; each
	 * needs a non-null instance and returns whatever the field holds at that moment.
	 */
	public static RelativeLayout getRootLayout(BoardingPassPage instance) {
		return instance.rootLayout;
	}

	public static LinearLayout getPassLayout(BoardingPassPage instance) {
		return instance.passLayout;
	}

	public static TextView getNameText(BoardingPassPage instance) {
		return instance.nameText;
	}

	public static TextView getFlightText(BoardingPassPage instance) {
		return instance.flightText;
	}

	public static TextView getStatusText(BoardingPassPage instance) {
		return instance.statusText;
	}

	public static TextView getFromText(BoardingPassPage instance) {
		return instance.fromText;
	}

	public static TextView getToText(BoardingPassPage instance) {
		return instance.toText;
	}

	public static TextView getSeatText(BoardingPassPage instance) {
		return instance.seatText;
	}

	public static TextView getGateText(BoardingPassPage instance) {
		return instance.gateText;
	}

	public static TextView getBoardingTimeText(BoardingPassPage instance) {
		return instance.boardingTimeText;
	}

	public static TextView getClassText(BoardingPassPage instance) {
		return instance.classText;
	}

	public static TextView getTicketText(BoardingPassPage instance) {
		return instance.ticketText;
	}

	public static TextView getPriceText(BoardingPassPage instance) {
		return instance.priceText;
	}

	public static TextView getRemarkText(BoardingPassPage instance) {
		return instance.remarkText;
	}

	public static TextView getDateText(BoardingPassPage instance) {
		return instance.dateText;
	}

	public static TextView getTipText(BoardingPassPage instance) {
		return instance.tipText;
	}

	public static AsyncImageListViewLoader getImageLoader(
			BoardingPassPage instance) {
		return instance.imageLoader;
	}

	public static ImageView getQrImage(BoardingPassPage instance) {
		return instance.qrImage;
	}

	public static TextView getHintText(BoardingPassPage instance) {
		return instance.hintText;
	}

	public static ProgressView getProgressView(BoardingPassPage instance) {
		return instance.progressView;
	}

	/**
	 * Each call inflates a new overlay and adds it to the content view; progressView then points to the
	 * newest one. It is added hidden, so the caller must make it visible.
	 */
	public static void showProgressView(BoardingPassPage instance) {
		instance.initBtnRightWord();
	}

	public static String getMobileNum(BoardingPassPage instance) {
		return instance.mobileNum;
	}

	/**
	 * Only the field changes; nothing in this class copies the new number into a view.
	 */
	public static void setMobileNum(BoardingPassPage instance, String mobileNum) {
		instance.mobileNum = mobileNum;
	}

	public static String getCheckinCode(BoardingPassPage instance) {
		return instance.checkinCode;
	}

	public static void setDetailResponse(BoardingPassPage instance,
			CheckInDetailResponse detailResponse) {
		instance.detailResponse = detailResponse;
	}

	public static CheckInDetailResponse getDetailResponse(
			BoardingPassPage instance) {
		return instance.detailResponse;
	}

	public static CheckInFlight getFlight(BoardingPassPage instance) {
		return instance.flight;
	}

	public static String getCabinType(BoardingPassPage instance) {
		return instance.cabinType;
	}

	public static HashMap<String, String> getAirportMap2(BoardingPassPage instance) {
		return instance.airportMap;
	}
}
