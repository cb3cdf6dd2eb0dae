/*
 * Drives the order's pay screens in Robolectric against StandInServer. Each test seeds one unpaid
 * order, opens activities directly with hand-built intents through open, clicks their views, and
 * checks the text, toast, alert or next started activity that results. Answers that arrive later
 * are awaited with waitFor, polling alertSays, text or the shadow's started activities; answers
 * given during the click are asserted at once. The bank-card test walks the module's screens in
 * order, building each one from the intent the previous screen started.
 */
package com.zentevio.apps.schedule;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavia.bean.CardInfo;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;
import com.brilavia.ui.BrilaviaOrderFormActivity;
import com.brilavia.ui.BrilaviaPayActivity;
import com.google.gson.JsonArray;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.orders.OrdersPartTest;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.schedule.activity.DomesticPay;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.activity.YeePayPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Paying a booked domestic order (the ways to pay, the order's pay status, the pay timeout)
 * and the bank-card module it opens, against the stand-in backend, which never answers
 * "paid" unless the test itself records the payment.
 */
@RunWith(AppTestRunner.class)
public class PaymentPartTest {

	/**
	 * Order number seeded by bookedOrder and carried in every intent, so each page finds this one
	 * order; D00000000, used in the last pay-result test, is never seeded, which makes it the
	 * unknown-order case.
	 */
	private static final String ORDER = "D20300009";

	/**
	 * Runs before each test: reset drops whatever earlier tests recorded (orders, payments), so
	 * every test starts with exactly one unpaid order and no payment.
	 */
	@Before
	public void bookedOrder() {
		StandInServer.reset();
		JsonArray segments = new JsonArray();
		segments.add(StandInServer.obj("flightNo", "MU5101", "orgcity", "PEK", "destcity", "SHA", "departureDate", "2030-05-01"));
		JsonArray passengers = new JsonArray();
		passengers.add(StandInServer.obj("passengerName", "张三", "passagerType", "0", "certNo", "110101198506010011"));
		// The order has status UNPAID, totalPrice 1180 and flightType 0; the pay page shows that
		// price as ￥1180 and the bank-card form as 1180.00, and no "payments" entry exists until a
		// test adds one.
		StandInServer.state().add("orders", StandInServer.obj("orderNum", ORDER, "memberId", "13800138000",
				"type", "flight", "route", "domestic", "status", "UNPAID", "departureDate", "2030-05-01", "flightType", "0",
				"totalPrice", "1180", "currency", "CNY", "flights", segments, "passengers", passengers, "contactName", "张三"));
	}

	/**
	 * setup() takes the activity through create, start and resume and makes it visible, so click
	 * listeners and any first requests are in place when it returns.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The extras the domestic order confirmation passes to the pay page. */
	private static Intent payIntent() {
		// putExtra replaces an existing key, so a test changes one of these (payWhich) or adds one
		// (time_over) by calling putExtra again on the returned intent.
		return new Intent().putExtra("order_num", ORDER).putExtra("pay_url", "http://pay.booking.example/wap")
				.putExtra("currencyCode", "CNY").putExtra("totalPrice", "1180").putExtra("payWhich", "Domestic")
				.putExtra("flight_type", "0").putExtra("dep", "PEK").putExtra("arr", "SHA");
	}

	/**
	 * True only when the newest alert is showing and its message is exactly the text;
	 * String.valueOf turns a null message into "null", so a missing message gives false instead of
	 * throwing, and waitFor keeps polling.
	 */
	private static boolean alertSays(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
	}

	/**
	 * Throws ClassCastException if the id belongs to a view that is not a TextView.
	 */
	private static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The pay page shows the order; WeChat and Alipay are not installed, YeePay opens its page. */
	@Test
	public void choosingAWayToPayShowsWhatEachOneAnswers() throws Exception {
		// The price and flight-type texts come from the intent extras totalPrice 1180 and
		// flight_type 0, not from the server.
		PayTypePage page = open(PayTypePage.class, payIntent());
		assertEquals("￥1180", text(page, R.id.dingdanjiage_textview));
		assertEquals("单程", text(page, R.id.hangbanleixing_textview));

		// The toast is asserted at once, so it is shown during the click itself; the next alert
		// comes later and is polled.
		page.findViewById(R.id.zhifufangshi_rl_wechat).performClick();
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

		page.findViewById(R.id.zhifufangshi_rl_alipay_quick).performClick();
		waitFor(() -> alertSays("请先安装支付宝安全支付服务"));

		// getNextStartedActivity consumes the intent, so any later call sees only activities
		// started after this one.
		page.findViewById(R.id.zhifufangshi_rl_yeepay).performClick();
		Intent yeePay = shadowOf(page).getNextStartedActivity();
		assertEquals(YeePayPage.class.getName(), yeePay.getComponent().getClassName());
		// The URL must begin with the order number parameter followed by "&", so more parameters
		// follow it.
		assertTrue(yeePay.getStringExtra("yeePayUrl").startsWith(
				"http://api.booking.example/pay/yeepayAction.action?orderNum=" + ORDER + "&"));
	}

	/** When the time left runs out, the page says so and its button goes back to the tabs. */
	@Test
	public void payTimeoutSendsTheUserBackToTheTabs() throws Exception {
		// The extra time_over is added to the usual extras; the timeout alert then appears after
		// setup, with no click.
		PayTypePage page = open(PayTypePage.class, payIntent().putExtra("time_over", 1L));
		waitFor(() -> alertSays("订单支付已超时，请重新预订"));
		// The button's click posts work to the main looper; idle runs it before the started
		// activity is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(TabMain.class.getName(), next.getComponent().getClassName());
		// The intent to TabMain must carry from=PAY_TIME_OUT as well as the class.
		assertEquals("PAY_TIME_OUT", next.getStringExtra("from"));
	}

	/**
	 * On the web pay pages (Alipay web, YeePay; domestic and international), a gateway address
	 * that carries the success return address loads as a page and is no payment; the return page
	 * itself opens the pay result.
	 */
	@Test
	public void webPayPagesTakeOnlyTheReturnPageForPaid() throws Exception {
		String success = "http://api.booking.example/pay/success.html";
		// The gateway address holds the success address as its return_url parameter, so a check
		// that only looks for the success address inside a URL would take the gateway as paid; the
		// test requires it not to.
		String gateway = "http://api.booking.example/pay/alipayWap.action?orderNum=" + ORDER + "&return_url=" + success;
		// Four runs, two order kinds times two web ways, each with a fresh pay page and a fresh
		// web pay activity.
		for (String payWhich : new String[] {"Domestic", "International"}) {
			for (int way : new int[] {R.id.zhifufangshi_rl_alipay, R.id.zhifufangshi_rl_yeepay}) {
				PayTypePage page = open(PayTypePage.class, payIntent().putExtra("payWhich", payWhich));
				page.findViewById(way).performClick();
				Intent next = shadowOf(page).getNextStartedActivity();
				// The web pay activity is built from the started intent's class name, so one loop
				// serves whichever activity each way starts.
				Activity pay = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
				// DomesticPay holds its WebView under R.id.webView, the other web pay page under
				// R.id.webview; the two ids differ only in case.
				WebView web = pay.findViewById(pay instanceof DomesticPay ? R.id.webView : R.id.webview);
				WebViewClient client = shadowOf(web).getWebViewClient();
				// Both callbacks get each URL, so the assertion holds whichever of them the page
				// reacts to.
				client.shouldOverrideUrlLoading(web, gateway);
				client.onLoadResource(web, gateway);
				assertNull(shadowOf(pay).getNextStartedActivity());
				client.shouldOverrideUrlLoading(web, success);
				client.onLoadResource(web, success);
				// A domestic order goes on to DomesticOrderInfo, an international one to
				// OrderInfoActivity.
				assertEquals((payWhich.equals("Domestic") ? DomesticOrderInfo.class : OrderInfoActivity.class).getName(),
						shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	/** The pay result: an order is "not paid" until a payment is recorded; an unknown order fails, its page not left behind the loading overlay. */
	@Test
	public void orderInfoShowsNotPaidUntilAPaymentIsRecorded() throws Exception {
		// The same intent opens the page twice, before and after the payment is recorded, so only
		// the server state differs.
		Intent intent = new Intent().putExtra("order_num", ORDER).putExtra("flight_type", "0");
		OrderInfoActivity page = open(OrderInfoActivity.class, intent);
		// The status text is filled from the server's answer, so it is polled.
		waitFor(() -> "订单尚未支付".equals(text(page, R.id.order_datetime)));
		assertEquals("￥1180", text(page, R.id.total_amount));

		// The payment is added to the server state; a newly opened page asks again and now gets
		// the issued status.
		StandInServer.state().add("payments", StandInServer.obj("orderNum", ORDER, "paid", "1"));
		OrderInfoActivity paid = open(OrderInfoActivity.class, intent);
		waitFor(() -> "已出票".equals(text(paid, R.id.order_datetime)));

		// No order D00000000 exists, so the lookup fails with a toast and the
		// R.id.base_notify_layout overlay must end GONE.
		OrderInfoActivity unknown = open(OrderInfoActivity.class, new Intent().putExtra("order_num", "D00000000"));
		waitFor(() -> "订单信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(android.view.View.GONE, unknown.findViewById(R.id.base_notify_layout).getVisibility());
	}

	/** The domestic pay result's order detail button opens that order's detail. */
	@Test
	public void domesticPayResultOpensTheOrderDetail() throws Exception {
		// Only order_num is passed in; the detail intent carries the number on under the key
		// orderNum.
		DomesticOrderInfo page = open(DomesticOrderInfo.class, new Intent().putExtra("order_num", ORDER));
		page.findViewById(R.id.domestic_order_info_detail).performClick();
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(DomesticFlightOrderDetailPage.class.getName(), detail.getComponent().getClassName());
		assertEquals(ORDER, detail.getStringExtra("orderNum"));
	}

	/**
	 * From the order's detail (计划 → 国内机票 → the order → 订单支付), bank-card pay hands the
	 * order to the module (PayService.pay → MyMainActivity), which opens the new-card form for the
	 * order's whole amount; a card the bank list accepts goes on to the card details, an
	 * unknown one is refused; the SMS code and pay are then answered "not paid".
	 */
	@Test
	public void bankCardPayOpensTheModuleAndChecksTheCardNumber() throws Exception {
		// The login member id is saved before the detail page is opened and matches the seeded
		// order's memberId.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", "13800138000").commit();
		// OrdersPartTest.domesticDetail gives the order's detail page; after the pay button,
		// follow yields the activity it started, here the pay page.
		DomesticFlightOrderDetailPage detail = OrdersPartTest.domesticDetail();
		detail.findViewById(R.id.domestic_flight_order_detail_pay).performClick();
		PayTypePage page = (PayTypePage) OrdersPartTest.follow(detail);
		page.findViewById(R.id.zhifufangshi_rl_unionpay).performClick();
		// The module starts its form later, not during the click: peekNextStartedActivity polls
		// without consuming, then getNextStartedActivity takes the intent.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent form = shadowOf(page).getNextStartedActivity();
		assertEquals(BrilaviaOrderFormActivity.class.getName(), form.getComponent().getClassName());

		BrilaviaOrderFormActivity formPage = open(BrilaviaOrderFormActivity.class, form);
		// The module's views are reached by numeric id, not by R ids; the order's 1180 is shown
		// with two decimals.
		assertEquals("1180.00元", text(formPage, 600002));
		((EditText) formPage.findViewById(700007)).setText("9999990000001234");
		// A number the bank list refuses gets an alert and starts nothing.
		formPage.findViewById(700010).performClick();
		waitFor(() -> alertSays("您填写的银行卡不在受理范围内"));

		((EditText) formPage.findViewById(700007)).setText("6222020000001234");
		// This number is accepted: the card details screen opens with a CardInfo holding the bank
		// id and the number exactly as typed.
		formPage.findViewById(700010).performClick();
		waitFor(() -> shadowOf(formPage).peekNextStartedActivity() != null);
		Intent details = shadowOf(formPage).getNextStartedActivity();
		assertEquals(BrilaviaCreditCardPayActivity.class.getName(), details.getComponent().getClassName());
		CardInfo card = (CardInfo) details.getExtras().getSerializable("cardInfo");
		assertEquals("ICBC", card.getCardBankId());
		assertEquals("6222020000001234", card.getCardFullNum());

		// The phone number is typed and the box checked before the button is pressed; only then
		// does the SMS screen follow.
		BrilaviaCreditCardPayActivity detailsPage = open(BrilaviaCreditCardPayActivity.class, details);
		((EditText) detailsPage.findViewById(120018)).setText("13800138000");
		((CheckBox) detailsPage.findViewById(120022)).setChecked(true);
		detailsPage.findViewById(120023).performClick();
		waitFor(() -> shadowOf(detailsPage).peekNextStartedActivity() != null);
		Intent sms = shadowOf(detailsPage).getNextStartedActivity();
		assertEquals(BrilaviaPayActivity.class.getName(), sms.getComponent().getClassName());

		// The code is submitted; with no payment recorded in the server state the answer is a
		// failure alert.
		BrilaviaPayActivity smsPage = open(BrilaviaPayActivity.class, sms);
		((EditText) smsPage.findViewById(160005)).setText("123456");
		smsPage.findViewById(160007).performClick();
		waitFor(() -> alertSays("支付失败"));
	}
}
