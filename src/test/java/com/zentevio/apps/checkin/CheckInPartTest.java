package com.zentevio.apps.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.checkin.activity.CheckInFlightListPage;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinePage;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.bean.Seat;
import com.zentevio.apps.checkin.bean.VerifyCheckInByCodeResponse;
import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.assistant.activity.AssistantSubwayDetail;
import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicIndexPage;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.traveltools.activity.AssistantRatePage;
import com.zentevio.apps.traveltools.activity.AssistantWeather;
import com.zentevio.apps.traveltools.bean.RateBean;
import com.zentevio.apps.yizhouyou.common.AppData;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Check-in, flight status, airport guide, weather and currency (J16–J18, J20, J39, J40), against
 * the stand-in backend.
 */
@RunWith(AppTestRunner.class)
public class CheckInPartTest {

	@Before
	public void freshBackend() {
		StandInServer.reset();
	}

	/** Runs the main looper until the condition holds (the requests are answered on other threads). */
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

	private static <T extends Activity> T openNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return open(type, next);
	}

	private static AirportBean airport(String code, String city) {
		AirportBean a = new AirportBean();
		a.airportCode = code;
		a.cityName = city;
		a.airportName = city;
		return a;
	}

	/** Answers the city picker the index page opened, as the picker does. */
	private static void pickCity(FlightDynamicIndexPage page, int row, AirportBean airport) {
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
		FlightDynamicListPage list = openNext(index, FlightDynamicListPage.class);
		ListView rows = list.findViewById(R.id.pullList);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
	}

	@Test
	public void flightStatusByNumberFindsTheFlightAndKeepsItInHistory() throws Exception {
		FlightDynamicIndexPage index = open(FlightDynamicIndexPage.class, new Intent());
		index.findViewById(R.id.tab_time).performClick();
		((EditText) index.findViewById(R.id.flightno_input)).setText("HU7605");
		index.findViewById(R.id.btn_search).performClick();
		FlightDynamicListPage list = openNext(index, FlightDynamicListPage.class);
		ListView rows = list.findViewById(R.id.pullList);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(index).getString("FLIGHT_DYNAMIC_SAVE", "")
				.contains("HU7605,"));
	}

	@Test
	public void flightNumberSearchWithoutANumberAsksForOne() {
		FlightDynamicIndexPage index = open(FlightDynamicIndexPage.class, new Intent());
		index.findViewById(R.id.tab_time).performClick();
		index.findViewById(R.id.btn_search).performClick();
		assertEquals("请填写航班号", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(index).getNextStartedActivity());
	}

	/** Answers the departure airport picker the check-in page opened, as the picker does. */
	private static void pickDepartPort(CheckInActivity checkIn, String code) {
		checkIn.findViewById(R.id.city_layout).performClick();
		Intent asked = shadowOf(checkIn).getNextStartedActivity();
		City city = new City("1", "北京", code, "首都国际机场", "BJ", "BEIJING", "B", 0);
		shadowOf(checkIn).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("city_selected", city));
	}

	/** Verifies the booking on the check-in page and returns the flight list it opens. */
	private static CheckInFlightListPage findBooking(String certNo, String surname, String givenName)
			throws Exception {
		CheckInActivity checkIn = open(CheckInActivity.class, new Intent());
		pickDepartPort(checkIn, "PEK");
		((EditText) checkIn.findViewById(R.id.number_edit)).setText(certNo);
		((EditText) checkIn.findViewById(R.id.surname_edit)).setText(surname);
		((EditText) checkIn.findViewById(R.id.given_name_edit)).setText(givenName);
		checkIn.findViewById(R.id.bottom_layout).performClick();
		waitFor(() -> shadowOf(checkIn).peekNextStartedActivity() != null);
		return openNext(checkIn, CheckInFlightListPage.class);
	}

	/** Opens the seat map as the passenger form does after saving the passenger's details. */
	private static SeatSelectorPage seatMapFor(CheckInFlightListPage flights) throws Exception {
		VerifyCheckInByCodeResponse booking = CheckInFlightListPage.getResponse(flights);
		CheckInFlight flight = booking.checkInFlights.get(0);
		Intent intent = new Intent().putExtra("CheckInFlight", flight).putExtra("lastName", booking.lastName)
				.putExtra("firstName", booking.firstName).putExtra("certificateNumber", booking.certNumber)
				.putExtra("tktCertNo", booking.tktnumber).putExtra("gender", "M").putExtra("mobileNum", "86-13800000000");
		SeatSelectorPage seats = open(SeatSelectorPage.class, intent);
		waitFor(() -> SeatSelectorPage.getSeatAdapter(seats) != null);
		return seats;
	}

	private static int seatIndex(SeatSelectorPage page, String seatNo) {
		for (int i = 0; i < SeatSelectorPage.getSeatList(page).size(); i++) {
			if (seatNo.equals(SeatSelectorPage.getSeatList(page).get(i).seatNum)) {
				return i;
			}
		}
		throw new AssertionError("no seat " + seatNo);
	}

	/** Checks the passenger in on seat 32A of the booking's first flight; returns the boarding pass. */
	private static BoardingPassPage checkInOn32A(String certNo, String surname, String givenName) throws Exception {
		CheckInFlightListPage flights = findBooking(certNo, surname, givenName);
		assertEquals(1, ((ListView) flights.findViewById(R.id.checkin_check_flight_response)).getAdapter().getCount());
		SeatSelectorPage seats = seatMapFor(flights);
		GridView grid = seats.findViewById(R.id.gvSeats);
		int index = seatIndex(seats, "32A");
		grid.performItemClick(null, index, index);
		assertEquals("32A", SeatSelectorPage.getSelectedSeat(seats));
		seats.findViewById(R.id.common_top_title_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(seats).peekNextStartedActivity() != null);
		BoardingPassPage pass = openNext(seats, BoardingPassPage.class);
		// BoardingPassLoadTask writes the passenger's seat into pass_date_text (getDateText)
		waitFor(() -> "32A".contentEquals(((TextView) pass.findViewById(R.id.pass_date_text)).getText()));
		return pass;
	}

	@Test
	public void checkInWithSeatChoiceGivesABoardingPassAndTakesTheSeat() throws Exception {
		BoardingPassPage pass = checkInOn32A("110101199001011234", "zhang", "san");
		// the pass's reminder: a mobile number typed, the pass sent to it by SMS
		pass.findViewById(R.id.boarding_pass_reminder).performClick();
		View reminder = BoardingPassPage.getProgressView(pass);
		assertEquals(View.VISIBLE, reminder.getVisibility());
		((EditText) reminder.findViewById(R.id.code_text)).setText("86");
		((EditText) reminder.findViewById(R.id.phone_edit)).setText("13800138000");
		reminder.findViewById(R.id.confirm_text).performClick();
		waitFor(() -> StandInServer.requests().stream().anyMatch(q -> q.contains("checkin/sendMessage")));

		// the next passenger on that flight finds 32A taken
		SeatSelectorPage next = seatMapFor(findBooking("110101198505051111", "LI", "SI"));
		Seat taken = SeatSelectorPage.getSeatList(next).get(seatIndex(next, "32A"));
		assertEquals("0", taken.attr);
		GridView nextGrid = next.findViewById(R.id.gvSeats);
		nextGrid.performItemClick(null, seatIndex(next, "32A"), 0);
		assertEquals(null, SeatSelectorPage.getSelectedSeat(next));
	}

	@Test
	public void checkInRecordsListTheCheckInAndCancellingItFreesTheSeat() throws Exception {
		BoardingPassPage pass = checkInOn32A("110101199001011234", "ZHANG", "SAN");
		pass.findViewById(R.id.common_top_title_button).performClick();
		CheckInRecordPage records = openNext(pass, CheckInRecordPage.class);
		ListView list = records.findViewById(R.id.seat_check_flight_response);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).findViewById(R.id.btnDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(records::isFinishing);

		// the seat is free again for the next passenger
		SeatSelectorPage next = seatMapFor(findBooking("110101198505051111", "LI", "SI"));
		assertEquals("1", SeatSelectorPage.getSeatList(next).get(seatIndex(next, "32A")).attr);
	}

	@Test
	public void checkInWithAnUnknownBookingShowsTheServersMessage() throws Exception {
		CheckInActivity checkIn = open(CheckInActivity.class, new Intent());
		pickDepartPort(checkIn, "PEK");
		((EditText) checkIn.findViewById(R.id.number_edit)).setText("999");
		((EditText) checkIn.findViewById(R.id.surname_edit)).setText("WANG");
		((EditText) checkIn.findViewById(R.id.given_name_edit)).setText("WU");
		checkIn.findViewById(R.id.bottom_layout).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("没有找到可值机的航班"));
		assertEquals(null, shadowOf(checkIn).getNextStartedActivity());
	}

	@Test
	public void otherAirlinesCheckInOpensTheAirlinesPage() throws Exception {
		CheckInActivity checkIn = open(CheckInActivity.class, new Intent());
		ListView airlines = checkIn.findViewById(R.id.other_radio_image_list);
		checkIn.findViewById(R.id.cancel_button).performClick();
		waitFor(() -> airlines.getAdapter() != null && airlines.getAdapter().getCount() == 3);
		airlines.performItemClick(null, 1, 1);
		Intent page = shadowOf(checkIn).getNextStartedActivity();
		assertEquals(CheckInOrtherAirlinePage.class.getName(), page.getComponent().getClassName());
	}

	@Test
	public void airportGuideShowsTheAirportsPhone() throws Exception {
		AssistantAirport guide = open(AssistantAirport.class, new Intent());
		TextView phone = guide.findViewById(R.id.phone_text);
		waitFor(() -> "010-96158".contentEquals(phone.getText()));
	}

	@Test
	public void airportTrafficRowsShowTheExpressTheBusesAndTheRoutePicker() throws Exception {
		AssistantAirport guide = open(AssistantAirport.class, new Intent());
		guide.findViewById(R.id.terminal_layout).performClick();
		AssistantSubwayDetail express = openNext(guide, AssistantSubwayDetail.class);
		LinearLayout rows = express.findViewById(R.id.result_layout);
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("机场快轨:\n06:30-22:30", ((TextView) rows.getChildAt(0).findViewById(R.id.normal_child_title)).getText().toString());
		guide.findViewById(R.id.phone_layout_one).performClick();
		AssistantSubwayDetail buses = openNext(guide, AssistantSubwayDetail.class);
		LinearLayout busRows = buses.findViewById(R.id.result_layout);
		waitFor(() -> busRows.getChildCount() == 1);
		assertEquals("机场巴士1线", ((TextView) busRows.getChildAt(0).findViewById(R.id.normal_child_title)).getText().toString());
		guide.findViewById(R.id.airline_layout).performClick();
		AirTreads route = openNext(guide, AirTreads.class);
		route.findViewById(R.id.airline_layout).performClick();
		Intent asked = shadowOf(route).getNextStartedActivityForResult().intent;
		AppData.nowcityName = "北京"; // the home page's location
		CitySelector selector = open(CitySelector.class, asked);
		ListView cities = selector.findViewById(2131428358);
		int row = 0;
		while (((City) cities.getAdapter().getItem(row)).getCityName().matches("^[-+*&].*")) {
			row++;
		}
		City picked = (City) cities.getAdapter().getItem(row);
		cities.performItemClick(null, row, row);
		shadowOf(route).receiveResult(asked, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
		assertTrue(picked.getCityName().length() > 0);
		assertEquals(picked.getCityName(), ((TextView) route.findViewById(R.id.airport_name_text)).getText().toString());
	}

	@Test
	public void weatherShowsTheForecastOfTheCity() throws Exception {
		// no located city (a test that opened Home leaves the one it located): the page's default, 北京
		AppData.locationCityname = null;
		AssistantWeather weather = open(AssistantWeather.class, new Intent());
		TextView today = weather.findViewById(R.id.tv_condition);
		waitFor(() -> today.getText().length() > 0);
		assertEquals("3~-6℃", today.getText().toString());
		assertEquals("北京", ((TextView) weather.findViewById(R.id.tv_cityname)).getText().toString());
	}

	@Test
	public void currencyConverterConvertsWithTheRates() throws Exception {
		AssistantRatePage rates = open(AssistantRatePage.class, new Intent());
		waitFor(() -> AssistantRatePage.getPickIntent(rates) != null && rates.srcBeans != null && !rates.srcBeans.isEmpty());
		for (RateBean bean : rates.srcBeans) {
			if (bean.country.equals("美元") || bean.country.equals("港币")) {
				boolean from = bean.country.equals("美元");
				rates.findViewById(from ? R.id.rate_src : R.id.rate_target).performClick();
				Intent asked = shadowOf(rates).getNextStartedActivityForResult().intent;
				shadowOf(rates).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("TARGET", bean));
			}
		}
		((EditText) rates.findViewById(R.id.rate_amount)).setText("100");
		rates.findViewById(R.id.rate_convet).performClick();
		assertTrue(((TextView) rates.findViewById(R.id.rate_result)).getText().toString().startsWith("780"));
	}
}
