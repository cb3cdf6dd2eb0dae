package com.zentevio.apps.member;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.WebForTicket;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.member.activity.AddCommonContactActivity;
import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.member.activity.AddContactActivity;
import com.zentevio.apps.member.activity.CommonContactorListActivity;
import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.zentevio.apps.member.activity.DepositCard;
import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.member.activity.CreditCard;
import com.zentevio.apps.member.activity.GrabRedEnvelopeView;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.activity.MemberAccountDialog;
import com.zentevio.apps.member.activity.MemberChangeGenderPage;
import com.zentevio.apps.member.activity.MemberChangePwdPage;
import com.zentevio.apps.member.activity.MemberEditerPage;
import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.member.activity.MemberInformationActivity;
import com.zentevio.apps.member.activity.OtherLoginPage;
import com.zentevio.apps.member.activity.MemberReSetPwdPage;
import com.zentevio.apps.member.activity.MyBankCard;
import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.member.activity.WebViewPageForCoupon;
import com.zentevio.apps.member.activity.WebViewPageForCouponBottomDialog;
import com.zentevio.apps.member.activity.WebViewPageForCouponCodeBottomDialog;
import com.zentevio.apps.member.activity.WebViewPageForCouponUseRule;
import com.zentevio.apps.member.activity.WebViewPageForFirearm;
import com.zentevio.apps.member.activity.WebViewPageForPoint;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Member account from its screens, against the stand-in backend; the seed's
 * member is 13800138000 with password abc123.
 */
@RunWith(AppTestRunner.class)
public class MemberPartTest {

	static final String MOBILE = "13800138000";

	@Before
	public void freshBackend() {
		StandInServer.reset();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** The text of the latest toast, also of the custom-view ones (toastVL). */
	private static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return null;
		}
		TextView custom = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tickets_tost_tv);
		return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Logs in on the login page; returns it once it has an answer (finished, or a toast shown). */
	private static LoginPage login(String account, String password) throws InterruptedException {
		ShadowToast.reset();
		LoginPage page = open(LoginPage.class);
		type(page, R.id.et_login_loginName, account);
		type(page, R.id.et_login_password, password);
		page.findViewById(R.id.btn_login_login).performClick();
		waitFor(() -> page.isFinishing() || toast() != null);
		return page;
	}

	private static JsonObject member(String memberId) {
		return StandInServer.state().first("members", "memberId", memberId);
	}

	/** Types the account and password and taps 登录; returns the toast the page shows (null when none). */
	private static String attempt(LoginPage page, String account, String password) throws InterruptedException {
		ShadowToast.reset();
		type(page, R.id.et_login_loginName, account);
		type(page, R.id.et_login_password, password);
		page.findViewById(R.id.btn_login_login).performClick();
		waitFor(() -> page.isFinishing() || toast() != null);
		return toast();
	}

	/**
	 * The 账户 tab's 登录 opens the login page; the account and password are checked on the page,
	 * then by the backend; 微博 opens the sign-in through the platform, which the stand-in cancels.
	 */
	@Test
	public void loginChecksTheFieldsAndThePasswordRegistered() throws Exception {
		MemberIndexActivity home = open(MemberIndexActivity.class);
		home.findViewById(R.id.member_main_login_id).performClick();
		LoginPage page = opened(home, LoginPage.class);
		assertEquals("手机或者邮箱不可为空！", attempt(page, "", "abc123"));
		assertEquals("请输入正确的手机号码或邮箱", attempt(page, "13800", "abc123"));
		assertEquals("请输入6-16位密码", attempt(page, MOBILE, "abc"));
		assertEquals("用户名或密码错误", attempt(page, MOBILE, "wrong99"));

		ShadowToast.reset();
		page.findViewById(R.id.iv_login_weibologin).performClick();
		OtherLoginPage weibo = opened(page, OtherLoginPage.class);
		waitFor(weibo::isFinishing);
		assertEquals("授权取消", toast());

		attempt(page, MOBILE, "abc123");
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertTrue(MemberState.current(page).isLogin(page));
	}

	/** With the network down: the login takes the loading layer off the login page and says so. */
	@Test
	public void failedLoginLeavesTheLoginPageUsable() throws Exception {
		LoginPage[] page = new LoginPage[1];
		offline(() -> page[0] = login(MOBILE, "abc123"));
		assertFalse(page[0].isFinishing());
		assertEquals(View.GONE, page[0].findViewById(R.id.base_notify_layout).getVisibility());
	}

	private static String toast(LoginPage page) {
		assertFalse(page.isFinishing());
		return toast();
	}

	/** The member home shows the member's cash, red packets and name; sign-in counts once a day. */
	@Test
	public void memberHomeShowsTheAccountAndSignsInOncePerDay() throws Exception {
		member(MOBILE).addProperty("cash", "120");
		StandInServer.state().add("redPackets", StandInServer.obj("memberId", MOBILE, "useStatus", "0", "quotAmount", 5));
		StandInServer.state().add("redPackets", StandInServer.obj("memberId", MOBILE, "useStatus", "0", "quotAmount", 10));
		login(MOBILE, "abc123");

		MemberIndexActivity home = open(MemberIndexActivity.class);
		waitFor(() -> text(home, R.id.IMG_FLAG5).equals("￥120") && text(home, R.id.IMG_FLAG3).equals("15")
				&& text(home, R.id.member_main_nickName_id).equals("张三"));

		ShadowToast.reset();
		home.findViewById(R.id.common_top_right_word).performClick();
		waitFor(() -> toast() != null);
		assertEquals("签到成功，积分+5", toast());
		ShadowToast.reset();
		home.findViewById(R.id.common_top_right_word).performClick();
		waitFor(() -> toast() != null);
		assertEquals("亲，每天只能签到一次哦~", toast());
	}

	/** A mobile registration with the SMS code; the new member can log in. */
	@Test
	public void registerByMobileWithTheSmsCode() throws Exception {
		String mobile = "13900139000";
		RegisterPage page = open(RegisterPage.class);
		RegisterPage.getMobileEdit(page).setText(mobile);
		page.findViewById(R.id.registerPageRegisterButton).performClick();
		waitFor(() -> StandInServer.state().first("smsCodes", "account", mobile) != null
				&& RegisterPage.getMobileEdit(page).isEnabled());

		RegisterPage.getCodeEdit(page).setText("000000".equals(code(mobile)) ? "111111" : "000000");
		ShadowToast.reset();
		page.findViewById(R.id.registerPageRegisterButton).performClick();
		waitFor(() -> toast() != null);
		assertEquals("验证码错误", toast());

		RegisterPage.getCodeEdit(page).setText(code(mobile));
		page.findViewById(R.id.registerPageRegisterButton).performClick();
		waitFor(() -> "1".equals(StandInServer.state().first("smsCodes", "account", mobile).get("checked").getAsString()));
		shadowOf(Looper.getMainLooper()).idle();
		RegisterPage.getPasswordField(page).setText("pass1234");
		RegisterPage.getConfirmPasswordField(page).setText("pass1234");
		page.findViewById(R.id.registerPageRegisterButton).performClick();
		waitFor(page::isFinishing);
		assertEquals("注册成功！", toast());

		assertTrue(login(mobile, "pass1234").isFinishing());
	}

	private static String code(String account) {
		return StandInServer.state().first("smsCodes", "account", account).get("code").getAsString();
	}

	/** A forgotten password is reset with the code sent to the mobile; the new one logs in. */
	@Test
	public void forgottenPasswordIsResetWithTheCode() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReSetPwdPage.class);
		intent.putExtra("state", 1);
		MemberReSetPwdPage page = open(MemberReSetPwdPage.class, intent);
		type(page, R.id.edt_reset_pwd, MOBILE);
		page.findViewById(R.id.btn_reset_pwd_next).performClick();
		waitFor(() -> StandInServer.state().first("smsCodes", "account", MOBILE) != null
				&& page.findViewById(R.id.edt_reset_pwd_code).getVisibility() == View.VISIBLE);

		type(page, R.id.edt_reset_pwd_code, code(MOBILE));
		page.findViewById(R.id.btn_reset_pwd_next).performClick();
		waitFor(() -> page.findViewById(R.id.edt_reset_pwd_new).getVisibility() == View.VISIBLE);
		type(page, R.id.edt_reset_pwd_new, "reset123");
		type(page, R.id.edt_reset_pwd_new_confirm, "reset123");
		page.findViewById(R.id.btn_reset_pwd_next).performClick();
		waitFor(page::isFinishing);

		assertEquals("用户名或密码错误", toast(login(MOBILE, "abc123")));
		assertTrue(login(MOBILE, "reset123").isFinishing());
	}

	interface Steps {
		void run() throws Exception;
	}

	/** Runs the steps with the network down: every request is refused, as on a phone without a connection. */
	private static void offline(Steps steps) throws Exception {
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", "9");
		}
		try {
			steps.run();
		} finally {
			for (String scheme : new String[] {"http", "https"}) {
				System.clearProperty(scheme + ".proxyHost");
				System.clearProperty(scheme + ".proxyPort");
			}
		}
	}

	/** Waits until the page's loading layout is down again. */
	private static void loadingDown(Activity page) throws InterruptedException {
		waitFor(() -> page.findViewById(R.id.base_notify_layout).getVisibility() == View.GONE);
	}

	/** The password reset with the network down: each step's request fails, the page lifts its loading layout and stays on its step. */
	@Test
	public void resetStepsStayWhenTheNetworkFails() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReSetPwdPage.class);
		intent.putExtra("state", 1);
		MemberReSetPwdPage page = open(MemberReSetPwdPage.class, intent);
		type(page, R.id.edt_reset_pwd, MOBILE);
		offline(() -> {
			page.findViewById(R.id.btn_reset_pwd_next).performClick();
			loadingDown(page);
		});
		page.findViewById(R.id.btn_reset_pwd_next).performClick();
		waitFor(() -> page.findViewById(R.id.edt_reset_pwd_code).getVisibility() == View.VISIBLE);

		type(page, R.id.edt_reset_pwd_code, code(MOBILE));
		offline(() -> {
			page.findViewById(R.id.btn_reset_pwd_next).performClick();
			loadingDown(page);
		});
		page.findViewById(R.id.btn_reset_pwd_next).performClick();
		waitFor(() -> page.findViewById(R.id.edt_reset_pwd_new).getVisibility() == View.VISIBLE);
	}

	/**
	 * With the network down: the passenger list, a nickname's save and a contact's save
	 * each lift their loading layout once the request fails, and the pages stay open.
	 */
	@Test
	public void memberPagesLiftTheirLoadingWhenTheNetworkFails() throws Exception {
		login(MOBILE, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		home.findViewById(R.id.member_main_personalInfo_id).performClick();
		MemberInformationActivity info = opened(home, MemberInformationActivity.class);
		info.findViewById(R.id.ll_nickname_wrapper).performClick();
		MemberEditerPage editor = opened(info, MemberEditerPage.class);
		type(editor, R.id.member_profile_editing_input_id, "小张");
		AddCommonContactActivity contact = open(AddCommonContactActivity.class);
		AddCommonContactActivity.getNameEdit(contact).setText("王五");
		AddCommonContactActivity.getPhoneEdit(contact).setText("13700137000");
		AddCommonContactActivity.getEmailEdit(contact).setText("wang@example.com");
		offline(() -> {
			home.findViewById(R.id.member_common_passenger_id).performClick();
			loadingDown(opened(home, CommonPassengerListActivity.class));
			editor.findViewById(R.id.common_top_right_word).performClick();
			loadingDown(editor);
			contact.findViewById(R.id.common_top_right_word).performClick();
			loadingDown(contact);
		});
		assertFalse(editor.isFinishing() || contact.isFinishing());
	}

	/** Hands the result of a page that closed back to the screen that started it, as Android does. */
	private static void closeBackTo(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/**
	 * The member home's profile row opens the profile with the member's data; a new nickname
	 * saved there is shown on it, and on the member home from the next request.
	 */
	@Test
	public void changedNicknameHoldsAtTheNextRequest() throws Exception {
		login(MOBILE, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		home.findViewById(R.id.member_main_personalInfo_id).performClick();
		MemberInformationActivity info = opened(home, MemberInformationActivity.class);
		assertEquals("男", text(info, R.id.tv_sex));
		info.findViewById(R.id.ll_nickname_wrapper).performClick();
		MemberEditerPage page = opened(info, MemberEditerPage.class);
		type(page, R.id.member_profile_editing_input_id, "小张");
		page.findViewById(R.id.common_top_right_word).performClick();
		waitFor(page::isFinishing);
		assertEquals("保存成功", toast());
		closeBackTo(info, page);
		assertEquals("小张", text(info, R.id.tv_nickname));

		MemberIndexActivity again = open(MemberIndexActivity.class);
		waitFor(() -> text(again, R.id.member_main_nickName_id).equals("小张"));
	}

	/**
	 * A member signed up by e-mail (no mobile) picks 保密 on the gender page; the profile shows
	 * it and the backend keeps it for that member.
	 */
	@Test
	public void secretGenderIsSavedForAMemberSignedUpByEmail() throws Exception {
		String email = "li@example.com";
		StandInServer.state().add("members", StandInServer.obj("memberId", email, "email", email, "mobile", "",
				"password", "abc123", "nickName", "小李", "firstname", "", "lastname", "", "sex", "1",
				"birthday", "", "areaCode", "86"));
		login(email, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		home.findViewById(R.id.member_main_personalInfo_id).performClick();
		MemberInformationActivity info = opened(home, MemberInformationActivity.class);
		info.findViewById(R.id.ll_sex_wrapper).performClick();
		MemberChangeGenderPage page = opened(info, MemberChangeGenderPage.class);
		page.findViewById(R.id.tv_secrecy).performClick();
		closeBackTo(info, page);
		assertEquals("保密", text(info, R.id.tv_sex));
		waitFor(() -> member(email).get("sex").getAsString().equals("0"));
	}

	/** The old password is checked on the page; the new one is the one that logs in next. */
	@Test
	public void changedPasswordHoldsAtTheNextLogin() throws Exception {
		login(MOBILE, "abc123");
		MemberChangePwdPage page = open(MemberChangePwdPage.class);
		type(page, R.id.et_cpwd_oldpwd, "abc999");
		type(page, R.id.et_cpwd_newpwd, "new12345");
		type(page, R.id.et_cpwd_confirmpwd, "new12345");
		ShadowToast.reset();
		page.findViewById(R.id.common_top_right_word).performClick();
		assertEquals("原始密码输入错误", toast());

		type(page, R.id.et_cpwd_oldpwd, "abc123");
		page.findViewById(R.id.common_top_right_word).performClick();
		waitFor(page::isFinishing);
		assertEquals("密码修改成功", toast());

		assertEquals("用户名或密码错误", toast(login(MOBILE, "abc123")));
		assertTrue(login(MOBILE, "new12345").isFinishing());
	}

	/** A finger's tap on a list row: down and up on it, as the list sees them. */
	private static void tapRow(ListView list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The member home's 常用乘机人 row opens the passengers; one added there is listed back, and
	 * a tap on its row opens it.
	 */
	@Test
	public void savedPassengerIsListedBack() throws Exception {
		login(MOBILE, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		home.findViewById(R.id.member_common_passenger_id).performClick();
		CommonPassengerListActivity list = opened(home, CommonPassengerListActivity.class);
		list.findViewById(R.id.addNewLayout).performClick();
		AddCommonPassengerActivity add = opened(list, AddCommonPassengerActivity.class);
		type(add, R.id.etUserName, "李四");
		type(add, R.id.etCertNumber, "110101199001011234");
		add.findViewById(R.id.common_top_right_word).performClick();
		waitFor(add::isFinishing);
		assertTrue(StandInServer.httpsRequests().contains("POST tbs.booking.example/rest/gbsTraveler/saveTraveler"));
		closeBackTo(list, add);
		waitFor(() -> CommonPassengerListActivity.getAdapter(list).getCount() == 1);
		assertEquals("李四", CommonPassengerListActivity.getDisplayedPassengers(list).get(0).userName);

		tapRow(CommonPassengerListActivity.getRefreshList(list).getRefreshableView(), 1);
		assertEquals("李四", text(opened(list, AddCommonPassengerActivity.class), R.id.etUserName));
	}

	/** The only passenger, deleted on its page, leaves the member's passenger list empty. */
	@Test
	public void deletedLastPassengerLeavesTheListEmpty() throws Exception {
		login(MOBILE, "abc123");
		StandInServer.state().add("passengers", StandInServer.obj("id", "P9", "memberId", MOBILE, "userName", "李四",
				"certType", "1", "certNo", "110101199001011234", "type", "0"));
		MemberIndexActivity home = open(MemberIndexActivity.class);
		home.findViewById(R.id.member_common_passenger_id).performClick();
		CommonPassengerListActivity list = opened(home, CommonPassengerListActivity.class);
		ListView rows = CommonPassengerListActivity.getRefreshList(list).getRefreshableView();
		waitFor(() -> CommonPassengerListActivity.getAdapter(list).getCount() == 1);
		int shown = rows.getCount();
		tapRow(rows, 1);
		AddCommonPassengerActivity page = opened(list, AddCommonPassengerActivity.class);
		page.findViewById(R.id.btnDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(page::isFinishing);
		closeBackTo(list, page);
		waitFor(() -> rows.getCount() == shown - 1);
	}

	/**
	 * The booking's passenger picker: a tap on a row (with its select box) opens the passenger; a
	 * booking page's chosen passenger, opened as its row opens it, comes back as the passenger it reads.
	 */
	@Test
	public void bookingPickerRowOpensThePassengerAndTheEditGoesBack() throws Exception {
		login(MOBILE, "abc123");
		AddCommonPassengerActivity add = open(AddCommonPassengerActivity.class);
		type(add, R.id.etUserName, "李四");
		type(add, R.id.etCertNumber, "110101199001011234");
		add.findViewById(R.id.common_top_right_word).performClick();
		waitFor(add::isFinishing);
		Intent picker = new Intent(RuntimeEnvironment.getApplication(), CommonPassengerListActivity.class)
				.putExtra("Source", "flight").putExtra("SourceN", "Domestic");
		CommonPassengerListActivity list = open(CommonPassengerListActivity.class, picker);
		waitFor(() -> CommonPassengerListActivity.getAdapter(list).getCount() == 1);
		tapRow(CommonPassengerListActivity.getRefreshList(list).getRefreshableView(), 1);
		assertEquals("李四", text(opened(list, AddCommonPassengerActivity.class), R.id.etUserName));

		PassengerInfo chosen = new PassengerInfo();
		chosen.passengerName = "李四";
		chosen.passagerType = "0";
		chosen.certType = "1";
		chosen.certNo = "110101199001011234";
		chosen.nationality = "CN";
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), AddCommonPassengerActivity.class).putExtra("position", 0)
				.putExtra("SourceN", "Domestic").putExtra("type", "flightDetail").putExtra("PassengerInfo", chosen);
		AddCommonPassengerActivity edit = open(AddCommonPassengerActivity.class, detail);
		type(edit, R.id.etUserName, "李小四");
		edit.findViewById(R.id.common_top_right_word).performClick();
		waitFor(edit::isFinishing);
		Intent back = shadowOf(edit).getResultIntent();
		assertEquals("李小四", ((PassengerInfo) back.getSerializableExtra("PassengerInfo")).passengerName);
		assertEquals(0, back.getIntExtra("index", -1));
	}

	/** A contact saved on the add page is listed back. */
	@Test
	public void savedContactIsListedBack() throws Exception {
		login(MOBILE, "abc123");
		AddCommonContactActivity add = open(AddCommonContactActivity.class);
		AddCommonContactActivity.getNameEdit(add).setText("王五");
		AddCommonContactActivity.getPhoneEdit(add).setText("13700137000");
		AddCommonContactActivity.getEmailEdit(add).setText("wang@example.com");
		add.findViewById(R.id.common_top_right_word).performClick();
		waitFor(add::isFinishing);
		assertTrue(StandInServer.httpsRequests().contains("POST tbs.travelsite.example/rest/gbsContact/saveOrUpdateContact"));

		CommonContactorListActivity list = open(CommonContactorListActivity.class);
		waitFor(() -> list.getContacts().size() == 1);
		assertEquals("王五", list.getContacts().get(0).MSurname);
		assertEquals("13700137000", list.getContacts().get(0).MMobile);
	}

	/** A bank card added from 我的银行卡 is listed back by its last four digits, and only those are kept. */
	@Test
	public void savedBankCardIsListedByItsLastFourDigitsOnly() throws Exception {
		MyBankCard cards = open(MyBankCard.class);
		cards.findViewById(R.id.add_deposit_card).performClick();
		DepositCard deposit = open(DepositCard.class, shadowOf(cards).getNextStartedActivity());
		type(deposit, R.id.stored_card_bank_name, "招商银行");
		type(deposit, R.id.stored_card_bank_number, "6011223344556677");
		type(deposit, R.id.sotred_card_user_name, "张三");
		type(deposit, R.id.stored_card_id_type, "身份证");
		type(deposit, R.id.stored_card_id_number, "110101199003071234");
		deposit.findViewById(R.id.title_right).performClick();
		assertTrue(deposit.isFinishing());
		cards.findViewById(R.id.add_credit_card).performClick();
		CreditCard credit = open(CreditCard.class, shadowOf(cards).getNextStartedActivity());
		type(credit, R.id.credit_card_bank_name, "招商银行");
		type(credit, R.id.credit_card_bank_number, "4111222233334444");
		type(credit, R.id.my_credit_card_valid_text, "2030-01");
		type(credit, R.id.credit_card_user_name, "李四");
		type(credit, R.id.credit_card_id_type, "身份证");
		type(credit, R.id.credit_card_id_number, "110101199003075678");
		credit.findViewById(R.id.credit_card_save).performClick();
		assertTrue(credit.isFinishing());

		String kept = cards.getSharedPreferences("CARDS", Activity.MODE_PRIVATE).getString("CARDS", "");
		assertFalse(kept, kept.contains("6011223344556677") || kept.contains("110101199003071234") || kept.contains("张三"));
		assertFalse(kept, kept.contains("4111222233334444") || kept.contains("110101199003075678") || kept.contains("李四"));
		ListView list = (ListView) open(MyBankCard.class).findViewById(R.id.my_bank_list_view);
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(((TextView) row.findViewById(R.id.member_bankcard_item_info)).getText().toString().startsWith("尾号6677 "));
		row = list.getAdapter().getView(1, null, list);
		assertTrue(((TextView) row.findViewById(R.id.member_bankcard_item_info)).getText().toString().startsWith("尾号4444 "));
	}

	/**
	 * The booking's contact picker: a contact with another area code, opened as its row's edit opens
	 * it and saved without picking an area code, keeps its own.
	 */
	@Test
	public void bookingContactEditedKeepsItsAreaCode() throws Exception {
		login(MOBILE, "abc123");
		StandInServer.state().add("contacts", StandInServer.obj("id", "C9", "MEmberID", MOBILE, "MSurname", "陈六",
				"MMobile", "91234567", "countryCode", "852", "MEmail", ""));
		CommonContactInfo contact = new CommonContactInfo();
		contact.id = "C9";
		contact.name = "陈六";
		contact.phone = "91234567";
		contact.areaCode = "852";
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddContactActivity.class)
				.putExtra("commonContactInfo", contact).putExtra("position", 0).putExtra("isInter", false);
		AddContactActivity page = open(AddContactActivity.class, edit);
		assertEquals("+852", text(page, R.id.areaCodeText));
		type(page, R.id.phoneEdit, "91234568");
		page.findViewById(R.id.idBtnRightWord).performClick();
		waitFor(page::isFinishing);
		JsonObject saved = StandInServer.state().first("contacts", "id", "C9");
		assertEquals("91234568", saved.get("MMobile").getAsString());
		assertEquals("852", saved.get("countryCode").getAsString());
	}

	/** Logging out on the account dialog ends the login. */
	@Test
	public void logoutEndsTheLogin() throws Exception {
		login(MOBILE, "abc123");
		MemberAccountDialog dialog = open(MemberAccountDialog.class);
		dialog.findViewById(R.id.dl_account_ok).performClick();
		assertTrue(dialog.isFinishing());
		assertFalse(MemberState.current(dialog).isLogin(dialog));
	}

	/** The conditions of carriage come from the backend. */
	@Test
	public void conditionsOfCarriageAreShown() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConditionsCarriagePage.class);
		intent.putExtra("conditionType", "TICKET_CONDITIONS_CARRIAGE");
		ConditionsCarriagePage page = open(ConditionsCarriagePage.class, intent);
		waitFor(() -> ConditionsCarriagePage.getContentText(page).getText().toString().startsWith("客票运输条件"));
	}

	static final String HTML = "http://htm.travelshop.example/html/";

	/** The intent the member home's row starts (logged in), which must open the page named. */
	private static Intent row(MemberIndexActivity home, int id, Class<?> page) {
		home.findViewById(id).performClick();
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String loaded(WebView web) {
		return shadowOf(web).getLastLoadedUrl();
	}

	private static <T extends Activity> T opened(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	/** Back on a page: steps back while the web view has history, then closes it with "ok". */
	private static void backTwice(Activity page, WebView web) {
		shadowOf(web).setCanGoBack(true);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(page.isFinishing());
		shadowOf(web).setCanGoBack(false);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
	}

	/**
	 * The points, red-packet and cash rows open the member's statements; the points page opens
	 * the scratch-card activity the backend runs, loads its links in itself, and steps back on back.
	 */
	@Test
	public void pointRedPacketAndCashRowsOpenTheMembersStatements() throws Exception {
		StandInServer.state().add("scratchActives", StandInServer.obj("activeTitle", "刮刮乐", "code", "S1",
				"activeDesc", "刮奖赢积分", "activeUrl", HTML + "scratch/scratchActive.html"));
		login(MOBILE, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		WebViewPage redPackets = open(WebViewPage.class, row(home, R.id.bt_balance, WebViewPage.class));
		WebView redWeb = find(redPackets.getWindow().getDecorView(), WebView.class);
		String red = HTML + "Point/redbag.html?memberId=" + MOBILE;
		assertEquals(red, loaded(redWeb));
		shadowOf(redWeb).getWebViewClient().onPageStarted(redWeb, red, null);
		TextView rules = redPackets.findViewById(R.id.wap_web_rightbtn);
		assertEquals("使用规则", rules.getText().toString());
		rules.performClick();
		assertEquals("http://htm.travelsite.example/html/Point/redbag_rule.html",
				opened(redPackets, WebForTicket.class).getIntent().getStringExtra("URL"));
		// Robolectric keeps each start in a second, newest-first list that row() and the points
		// page's wait read; the rules page taken above stays there until cleared
		shadowOf(redPackets).clearNextStartedActivities();
		assertEquals(HTML + "Point/cashList.html?memberId=" + MOBILE,
				row(home, R.id.bt_my_money, WebViewPage.class).getStringExtra("URL"));

		WebViewPageForPoint points = open(WebViewPageForPoint.class, row(home, R.id.bt_integral, WebViewPageForPoint.class));
		WebView web = WebViewPageForPoint.getWebView(points);
		assertEquals(HTML + "Point/point.html?memberId=" + MOBILE, loaded(web));
		waitFor(() -> shadowOf(points).peekNextStartedActivityForResult() != null);
		Intent scratch = shadowOf(points).getNextStartedActivityForResult().intent;
		assertEquals(GrabRedEnvelopeView.class.getName(), scratch.getComponent().getClassName());
		GrabRedEnvelopeView grab = open(GrabRedEnvelopeView.class, scratch);
		assertEquals(HTML + "scratch/scratchActive.html?memberId=" + MOBILE,
				loaded((WebView) grab.findViewById(R.id.member_webview)));

		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HTML + "Point/pointList.html");
		assertEquals(HTML + "Point/pointList.html", loaded(web));
		backTwice(points, web);
	}

	/**
	 * The coupon row opens the member's coupons; the page's links to take a coupon or to a
	 * partner's coupons open their screens, other links load in the page; the rule button opens the rules.
	 */
	@Test
	public void couponRowOpensTheCouponsWhoseLinksOpenTheirScreens() throws Exception {
		login(MOBILE, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		WebViewPageForCoupon coupons = open(WebViewPageForCoupon.class, row(home, R.id.bt_coupon, WebViewPageForCoupon.class));
		WebView web = WebViewPageForCoupon.getWebView(coupons);
		String index = HTML + "coupon/coupon_index.html";
		assertEquals(index + "?memberId=" + MOBILE, loaded(web));
		assertEquals(MOBILE, shadowOf(web).getJavascriptInterface("memberId"));

		WebViewClient client = shadowOf(web).getWebViewClient();
		client.shouldOverrideUrlLoading(web, index + "?categoryID=C1&memberId=" + MOBILE);
		WebViewPageForCouponBottomDialog take = opened(coupons, WebViewPageForCouponBottomDialog.class);
		assertEquals("领取优惠券：C1", text(take, R.id.member_coupon_dialog_text));
		take.findViewById(R.id.member_coupon_dialog_close).performClick();
		assertTrue(take.isFinishing());
		client.shouldOverrideUrlLoading(web, index + "?categoryFixID=K2&memberId=" + MOBILE);
		assertEquals("领取优惠券：K2", text(opened(coupons, WebViewPageForCouponCodeBottomDialog.class),
				R.id.member_coupon_dialog_text));
		client.shouldOverrideUrlLoading(web, index + "?FirearmId=F3&memberId=" + MOBILE);
		WebViewPageForFirearm partner = opened(coupons, WebViewPageForFirearm.class);
		assertEquals(index + "?FirearmId=F3&memberId=" + MOBILE, loaded((WebView) partner.findViewById(R.id.member_webview)));

		client.shouldOverrideUrlLoading(web, HTML + "coupon/coupon_list.html?memberId=" + MOBILE);
		assertEquals(HTML + "coupon/coupon_list.html?memberId=" + MOBILE, loaded(web));
		coupons.findViewById(R.id.ticket_book_box_flight_left_head_right_btn).performClick();
		assertEquals("http://coupons.example/html/coupon/coupon_rule.html",
				loaded((WebView) opened(coupons, WebViewPageForCouponUseRule.class).findViewById(R.id.member_webview)));
		backTwice(coupons, web);
	}

	/**
	 * Drags a finger down the pull view (or up, with a negative distance) from its middle, and lifts it: the
	 * events go as the framework hands them while the page inside takes the touch (Robolectric's web view takes none).
	 */
	private static void drag(PullToRefreshWebView pull, float distance) {
		float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		pull.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		pull.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + distance / 2, 0));
		pull.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + distance, 0));
		pull.onTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + distance, 0));
	}

	/** The coupon page pulled down reloads and ends its refresh once loaded; pulled up, it ends it at once. */
	@Test
	public void couponPagePulledDownOrUpEndsItsRefresh() throws Exception {
		login(MOBILE, "abc123");
		MemberIndexActivity home = open(MemberIndexActivity.class);
		WebViewPageForCoupon coupons = open(WebViewPageForCoupon.class, row(home, R.id.bt_coupon, WebViewPageForCoupon.class));
		WebView web = WebViewPageForCoupon.getWebView(coupons);
		PullToRefreshWebView pull = WebViewPageForCoupon.getRefreshWebView(coupons);
		drag(pull, 400);
		assertTrue(pull.isRefreshing());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(pull.isRefreshing());
		drag(pull, -400);
		assertFalse(pull.isRefreshing());
	}
}
