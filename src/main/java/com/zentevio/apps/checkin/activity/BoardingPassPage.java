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

	private RelativeLayout a;

	private LinearLayout b;

	private Button c;

	private Button d;

	private TextView e;

	private TextView f;

	private TextView g;

	private TextView h;

	private TextView i;

	private TextView j;

	private TextView k;

	private TextView l;

	private TextView m;

	private TextView n;

	private TextView o;

	private TextView p;

	private TextView q;

	private TextView r;

	private AsyncImageListViewLoader s = null;

	private ImageView t;

	private TextView u;

	private ProgressView v;

	private String w;

	private String x;

	private CheckInDetailResponse y;

	private CheckInFlight z;

	private String A;

	private HashMap<String, String> B;

	private View.OnClickListener C = new BoardingPassClickListener(this);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zentevio.apps.home.activity.BaseActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_boardingpass_page);

		setTitle(R.string.board_boarding_pass);

		initTvRightWord();

		// The load task starts only after initTvRightWord has read the intent extras and bound
		// every view, so the task can fill the fields through the static accessors below.
		new BoardingPassLoadTask(this).execute();
	}

	/**
	 * Reads the intent extras first, then binds views. The extras may be null if the caller did
	 * not supply them; getStringExtra and getSerializableExtra return null for a missing key.
	 */
	private void initTvRightWord() {
		memberState = MemberState.current(this);
		s = new AsyncImageListViewLoader();
		B = GlobalCache.getInstance(this).getAirportMap();

		Intent intent = getIntent();
		w = intent.getStringExtra("mobileNum");
		x = intent.getStringExtra("checkinCode");
		A = intent.getStringExtra("cabinType");
		z = (CheckInFlight) intent.getSerializableExtra("CheckInFlight");
		y = (CheckInDetailResponse) intent
				.getSerializableExtra("CheckInDetailResponse");

		// 初始化标题返回按钮
		initTitleBackView();
		// 右侧按钮
		enableWordRightButton(R.drawable.board_seat_map_button,
				R.string.board_map, new BoardingPassRightButtonListener(this));

		a = (RelativeLayout) findViewById(R.id.boarding_pass_layout);
		b = (LinearLayout) getViewById(R.id.pass_layout);
		c = (Button) getViewById(R.id.boarding_pass_save);
		d = (Button) getViewById(R.id.boarding_pass_reminder);
		e = (TextView) getViewById(R.id.title_first_text);
		f = (TextView) getViewById(R.id.title_other_text);
		g = (TextView) getViewById(R.id.pass_status_text);
		h = (TextView) getViewById(R.id.from_city_text);
		i = (TextView) getViewById(R.id.to_city_text);
		j = (TextView) getViewById(R.id.seat_number_text);
		k = (TextView) getViewById(R.id.gate_number_text);
		l = (TextView) getViewById(R.id.boarding_time_text);
		m = (TextView) getViewById(R.id.cabin_text);
		n = (TextView) getViewById(R.id.user_row_ffp_text);
		o = (TextView) getViewById(R.id.user_fare_ffp_text);
		p = (TextView) getViewById(R.id.fare_paid_text);
		q = (TextView) getViewById(R.id.pass_date_text);
		r = (TextView) getViewById(R.id.pass_notice_text);
		t = (ImageView) getViewById(R.id.qr_code_image);
		u = (TextView) getViewById(R.id.qr_code_text);

		c.setOnClickListener(C);
		d.setOnClickListener(C);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 判断弹出窗口是否显示
			if (v != null && v.isShown()) {
				v.dismiss();
			}
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void initBtnRightWord() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		v = (ProgressView) inflater.inflate(R.layout.view_progressview, null);
		// 设置弹出窗口显示区域
		ViewGroup.LayoutParams pop_params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// 获得焦点
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		// 可点击
		v.setClickable(true);

		// 获取 控件
		final EditText ct = (EditText) v.findViewById(R.id.code_text);
		final EditText pt = (EditText) v.findViewById(R.id.phone_edit);
		// 初始化
		if (y.checkInPassenger.countryCode != null) {
			ct.setText(y.checkInPassenger.countryCode);
		}
		if (y.checkInPassenger.mobile != null) {
			pt.setText(y.checkInPassenger.mobile);
		}

		TextView confirm = (TextView) v.findViewById(R.id.confirm_text);
		confirm.setOnClickListener(new PassengerConfirmListener(this, ct, pt));
		TextView cancel = (TextView) v.findViewById(R.id.cancel_text);
		cancel.setOnClickListener(new PassengerCancelListener(this, ct, pt));
		// 将 显示框 加入父容器
		addContentView(v, pop_params);
		// 默认隐藏
		v.setVisibility(View.GONE);
	}

	/**
	 * These static accessors expose the private fields to the listener and task classes, which
	 * receive the page instance rather than reaching the fields directly.
	 */
	public static RelativeLayout getRootLayout(BoardingPassPage instance) {
		return instance.a;
	}

	public static LinearLayout getPassLayout(BoardingPassPage instance) {
		return instance.b;
	}

	public static TextView getNameText(BoardingPassPage instance) {
		return instance.e;
	}

	public static TextView getFlightText(BoardingPassPage instance) {
		return instance.f;
	}

	public static TextView getStatusText(BoardingPassPage instance) {
		return instance.g;
	}

	public static TextView getFromText(BoardingPassPage instance) {
		return instance.h;
	}

	public static TextView getToText(BoardingPassPage instance) {
		return instance.i;
	}

	public static TextView getSeatText(BoardingPassPage instance) {
		return instance.j;
	}

	public static TextView getGateText(BoardingPassPage instance) {
		return instance.k;
	}

	public static TextView getBoardingTimeText(BoardingPassPage instance) {
		return instance.l;
	}

	public static TextView getClassText(BoardingPassPage instance) {
		return instance.m;
	}

	public static TextView getTicketText(BoardingPassPage instance) {
		return instance.n;
	}

	public static TextView getPriceText(BoardingPassPage instance) {
		return instance.o;
	}

	public static TextView getRemarkText(BoardingPassPage instance) {
		return instance.p;
	}

	public static TextView getDateText(BoardingPassPage instance) {
		return instance.q;
	}

	public static TextView getTipText(BoardingPassPage instance) {
		return instance.r;
	}

	public static AsyncImageListViewLoader getImageLoader(
			BoardingPassPage instance) {
		return instance.s;
	}

	public static ImageView getQrImage(BoardingPassPage instance) {
		return instance.t;
	}

	public static TextView getHintText(BoardingPassPage instance) {
		return instance.u;
	}

	public static ProgressView getProgressView(BoardingPassPage instance) {
		return instance.v;
	}

	/**
	 * Each call inflates a new overlay and adds it to the content view; v then points to the
	 * newest one. It is added hidden, so the caller must make it visible.
	 */
	public static void showProgressView(BoardingPassPage instance) {
		instance.initBtnRightWord();
	}

	public static String getMobileNum(BoardingPassPage instance) {
		return instance.w;
	}

	/**
	 * Replaces the number read from the intent, so later reads through getMobileNum see the new
	 * value.
	 */
	public static void setMobileNum(BoardingPassPage instance, String w) {
		instance.w = w;
	}

	public static String getCheckinCode(BoardingPassPage instance) {
		return instance.x;
	}

	public static void setDetailResponse(BoardingPassPage instance,
			CheckInDetailResponse y) {
		instance.y = y;
	}

	public static CheckInDetailResponse getDetailResponse(
			BoardingPassPage instance) {
		return instance.y;
	}

	public static CheckInFlight getFlight(BoardingPassPage instance) {
		return instance.z;
	}

	public static String getCabinType(BoardingPassPage instance) {
		return instance.A;
	}

	public static HashMap<String, String> getAirportMap2(BoardingPassPage instance) {
		return instance.B;
	}
}
