package com.zentevio.apps.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.activity.AddCashCouponActivity;
import com.zentevio.apps.schedule.activity.AddDeliveryActivity;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.activity.AnnualTicketListPage;
import com.zentevio.apps.schedule.activity.AnnualTicketBookingResult;
import com.zentevio.apps.schedule.activity.DeliverySelectorActivity;
import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.activity.FlightCabinListActivity;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.activity.OrderConfirmActivity;
import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.activity.HNAAwardActivity;
import com.zentevio.apps.schedule.activity.LowPriceAlertActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.activity.DomesticOrderConfirmActivity;
import com.google.gson.JsonObject;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/** Flights (J07–J10, J13, J14, J19, J21) through their screens, against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class FlightsPartTest {

	private static final String DAY = LocalDate.now().plusDays(3).toString();

	@Before
	public void freshBackend() {
		StandInServer.reset();
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static AirportBean airport(String code, String city) {
		AirportBean a = new AirportBean();
		a.airportCode = code;
		a.cityName = city;
		a.airportName = city;
		return a;
	}

	/** The extras the booking home hands the flight lists. */
	private static Intent search(Class<?> list, String from, String to, String day) {
		Calendar calendar = Calendar.getInstance();
		return new Intent().setClassName("com.zentevio.apps", list.getName())
				.putExtra("departAirportBean", airport(from, from)).putExtra("arrivalAirportBean", airport(to, to))
				.putExtra("tripType", "oneway").putExtra("classType", "ECONOMY").putExtra("departDate", day)
				.putExtra("returnDate", day).putExtra("departCalendar", calendar).putExtra("returnCalendar", calendar)
				.putExtra("adtNum", "1").putExtra("chdNum", "0").putExtra("selectType", "go");
	}

	private static ListView list(Activity page, int id) {
		return (ListView) page.findViewById(id);
	}

	@Test
	public void j07DomesticSearchListsTheRoutesFlightsOfThatDay() throws Exception {
		DomesticFlightListActivity page = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", DAY));
		waitFor(() -> list(page, R.id.ajf_domestic_flight_list).getAdapter().getCount() > 0);
		FlightInfo first = DomesticFlightListActivity.getFlightInfoList(page).get(0);
		assertEquals("CKG", first.getOrgcity());
		assertEquals(5, first.getListCabins().size());
	}

	@Test
	public void j07PastDateListsNoFlight() throws Exception {
		DomesticFlightListActivity page = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", LocalDate.now().minusDays(1).toString()));
		waitFor(() -> ShadowToast.getLatestToast() != null || !DomesticFlightListActivity.getFlightInfoList(page).isEmpty());
		assertTrue(DomesticFlightListActivity.getFlightInfoList(page).isEmpty());
	}

	@Test
	public void j09CabinListShowsTheCabinsStillSelling() throws Exception {
		DomesticFlightListActivity list = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", DAY));
		waitFor(() -> !DomesticFlightListActivity.getFlightInfoList(list).isEmpty());
		Intent intent = search(DomesticFlightCabinListActivity.class, "CKG", "PEK", DAY)
				.putExtra("flightInfo", DomesticFlightListActivity.getFlightInfoList(list).get(0));
		DomesticFlightCabinListActivity page = open(DomesticFlightCabinListActivity.class, intent);
		waitFor(() -> DomesticFlightCabinListActivity.getCabinInfos(page).size() == 5);
		assertEquals(5, list(page, R.id.flight_cabin_lv).getAdapter().getCount());
	}

	@Test
	public void j08AndJ10InternationalSearchThenBookingUpToPayment() throws Exception {
		FlightListActivity page = open(FlightListActivity.class, search(FlightListActivity.class, "PEK", "NRT", DAY));
		waitFor(() -> !FlightListActivity.getFilteredOptions(page).isEmpty());
		assertEquals("7915", FlightListActivity.getFilteredOptions(page).get(0).flightSegments.get(0).flightNumber);

		Intent intent = search(FlightCabinListActivity.class, "PEK", "NRT", DAY)
				.putExtra("originDestinationOption", FlightListActivity.getFilteredOptions(page).get(0));
		FlightCabinListActivity cabins = open(FlightCabinListActivity.class, intent);
		assertEquals(3, FlightCabinListActivity.getPricingInfos(cabins).size());
		FlightCabinListActivity.bookCabin(cabins, 1);
		waitFor(() -> FlightCabinListActivity.getProgressView(cabins) != null);

		// J10 on: the detail page (signed in, the saved contact), a passenger, the order, its confirm page, payment apply.
		signIn();
		FlightCabinListActivity.getProgressView(cabins).findViewById(R.id.bookButton).performClick();
		FlightDetailActivity detail = open(FlightDetailActivity.class, shadowOf(cabins).getNextStartedActivity());
		detail.findViewById(R.id.btn_add_passenger).performClick();
		ArrayList<AirTraveler> chosen = new ArrayList<AirTraveler>();
		chosen.add(traveler("LEI"));
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("airTravelersSelected", chosen));
		waitFor(() -> FlightDetailActivity.getContactInfo(detail) != null);
		detail.findViewById(R.id.order_submit_button).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(detail).getNextStartedActivity();
		assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		assertNotNull(StandInServer.state().first("orders", "orderNum", confirm.getStringExtra("orderNum")));
		OrderConfirmActivity confirmPage = open(OrderConfirmActivity.class, confirm);
		assertEquals(confirm.getStringExtra("orderNum"), text(confirmPage, R.id.tvOrderNumber));
		confirmPage.findViewById(R.id.btnSubmit).performClick();
		waitFor(() -> shadowOf(confirmPage).peekNextStartedActivity() != null);
		assertEquals(PayTypePage.class.getName(), shadowOf(confirmPage).getNextStartedActivity().getComponent().getClassName());
	}

	/** The seed's member signed in, with a saved contact. */
	private static void signIn() {
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", "13800138000").commit();
		StandInServer.state().add("contacts", StandInServer.obj("id", "c1", "MEmberID", "13800138000", "MSurname", "张三",
				"MMobile", "13800138000", "countryCode", "86", "MEmail", "a@b.cn"));
	}

	/** J13: the passes listed by route, one's terms agreed, a traveller and the saved contact, the order and its payment. */
	@Test
	public void j13AnnualPassBoughtFromTheListToPayment() throws Exception {
		signIn();
		AnnualTicketListPage page = open(AnnualTicketListPage.class, new Intent());
		LinearLayout tickets = AnnualTicketListPage.getTicketContainer(page);
		waitFor(() -> tickets.getChildCount() > 0);
		assertEquals(2, tickets.getChildCount());
		android.view.View book = tickets.getChildAt(0).findViewById(R.id.ticket1_a_book_text);
		book.performClick();
		waitFor(() -> AnnualTicketListPage.getRuleDescriptionView(page) != null);
		android.view.View terms = AnnualTicketListPage.getRuleDescriptionView(page);
		terms.findViewById(R.id.submit).performClick();
		assertEquals("请仔细阅读条款和规则", ShadowToast.getTextOfLatestToast());
		terms.findViewById(R.id.agreement_check).performClick();
		terms.findViewById(R.id.submit).performClick();

		AnnualTicketDetailActivity detail = open(AnnualTicketDetailActivity.class, shadowOf(page).getNextStartedActivity());
		waitFor(() -> AnnualTicketDetailActivity.getDetailResp(detail) != null && text(detail, R.id.contact_name).equals("张三"));
		detail.findViewById(R.id.passenger_add).performClick();
		AirTraveler traveler = traveler("LEI");
		traveler.passengerTypeCode = "ADT";
		traveler.gender = "Male";
		traveler.docType = "NI";
		ArrayList<AirTraveler> chosen = new ArrayList<AirTraveler>();
		chosen.add(traveler);
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("airTravelersSelected", chosen));
		detail.findViewById(R.id.submit).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(PayTypePage.class.getName(), pay.getComponent().getClassName());
		JsonObject order = StandInServer.state().first("orders", "orderNum", pay.getStringExtra("order_num"));
		assertEquals(((com.zentevio.apps.schedule.bean.AnnualTicket) book.getTag()).yearTicketCode, order.get("yearTicketCode").getAsString());
		assertEquals("WANG LEI", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("passengerName").getAsString());
	}

	@Test
	public void j19AndJ21PagesLoadTheirWebPages() {
		LowPriceAlertActivity alerts = open(LowPriceAlertActivity.class, new Intent());
		assertTrue(shadowOf(LowPriceAlertActivity.getWebView(alerts)).getLastLoadedUrl().contains("/ticket/add_lowPro.html"));
		HNAAwardActivity award = open(HNAAwardActivity.class, new Intent());
		WebView web = (WebView) award.findViewById(R.id.wv);
		assertNotNull(web);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("/html/common/items.html"));
	}

	private static AirTraveler traveler(String name) {
		AirTraveler t = new AirTraveler();
		t.givenName = name;
		t.surname = "WANG";
		t.docID = "110101199001011234";
		return t;
	}

	@Test
	public void j14AnnualPassBookingFromTheRouteSearchToTheIssuedFlight() throws Exception {
		AnnualTicketOrderDetailResponse detail = new AnnualTicketOrderDetailResponse();
		detail.annualTicketOrder = new AnnualTicketOrder();
		detail.annualTicketOrder.yearTicketCode = "AT004";
		detail.annualTicketOrder.annualOrderNum = "A0001";
		detail.annualTicketOrder.departureCity = "PEK";
		detail.annualTicketOrder.arrivalCity = "CKG";
		detail.annualTicketOrder.classType = "ECONOMY";
		detail.annualTicketOrder.validFrom = "2024-01-01";
		detail.annualTicketOrder.validTo = "2030-12-31";
		detail.annualTicketOrder.remainingNum = "1";
		detail.airTravelers = new ArrayList<AirTraveler>();
		detail.airTravelers.add(traveler("LEI"));
		detail.airTravelers.add(traveler("FANG"));
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "A0001", "type", "annual", "status", "PAID",
				"memberId", "13800138000", "yearTicketCode", "AT004", "departureDate", LocalDate.now().toString()));
		AnnualTicketBookingHome home = open(AnnualTicketBookingHome.class,
				new Intent().putExtra("AnnualTicketOrderDetailResponse", detail));
		shadowOf(Looper.getMainLooper()).idle();

		// Two travellers on a pass with one flight left: the tip, no search.
		((CheckBox) home.findViewById(R.id.annual_ticket_traveler_check_2)).setChecked(true);
		home.findViewById(R.id.annual_ticket_booking_submit).performClick();
		assertEquals(home.getString(R.string.annual_ticket_booking_home_remainingNum_tip),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((CheckBox) home.findViewById(R.id.annual_ticket_traveler_check_2)).setChecked(false);
		home.findViewById(R.id.annual_ticket_booking_submit).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(FlightListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isAnnual", false));
		assertEquals("1", next.getStringExtra("adtNum"));
		assertEquals("CKG", ((AirportBean) next.getSerializableExtra("arrivalAirportBean")).airportCode);

		// On: a flight of the annual list, the detail page (the pass's traveller), the order, its issue, the result.
		signIn();
		FlightListActivity flights = open(FlightListActivity.class, next);
		ListView flightList = list(flights, R.id.lv_flight_list);
		waitFor(() -> flightList.getAdapter().getCount() > 0);
		flightList.performItemClick(null, 0, 0);
		FlightListActivity returns = open(FlightListActivity.class, shadowOf(flights).getNextStartedActivity());
		ListView returnList = list(returns, R.id.lv_flight_list);
		waitFor(() -> returnList.getAdapter().getCount() > 0);
		returnList.performItemClick(null, 0, 0);
		Intent toDetail = shadowOf(returns).getNextStartedActivity();
		assertEquals(FlightDetailActivity.class.getName(), toDetail.getComponent().getClassName());
		FlightDetailActivity booking = open(FlightDetailActivity.class, toDetail);
		waitFor(() -> FlightDetailActivity.getContactInfo(booking) != null);
		booking.findViewById(R.id.order_submit_button).performClick();
		waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
		OrderConfirmActivity confirm = open(OrderConfirmActivity.class, shadowOf(booking).getNextStartedActivity());
		JsonObject order = StandInServer.state().first("orders", "orderNum", OrderConfirmActivity.getOrderNum(confirm));
		assertEquals("annualFlight", order.get("type").getAsString());
		assertEquals(detail.annualTicketOrder.annualOrderNum, order.get("annualOrderNum").getAsString());
		confirm.findViewById(R.id.btnSubmit).performClick();
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		AnnualTicketBookingResult result = open(AnnualTicketBookingResult.class, shadowOf(confirm).getNextStartedActivity());
		String shown = text(result, R.id.at_tv_content);
		assertTrue(shown, shown.contains("WANG") && shown.contains("LEI") && shown.contains(order.getAsJsonArray("flights")
				.get(0).getAsJsonObject().get("flightNo").getAsString()));
		assertEquals("PAID", order.get("status").getAsString());
		// a round trip: two of the pass's ten flights used
		assertTrue(shown, shown.contains(result.getString(R.string.annual_result_count, "2", "8")) && shown.contains("HU7148"));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The domestic booking page of the route's first flight's first cabin, the seed member signed in. */
	private static DomesticFlightDetailActivity bookingPage() throws Exception {
		DomesticFlightListActivity list = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", DAY));
		waitFor(() -> !DomesticFlightListActivity.getFlightInfoList(list).isEmpty());
		DomesticFlightCabinListActivity cabins = open(DomesticFlightCabinListActivity.class,
				search(DomesticFlightCabinListActivity.class, "CKG", "PEK", DAY)
						.putExtra("flightInfo", DomesticFlightListActivity.getFlightInfoList(list).get(0)));
		ListView cabinList = list(cabins, R.id.flight_cabin_lv);
		waitFor(() -> cabinList.getAdapter().getCount() == 5);
		cabinList.getAdapter().getView(0, null, cabinList).findViewById(R.id.rulesButton).performClick();
		Intent next = shadowOf(cabins).getNextStartedActivity();
		assertEquals(DomesticFlightDetailActivity.class.getName(), next.getComponent().getClassName());
		DomesticFlightDetailActivity detail = open(DomesticFlightDetailActivity.class, next);
		waitFor(() -> text(detail, R.id.tv_contact_name).equals("张三"));
		return detail;
	}

	/** J09 signed in: cabin, a passenger, the saved contact, insurance and cash, then the order and its confirm page. */
	@Test
	public void j09DomesticBookingFromCabinToOrderConfirm() throws Exception {
		signIn();
		StandInServer.state().first("members", "memberId", "13800138000").addProperty("cash", "100");
		DomesticFlightDetailActivity detail = bookingPage();
		waitFor(() -> text(detail, R.id.tv_use_cash).equals("可省￥100"));
		detail.findViewById(R.id.btn_book).performClick();
		assertEquals(detail.getString(R.string.passenger_add_hint), ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.ibtn_add_passenger).performClick();
		PassengerInfo passenger = new PassengerInfo();
		passenger.passengerName = "张三";
		passenger.passagerType = "0";
		passenger.certType = "NI";
		passenger.certName = "身份证";
		passenger.certNo = "110101198506011234";
		ArrayList<PassengerInfo> chosen = new ArrayList<PassengerInfo>();
		chosen.add(passenger);
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("passengerInfosSelected", chosen));
		int fare = DomesticFlightDetailActivity.getDepartTotal(detail);
		((CheckBox) detail.findViewById(R.id.cb_insurance_state)).setChecked(true);
		((CheckBox) detail.findViewById(R.id.cb_use_cash)).setChecked(true);
		// the fare, insurance 20, cash 100 and the first-order discount (20: no domestic order yet)
		int total = fare + 20 - 100 - 20;
		assertEquals("￥" + total, text(detail, R.id.tv_totalPriceValue));

		detail.findViewById(R.id.btn_book).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(detail).getNextStartedActivity();
		assertEquals(DomesticOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		JsonObject order = StandInServer.state().first("orders", "orderNum", confirm.getStringExtra("order_num"));
		assertEquals(String.valueOf(total), order.get("totalPrice").getAsString());
		assertEquals("张三", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("passengerName").getAsString());
		DomesticOrderConfirmActivity page = open(DomesticOrderConfirmActivity.class, confirm);
		assertEquals(confirm.getStringExtra("order_num"), text(page, R.id.domestic_confirm_order_num));
		page.findViewById(R.id.domestic_confirm_submit).performClick();
		assertEquals(PayTypePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// the order centre lists the booking
		com.zentevio.apps.member.activity.DomesticTicketOrderPage orders = open(com.zentevio.apps.member.activity.DomesticTicketOrderPage.class, new Intent());
		ListView ordered = orders.findViewById(R.id.mFlightOrderListview);
		waitFor(() -> ordered.getAdapter() != null && ordered.getAdapter().getCount() == 1);
	}

	/** J09's delivery step: an address saved on the add page is listed on the selector and comes back to the booking page. */
	@Test
	public void j09DeliverySavedIsListedAndReturnsToTheBookingPage() throws Exception {
		signIn();
		DomesticFlightDetailActivity detail = bookingPage();
		detail.findViewById(R.id.ll_delivery).performClick();
		Intent toSelector = shadowOf(detail).getNextStartedActivity();
		DeliverySelectorActivity selector = open(DeliverySelectorActivity.class, toSelector);
		selector.findViewById(R.id.add).performClick();
		Intent toAdd = shadowOf(selector).getNextStartedActivity();
		AddDeliveryActivity add = open(AddDeliveryActivity.class, toAdd);
		((EditText) add.findViewById(R.id.ez_receiver_input)).setText("李四");
		((EditText) add.findViewById(R.id.ez_mobilephone_input)).setText("13900139000");
		((EditText) add.findViewById(R.id.ez_zipcode_input)).setText("100000");
		((EditText) add.findViewById(R.id.ez_deliverypaddress_input)).setText("北京市朝阳区一号");
		add.findViewById(R.id.btn_sure).performClick();
		waitFor(add::isFinishing);
		shadowOf(selector).receiveResult(toAdd, Activity.RESULT_OK,
				shadowOf(add).getResultIntent());
		ListView deliveries = list(selector, R.id.deliverys);
		waitFor(() -> deliveries.getAdapter().getCount() == 1);
		deliveries.getAdapter().getView(0, null, deliveries).findViewById(R.id.deliveryInfoLayout).performClick();
		selector.findViewById(R.id.common_top_right_word).performClick();
		assertTrue(selector.isFinishing());
		shadowOf(detail).receiveResult(toSelector, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
		assertEquals("北京市朝阳区一号", text(detail, R.id.tv_delivery_address));
		assertEquals("李四", text(detail, R.id.tv_delivery_receiver));
	}

	/** J09's coupon step: a code typed on the coupon page is checked and comes back with its money; a listed one is refused. */
	@Test
	public void j09CouponCodeCheckedAndReturned() throws Exception {
		signIn();
		AddCashCouponActivity page = open(AddCashCouponActivity.class, new Intent()
				.putExtra("hasAddedCouponCode", "HQ30B").putExtra("hasAddedCommonCouponCode", "").putExtra("couponNumber", 1));
		EditText code = (EditText) page.findViewById(R.id.rtv_coupon_number_input);
		shadowOf(page).setCurrentFocus(code); // the user taps the field (Robolectric keeps the activity's focus apart)
		code.setText("HQ30B");
		page.findViewById(R.id.rtv_coupon_number_submit).performClick();
		assertEquals("该代金券已经添加", ShadowToast.getTextOfLatestToast());

		code.setText("HQ50A");
		page.findViewById(R.id.rtv_coupon_number_submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		android.app.AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("添加成功", ((TextView) added.findViewById(R.id.coupon_verifyed_state_text_tv1)).getText().toString());
		added.findViewById(R.id.coupon_verifyed_state_text_btn).performClick();
		assertTrue(page.isFinishing());
		Intent result = shadowOf(page).getResultIntent();
		assertEquals("HQ50A", result.getStringExtra("couponsCode"));
		assertEquals("50", result.getStringExtra("couponMoney"));
	}
}
