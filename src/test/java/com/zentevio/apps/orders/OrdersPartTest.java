package com.zentevio.apps.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The order centre (J35), a domestic order's detail (J36), its refund (J37) and the annual-pass
 * orders (J15), against the stand-in backend, for a logged-in member with one booked order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersPartTest {

	private static final String MEMBER = "13800138000";

	@Before
	public void bookedOrder() {
		StandInServer.reset();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", MEMBER).commit();
		JsonObject segment = StandInServer.obj("flightNo", "MU5101", "from", "PEK", "to", "SHA", "date", "2030-05-01",
				"depTime", "08:00", "arrTime", "10:10", "classCode", "Y", "cabinText", "经济舱", "depTerm", "T2", "arrTerm", "T2");
		JsonObject passenger = StandInServer.obj("name", "张三", "type", "0", "certType", "0", "certNo", "110101198506010011",
				"tktNumber", "781-0000000001", "ticketPrice", "1130");
		JsonArray segments = new JsonArray(), passengers = new JsonArray();
		segments.add(segment);
		passengers.add(passenger);
		StandInServer.state().add("orders", StandInServer.obj("orderNum", "D20300001", "memberId", MEMBER, "type", "flight",
				"inland", "1", "status", "PAID", "orderTime", "2030-04-01 09:00:00", "departureDate", "2030-05-01",
				"flightType", "0", "totalAmount", "1180", "totalTaxes", "50", "currency", "CNY", "segments", segments,
				"passengers", passengers, "contact", StandInServer.obj("name", "张三", "mobile", MEMBER, "email", "")));
		StandInServer.state().add("orders", StandInServer.obj("annualOrderNum", "A20300002", "memberId", MEMBER,
				"type", "annual", "status", "UNPAID", "departureCity", "PEK", "arrivalCity", "SHA", "classType", "Y",
				"validFrom", "2030-01-01", "validTo", "2030-12-31", "currencyCode", "CNY", "price", "9800",
				"orderStatus", "0", "payStatus", "0", "bookingTime", "2030-01-01 10:00:00"));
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

	private static JsonObject order() {
		return StandInServer.state().first("orders", "orderNum", "D20300001");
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
		assertTrue(!order().has("refunds"));

		LinearLayout rows = page.findViewById(R.id.domesticreturnticket_linearlayout_ticketdetail);
		((CheckBox) rows.getChildAt(0).findViewById(R.id.main_fid_chkbox_assist_panel)).setChecked(true);
		page.findViewById(R.id.domesticreturnticket_button_apply).performClick();
		waitFor(() -> order().has("refunds"));
		assertEquals("REFUNDED", order().get("status").getAsString());
		assertEquals("781-0000000001", order().getAsJsonArray("refunds").get(0).getAsJsonObject().get("tktNum").getAsString());
	}

	/** J15: the annual-pass order list shows the member's annual-pass order. */
	@Test
	public void annualPassOrdersAreListed() throws Exception {
		AnnualTicketOrderListPage page = open(AnnualTicketOrderListPage.class, new Intent());
		LinearLayout container = page.findViewById(R.id.order_container_layout);
		waitFor(() -> container.getChildCount() > 0);
		assertNotNull(container.getChildAt(0));
	}
}
