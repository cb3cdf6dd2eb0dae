/*
 * Member home screen. It shows a logged-in panel or a guest panel and starts the member feature
 * screens. onCreate injects views and wires the tile clicks and the sign-in button. Every onResume
 * re-reads the login state from memberState, swaps the panels and sends POST requests for red
 * packets, cash and user info. Their callback classes receive this activity and reach its views
 * and private methods through the static getters and wrappers. Most tiles pass through
 * requireLogin, which shows a MemberDialog and blocks navigation for guests. Pressing back twice
 * within 2000 ms exits.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.order.activity.OrderCategoryActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import unnamed.CashCallback;
import unnamed.UserInfoCallback;
import unnamed.MemberSignInClick;
import unnamed.RedPacketSumCallback;
import unnamed.SignInCallback;
import unnamed.GbsScoreCallback;

@ContentView(R.layout.member_main_page)

public class MemberIndexActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Every screen started for a result here uses this one code.
	 */
	private static final int REQUEST_CODE = 1;
	/**
	 * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
	 * first press always shows the toast.
	 */
	private long lastBackPressTime;
	@ViewInject(R.id.member_main_personalInfo_id)
	public RelativeLayout memberPanel;
	private ImageView avatarView;

	@ViewInject(R.id.member_main_unlogin_wgt_id)
	RelativeLayout guestPanel;

	private TextView nicknameView;
	private TextView scoreView;
	private LinearLayout scoreLayout;
	private TextView couponView;
	private LinearLayout couponLayout;
	private TextView redPacketView;
	private LinearLayout redPacketLayout;
	private RelativeLayout orderLayout;
	private TextView orderView;
	private RelativeLayout cashLayout;
	/**
	 * Set from outside through setAvatarBitmap. While it is null, updateAvatar shows the default
	 * drawable.
	 */
	private Bitmap avatarBitmap;
	/**
	 * Created anew on every logged-in resume and handed out by getEditIntent. The personal-info
	 * click uses it only after requireLogin passes, so it has been built by then.
	 */
	private Intent editIntent;
	private TextView cashView;

	/**
	 * Remembers the member whose avatar is shown. A different id resets the avatar to the default,
	 * so one member's picture does not carry over to the next.
	 */
	private String lastMemberId = "";
	private RelativeLayout settingLayout;

	public static MemberState initTvRightWord() {
		return memberState;
	}

	public static String getMemberId(MemberIndexActivity context) {
		return context.memberId;
	}

	public static TextView getNicknameView(MemberIndexActivity context) {
		return context.nicknameView;
	}

	public static TextView getScoreView(MemberIndexActivity context) {
		return context.scoreView;
	}

	public static TextView getCouponView(MemberIndexActivity context) {
		return context.couponView;
	}

	public static TextView getRedPacketView(MemberIndexActivity context) {
		return context.redPacketView;
	}

	public static TextView getOrderView(MemberIndexActivity context) {
		return context.orderView;
	}

	public static TextView getCashView(MemberIndexActivity context) {
		return context.cashView;
	}

	/**
	 * Static wrappers like this let the callback classes write private fields of a given instance.
	 */
	public static void setAvatarBitmap(MemberIndexActivity context,
			Bitmap avatarBitmap) {
		context.avatarBitmap = avatarBitmap;
	}

	public static Bitmap getAvatarBitmap(MemberIndexActivity context) {
		return context.avatarBitmap;
	}

	public static Intent getEditIntent(MemberIndexActivity context) {
		return context.editIntent;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: the toast was shown at t=9000. A press at t=10000 gives a difference of
			// 1000 ≤ 2000, so the activity finishes. A press at t=12000 gives 3000 > 2000, so the
			// toast shows again and the timestamp resets. Both paths return true, so the default
			// back handling never runs.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000)
			{
				Toast.makeText(MemberIndexActivity.this, "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			}
			else
				finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setTitle(R.string.member_title_inx);

		// This must run in onCreate, before onResume calls initBtnRightWord, which writes to the
		// views looked up here.
		initImageRight();
		findViewById(R.id.header_border).setBackgroundColor(0xFF0098DB);

		// The sign-in handler gets this activity and reaches requestSignIn through signInFor.
		enableRightButton("签到", new MemberSignInClick(this));
		tvRightWord.setPadding(20, 2, 20, 2);
		tvRightWord.setBackgroundResource(R.drawable.bg_rounded_green_mini);
	}

	public static boolean requireLoginFor(MemberIndexActivity context,
			String msg) {
		return context.requireLogin(msg);
	}

	/**
	 * Returns true when the user is not logged in and the dialog was shown. Callers navigate only
	 * when it returns false.
	 */
	private boolean requireLogin(String msg) {
		boolean blocking = false;
		if (!memberState.isLogin(getApplicationContext())) {
			new MemberDialog(this, msg).show();
			blocking = true;
		}
		return blocking;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from login, settings or a web page refreshes the
		// panels and counters.
		initBtnRightWord();
	}

	private void initBtnRightWord() {
		if (memberState.isLogin(getApplicationContext())) {

			memberPanel.setVisibility(View.VISIBLE);
			guestPanel.setVisibility(View.GONE);
			// A chained assignment stores the same id in the shared AppData.memberId and in the
			// inherited memberId field, which the web-page URLs use.
			AppData.memberId = memberId = memberState
					.getMemberID(getApplicationContext());
			if (!AppData.memberId.equals(lastMemberId)) {
				avatarView.setImageResource(R.drawable.icon_mine_avatar);
				lastMemberId = AppData.memberId;
			}
			// The score request loadScore is not sent here. Only red packets, cash and user info
			// are requested.
			loadRedPacketOrders(AppData.memberId);
			loadCash(AppData.memberId);
			editIntent = new Intent();
		} else {
			// When logged out, the counters are reset to zero locally and no counter requests are
			// sent.
			scoreView.setText("0");
			couponView.setText("0");
			redPacketView.setText("0");
			cashView.setText("￥0");

			memberPanel.setVisibility(View.GONE);
			guestPanel.setVisibility(View.VISIBLE);
			// The guest label uses whatever AppData.memberId currently holds, because this branch
			// does not assign it.
			nicknameView.setText("游客 G" + AppData.memberId);

		}
		// This runs in both branches, so user info is requested even for a guest, using
		// AppData.memberId.
		searchUserInfo(AppData.memberId);
		LogUtils.v("memberId=" + memberId + ":" + AppData.memberId);
	}

	private void loadRedPacketOrders(String memberId) {
		HQTRequestParams params = new HQTRequestParams(
				getApplicationContext());
		// This request sends the id under "auth.memberId", while the other requests use the plain
		// "memberId" key.
		params.addBodyParameter("auth.memberId", memberId);

		params.addBodyParameter("useStatus", "0");
		http.send(
				HttpMethod.POST,
				"http://tbs.travelshop.example/rest/redPacketOrder/searchRedPacketOrderList",
				params, new RedPacketSumCallback(this));
	}

	/**
	 * xUtils wires this handler through the annotation. The tiles set up in initImageRight go
	 * through onClick instead.
	 */
	@OnClick({ R.id.member_main_personalInfo_id,
			R.id.member_main_login_id, R.id.member_common_passenger_id,
			R.id.member_common_contact_id })
	public void clickBtn(View v) {
		switch (v.getId()) {
		case R.id.member_main_personalInfo_id:
			if (!requireLogin("您尚未登录，无法使用该功能，是否要登录？")) {
				editIntent.setClass(this, MemberInformationActivity.class);
				startActivityForResult(editIntent, REQUEST_CODE);
				MobclickAgent.onEvent(this, "member-edit");
			}
			break;
		case R.id.member_main_login_id:
			startActivityForResult(new Intent(this, LoginPage.class),
					REQUEST_CODE);
			break;
		case R.id.member_common_passenger_id:
			if (!requireLogin("您尚未登录，无法使用该功能，是否要登录？")) {
				Intent intent = new Intent(MemberIndexActivity.this,
						CommonPassengerListActivity.class);
				intent.putExtra("Source", "member");
				startActivity(intent);
			}
			break;
		case R.id.member_common_contact_id:
			if (!requireLogin("您尚未登录，无法使用该功能，是否要登录？")) {
				startActivity(new Intent(MemberIndexActivity.this,
						CommonContactorListActivity.class));
			}
			break;
		}
	}

	/**
	 * Static wrapper so the user-info callback can call the private updateAvatar.
	 */
	public static void updateAvatarFor(MemberIndexActivity context,
			GbsUserBean userBean) {
		context.updateAvatar(userBean);
	}

	/**
	 * Prefers the bitmap stored through setAvatarBitmap and otherwise shows the default avatar.
	 * The bean argument is not read.
	 */
	private void updateAvatar(GbsUserBean userBean) {
		if (avatarBitmap != null) {
			avatarView.setImageBitmap(avatarBitmap);
		} else {
			avatarView.setImageResource(R.drawable.icon_mine_avatar);
		}
	}

	public static void signInFor(MemberIndexActivity context, String memberId) {
		context.requestSignIn(memberId);
	}

	/**
	 * The response goes to SignInCallback, which receives this activity.
	 */
	private void requestSignIn(String memberId) {
		HQTRequestParams params = new HQTRequestParams(
				getApplicationContext());
		params.addBodyParameter("memberId", memberId);
		http.send(HttpMethod.POST,
				"http://tbs.travelshop.example/rest/gbsUserSign/sign", params,
				new SignInCallback(this));
	}

	private void loadScore(String memberId) {
		HQTRequestParams params = new HQTRequestParams(
				getApplicationContext());
		params.addBodyParameter("memberId", memberId);
		http.send(HttpMethod.POST,
				"http://tbs.travelshop.example/rest/gbsScore/searchScore", params,
				new GbsScoreCallback(this));
	}

	/**
	 * CashCallback receives this activity and can write the result into the view exposed by
	 * getCashView.
	 */
	private void loadCash(String memberId) {
		HQTRequestParams params = new HQTRequestParams(
				getApplicationContext());
		params.addBodyParameter("memberId", memberId);
		http.send(HttpMethod.POST,
				"http://tbs.travelshop.example/rest/gbsCash/searchCash", params,
				new CashCallback(this));

	}

	/**
	 * Looks up the counter views and their tiles, and routes each tile's clicks to onClick below.
	 */
	private void initImageRight() {
		avatarView = (ImageView) getViewById(R.id.member_main_avatar);
		nicknameView = (TextView) getViewById(R.id.member_main_nickName_id);

		scoreView = (TextView) getViewById(R.id.IMG_FLAG);
		scoreLayout = (LinearLayout) getViewById(R.id.bt_integral);
		scoreLayout.setOnClickListener(this);

		couponView = (TextView) getViewById(R.id.IMG_FLAG2);
		couponLayout = (LinearLayout) getViewById(R.id.bt_coupon);
		couponLayout.setOnClickListener(this);

		redPacketView = (TextView) getViewById(R.id.IMG_FLAG3);
		redPacketLayout = (LinearLayout) getViewById(R.id.bt_balance);
		redPacketLayout.setOnClickListener(this);

		orderView = (TextView) getViewById(R.id.IMG_FLAG4);
		orderLayout = (RelativeLayout) getViewById(R.id.bt_my_order);
		orderLayout.setOnClickListener(this);

		cashLayout = (RelativeLayout) getViewById(R.id.bt_my_money);
		cashLayout.setOnClickListener(this);
		cashView = (TextView) getViewById(R.id.IMG_FLAG5);

		settingLayout = (RelativeLayout) getViewById(R.id.bt_more_setup);
		settingLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The score and coupon tiles open dedicated web-view activities and pass the page through
		// the "URL" and "TITLE" extras.
		case R.id.bt_integral:
			if (!requireLogin("您尚未登录，无法获得和使用积分，是否要登录？")) {
				Intent intent = new Intent(this, WebViewPageForPoint.class);
				intent.putExtra("URL",
						"http://htm.travelshop.example/html/Point/point.html");
				intent.putExtra("TITLE",
						getString(R.string.member_tab_score));
				startActivityForResult(intent, REQUEST_CODE);

				MobclickAgent.onEvent(this, "member-score");
			}
			break;
		case R.id.bt_coupon:
			if (!requireLogin("您尚未登录，无法获得和使用优惠券，是否要登录？")) {
				Intent intent = new Intent(this, WebViewPageForCoupon.class);
				intent.putExtra("URL",
						"http://htm.travelshop.example/html/coupon/coupon_index.html");
				intent.putExtra("TITLE",
						getString(R.string.member_tab_coupon));
				startActivityForResult(intent, REQUEST_CODE);

				MobclickAgent.onEvent(this, "member-coupon");
			}
			break;
		case R.id.bt_balance:
			if (!requireLogin("您尚未登录，无法获得和使用红包，是否要登录？")) {
				// The red-packet page appends the memberId field set on the last logged-in resume
				// as a query parameter.
				Intent intent = new Intent(this, WebViewPage.class);
				intent.putExtra("URL",
						"http://htm.travelshop.example/html/Point/redbag.html?memberId="
								+ memberId);
				intent.putExtra("TITLE", "红包");
				startActivityForResult(intent, REQUEST_CODE);

				MobclickAgent.onEvent(this, "member-balance");
			}
			break;
		// My orders is the only tile here that opens without a login check.
		case R.id.bt_my_order:
			Intent intent = new Intent(this, OrderCategoryActivity.class);
			startActivity(intent);

			MobclickAgent.onEvent(this, "member-myorder");
			break;
		case R.id.bt_my_money:
			if (!requireLogin("您尚未登录，无法获得和使用返现，是否要登录？")) {
				Intent webViewIntent = new Intent(this,
						WebViewPage.class);
				String url = "http://htm.travelshop.example/html/Point/cashList.html?memberId="
						+ memberId;
				webViewIntent.putExtra("TITLE", "账户余额");
				webViewIntent.putExtra("URL", url);
				startActivityForResult(webViewIntent, REQUEST_CODE);

				// This reuses the same analytics event name as the red-packet tile.
				MobclickAgent.onEvent(this, "member-balance");
			}
			break;
		case R.id.bt_more_setup:
			startActivityForResult(new Intent(this, SettingActivity.class),
					REQUEST_CODE);
			break;
		}
	}

	/**
	 * Public so it can be called from outside. UserInfoCallback handles the response using this
	 * activity.
	 */
	public void searchUserInfo(String memberId) {
		HQTRequestParams params = new HQTRequestParams(
				getApplicationContext());
		params.addBodyParameter("memberId", memberId);
		http.send(HttpMethod.POST,
				"http://tbs.travelshop.example/rest/gbsUser/searchUserInfo",
				params, new UserInfoCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
