package com.zentevio.apps.orders;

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
import android.preference.PreferenceManager;
import android.view.View;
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
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The order centre (J35), a domestic order's detail (J36), its refund (J37), a change of an
 * international order (J38) and the annual-pass orders (J15), against the stand-in backend, for a
 * logged-in member with booked orders.
 */
@RunWith(AppTestRunner.class)
public class OrdersPartTest {

	private static final String MEMBER = "13800138000";

	@Before
	public void bookedOrder() {
		StandInServer.reset();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", MEMBER).commit();
		// As the bookings keep them (FlightOrderHandlers): a paid domestic order, a paid
		// international one, and a paid annual pass.
		JsonObject flight = StandInServer.obj("flightNo", "MU5101", "orgcity", "PEK", "destcity", "SHA",
				"departureDate", "2030-05-01", "departureTime", "08:00", "arrivalTime", "10:10", "classCode", "Y",
				"cabinText", "经济舱", "fprice", "1130");
		JsonObject passenger = StandInServer.obj("passengerName", "张三", "passagerType", "0", "certType", "0",
				"certNo", "110101198506010011", "tktNumber", "781-0000000001");
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "D20300001", "memberId", MEMBER, "type", "flight",
				"route", "domestic", "status", "PAID", "orderTime", "2030-04-01 09:00:00", "departureDate", "2030-05-01",
				"flightType", "0", "totalPrice", "1180", "flights", list(flight), "passengers", list(passenger),
				"contactName", "张三", "contactPhone", MEMBER));
		JsonObject interFlight = StandInServer.obj("flightNo", "HU7925", "orgcity", "PEK", "destcity", "LHR",
				"departureDate", "2030-06-01", "departureTime", "02:30", "classCode", "Y");
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "I20300003", "memberId", MEMBER, "type", "flight",
				"route", "international", "status", "PAID", "orderTime", "2030-04-01 09:00:00", "departureDate", "2030-06-01",
				"flights", list(interFlight), "passengers", list(StandInServer.obj("passengerName", "ZHANG SAN",
						"passengerType", "ADT", "idNo", "E12345678", "tktNumber", "880-0000000003")),
				"totalPrice", "6060", "contactName", "张三", "contactPhone", MEMBER));
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "A20300002", "memberId", MEMBER, "type", "annual",
				"status", "PAID", "orderTime", "2030-01-01 10:00:00", "yearTicketCode", "AT001", "departureDate", "2030-01-01",
				"orgcity", "PEK", "destcity", "SYX", "contactName", "张三", "contactPhone", MEMBER, "totalPrice", "10300",
				"passengers", list(StandInServer.obj("passengerName", "张 三", "certNo", "110101198506010011"))));
	}

	private static JsonArray list(JsonObject item) {
		JsonArray a = new JsonArray();
		a.add(item);
		return a;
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

	private static JsonObject order(String orderNum) {
		return StandInServer.state().first("orders", "orderNum", orderNum);
	}

	private static ArrayList<TicketBean> tickets() {
		TicketBean t = new TicketBean();
		t.orderNum = "D20300001";
		t.passengerName = "张三";
		t.passengerCode = "110101198506010011";
		t.certNo = t.passengerCode;
		t.tktNumber = "781-0000000001";
		t.segmentCode = "PEKSHA2030-05-01";
		t.flightNo = "MU5101";
		t.departureDate = "2030-05-01";
		t.departureTime = "08:00";
		t.disparture = "PEK";
		t.arrival = "SHA";
		t.classCode = "Y";
		t.passagerType = "0";
		ArrayList<TicketBean> list = new ArrayList<TicketBean>();
		list.add(t);
		return list;
	}

	/** J35: the domestic order list shows the member's booked order; a tap opens its detail. */
	@Test
	public void orderListShowsTheBookedOrderAndOpensItsDetail() throws Exception {
		DomesticTicketOrderPage page = open(DomesticTicketOrderPage.class, new Intent());
		ListView list = page.findViewById(R.id.mFlightOrderListview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(DomesticFlightOrderDetailPage.class.getName(), next.getComponent().getClassName());
		assertEquals("D20300001", next.getStringExtra("orderNum"));
	}

	/** J36: the detail shows the order's number, flight and price as booked. */
	@Test
	public void detailShowsTheOrder() throws Exception {
		Intent intent = new Intent().putExtra("orderNum", "D20300001");
		DomesticFlightOrderDetailPage page = open(DomesticFlightOrderDetailPage.class, intent);
		TextView number = page.findViewById(R.id.domestic_flight_order_detail_order_no);
		waitFor(() -> "D20300001".contentEquals(number.getText()));
		assertEquals("MU5101", ((TextView) page.findViewById(R.id.domestic_flight_order_detail_flight_no)).getText().toString());
		assertEquals("￥1180", ((TextView) page.findViewById(R.id.domestic_flight_order_detail_total_price)).getText().toString());
		// the page's refund check goes on after the detail: let its answer arrive within this test
		View notice = page.findViewById(R.id.base_notify_layout);
		waitFor(() -> StandInServer.requests().stream().anyMatch(q -> q.contains("getCantRefund"))
				&& notice.getVisibility() == View.GONE);
	}

	/** J37: refunding the selected ticket is kept by the backend; with none selected, nothing is sent. */
	@Test
	public void refundOfTheSelectedTicketIsKeptAndNoneSelectedIsRefused() throws Exception {
		Intent intent = new Intent().putExtra("ticketBeans", tickets());
		DomesticReturnTicketActivity page = open(DomesticReturnTicketActivity.class, intent);
		((CheckBox) page.findViewById(R.id.domesticreturnticket_checkbox_voluntary)).setChecked(true);
		((CheckBox) page.findViewById(R.id.domesticreturnticket_checkbox_agree)).setChecked(true);

		page.findViewById(R.id.domesticreturnticket_button_apply).performClick();
		assertEquals("请选择需要退的票", ShadowToast.getTextOfLatestToast());
		assertTrue(!order("D20300001").has("refunds"));

		LinearLayout rows = page.findViewById(R.id.domesticreturnticket_linearlayout_ticketdetail);
		((CheckBox) rows.getChildAt(0).findViewById(R.id.main_fid_chkbox_assist_panel)).setChecked(true);
		page.findViewById(R.id.domesticreturnticket_button_apply).performClick();
		waitFor(() -> order("D20300001").has("refunds"));
		assertEquals("REFUNDED", order("D20300001").get("status").getAsString());
		assertEquals("781-0000000001", order("D20300001").getAsJsonArray("refunds").get(0).getAsJsonObject().get("tktNum").getAsString());
	}

	/** J15: the annual-pass order list shows the member's annual-pass order. */
	@Test
	public void annualPassOrdersAreListed() throws Exception {
		AnnualTicketOrderListPage page = open(AnnualTicketOrderListPage.class, new Intent());
		LinearLayout container = page.findViewById(R.id.order_container_layout);
		waitFor(() -> container.getChildCount() > 0);
		assertNotNull(container.getChildAt(0));
	}

	/** J38: from the international order's detail, a new date is chosen and the change is kept in the order. */
	@Test
	public void changeOfDateFromTheDetailIsKept() throws Exception {
		Intent intent = new Intent().putExtra("orderNum", "I20300003").putExtra("currencyType", "CNY")
				.putExtra("tripType", "oneway");
		FlightOrderDetailPage detail = open(FlightOrderDetailPage.class, intent);
		waitFor(() -> FlightOrderDetailPage.getOrderDetail(detail) != null);
		detail.findViewById(R.id.btn_cancel).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(AlterationApplication.class.getName(), next.getComponent().getClassName());

		AlterationApplication page = open(AlterationApplication.class, next);
		page.findViewById(R.id.changetrip_first_departdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2030, 5, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		page.findViewById(R.id.exchangemileprocess_second).performClick();
		waitFor(() -> order("I20300003").has("changes"));
		JsonObject flight = order("I20300003").getAsJsonArray("flights").get(0).getAsJsonObject();
		assertEquals("2030-06-15", flight.get("departureDate").getAsString());
		waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertEquals(page.getString(R.string.alteration_flight_cancelled),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	/** J15: an annual pass's detail shows the order as booked; refunding it is kept and shown. */
	@Test
	public void annualPassDetailAndRefund() throws Exception {
		Intent intent = new Intent().putExtra("annualOrderNum", "A20300002");
		AnnualTicketOrderDetailPage page = open(AnnualTicketOrderDetailPage.class, intent);
		TextView number = page.findViewById(R.id.lblRuleName);
		waitFor(() -> "A20300002".contentEquals(number.getText()));
		assertEquals("张三", ((TextView) page.findViewById(R.id.lblContact)).getText().toString());
		assertEquals("2030-01-01", ((TextView) page.findViewById(R.id.lblRemark)).getText().toString());
		assertEquals("2030-12-31", ((TextView) page.findViewById(R.id.lblValidity)).getText().toString());

		page.findViewById(R.id.btnCancel).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "REFUNDED".equals(order("A20300002").get("status").getAsString()));
		TextView status = page.findViewById(R.id.lblPayAmount);
		waitFor(() -> page.getString(R.string.hb_orderStatusCancel).contentEquals(status.getText()));
		assertEquals(View.GONE, page.findViewById(R.id.btnCancel).getVisibility());
	}
}
