/*
 * Drives the flight search and booking screens end to end under Robolectric, building each
 * activity from an intent shaped like the ones the booking home sends and polling with waitFor
 * until asynchronous loads land. StandInServer's state is cleared before every test. Tests then
 * seed it with a signed-in member, contacts, cash or red packets, and later read back the orders
 * it recorded to check what the screens submitted. Activities built here are not linked to each
 * other, so follow opens whatever intent a screen started, and back, save and pick hand a child's
 * result to its parent by hand. When a child's result will be returned, its starting intent must
 * be peeked before follow consumes it.
 */
package com.zentevio.apps.schedule;

import static com.zentevio.apps.Waits.waitFor;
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
import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;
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
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.activity.DomesticOrderConfirmActivity;
import com.google.gson.JsonObject;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/** Flights through their screens, against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class FlightsPartTest {

	/**
	 * Computed once when the class loads, in LocalDate's yyyy-MM-dd form, three days ahead so
	 * searches never ask for a past day; every test in the run shares this value.
	 */
	private static final String DAY = LocalDate.now().plusDays(3).toString();

	@Before
	public void freshBackend() {
		// State is mutable and shared (sold-out seats, PAID orders, added contacts), so clearing
		// it here keeps one test's changes out of the next.
		StandInServer.reset();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist and any
		// load started in onCreate is already under way when the test reads them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static AirportBean airport(String code, String city) {
		// Code, city name and airport name all come from arguments; search passes the airport code
		// for both, so the screens see a city named after its code.
		AirportBean a = new AirportBean();
		a.airportCode = code;
		a.cityName = city;
		a.airportName = city;
		return a;
	}

	/** The extras the booking home hands the flight lists. */
	private static Intent search(Class<?> list, String from, String to, String day) {
		// A single Calendar for "now" goes into both departCalendar and returnCalendar. It is
		// independent of the day string, which is why the month-start test puts its own
		// departCalendar over it.
		Calendar calendar = Calendar.getInstance();
		return new Intent().setClassName("com.zentevio.apps", list.getName())
				.putExtra("departAirportBean", airport(from, from)).putExtra("arrivalAirportBean", airport(to, to))
				.putExtra("tripType", "oneway").putExtra("classType", "ECONOMY").putExtra("departDate", day)
				.putExtra("returnDate", day).putExtra("departCalendar", calendar).putExtra("returnCalendar", calendar)
				.putExtra("adtNum", "1").putExtra("chdNum", "0").putExtra("selectType", "go");
	}

	private static ListView list(Activity page, int id) {
		// The cast assumes the id names a ListView; a different view type throws
		// ClassCastException here.
		return (ListView) page.findViewById(id);
	}

	@Test
	public void domesticSearchListsTheRoutesFlightsOfThatDay() throws Exception {
		DomesticFlightListActivity page = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", DAY));
		// Waits for the adapter to hold at least one row before reading the list through the
		// activity's static accessor, since the search result arrives asynchronously.
		waitFor(() -> list(page, R.id.ajf_domestic_flight_list).getAdapter().getCount() > 0);
		FlightInfo first = DomesticFlightListActivity.getFlightInfoList(page).get(0);
		assertEquals("CKG", first.getOrgcity());
		// The seeded route's first flight carries five cabins; the cabin-list tests and
		// bookingPage rely on the same count.
		assertEquals(5, first.getListCabins().size());
	}

	@Test
	public void searchOnAMonthsFirstDayShowsTheSecondAsTheNextDay() throws Exception {
		// First day of next month, so the test always lands on a month boundary whatever today is.
		LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, hence getMonthValue() - 1. The time of day stays at the
		// current time, because set only replaces year, month and day.
		calendar.set(first.getYear(), first.getMonthValue() - 1, 1);
		DomesticFlightListActivity page = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", first.toString()).putExtra("departCalendar", calendar));
		// Trace: if first is the 1st of a month, plusDays(1) gives the 2nd, and substring(5) drops
		// the leading "yyyy-" to leave "MM-02". The assertion runs with no wait because the label
		// is filled during setup.
		assertEquals(first.plusDays(1).toString().substring(5), text(page, R.id.ajf_ticket_plus_time));
	}

	@Test
	public void flightTimeSortPutsTheShortestFlightFirst() throws Exception {
		// TemporalAdjusters.next always moves strictly forward, so this is never today. It is the
		// next Monday on or after tomorrow.
		String monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString();
		DomesticFlightListActivity page = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "PEK", "CKG", monday));
		// The seed gives PEK to CKG two flights on that weekday, so the sort is checked only once
		// both are loaded.
		waitFor(() -> DomesticFlightListActivity.getFlightInfoList(page).size() == 2);
		// Clicking the flight-time header re-sorts the activity's own list in place, and the
		// assertion reads that same list again.
		page.findViewById(R.id.airphoto_plane_time_layout).performClick();
		assertEquals("HU7182", DomesticFlightListActivity.getFlightInfoList(page).get(0).getFlightNo());
	}

	@Test
	public void cabinListShowsTheCabinsStillSelling() throws Exception {
		DomesticFlightListActivity list = open(DomesticFlightListActivity.class,
				search(DomesticFlightListActivity.class, "CKG", "PEK", DAY));
		waitFor(() -> !DomesticFlightListActivity.getFlightInfoList(list).isEmpty());
		// The intent is kept because the same one is reused below to reopen the cabin page after
		// the seats are changed.
		Intent intent = search(DomesticFlightCabinListActivity.class, "CKG", "PEK", DAY)
				.putExtra("flightInfo", DomesticFlightListActivity.getFlightInfoList(list).get(0));
		DomesticFlightCabinListActivity page = open(DomesticFlightCabinListActivity.class, intent);
		waitFor(() -> DomesticFlightCabinListActivity.getCabinInfos(page).size() == 5);
		assertEquals(5, list(page, R.id.flight_cabin_lv).getAdapter().getCount());

		// the flight sold out meanwhile: its cabin page, opened again, lists none and stops loading
		for (com.google.gson.JsonElement cabin : StandInServer.state().first("flights", "flightNo",
				DomesticFlightListActivity.getFlightInfoList(list).get(0).getFlightNo()).getAsJsonArray("cabins")) {
			// first returns the live record from the server state, so zeroing its cabins' seats
			// changes what the next cabin load returns.
			cabin.getAsJsonObject().addProperty("seats", 0);
		}
		DomesticFlightCabinListActivity soldOut = open(DomesticFlightCabinListActivity.class, intent);
		// This test waits on the loading layout rather than on a row count. The expected count is
		// 0, and a count wait would pass before the load had finished.
		android.view.View loading = soldOut.findViewById(R.id.base_notify_layout);
		waitFor(() -> loading.getVisibility() != android.view.View.VISIBLE);
		assertEquals(0, list(soldOut, R.id.flight_cabin_lv).getAdapter().getCount());
	}

	@Test
	public void internationalSearchThenBookingUpToPayment() throws Exception {
		FlightListActivity page = open(FlightListActivity.class, search(FlightListActivity.class, "PEK", "NRT", DAY));
		// The first filtered option is read only after the list is non-empty; its first segment's
		// flight number comes from the seed.
		waitFor(() -> !FlightListActivity.getFilteredOptions(page).isEmpty());
		assertEquals("7915", FlightListActivity.getFilteredOptions(page).get(0).flightSegments.get(0).flightNumber);

		Intent intent = search(FlightCabinListActivity.class, "PEK", "NRT", DAY)
				.putExtra("originDestinationOption", FlightListActivity.getFilteredOptions(page).get(0));
		FlightCabinListActivity cabins = open(FlightCabinListActivity.class, intent);
		// Checked right after setup with no waitFor, so the three pricing rows are present as soon
		// as the page is built from the option in the intent.
		assertEquals(3, FlightCabinListActivity.getPricingInfos(cabins).size());
		FlightCabinListActivity.bookCabin(cabins, 1);
		// The progress view holds bookButton, which is clicked once the member is signed in.
		waitFor(() -> FlightCabinListActivity.getProgressView(cabins) != null);

		// Then the booking: the detail page (signed in, the saved contact), a passenger, the order, its confirm page, payment apply.
		signIn();
		FlightCabinListActivity.getProgressView(cabins).findViewById(R.id.bookButton).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so a later peek on
		// cabins sees the next one instead.
		FlightDetailActivity detail = open(FlightDetailActivity.class, shadowOf(cabins).getNextStartedActivity());
		// the passenger: added on the member's passenger list's add page, then ticked there
		detail.findViewById(R.id.btn_add_passenger).performClick();
		// Peeked, not taken, so follow can still consume it; toList is what back uses at the end
		// to return the picker's result to detail.
		Intent toList = shadowOf(detail).peekNextStartedActivity();
		Activity passengers = follow(detail);
		passengers.findViewById(R.id.addNewPassenger).performClick();
		Intent toAdd = shadowOf(passengers).peekNextStartedActivity();
		Activity add = follow(passengers);
		type(add, R.id.etUserName, "韩梅梅");
		type(add, R.id.etCertNumber, "E12345678");
		type(add, R.id.etLastName, "HAN");
		type(add, R.id.etFirstName, "MEIMEI");
		// The month argument is zero-based as in DatePickerDialog.updateDate, so 4 is May.
		pickDate(add.findViewById(R.id.rlBirthday), 1988, 4, 20);
		save(passengers, add, toAdd, R.id.common_top_right_word);
		// The pull-to-refresh widget wraps the real ListView; getRefreshableView returns the inner
		// list that holds the rows.
		ListView list = ((com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView) passengers.findViewById(R.id.refreshList)).getRefreshableView();
		// The passenger list reloads after the add page's result comes back, so the new row
		// appears only after that reload.
		waitFor(() -> row(list, "韩梅梅") != null);
		row(list, "韩梅梅").findViewById(R.id.selectBox).performClick();
		passengers.findViewById(R.id.confirmButton).performClick();
		// Returns the passenger list's result to detail under the intent that opened the list, so
		// detail's result handler takes in the ticked passenger.
		back(detail, passengers, toList);
		waitFor(() -> FlightDetailActivity.getContactInfo(detail) != null);
		detail.findViewById(R.id.order_submit_button).performClick();
		// Submitting creates the order through the server before the confirm page starts, so the
		// started intent appears asynchronously.
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(detail).getNextStartedActivity();
		assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		// The confirm intent's orderNum extra keys the recorded order, linking what the screen
		// shows to what was submitted.
		JsonObject order = StandInServer.state().first("orders", "orderNum", confirm.getStringExtra("orderNum"));
		// The recorded name is the Latin surname and given name joined by a space, not the Chinese
		// name typed on the add page.
		assertEquals("HAN MEIMEI", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("passengerName").getAsString());
		// the segment's cabin goes out as a booking class, not as its seat count
		String cabin = order.getAsJsonArray("flights").get(0).getAsJsonObject().get("classCode").getAsString();
		// A single capital letter. The message argument shows the actual value if the match fails.
		assertTrue(cabin, cabin.matches("[A-Z]"));
		OrderConfirmActivity confirmPage = open(OrderConfirmActivity.class, confirm);
		assertEquals(confirm.getStringExtra("orderNum"), text(confirmPage, R.id.tvOrderNumber));
		confirmPage.findViewById(R.id.btnSubmit).performClick();
		waitFor(() -> shadowOf(confirmPage).peekNextStartedActivity() != null);
		// getNextStartedActivity consumes the payment intent after peek confirmed it exists.
		assertEquals(PayTypePage.class.getName(), shadowOf(confirmPage).getNextStartedActivity().getComponent().getClassName());
	}

	/** The seed's member signed in, with a saved contact. */
	private static void signIn() {
		// commit writes synchronously, so an activity built right after this reads the member id
		// in its onCreate.
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", "13800138000").commit();
		// The contact belongs to the same member id as the login key; bookingPage waits for this
		// contact's surname to show.
		StandInServer.state().add("contacts", StandInServer.obj("id", "c1", "MEmberID", "13800138000", "MSurname", "张三",
				"MMobile", "13800138000", "countryCode", "86", "MEmail", "a@b.cn"));
	}

	@Test
	public void lowPriceAlertAndAwardPagesLoadTheirWebPages() {
		LowPriceAlertActivity alerts = open(LowPriceAlertActivity.class, new Intent());
		// getLastLoadedUrl comes from ShadowWebView; only the path is checked, so the host can
		// differ.
		assertTrue(shadowOf(LowPriceAlertActivity.getWebView(alerts)).getLastLoadedUrl().contains("/ticket/add_lowPro.html"));
		HNAAwardActivity award = open(HNAAwardActivity.class, new Intent());
		WebView web = (WebView) award.findViewById(R.id.wv);
		// Asserted non-null first, so a layout without the view fails here with a clear message
		// rather than inside shadowOf.
		assertNotNull(web);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("/html/common/items.html"));
	}

	/** The domestic passenger form: a passenger opened for editing and confirmed untouched (no field focused) comes back. */
	@Test
	public void domesticPassengerConfirmedWithNoFieldFocusedComesBack() {
		PassengerInfo passenger = new PassengerInfo();
		passenger.passengerName = "张三";
		passenger.certType = "1";
		passenger.certName = "身份证";
		passenger.certNo = "110101198506011234";
		DomesticAddPassengerActivity add = open(DomesticAddPassengerActivity.class, new Intent().putExtra("PassengerInfo", passenger));
		// type() is not used and no field gets focus, so no focus-change listener runs before the
		// confirm click.
		add.findViewById(R.id.common_top_right_word).performClick();
		assertTrue(add.isFinishing());
		// The result carries the same PassengerInfo extra key the page was opened with.
		assertEquals("张三", ((PassengerInfo) shadowOf(add).getResultIntent().getSerializableExtra("PassengerInfo")).passengerName);
	}

	/** The annual booking's add page for a guest: a girl of five, the type picker left at 成人, is saved as a child with Miss. */
	@Test
	public void girlAddedWithTheTypePickerAtAdultIsSavedAsAChildMiss() {
		AddPassengerActivity add = open(AddPassengerActivity.class, new Intent());
		type(add, R.id.idPassengerInputSurname, "ZHAO");
		type(add, R.id.idPassengerInputgivenName, "XIAO");
		type(add, R.id.idPassengerInputDocId, "G23456780");
		// Trace: with year now minus 5, month 0 (January) and day 1, the traveller turns five on
		// the first day of this year, so the age check sees a child whatever today's date.
		pickDate(add.findViewById(R.id.idbirthDate), LocalDate.now().getYear() - 5, 0, 1);
		add.findViewById(R.id.idPassengerType).performClick();
		// Item 0 of the type picker is chosen, and item 1 of the sex dialog below, yet the saved
		// type must come out CHD from the birth date.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		add.findViewById(R.id.idPassengerSex).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		add.findViewById(R.id.common_top_right_word).performClick();
		// Read straight after the click with no wait, so saving and setting the result happen
		// synchronously.
		AirTraveler saved = (AirTraveler) shadowOf(add).getResultIntent().getSerializableExtra("AirTraveler");
		assertEquals("CHD", saved.passengerTypeCode);
		assertEquals("Miss", saved.namePrefix);
	}

	/** The booking page's 添加乘机人, answered by the passenger picker with one adult. */
	private static void addPassenger(Activity detail) {
		// The click starts the passenger picker, which is never built. Its answer is faked with
		// receiveResult on the intent it was sent.
		detail.findViewById(R.id.ibtn_add_passenger).performClick();
		PassengerInfo passenger = new PassengerInfo();
		passenger.passengerName = "张三";
		passenger.passagerType = "0";
		passenger.certType = "NI";
		passenger.certName = "身份证";
		passenger.certNo = "110101198506011234";
		ArrayList<PassengerInfo> chosen = new ArrayList<PassengerInfo>();
		chosen.add(passenger);
		// getNextStartedActivity takes the picker intent so receiveResult matches the request the
		// page made; the list goes under the extra name the page reads.
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("passengerInfosSelected", chosen));
	}

	/** The screen `from` started, opened as Android opens it. */
	private static Activity follow(Activity from) throws Exception {
		// Consumes the intent; callers that later need it for back must peek it first.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
		// The class is loaded from the started intent's component, so follow works only for
		// explicit intents; asSubclass rejects a non-Activity with ClassCastException.
		return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Hands the result `child` set back to `parent`, as Android does when it finishes; `started` is the intent that opened it. */
	private static void back(Activity parent, Activity child, Intent started) {
		// The result code and data are read from the child's shadow as it set them, so the child
		// need not have finished.
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** An add page saved by its button `id`: it closes and its result goes back to `parent`. */
	private static void save(Activity parent, Activity add, Intent started, int id) throws InterruptedException {
		add.findViewById(id).performClick();
		// Saving may wait on a server call before finish(), so the result is read only once the
		// add page is finishing.
		waitFor(add::isFinishing);
		back(parent, add, started);
	}

	/** On a picker: the row showing `word` chosen by its view `id`, confirmed by the title's right button and handed back. */
	private static void pick(Activity parent, Activity picker, Intent started, ListView list, String word, int id) throws InterruptedException {
		// The picker loads its list asynchronously, and a freshly returned add-page result can
		// trigger a reload.
		waitFor(() -> row(list, word) != null);
		row(list, word).findViewById(id).performClick();
		// The title's right button confirms the choice and sets the picker's result, which back
		// then delivers.
		picker.findViewById(R.id.common_top_right_word).performClick();
		back(parent, picker, started);
	}

	/** The first row of the list whose texts contain `word`, or null. */
	private static android.view.View row(ListView list, String word) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh by the adapter with no recycled view. A click on it reaches
			// only listeners the adapter sets on the row's own inner views, never the ListView's
			// item listener.
			android.view.View row = list.getAdapter().getView(i, null, list);
			// A substring match, so "ZHAO" would also match a row showing "ZHAOX"; the first
			// matching row in adapter order wins.
			if (shows(row, word)) {
				return row;
			}
		}
		return null;
	}

	private static boolean shows(android.view.View v, String word) {
		// Text views are checked by content; a ViewGroup falls through to the loop below.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(word)) {
			return true;
		}
		// The instanceof check sits in the loop condition, so a leaf view ends the loop at once. A
		// group is searched depth-first, child by child, stopping at the first hit.
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			if (shows(((android.view.ViewGroup) v).getChildAt(i), word)) {
				return true;
			}
		}
		return false;
	}

	/** Opens a date picker by its row and sets the date, as a user does. */
	private static void pickDate(android.view.View row, int year, int month, int day) {
		row.performClick();
		// The row click must have opened a DatePickerDialog; getLatestDialog returns the most
		// recent dialog, so the cast fails if something else opened.
		android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		date.updateDate(year, month, day);
		// Clicking the positive button runs the page's date-set listener, which writes the chosen
		// date back to the form.
		date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work the listener posted, so the form shows the date before
		// the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * From the booking form's 年票 row, a pass's terms agreed, a traveller and a contact added on the
	 * pickers' own add pages and picked, the order and its payment; the pass paid (the test's own call), then from its
	 * order's detail 申请机票, both annual flight lists, the detail page, the order, its ticket issue and the result.
	 */
	@Test
	public void annualPassBoughtThenUsedForAFlight() throws Exception {
		signIn();
		com.zentevio.apps.schedule.activity.FlightBookingActivity form = open(com.zentevio.apps.schedule.activity.FlightBookingActivity.class, new Intent());
		form.findViewById(R.id.layout_annual_ticket).performClick();
		// Clicking the annual-ticket row starts the pass list, which follow opens.
		AnnualTicketListPage page = (AnnualTicketListPage) follow(form);
		LinearLayout tickets = AnnualTicketListPage.getTicketContainer(page);
		waitFor(() -> tickets.getChildCount() > 0);
		// The seed lists two passes; the second one's book button is used, and its tag identifies
		// the pass for the order check below.
		assertEquals(2, tickets.getChildCount());
		android.view.View book = tickets.getChildAt(1).findViewById(R.id.ticket1_a_book_text);
		book.performClick();
		waitFor(() -> AnnualTicketListPage.getRuleDescriptionView(page) != null);
		android.view.View terms = AnnualTicketListPage.getRuleDescriptionView(page);
		terms.findViewById(R.id.submit).performClick();
		// Submitting before the agreement box is ticked is refused with a toast and starts
		// nothing, so the follow below sees only the second submit.
		assertEquals("请仔细阅读条款和规则", ShadowToast.getTextOfLatestToast());
		terms.findViewById(R.id.agreement_check).performClick();
		terms.findViewById(R.id.submit).performClick();
		AnnualTicketDetailActivity detail = (AnnualTicketDetailActivity) follow(page);
		// The detail page loads the pass details asynchronously; the traveller and contact steps
		// need them first.
		waitFor(() -> AnnualTicketDetailActivity.getDetailResp(detail) != null);

		// the traveller: added on the picker's add page, then picked on the picker
		detail.findViewById(R.id.passenger_add).performClick();
		Intent toPicker = shadowOf(detail).peekNextStartedActivity();
		Activity picker = follow(detail);
		picker.findViewById(R.id.passenger_add).performClick();
		Intent toAdd = shadowOf(picker).peekNextStartedActivity();
		Activity add = follow(picker);
		type(add, R.id.idPassengerInputSurname, "ZHAO");
		type(add, R.id.idPassengerInputgivenName, "MIN");
		type(add, R.id.idPassengerInputDocId, "G23456789");
		pickDate(add.findViewById(R.id.idbirthDate), 1990, 2, 3);
		add.findViewById(R.id.idPassengerSex).performClick();
		// Item 0 of the sex dialog is chosen; the dialog is the latest one the click opened.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// save returns the add page's result to the picker under the intent the picker sent, so
		// the picker lists the new traveller.
		save(picker, add, toAdd, R.id.common_top_right_word);
		pick(detail, picker, toPicker, (ListView) picker.findViewById(R.id.passenger_list), "ZHAO", R.id.row_item_layout);

		// the contact: added on the contact picker's add page (the service answers SCC_1001), then picked
		detail.findViewById(R.id.contact_add).performClick();
		Intent toContacts = shadowOf(detail).peekNextStartedActivity();
		Activity contacts = follow(detail);
		// On the contact picker this button id opens the add page, and the resulting intent is
		// peeked for save.
		contacts.findViewById(R.id.left_imagebtn_back).performClick();
		Intent toAddContact = shadowOf(contacts).peekNextStartedActivity();
		Activity addContact = follow(contacts);
		type(addContact, R.id.nameEdit, "赵敏");
		type(addContact, R.id.phoneEdit, "13900139000");
		type(addContact, R.id.email, "zhaomin@example.com");
		// The contact add page saves with a different title-button id from the other add pages,
		// hence the explicit id.
		save(contacts, addContact, toAddContact, R.id.idBtnRightWord);
		pick(detail, contacts, toContacts, (ListView) contacts.findViewById(R.id.contact_selector_lis), "赵敏", R.id.contactInnerContainer);
		detail.findViewById(R.id.submit).performClick();
		// Submitting books the pass through the server before payment starts, so the intent
		// appears asynchronously.
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(PayTypePage.class.getName(), pay.getComponent().getClassName());
		// The payment intent names the pass order by its order_num extra; that record is checked
		// against the chosen pass and contact.
		JsonObject pass = StandInServer.state().first("orders", "orderNum", pay.getStringExtra("order_num"));
		assertEquals(((com.zentevio.apps.schedule.bean.AnnualTicket) book.getTag()).yearTicketCode, pass.get("yearTicketCode").getAsString());
		assertEquals("赵敏", pass.get("contactName").getAsString());
		// Checks that the booking call to the annual-ticket service went out as an HTTPS POST.
		assertTrue(StandInServer.httpsRequests().contains("POST tickets.example/rest/annualTicket/booking"));

		// The pass paid by the test's own call (the payment stand-ins answer unpaid), then used
		pass.addProperty("status", "PAID");
		com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage passes = open(com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage.class, new Intent());
		LinearLayout rows = com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage.getOrderContainer(passes);
		// The paid pass's order list loads asynchronously; the first row is the only order after
		// the reset.
		waitFor(() -> rows.getChildCount() > 0);
		rows.getChildAt(0).findViewById(R.id.rl_order).performClick();
		com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage passDetail = (com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage) follow(passes);
		waitFor(() -> com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage.getDetailResponse(passDetail) != null);
		// The button that applies for a flight is visible only after the detail response loads, so
		// visibility is checked after that wait.
		assertEquals(android.view.View.VISIBLE, passDetail.findViewById(R.id.btnBuyDetail).getVisibility());
		passDetail.findViewById(R.id.btnBuyDetail).performClick();
		AnnualTicketBookingHome home = (AnnualTicketBookingHome) follow(passDetail);
		// Posted work on the booking home runs first, so it sends its annual-ticket request before
		// the wait below.
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> StandInServer.requests().contains("POST tbs.travel-service.example/rest/annualTicket/na"));
		// waitFor watches all requests, and this check then confirms the same call was made over
		// HTTPS.
		assertTrue(StandInServer.httpsRequests().contains("POST tbs.travel-service.example/rest/annualTicket/na"));
		home.findViewById(R.id.annual_ticket_booking_submit).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent next = shadowOf(home).peekNextStartedActivity();
		// The started list intent is marked annual and carries the pass's arrival airport, read
		// before follow consumes it.
		assertTrue(next.getBooleanExtra("isAnnual", false));
		assertEquals("CKG", ((AirportBean) next.getSerializableExtra("arrivalAirportBean")).airportCode);
		FlightListActivity flights = (FlightListActivity) follow(home);
		ListView flightList = list(flights, R.id.lv_flight_list);
		waitFor(() -> flightList.getAdapter().getCount() > 0);
		// performItemClick with a null view runs the list's item listener for row 0, choosing the
		// outbound flight.
		flightList.performItemClick(null, 0, 0);
		// Choosing an outbound flight opens a second FlightListActivity for the return leg.
		FlightListActivity returns = (FlightListActivity) follow(flights);
		ListView returnList = list(returns, R.id.lv_flight_list);
		waitFor(() -> returnList.getAdapter().getCount() > 0);
		returnList.performItemClick(null, 0, 0);
		FlightDetailActivity booking = (FlightDetailActivity) follow(returns);
		// The booking page is ready only when the signed-in member's contact has loaded, so the
		// order is submitted after that.
		waitFor(() -> FlightDetailActivity.getContactInfo(booking) != null);
		booking.findViewById(R.id.order_submit_button).performClick();
		waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
		OrderConfirmActivity confirm = (OrderConfirmActivity) follow(booking);
		// The confirm page's order number keys the recorded order; its type and annualOrderNum tie
		// the flight booking to the pass.
		JsonObject order = StandInServer.state().first("orders", "orderNum", OrderConfirmActivity.getOrderNum(confirm));
		assertEquals("annualFlight", order.get("type").getAsString());
		assertEquals(pass.get("orderNum").getAsString(), order.get("annualOrderNum").getAsString());
		// Submitting on the confirm page issues the tickets, which opens the result page
		// asynchronously.
		confirm.findViewById(R.id.btnSubmit).performClick();
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		AnnualTicketBookingResult result = (AnnualTicketBookingResult) follow(confirm);
		String shown = text(result, R.id.at_tv_content);
		assertTrue(shown, shown.contains("ZHAO") && shown.contains(order.getAsJsonArray("flights")
				.get(0).getAsJsonObject().get("flightNo").getAsString()));
		// The ticket-issue step set this order PAID; no payment page is involved for a flight
		// taken on a pass.
		assertEquals("PAID", order.get("status").getAsString());
		// a round trip: two of the pass's ten flights used
		assertTrue(shown, shown.contains(result.getString(R.string.annual_result_count, "2", "8")));
	}

	private static String text(Activity a, int id) {
		// Reads the shown text at call time; callers wanting a later value wrap it in waitFor.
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
		// The first cabin row's rules button opens the domestic booking page; the row is built
		// fresh, as in row().
		cabinList.getAdapter().getView(0, null, cabinList).findViewById(R.id.rulesButton).performClick();
		Intent next = shadowOf(cabins).getNextStartedActivity();
		assertEquals(DomesticFlightDetailActivity.class.getName(), next.getComponent().getClassName());
		DomesticFlightDetailActivity detail = open(DomesticFlightDetailActivity.class, next);
		// The contact name shows only for a signed-in member with a saved contact, so callers must
		// call signIn first or this wait never matches.
		waitFor(() -> text(detail, R.id.tv_contact_name).equals("张三"));
		return detail;
	}

	/** Signed in: cabin, a passenger, the saved contact, insurance and cash, then the order and its confirm page. */
	@Test
	public void domesticBookingFromCabinToOrderConfirm() throws Exception {
		signIn();
		// Gives the seeded member 100 in cash, which the page shows as a possible saving.
		StandInServer.state().first("members", "memberId", "13800138000").addProperty("cash", "100");
		DomesticFlightDetailActivity detail = bookingPage();
		waitFor(() -> text(detail, R.id.tv_use_cash).equals("可省￥100"));
		detail.findViewById(R.id.btn_book).performClick();
		// Booking with no passenger is refused with the hint toast and starts nothing, so the next
		// started intent is the confirm page.
		assertEquals(detail.getString(R.string.passenger_add_hint), ShadowToast.getTextOfLatestToast());
		addPassenger(detail);
		// The departure fare is read after the passenger is added, before the insurance and cash
		// boxes change the total.
		int fare = DomesticFlightDetailActivity.getDepartTotal(detail);
		((CheckBox) detail.findViewById(R.id.cb_insurance_state)).setChecked(true);
		((CheckBox) detail.findViewById(R.id.cb_use_cash)).setChecked(true);
		// the fare, insurance 20, cash 100 and the first-order discount (20: no domestic order yet)
		int total = fare + 20 - 100 - 20;
		// Trace: a fare of 1000 gives 1000 + 20 - 100 - 20 = 900, shown as "￥900"; the recorded
		// order must carry the same total.
		assertEquals("￥" + total, text(detail, R.id.tv_totalPriceValue));

		detail.findViewById(R.id.btn_book).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(detail).getNextStartedActivity();
		assertEquals(DomesticOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		// The domestic confirm intent names its order by order_num, unlike the international one's
		// orderNum.
		JsonObject order = StandInServer.state().first("orders", "orderNum", confirm.getStringExtra("order_num"));
		assertEquals(String.valueOf(total), order.get("totalPrice").getAsString());
		assertEquals("张三", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("passengerName").getAsString());
		DomesticOrderConfirmActivity page = open(DomesticOrderConfirmActivity.class, confirm);
		assertEquals(confirm.getStringExtra("order_num"), text(page, R.id.domestic_confirm_order_num));
		page.findViewById(R.id.domestic_confirm_submit).performClick();
		// No wait: the confirm page's submit starts payment synchronously.
		assertEquals(PayTypePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// the order centre lists the booking
		com.zentevio.apps.member.activity.DomesticTicketOrderPage orders = open(com.zentevio.apps.member.activity.DomesticTicketOrderPage.class, new Intent());
		ListView ordered = orders.findViewById(R.id.mFlightOrderListview);
		// The adapter is null until the order list loads, hence the null check. One order is
		// expected because the state was reset.
		waitFor(() -> ordered.getAdapter() != null && ordered.getAdapter().getCount() == 1);
	}

	/** The domestic booking's delivery step: an address saved on the add page is listed on the selector and comes back to the booking page. */
	@Test
	public void deliverySavedIsListedAndReturnsToTheBookingPage() throws Exception {
		signIn();
		DomesticFlightDetailActivity detail = bookingPage();
		detail.findViewById(R.id.ll_delivery).performClick();
		// The selector intent is kept for returning its result to the booking page at the end.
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
		// Saving calls the server before finishing, so the result is read only after the page is
		// finishing.
		waitFor(add::isFinishing);
		// RESULT_OK is passed rather than the add page's own code; only the result intent is taken
		// from the page.
		shadowOf(selector).receiveResult(toAdd, Activity.RESULT_OK,
				shadowOf(add).getResultIntent());
		ListView deliveries = list(selector, R.id.deliverys);
		// Returning the saved address makes the selector reload; one row is expected for a fresh
		// member.
		waitFor(() -> deliveries.getAdapter().getCount() == 1);
		// Clicking the row's info layout marks that address as chosen before the title button
		// confirms it.
		deliveries.getAdapter().getView(0, null, deliveries).findViewById(R.id.deliveryInfoLayout).performClick();
		selector.findViewById(R.id.common_top_right_word).performClick();
		assertTrue(selector.isFinishing());
		// The booking page's result handler fills the delivery address and receiver from the
		// selector's result.
		shadowOf(detail).receiveResult(toSelector, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
		assertEquals("北京市朝阳区一号", text(detail, R.id.tv_delivery_address));
		assertEquals("李四", text(detail, R.id.tv_delivery_receiver));
	}

	/** The domestic booking's red packet: one ticked, then the red-packet box unticked; a passenger added after that pays without it. */
	@Test
	public void redPacketUntickedStaysOutOfTheTotal() throws Exception {
		signIn();
		// An unused red packet worth 30 for the signed-in member; useStatus "0" is the value that
		// makes it listed.
		StandInServer.state().add("redPackets", StandInServer.obj("memberId", "13800138000", "useStatus", "0",
				"poolCode", "RP1", "quotAmount", "30"));
		DomesticFlightDetailActivity detail = bookingPage();
		LinearLayout packets = DomesticFlightDetailActivity.getRedPacketContainer(detail);
		waitFor(() -> packets.getChildCount() > 0);
		// The box is ticked, a packet chosen, then the box unticked. Trace: a fare of 1000 must
		// show 980, not 950.
		detail.findViewById(R.id.cb_redPacket).performClick();
		packets.getChildAt(0).findViewById(R.id.red_packet_check_box).performClick();
		detail.findViewById(R.id.cb_redPacket).performClick();
		// Adding a passenger recomputes the total, which must still leave out the packet chosen
		// while the box was on.
		addPassenger(detail);
		// the fare and the first-order discount (20), no red packet
		assertEquals("￥" + (DomesticFlightDetailActivity.getDepartTotal(detail) - 20), text(detail, R.id.tv_totalPriceValue));
	}

	/** The domestic booking's coupon step: a code typed on the coupon page is checked and comes back with its money; a listed one is refused. */
	@Test
	public void couponCodeCheckedAndReturned() throws Exception {
		signIn();
		AddCashCouponActivity page = open(AddCashCouponActivity.class, new Intent()
				.putExtra("hasAddedCouponCode", "HQ30B").putExtra("hasAddedCommonCouponCode", "").putExtra("couponNumber", 1));
		EditText code = (EditText) page.findViewById(R.id.rtv_coupon_number_input);
		shadowOf(page).setCurrentFocus(code); // the user taps the field (Robolectric keeps the activity's focus apart)
		code.setText("HQ30B");
		page.findViewById(R.id.rtv_coupon_number_submit).performClick();
		// The duplicate is rejected with no wait, so the check is local.
		assertEquals("该代金券已经添加", ShadowToast.getTextOfLatestToast());

		code.setText("HQ50A");
		page.findViewById(R.id.rtv_coupon_number_submit).performClick();
		// A new code is checked with the server, and the success dialog appears asynchronously.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		android.app.AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("添加成功", ((TextView) added.findViewById(R.id.coupon_verifyed_state_text_tv1)).getText().toString());
		added.findViewById(R.id.coupon_verifyed_state_text_btn).performClick();
		// The dialog's button finishes the page and sets the result with the code and its money as
		// strings.
		assertTrue(page.isFinishing());
		Intent result = shadowOf(page).getResultIntent();
		assertEquals("HQ50A", result.getStringExtra("couponsCode"));
		assertEquals("50", result.getStringExtra("couponMoney"));
	}

	/** The coupon page: a third-party coupon added by its code is listed once when ticked, and confirming returns it. */
	@Test
	public void thirdPartyCouponAddedByCodeIsTickedAndConfirmed() throws Exception {
		signIn();
		UseCashCouponActivity coupons = open(UseCashCouponActivity.class, new Intent());
		android.view.View addButton = coupons.findViewById(R.id.activity_use_check_add_coupon);
		// The add button becomes visible only after the coupon list has loaded, so it is clicked
		// after that.
		waitFor(() -> addButton.getVisibility() == android.view.View.VISIBLE);
		addButton.performClick();
		Intent toAdd = shadowOf(coupons).peekNextStartedActivity();
		Activity add = follow(coupons);
		EditText code = (EditText) add.findViewById(R.id.rtv_coupon_number_input);
		// Focus is set on the field so the add page behaves as in the coupon test above.
		shadowOf(add).setCurrentFocus(code);
		code.setText("MT20C");
		add.findViewById(R.id.rtv_coupon_number_submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.coupon_verifyed_state_text_btn).performClick();
		// Returns the add page's result to the coupon list under the intent that opened it, so the
		// list adds the coupon.
		back(coupons, add, toAdd);
		ListView codes = list(coupons, R.id.activity_use_check_list);
		assertEquals(1, codes.getAdapter().getCount());
		codes.getAdapter().getView(0, null, codes).findViewById(R.id.coupon_layout).performClick();
		// Ticking the row must not add it to the list a second time.
		assertEquals(1, codes.getAdapter().getCount());
		coupons.findViewById(R.id.common_top_right_word).performClick();
		assertTrue(coupons.isFinishing());
		// Confirming finishes the page with the ticked coupon's code in the result.
		assertEquals("MT20C", shadowOf(coupons).getResultIntent().getStringExtra("couponsCode"));
	}
}
