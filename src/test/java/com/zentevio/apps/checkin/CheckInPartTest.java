/*
 * Drives the check-in, flight-status, airport-guide, weather and currency screens end to end under
 * Robolectric, against StandInServer, which is reset before every test. Screens are built with
 * setup(). Each step follows the intent the previous screen started, and each step consumes that
 * intent, so helpers must run in the order the screens start one another. Pickers are answered by
 * opening the picker, tapping a row found by its visible text, and handing the picker's result
 * back to the caller. Results that depend on a server answer are read through waitFor conditions,
 * not right after the tap.
 */
package com.zentevio.apps.checkin;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.checkin.activity.CheckInFlightListPage;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinePage;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.bean.Seat;
import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.assistant.activity.AssistantSubwayDetail;
import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicHistoryPage;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicIndexPage;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.WelcomeActivity;
import com.zentevio.apps.schedule.activity.FlightMainActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.traveltools.activity.AssistantRatePage;
import com.zentevio.apps.traveltools.activity.AssistantWeather;
import com.zentevio.apps.traveltools.activity.TravelToolsActivity;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.yizhouyou.common.AppData;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Check-in, flight status, airport guide, weather and currency, against
 * the stand-in backend.
 */
@RunWith(AppTestRunner.class)
public class CheckInPartTest {

	@Before
	public void freshBackend() {
		// Resetting before every test keeps a seat taken or a check-in recorded in one test from
		// showing up in the next. The seat tests rely on 32A being free at the start.
		StandInServer.reset();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and its listeners are set before the test clicks anything.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static <T extends Activity> T openNext(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the queue. Calling this twice for one
		// start therefore fails with "nothing started", and the class check catches a tap that
		// opened some other screen.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return open(type, next);
	}

	private static AirportBean airport(String code, String city) {
		AirportBean a = new AirportBean();
		a.airportCode = code;
		a.cityName = city;
		// Only the code and the names are set; the airport name is simply the city name.
		a.airportName = city;
		return a;
	}

	/** Answers the city picker the index page opened, as the picker does. */
	private static void pickCity(FlightDynamicIndexPage page, int row, AirportBean airport) {
		// The row click starts the picker for a result. The same intent is read back so that
		// receiveResult can match it to that request and deliver the airport under the extra key
		// airportBean.
		page.findViewById(row).performClick();
		Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
		shadowOf(page).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("airportBean", airport));
	}

	@Test
	public void flightStatusByRouteListsTheRoutesFlights() throws Exception {
		FlightDynamicIndexPage index = open(FlightDynamicIndexPage.class, new Intent());
		pickCity(index, R.id.depart_city_row, airport("PEK", "北京"));
		pickCity(index, R.id.arrive_city_row, airport("SHA", "上海"));
		index.findViewById(R.id.btn_search).performClick();
		// The list page is built from the very intent the search started, so whatever the index
		// page put into it reaches the list page.
		FlightDynamicListPage list = openNext(index, FlightDynamicListPage.class);
		ListView rows = list.findViewById(R.id.pullList);
		// The list fills only after the search answer arrives. Two rows is the whole answer for
		// this route.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// the service answers MU5102 (10:00) before HU7181 (09:00); the rows are sorted by departure
		// time, then reversed as the page's time sort reverses them: the later flight first
		assertEquals("MU5102", ((java.util.Map<?, ?>) rows.getAdapter().getItem(0)).get("flightNum"));
		assertEquals("HU7181", ((java.util.Map<?, ?>) rows.getAdapter().getItem(1)).get("flightNum"));
	}

	@Test
	public void flightStatusByNumberFindsTheFlightAndKeepsItInHistory() throws Exception {
		FlightDynamicIndexPage index = open(FlightDynamicIndexPage.class, new Intent());
		// tab_time switches the page to flight-number search, where btn_search reads
		// flightno_input.
		index.findViewById(R.id.tab_time).performClick();
		((EditText) index.findViewById(R.id.flightno_input)).setText("HU7605");
		index.findViewById(R.id.btn_search).performClick();
		FlightDynamicListPage list = openNext(index, FlightDynamicListPage.class);
		ListView rows = list.findViewById(R.id.pullList);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		EditText number = index.findViewById(R.id.flightno_input);
		// The field is emptied so that the assertion below can pass only if picking the history
		// row writes the number back.
		number.setText("");
		// This tap starts the history page for a result. pick opens it, taps the HU7605 row and
		// hands the answer back to the index page.
		index.findViewById(R.id.common_top_right_word).performClick(); // 历史
		pick(index, R.id.common_list, "HU7605");
		assertEquals("HU7605", number.getText().toString());
		// A second tap starts the history page again, and this time it is opened directly so its
		// own list can be used.
		index.findViewById(R.id.common_top_right_word).performClick();
		ListView history = openNext(index, FlightDynamicHistoryPage.class).findViewById(R.id.common_list);
		// After tapping the row's bottom part, the list is expected to be left with no adapter at
		// all.
		history.getAdapter().getView(0, null, history).findViewById(R.id.history_bottom_layout).performClick();
		assertEquals(null, history.getAdapter());
	}

	@Test
	public void flightNumberSearchWithoutANumberAsksForOne() {
		FlightDynamicIndexPage index = open(FlightDynamicIndexPage.class, new Intent());
		index.findViewById(R.id.tab_time).performClick();
		// No number has been typed, so the page must answer with a toast and start nothing.
		index.findViewById(R.id.btn_search).performClick();
		assertEquals("请填写航班号", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(index).getNextStartedActivity());
	}

	/** The visible texts of a view and its children, " | " between them. */
	private static String texts(View v) {
		// Views that are invisible or gone add nothing, and neither do their subtrees, so hidden
		// labels never match a wanted text.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		// Each TextView adds its text followed by " | ". Buttons and EditTexts are TextViews, so
		// their text counts too. For example, a row holding "A" and "B" gives "A | B | ".
		StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " | " : "");
		// The instanceof test runs on every pass, so a view that is not a group ends the loop at
		// once. Children are visited depth first, in child order.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	/** Taps the first row of the list that shows `text` as one of its texts, else within one. */
	private static void tapRow(AdapterView<?> list, String text) throws Exception {
		// Scanning starts only once the adapter is set and has at least one row.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// The first pass asks for one whole text, bounded on both sides by separators. Only if no
		// row has it does the second pass accept the text inside a longer one. For example, with
		// the rows "32AB | " and "32A | ", the first pass taps "32A".
		for (String wanted : new String[] {" | " + text + " | ", text}) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// With a null convertView, getView builds a fresh row view, so rows that are off
				// screen can be read too.
				View row = list.getAdapter().getView(i, null, list);
				if ((" | " + texts(row)).contains(wanted)) {
					// The adapter's item id is passed so that the item-click listener gets the
					// arguments a real tap would give it.
					list.performItemClick(row, i, list.getAdapter().getItemId(i));
					return;
				}
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Taps the row that the label names (the label's parent) and returns the page it opens. */
	private static <T extends Activity> T openRow(Activity page, String label, Class<T> type) {
		View row = null;
		for (View v : page.getWindow().getDecorView().getTouchables()) {
			// A leading " | " makes the label match only as a whole first text, so "机场" does not
			// match a row that begins "机场快线 | ". If several groups match, the last one in
			// touchable order is kept.
			if (v instanceof ViewGroup && (" | " + texts(v)).startsWith(" | " + label + " | ")) {
				row = v;
			}
		}
		assertNotNull("no row " + label, row);
		row.performClick();
		return openNext(page, type);
	}

	/** Opens the picker `from` started, taps its row showing `text`, and hands its answer back as Android does. */
	private static void pick(Activity from, int listId, String text) throws Exception {
		// peek leaves the intent in the queue for openNext to take. The picker class is read from
		// the intent's component, so one helper serves every picker.
		Intent asked = shadowOf(from).peekNextStartedActivity();
		Activity picker = openNext(from, Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class));
		tapRow(picker.findViewById(listId), text);
		// The tap must have finished the picker. Its result code and data are then delivered
		// against the original request intent, which is how receiveResult finds the request they
		// answer.
		assertTrue(picker.isFinishing());
		shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Starts the program at its launcher, whose splash loads the airport list, and opens the tabs' home screen. */
	private static HomeActivity home() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Later screens read GlobalUtils' domAirportBeans, so the splash must have filled that
		// list first.
		waitFor(() -> !GlobalUtils.getGlobalUtils().domAirportBeans.isEmpty());
		// Moving the main looper five seconds ahead runs whatever the splash posted with a delay
		// up to then, after which it must have started its next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNotNull(shadowOf(welcome).getNextStartedActivity()); // the guide pages or the tabs
		// The intent the splash started is not followed; HomeActivity is built fresh with an empty
		// intent.
		return open(HomeActivity.class, new Intent());
	}

	/** The home screen's 机票 tile → the screen of the flights tab `label`. */
	private static Activity flightsTab(int label) throws Exception {
		HomeActivity home = home();
		home.findViewById(R.id.home_city_picker).performClick();
		FlightMainActivity main = openNext(home, FlightMainActivity.class);
		// The label click switches the TabHost. The current tab spec then holds the intent of the
		// screen that tab shows.
		main.findViewById(label).performClick();
		TabHost.TabSpec tab = shadowOf(main.getTabHost()).getCurrentTabSpec();
		Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(tab)).getContentAsIntent();
		// That screen is built on its own from the spec's intent, not inside the TabHost.
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** The booking tab's 网上值机 row → the check-in form, departing from 北京, filled and sent. */
	private static CheckInActivity checkInForm(String number, String surname, String givenName) throws Exception {
		Activity booking = flightsTab(R.id.tvBookingFlight);
		booking.findViewById(R.id.layout_flight_check_in).performClick();
		CheckInActivity checkIn = openNext(booking, CheckInActivity.class);
		// submit_button is tapped before the form is filled. The other-airlines test taps
		// cancel_button instead to reach its airline list.
		checkIn.findViewById(R.id.submit_button).performClick();
		checkIn.findViewById(R.id.city_layout).performClick();
		pick(checkIn, R.id.ticket_list, "北京首都国际机场(PEK)");
		((EditText) checkIn.findViewById(R.id.number_edit)).setText(number);
		((EditText) checkIn.findViewById(R.id.surname_edit)).setText(surname);
		((EditText) checkIn.findViewById(R.id.given_name_edit)).setText(givenName);
		// bottom_layout sends the form; callers wait for the answer.
		checkIn.findViewById(R.id.bottom_layout).performClick();
		return checkIn;
	}

	/** The flight list of the booking with this ticket number and name. */
	private static CheckInFlightListPage findBooking(String ticketNo, String surname, String givenName)
			throws Exception {
		CheckInActivity checkIn = checkInForm(ticketNo, surname, givenName);
		// The flight list starts only after the server answers, so the helper waits with peek
		// before taking the intent.
		waitFor(() -> shadowOf(checkIn).peekNextStartedActivity() != null);
		return openNext(checkIn, CheckInFlightListPage.class);
	}

	/** Sets the date of the passenger form's row through the date picker it opens. */
	private static void date(Activity form, int row, int year, int month, int day) {
		form.findViewById(row).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from zero, as in DatePicker, so (1990, 0, 1) is 1 January 1990.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle() runs whatever the button click posted to the main looper, so the date reaches the
		// form before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Agrees to the terms, taps the first flight and fills the passenger form; returns the seat map it opens. */
	private static SeatSelectorPage seatMapFor(CheckInFlightListPage flights) throws Exception {
		FillCheckInInfoPage form = passengerForm(flights);
		// The title button sends the passenger form, and the seat map starts only after the server
		// answers.
		form.findViewById(R.id.common_top_title_button).performClick();
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		SeatSelectorPage seats = openNext(form, SeatSelectorPage.class);
		// The seat adapter stays null until the seat map has loaded.
		waitFor(() -> SeatSelectorPage.getSeatAdapter(seats) != null);
		return seats;
	}

	/** Agrees to the terms, taps the first flight and fills the passenger form, not yet sent. */
	private static FillCheckInInfoPage passengerForm(CheckInFlightListPage flights) throws Exception {
		flights.findViewById(R.id.checkin_check_flight_checkbox).performClick();
		ListView list = flights.findViewById(R.id.checkin_check_flight_response);
		// Row 0 is tapped with id 0, and a row view is built by getView for the click.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		FillCheckInInfoPage form = openNext(flights, FillCheckInInfoPage.class);
		// Both rows opened in this block start a list_view picker that is answered with 中国(CN).
		// The two date rows get 1990-01-01 and 2030-06-30, the second being 2030, 5, 30 with
		// months from zero.
		form.findViewById(R.id.seat_add_info_address).performClick();
		pick(form, R.id.list_view, "中国(CN)");
		date(form, R.id.seat_add_info_date, 1990, 0, 1);
		form.findViewById(R.id.seat_add_info_Validity).performClick();
		pick(form, R.id.list_view, "中国(CN)");
		date(form, R.id.seat_add_info_UCountry, 2030, 5, 30);
		return form;
	}

	private static int seatIndex(SeatSelectorPage page, String seatNo) {
		// The index found is later used as a grid position in performItemClick, so the tests rely
		// on grid position i showing seat list entry i.
		for (int i = 0; i < SeatSelectorPage.getSeatList(page).size(); i++) {
			if (seatNo.equals(SeatSelectorPage.getSeatList(page).get(i).seatNum)) {
				return i;
			}
		}
		throw new AssertionError("no seat " + seatNo);
	}

	/** Checks the passenger in on seat 32A of the booking's first flight; returns the boarding pass. */
	private static BoardingPassPage checkInOn32A(String ticketNo, String surname, String givenName) throws Exception {
		CheckInFlightListPage flights = findBooking(ticketNo, surname, givenName);
		// Exactly one flight is required, because passengerForm always taps row 0.
		assertEquals(1, ((ListView) flights.findViewById(R.id.checkin_check_flight_response)).getAdapter().getCount());
		SeatSelectorPage seats = seatMapFor(flights);
		tapRow(seats.findViewById(R.id.gvSeats), "32A");
		assertEquals("32A", SeatSelectorPage.getSelectedSeat(seats));
		seats.findViewById(R.id.common_top_title_button).performClick();
		// The positive button of the confirm dialog sends the seat choice, and the answer starts
		// the boarding pass.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(seats).peekNextStartedActivity() != null);
		BoardingPassPage pass = openNext(seats, BoardingPassPage.class);
		// The pass fills in its data after it opens. Seeing 32A shows that the page being returned
		// has its content.
		waitFor(() -> texts(pass.getWindow().getDecorView()).contains("32A"));
		return pass;
	}

	@Test
	public void checkInFromTheBookingTabGivesABoardingPassThatItsRecordOpensAgain() throws Exception {
		BoardingPassPage pass = checkInOn32A("8801234567890", "zhang", "san");
		String shown = texts(pass.getWindow().getDecorView());
		// The name was typed in lower case, yet the pass must show it upper-cased as
		// SURNAME/GIVEN.
		assertTrue(shown, shown.contains("ZHANG/SAN") && shown.contains("HU7605") && shown.contains("三亚凤凰国际机场"));
		pass.findViewById(R.id.common_top_title_button).performClick();
		CheckInRecordPage records = openNext(pass, CheckInRecordPage.class);
		tapRow(records.findViewById(R.id.seat_check_flight_response), "ZHANG/SAN");
		BoardingPassPage again = openNext(records, BoardingPassPage.class);
		// Reopened from its record, the pass must show the name and the ticket number as adjacent
		// texts.
		waitFor(() -> texts(again.getWindow().getDecorView()).contains("ZHANG/SAN | 8801234567890"));
		assertTrue(texts(again.getWindow().getDecorView()).contains("32A"));
	}

	@Test
	public void backOnTheBoardingPassBeforeItHasLoadedLeavesIt() throws Exception {
		BoardingPassPage pass = checkInOn32A("8801234567890", "ZHANG", "SAN");
		pass.findViewById(R.id.common_top_title_button).performClick();
		CheckInRecordPage records = openNext(pass, CheckInRecordPage.class);
		tapRow(records.findViewById(R.id.seat_check_flight_response), "ZHANG/SAN");
		// An executor that does nothing means any AsyncTask started from here on never runs, so
		// the reopened pass is still loading when back is pressed.
		ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the pass still loading
		BoardingPassPage again = openNext(records, BoardingPassPage.class);
		// Down and then up, as the framework delivers a back press. The activity acts on back when
		// the tracked up event arrives.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}

	@Test
	public void theNextPassengerFindsTheSeatTakenAndThePassIsSentBySms() throws Exception {
		BoardingPassPage pass = checkInOn32A("8801234567890", "ZHANG", "SAN");
		// the pass's reminder: a mobile number typed, the pass sent to it by SMS
		pass.findViewById(R.id.boarding_pass_reminder).performClick();
		View reminder = BoardingPassPage.getProgressView(pass);
		assertEquals(View.VISIBLE, reminder.getVisibility());
		((EditText) reminder.findViewById(R.id.code_text)).setText("86");
		((EditText) reminder.findViewById(R.id.phone_edit)).setText("13800138000");
		reminder.findViewById(R.id.confirm_text).performClick();
		// The send is shown only by a recorded request whose path contains checkin/sendMessage,
		// not by anything on screen.
		waitFor(() -> StandInServer.requests().stream().anyMatch(q -> q.contains("checkin/sendMessage")));

		// the next passenger on that flight finds 32A taken
		SeatSelectorPage next = seatMapFor(findBooking("8801234567891", "LI", "SI"));
		Seat taken = SeatSelectorPage.getSeatList(next).get(seatIndex(next, "32A"));
		// "0" marks 32A as taken; the cancel test expects "1" once the seat has been freed.
		assertEquals("0", taken.attr);
		GridView nextGrid = next.findViewById(R.id.gvSeats);
		// A tap on the taken seat's position is expected to leave nothing selected.
		nextGrid.performItemClick(null, seatIndex(next, "32A"), 0);
		assertEquals(null, SeatSelectorPage.getSelectedSeat(next));
	}

	@Test
	public void cancellingACheckInOnItsRecordFreesTheSeat() throws Exception {
		BoardingPassPage pass = checkInOn32A("8801234567890", "ZHANG", "SAN");
		pass.findViewById(R.id.common_top_title_button).performClick();
		CheckInRecordPage records = openNext(pass, CheckInRecordPage.class);
		ListView list = records.findViewById(R.id.seat_check_flight_response);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		// The click reaches whatever listener is set on btnDelete in the row view built for row 0.
		list.getAdapter().getView(0, null, list).findViewById(R.id.btnDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The records page finishing is the sign that the cancel answer has come back.
		waitFor(records::isFinishing);

		// the seat is free again for the next passenger
		SeatSelectorPage next = seatMapFor(findBooking("8801234567891", "LI", "SI"));
		assertEquals("1", SeatSelectorPage.getSeatList(next).get(seatIndex(next, "32A")).attr);
	}

	@Test
	public void passengerFormWithAnIdNumberNotOfTheTicketStaysWithTheServersMessage() throws Exception {
		FillCheckInInfoPage form = passengerForm(findBooking("8801234567890", "ZHANG", "SAN"));
		((EditText) form.findViewById(R.id.seat_add_info_number)).setText("110101199001019999");
		form.findViewById(R.id.common_top_title_button).performClick();
		// String.valueOf turns a missing toast into "null", so the check does not throw while no
		// toast has been shown yet.
		waitFor(() -> "证件号码与客票不符".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, shadowOf(form).getNextStartedActivity());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void checkInWithANumberOfNoBookingShowsTheServersMessage() throws Exception {
		CheckInActivity checkIn = checkInForm("8809999999999", "ZHANG", "SAN");
		// String.valueOf keeps the check from throwing before any toast exists.
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("没有找到可值机的航班"));
		assertEquals(null, shadowOf(checkIn).getNextStartedActivity());
	}

	@Test
	public void otherAirlinesCheckInOpensTheAirlinesPage() throws Exception {
		CheckInActivity checkIn = open(CheckInActivity.class, new Intent());
		ListView airlines = checkIn.findViewById(R.id.other_radio_image_list);
		checkIn.findViewById(R.id.cancel_button).performClick();
		// cancel_button makes the page fill the airline list, and three entries are expected.
		waitFor(() -> airlines.getAdapter() != null && airlines.getAdapter().getCount() == 3);
		// Position 1 is tapped with a null view; only the class of the page it starts is checked.
		airlines.performItemClick(null, 1, 1);
		Intent page = shadowOf(checkIn).getNextStartedActivity();
		assertEquals(CheckInOrtherAirlinePage.class.getName(), page.getComponent().getClassName());
	}

	/** The booking tab's 机场指南 row → the airport guide. */
	private static AssistantAirport airportGuide() throws Exception {
		Activity booking = flightsTab(R.id.tvBookingFlight);
		booking.findViewById(R.id.layout_flight_airport_guide).performClick();
		return openNext(booking, AssistantAirport.class);
	}

	@Test
	public void airportGuideShowsThePhoneAndItsRowsOpenWhatTheySay() throws Exception {
		AssistantAirport guide = airportGuide();
		TextView phone = guide.findViewById(R.id.phone_text);
		// The literal is on the left, so the check works whatever CharSequence getText returns.
		waitFor(() -> "010-96158".contentEquals(phone.getText()));
		// Each detail page opened here is expected to load exactly one entry into result_layout.
		AssistantSubwayDetail express = openRow(guide, "机场快线", AssistantSubwayDetail.class);
		LinearLayout rows = express.findViewById(R.id.result_layout);
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("机场快轨:\n06:30-22:30", ((TextView) rows.getChildAt(0).findViewById(R.id.normal_child_title)).getText().toString());
		AssistantSubwayDetail buses = openRow(guide, "机场巴士", AssistantSubwayDetail.class);
		LinearLayout busRows = buses.findViewById(R.id.result_layout);
		waitFor(() -> busRows.getChildCount() == 1);
		assertEquals("机场巴士1线", ((TextView) busRows.getChildAt(0).findViewById(R.id.normal_child_title)).getText().toString());
		openRow(guide, "机场交通", AirTreads.class);
		// another airport, through the guide's airport picker
		guide.findViewById(R.id.airport_select_layout).performClick();
		// Picking 香港 changes the guide's airport, which shows up as a new phone text.
		pick(guide, R.id.city_list_view, "香港");
		waitFor(() -> "852-21818888".contentEquals(phone.getText()));
	}

	@Test
	public void airportTrafficPicksItsAirportThroughTheCityPicker() throws Exception {
		AirTreads route = openRow(airportGuide(), "机场交通", AirTreads.class);
		route.findViewById(R.id.airline_layout).performClick();
		// The intent is taken here and the selector is opened by hand, so AppData.nowcityName can
		// be set before it is created.
		Intent asked = shadowOf(route).getNextStartedActivityForResult().intent;
		AppData.nowcityName = "北京"; // the home page's location
		CitySelector selector = open(CitySelector.class, asked);
		ListView cities = selector.findViewById(R.id.city_list_view);
		int row = 0;
		// Rows whose name starts with -, +, * or & are skipped. For example, the names "-A", "*B",
		// "北京" give row 2.
		while (((City) cities.getAdapter().getItem(row)).getCityName().matches("^[-+*&].*")) {
			row++;
		}
		City picked = (City) cities.getAdapter().getItem(row);
		cities.performItemClick(null, row, row);
		// The selector's own result intent is handed back, so the name shown on the page comes
		// from the selector's answer.
		shadowOf(route).receiveResult(asked, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
		assertTrue(picked.getCityName().length() > 0);
		assertEquals(picked.getCityName(), ((TextView) route.findViewById(R.id.airport_name_text)).getText().toString());
	}

	/** The home tab's 旅行工具 tile → the travel tools page. */
	private static TravelToolsActivity travelTools() throws Exception {
		HomeActivity home = home();
		home.findViewById(R.id.home_travel_tools_layout).performClick();
		return openNext(home, TravelToolsActivity.class);
	}

	@Test
	public void weatherShowsTheLocatedCityAndThenThePickedOne() throws Exception {
		AssistantWeather weather = openRow(travelTools(), "天气预报", AssistantWeather.class);
		TextView today = weather.findViewById(R.id.tv_condition);
		// The forecast arrives after the page opens, so the text is read only once it is filled.
		waitFor(() -> today.getText().length() > 0);
		assertEquals("3~-6℃", today.getText().toString());
		// the location stand-in names the city as a places service does, with its 市
		assertEquals("北京市", ((TextView) weather.findViewById(R.id.tv_cityname)).getText().toString());
		weather.findViewById(R.id.common_top_right_word).performClick();
		// Picking 上海 from the city list must reload the forecast for that city.
		pick(weather, R.id.city_listview, "上海");
		waitFor(() -> "11~4℃".contentEquals(today.getText()));
	}

	@Test
	public void currencyConverterConvertsWithTheRates() throws Exception {
		AssistantRatePage rates = openRow(travelTools(), "汇率换算", AssistantRatePage.class);
		// Rows can be picked only once the picker intent exists and the rate list has loaded.
		waitFor(() -> AssistantRatePage.getPickIntent(rates) != null && rates.srcBeans != null && !rates.srcBeans.isEmpty());
		rates.findViewById(R.id.rate_src).performClick();
		pick(rates, R.id.list_view, "美元");
		rates.findViewById(R.id.rate_target).performClick();
		pick(rates, R.id.list_view, "港币");
		((EditText) rates.findViewById(R.id.rate_amount)).setText("100");
		rates.findViewById(R.id.rate_convet).performClick();
		// 100 美元 giving a result that starts with 780 means a rate of 7.8 港币 per 美元. startsWith
		// accepts either 780 or 780.00.
		assertTrue(((TextView) rates.findViewById(R.id.rate_result)).getText().toString().startsWith("780"));
	}
}
