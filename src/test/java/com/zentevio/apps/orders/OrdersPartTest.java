/*
 * Drives the member order screens end to end in Robolectric, from the app's tabs through the order
 * centre into the order lists, detail pages, refund, change and annual-pass pages. Each test
 * starts from orders that bookedOrder writes into StandInServer, and some tests first edit those
 * orders in place. After each tap, the helpers follow and orderList open whatever activity the
 * last one started, so a chain of calls mirrors the user's path. Assertions read both the screens
 * and the stored orders, with waitFor polling until the app's background requests have landed.
 */
package com.zentevio.apps.orders;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AlterationApplication;
import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.member.activity.HotlinePage;
import com.zentevio.apps.order.activity.AirportTicketOrderActivity;
import com.zentevio.apps.order.activity.OrderCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The order centre, a domestic order's detail, its refund, a change of an
 * international order and the annual-pass orders, against the stand-in backend, for a
 * logged-in member with booked orders.
 */
@RunWith(AppTestRunner.class)
public class OrdersPartTest {

	/**
	 * The same value is stored as the logged-in member id, as each seeded order's memberId and as
	 * its contact phone, so every order below belongs to the member the app reads from
	 * preferences.
	 */
	private static final String MEMBER = "13800138000";

	/**
	 * Runs before every test, so each test gets freshly seeded orders regardless of what the
	 * previous one refunded, changed or removed.
	 */
	@Before
	public void bookedOrder() {
		// Reset comes first so that orders, refunds and recorded requests left by an earlier test
		// cannot be counted again.
		StandInServer.reset();
		// commit() writes synchronously, so the member id is in place before any activity started
		// later reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", MEMBER).commit();
		// As the bookings keep them (FlightOrderHandlers): a paid domestic order, a paid
		// international one, and a paid annual pass.
		JsonObject flight = StandInServer.obj("flightNo", "MU5101", "orgcity", "PEK", "destcity", "SHA",
				"departureDate", "2030-05-01", "departureTime", "08:00", "arrivalTime", "10:10", "classCode", "Y",
				"cabinText", "经济舱", "fprice", "1130");
		// Two passengers, each holding one ticket on the single flight; the refund tests count
		// their rows from these, giving two rows per flight.
		JsonArray passengers = list(StandInServer.obj("passengerName", "张三", "passagerType", "0", "certType", "1",
				"certNo", "110101198506010011", "tktNumber", "781-0000000001"));
		passengers.add(StandInServer.obj("passengerName", "李四", "passagerType", "0", "certType", "1",
				"certNo", "110101199002020022", "tktNumber", "781-0000000002"));
		// The domestic order, whose flights and passengers arrays the tests later extend or
		// inspect through order("D20300001").
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "D20300001", "memberId", MEMBER, "type", "flight",
				"route", "domestic", "status", "PAID", "orderTime", "2030-04-01 09:00:00", "departureDate", "2030-05-01",
				"flightType", "0", "totalPrice", "1180", "flights", list(flight), "passengers", passengers,
				"contactName", "张三", "contactPhone", MEMBER));
		// The international order's passengers use the keys passengerType and idNo, not the
		// domestic order's passagerType and certNo.
		JsonObject interFlight = StandInServer.obj("flightNo", "HU7925", "orgcity", "PEK", "destcity", "LHR",
				"departureDate", "2030-06-01", "departureTime", "02:30", "classCode", "Y");
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "I20300003", "memberId", MEMBER, "type", "flight",
				"route", "international", "status", "PAID", "orderTime", "2030-04-01 09:00:00", "departureDate", "2030-06-01",
				"flights", list(interFlight), "passengers", list(StandInServer.obj("passengerName", "ZHANG SAN",
						"passengerType", "ADT", "idNo", "E12345678", "tktNumber", "880-0000000003")),
				"totalPrice", "6060", "contactName", "张三", "contactPhone", MEMBER));
		// The annual-pass order carries no flights array, only yearTicketCode, the cities and one
		// passenger.
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "A20300002", "memberId", MEMBER, "type", "annual",
				"status", "PAID", "orderTime", "2030-01-01 10:00:00", "yearTicketCode", "AT001", "departureDate", "2030-01-01",
				"orgcity", "PEK", "destcity", "SYX", "contactName", "张三", "contactPhone", MEMBER, "totalPrice", "10300",
				"passengers", list(StandInServer.obj("passengerName", "张 三", "certNo", "110101198506010011"))));
	}

	/**
	 * Wraps a single element; callers that need more add them to the returned array themselves, as
	 * the passengers list does.
	 */
	private static JsonArray list(JsonObject item) {
		JsonArray a = new JsonArray();
		a.add(item);
		return a;
	}

	/**
	 * setup() takes the activity through create, start and resume and makes it visible, so
	 * findViewById and clicks work right after this returns.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Looks the order up by orderNum on every call, so a poll inside waitFor reads the store as it
	 * stands at that moment.
	 */
	private static JsonObject order(String orderNum) {
		return StandInServer.state().first("orders", "orderNum", orderNum);
	}

	/** Starts the activity `from` started last, as Android does. */
	public static Activity follow(Activity from) throws Exception {
		// Robolectric removes the intent from the recorded starts, so a second follow on the same
		// activity sees the next start, not this one.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
		// Opens the exact class named in the intent's component and passes the intent's extras
		// along, as a real start would.
		return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** The app's tabs → 计划 (the order centre) → its row `row`: the list it opens. */
	public static Activity orderList(int row) throws Exception {
		TabMain tabs = open(TabMain.class, new Intent());
		// After the tap, the tab host's current spec is the 计划 tab; its content is an intent,
		// which is then opened directly as its own activity.
		tabs.findViewById(R.id.plantab).performClick();
		Intent plan = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec()))
				.getContentAsIntent();
		OrderCategoryActivity centre = open(OrderCategoryActivity.class, plan);
		// The row's click handler starts the list activity for that category, and follow then
		// opens it.
		shadowOf((ListView) centre.findViewById(R.id.order_category_list)).performItemClick(row);
		return follow(centre);
	}

	/** 计划 → 国内机票 → the first order: its detail, loaded. */
	public static DomesticFlightOrderDetailPage domesticDetail() throws Exception {
		Activity list = orderList(0);
		ListView orders = list.findViewById(R.id.mFlightOrderListview);
		// The adapter may still be null until the list has loaded, so it is checked for null
		// before its count is read.
		waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
		shadowOf(orders).performItemClick(0);
		DomesticFlightOrderDetailPage page = (DomesticFlightOrderDetailPage) follow(list);
		View notice = page.findViewById(R.id.base_notify_layout);
		// The page counts as loaded only once the getCantRefund request has been made and the
		// notify layout is hidden, so the assertions that follow see the final screen.
		waitFor(() -> StandInServer.requests().stream().anyMatch(q -> q.contains("getCantRefund"))
				&& notice.getVisibility() == View.GONE);
		return page;
	}

	/** 计划 → 国际机票 → the first order → 详情: its detail, loaded. */
	private static FlightOrderDetailPage internationalDetail() throws Exception {
		Activity list = orderList(1);
		ListView orders = list.findViewById(R.id.ticket_order_list_view_cell);
		waitFor(() -> orders.getAdapter().getCount() > 0);
		shadowOf(orders).performItemClick(0);
		Activity summary = follow(list);
		// The list row opens a summary screen first; only its detail button leads on to the full
		// detail page.
		summary.findViewById(R.id.ticket_order_dialog_detail).performClick();
		FlightOrderDetailPage detail = (FlightOrderDetailPage) follow(summary);
		// A non-null order detail from the page's static accessor means the detail request has
		// finished.
		waitFor(() -> FlightOrderDetailPage.getOrderDetail(detail) != null);
		return detail;
	}

	/** The international list shows the member's order with its status in words. */
	@Test
	public void internationalListShowsTheOrderAndItsStatus() throws Exception {
		Activity list = orderList(1);
		ListView orders = list.findViewById(R.id.ticket_order_list_view_cell);
		// The member has three orders, but only the international one belongs in this list, so the
		// count must be exactly one.
		waitFor(() -> orders.getAdapter().getCount() == 1);
		// getView builds the row afresh with no recycled view, so the check does not depend on the
		// ListView having laid out its children.
		View row = orders.getAdapter().getView(0, null, orders);
		assertEquals("HU7925", ((TextView) row.findViewById(R.id.flightNoTextView)).getText().toString());
		assertEquals("已订座", ((TextView) row.findViewById(R.id.orderStatusTextView)).getText().toString());
	}

	/** The details show the order as booked, each passenger on a row of its own. */
	@Test
	public void detailsShowTheOrderAndEachPassenger() throws Exception {
		DomesticFlightOrderDetailPage page = domesticDetail();
		assertEquals("D20300001", ((TextView) page.findViewById(R.id.domestic_flight_order_detail_order_no)).getText().toString());
		assertEquals("MU5101", ((TextView) page.findViewById(R.id.domestic_flight_order_detail_flight_no)).getText().toString());
		assertEquals("￥1180", ((TextView) page.findViewById(R.id.domestic_flight_order_detail_total_price)).getText().toString());
		ListView passengers = page.findViewById(R.id.domestic_flight_order_detail_item);
		// getChildCount counts rows that have been laid out, so this waits until both passengers
		// are actually on screen.
		waitFor(() -> passengers.getChildCount() == 2);
		assertEquals("身份证:", ((TextView) passengers.getChildAt(0).findViewById(R.id.passenger_cert_type_item)).getText().toString());
		// The same check on the international detail: its one passenger gives exactly one
		// traveller row.
		ListView travellers = internationalDetail().findViewById(R.id.tripListView);
		waitFor(() -> travellers.getChildCount() == 1);
	}

	/** 计划 → 国内机票: a round trip is listed once, with no "no orders" view over it; for a member with no domestic order the list is empty. */
	@Test
	public void domesticListShowsEachOrderOnce() throws Exception {
		// A return leg is added to the same order, so one order now holds two flights; a count of
		// 1 below shows the list gives one row per order, not one per flight.
		order("D20300001").getAsJsonArray("flights").add(StandInServer.obj("flightNo", "MU5102", "orgcity", "SHA",
				"destcity", "PEK", "departureDate", "2030-05-08", "departureTime", "18:00", "arrivalTime", "20:10", "classCode", "Y"));
		Activity list = orderList(0);
		ListView orders = list.findViewById(R.id.mFlightOrderListview);
		waitFor(() -> orders.getAdapter() != null);
		assertEquals(1, orders.getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.flightorder_linearlayout_no_result).getVisibility());

		// Opening a fresh list after the removal makes a new request, which now finds no domestic
		// order for the member.
		StandInServer.state().remove("orders", order("D20300001"));
		ListView none = orderList(0).findViewById(R.id.mFlightOrderListview);
		waitFor(() -> none.getAdapter() != null);
		assertEquals(0, none.getAdapter().getCount());
	}

	/** From the detail, one ticket of two is refunded and kept; none selected is refused; the detail then says 部分退票. */
	@Test
	public void refundOfTheSelectedTicketIsKeptAndNoneSelectedIsRefused() throws Exception {
		DomesticFlightOrderDetailPage detail = domesticDetail();
		detail.findViewById(R.id.return_ticket).performClick();
		DomesticReturnTicketActivity page = (DomesticReturnTicketActivity) follow(detail);
		((CheckBox) page.findViewById(R.id.domesticreturnticket_checkbox_voluntary)).setChecked(true);
		((CheckBox) page.findViewById(R.id.domesticreturnticket_checkbox_agree)).setChecked(true);

		// Both agreement boxes are ticked but no ticket is, so the apply must be refused with a
		// toast and the order must still have no refunds.
		page.findViewById(R.id.domesticreturnticket_button_apply).performClick();
		assertEquals("请选择需要退的票", ShadowToast.getTextOfLatestToast());
		assertEquals(0, order("D20300001").getAsJsonArray("refunds").size());

		LinearLayout rows = page.findViewById(R.id.domesticreturnticket_linearlayout_ticketdetail);
		((CheckBox) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.main_fid_chkbox_assist_panel)).setChecked(true);
		page.findViewById(R.id.domesticreturnticket_button_apply).performClick();
		waitFor(() -> order("D20300001").getAsJsonArray("refunds").size() > 0);
		assertEquals("781-0000000002", order("D20300001").getAsJsonArray("refunds").get(0).getAsJsonObject().get("tktNum").getAsString());
		// domesticDetail walks again from the tabs, so the status comes from a freshly loaded
		// detail page rather than the one opened before the refund.
		assertEquals("部分退票", DomesticFlightOrderDetailPage.getOrderStatusView(domesticDetail()).getText().toString());
	}

	/** A journey of three flights: each passenger's three tickets get a row each. */
	@Test
	public void refundListsEveryTicketOfAThreeFlightJourney() throws Exception {
		JsonArray flights = order("D20300001").getAsJsonArray("flights");
		// These two legs bring the journey to three flights; with two passengers that is 3 × 2 = 6
		// ticket rows.
		flights.add(StandInServer.obj("flightNo", "MU5103", "orgcity", "SHA", "destcity", "CAN", "departureDate", "2030-05-02",
				"departureTime", "09:00", "arrivalTime", "11:30", "classCode", "Y", "cabinText", "经济舱", "fprice", "980"));
		flights.add(StandInServer.obj("flightNo", "MU5105", "orgcity", "CAN", "destcity", "PEK", "departureDate", "2030-05-03",
				"departureTime", "13:00", "arrivalTime", "16:10", "classCode", "Y", "cabinText", "经济舱", "fprice", "1250"));
		DomesticFlightOrderDetailPage detail = domesticDetail();
		detail.findViewById(R.id.return_ticket).performClick();
		DomesticReturnTicketActivity page = (DomesticReturnTicketActivity) follow(detail);
		LinearLayout rows = page.findViewById(R.id.domesticreturnticket_linearlayout_ticketdetail);
		assertEquals(6, rows.getChildCount());
	}

	/** From the international order's detail, a new date is chosen and the change is kept in the order. */
	@Test
	public void changeOfDateFromTheDetailIsKept() throws Exception {
		FlightOrderDetailPage detail = internationalDetail();
		// The started class is compared by name before anything is opened, so a wrong target fails
		// with a clear message instead of a cast error.
		detail.findViewById(R.id.btn_cancel).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(AlterationApplication.class.getName(), next.getComponent().getClassName());

		AlterationApplication page = open(AlterationApplication.class, next);
		page.findViewById(R.id.changetrip_first_departdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 5 is the sixth month, which is why the
		// stored departure date asserted below is in the sixth month.
		picker.updateDate(2030, 5, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the date confirmation so the page holds the new date before the
		// submit button is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		page.findViewById(R.id.exchangemileprocess_second).performClick();
		// The order gains a changes entry once the change request has been stored, and only after
		// that is the flight's date read.
		waitFor(() -> order("I20300003").has("changes"));
		JsonObject flight = order("I20300003").getAsJsonArray("flights").get(0).getAsJsonObject();
		assertEquals("2030-06-15", flight.get("departureDate").getAsString());
		// Waits for a dialog that is not the picker and is an AlertDialog, since the picker stays
		// the latest dialog until the result is shown.
		waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertEquals(page.getString(R.string.alteration_flight_cancelled),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	/** A round trip whose return date alone is changed keeps its outbound flight's date. */
	@Test
	public void changeOfTheReturnDateKeepsTheOutboundDate() throws Exception {
		// A flightType of 1 together with a second leg turns the international order into a round
		// trip with an outbound and a return flight.
		order("I20300003").addProperty("flightType", "1");
		order("I20300003").getAsJsonArray("flights").add(StandInServer.obj("flightNo", "HU7926", "orgcity", "LHR",
				"destcity", "PEK", "departureDate", "2030-06-10", "departureTime", "12:30", "classCode", "Y"));
		FlightOrderDetailPage detail = internationalDetail();
		detail.findViewById(R.id.btn_cancel).performClick();
		AlterationApplication page = (AlterationApplication) follow(detail);
		// Only the return date field is tapped, so the outbound flight's date must remain as it
		// was seeded.
		page.findViewById(R.id.exchangemileprocess_second_arrivaldate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 5 is again the sixth month, so day 20 becomes the return date asserted below.
		picker.updateDate(2030, 5, 20);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		page.findViewById(R.id.exchangemileprocess_second).performClick();
		waitFor(() -> order("I20300003").has("changes"));
		JsonArray flights = order("I20300003").getAsJsonArray("flights");
		assertEquals("2030-06-01", flights.get(0).getAsJsonObject().get("departureDate").getAsString());
		assertEquals("2030-06-20", flights.get(1).getAsJsonObject().get("departureDate").getAsString());
	}

	/**
	 * 计划 → 年票 → the pass's order: its detail shows the order as booked, its rules and its usage; 申请机票
	 * and the hotline open; refunding it is kept and shown.
	 */
	@Test
	public void annualPassOrderFromTheOrderCentre() throws Exception {
		Activity list = orderList(5);
		// The annual list is a plain LinearLayout of rows, not a ListView, so its first child is
		// clicked directly.
		LinearLayout orders = list.findViewById(R.id.order_container_layout);
		waitFor(() -> orders.getChildCount() > 0);
		orders.getChildAt(0).performClick();
		AnnualTicketOrderDetailPage page = (AnnualTicketOrderDetailPage) follow(list);
		TextView number = page.findViewById(R.id.lblRuleName);
		// lblRuleName is where the order number appears; seeing the number there means the detail
		// has loaded.
		waitFor(() -> "A20300002".contentEquals(number.getText()));
		assertEquals("张三", ((TextView) page.findViewById(R.id.lblContact)).getText().toString());
		assertEquals("2030-12-31", ((TextView) page.findViewById(R.id.lblValidity)).getText().toString());

		// Tapping the rule header shows the rules, whose text appears in tvTopBar once it has
		// loaded.
		page.findViewById(R.id.layRuleHeader).performClick();
		TextView rules = page.findViewById(R.id.tvTopBar);
		waitFor(() -> rules.isShown() && rules.getText().length() > 0);
		// 使用详情: the first tap loads the pass's usage and opens it, the next one closes it
		page.findViewById(R.id.btnUsingToggle).performClick();
		// The toggle is pressed again only after the tktDetail request has been made and the
		// button is visible, so the second tap closes what the first one opened.
		waitFor(() -> StandInServer.requests().stream().anyMatch(q -> q.contains("tktDetail"))
				&& page.findViewById(R.id.btnUsingToggle).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.btnUsingToggle).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.layUsingDetails).getVisibility());
		page.findViewById(R.id.btnBuyDetail).performClick();
		// follow consumes each start in turn, so the booking home and then the hotline are each
		// matched to the button that started them.
		assertEquals(AnnualTicketBookingHome.class, follow(page).getClass());
		page.findViewById(R.id.btnAnualTicketHelp).performClick();
		assertEquals(HotlinePage.class, follow(page).getClass());

		// The cancel button asks for confirmation first; pressing the dialog's positive button
		// sends the refund.
		page.findViewById(R.id.btnCancel).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "REFUNDED".equals(order("A20300002").get("status").getAsString()));
		TextView status = page.findViewById(R.id.lblPayAmount);
		// After the refund, lblPayAmount shows the cancelled status string, and the cancel button
		// is hidden so the pass cannot be refunded twice.
		waitFor(() -> page.getString(R.string.hb_orderStatusCancel).contentEquals(status.getText()));
		assertEquals(View.GONE, page.findViewById(R.id.btnCancel).getVisibility());
	}

	/** The air ticket order query: the first tab shows its own list, the second tab its own, and back; turned, still two lists. */
	@Test
	public void eachOrderTabShowsItsOwnList() {
		// The controller is kept so that the same activity can be recreated at the end of the
		// test.
		ActivityController<AirportTicketOrderActivity> controller = Robolectric.buildActivity(AirportTicketOrderActivity.class, new Intent()).setup();
		AirportTicketOrderActivity page = controller.get();
		android.support.v4.app.FragmentManager fragments = page.getSupportFragmentManager();
		android.support.v4.app.Fragment tab1 = fragments.findFragmentByTag("orderListFragmentTab1");
		android.support.v4.app.Fragment tab2 = fragments.findFragmentByTag("orderListFragmentTab2");
		assertFalse(tab1.isHidden());
		assertTrue(tab2.isHidden());
		page.findViewById(R.id.order_date_tab2).performClick();
		// Idling the main looper lets the fragment transaction posted by the tab click run before
		// the hidden flags are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tab1.isHidden());
		assertFalse(tab2.isHidden());
		page.findViewById(R.id.order_date_tab1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tab1.isHidden());
		assertTrue(tab2.isHidden());
		// recreate() rebuilds the activity as on rotation; exactly two children in the frame shows
		// that the restored fragments were not added a second time.
		controller.recreate();
		assertEquals(2, ((ViewGroup) controller.get().findViewById(R.id.order_list_frame)).getChildCount());
	}
}
