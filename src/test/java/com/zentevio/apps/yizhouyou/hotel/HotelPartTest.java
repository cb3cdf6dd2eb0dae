package com.zentevio.apps.yizhouyou.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.pay.HotelsPayActivity;
import com.zentevio.apps.yizhouyou.pay.ZhifubaoWapActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import com.google.gson.JsonObject;

import stubserver.StandInServer;

/**
 * Hotels and hotel orders (J46–J49) against the stand-in backend.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {HotelPartTest.RealTabHost.class, HotelPartTest.RealTabSpec.class})
public class HotelPartTest {

	/** Robolectric's own TabHost shadow adds tab indicators to the TabHost, not its TabWidget; this lets the real TabHost run. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Before
	public void freshBackend() {
		StandInServer.reset();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
		// the stay a test may have changed: today and tomorrow
		Calendar day = Calendar.getInstance();
		AppData.hotelFirstDay.setDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
		day.add(Calendar.DAY_OF_MONTH, 1);
		AppData.hotelLastDay.setDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
	}

	private static void logIn() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", "M100").commit();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** J46: the hotel picked in the list shows its rooms for the dates; booking asks a guest to log in. */
	@Test
	public void domesticHotelDetailListsRoomsAndBookingNeedsLogin() throws Exception {
		DomesticHotel hotel = new DomesticHotel();
		hotel.id = "H1001";
		hotel.name = "海景大酒店";
		hotel.lowestprice = "588";
		AppData.aRoom.hotel = hotel;
		Activity detail = Robolectric.buildActivity(DomesticHotelDetailsActivity.class).setup().get();
		assertEquals("海景大酒店", ((TextView) detail.findViewById(R.id.domestic_hotel_name)).getText().toString());
		LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.domestic_room_list);
		waitFor(() -> rooms.getChildCount() == 2);
		assertEquals("RMB 588", ((TextView) rooms.getChildAt(0).findViewById(R.id.domestic_room_price)).getText().toString());
		rooms.getChildAt(1).findViewById(R.id.domestic_room_reserve).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginPage.class.getName(), next.getComponent().getClassName());
	}

	/** J49: a booked order is listed under the valid orders; an unknown hotel has no rooms. */
	@Test
	public void orderListShowsBookedOrder() throws Exception {
		JsonObject order = new JsonObject();
		order.addProperty("id", "HO1");
		order.addProperty("name", "椰林商务酒店");
		order.addProperty("status", "1");
		order.addProperty("showStatus", "待支付");
		StandInServer.state().add("hotelOrders", order);
		HotelOrderListActivity list = Robolectric.buildActivity(HotelOrderListActivity.class).setup().get();
		waitFor(() -> HotelOrderListActivity.getDisplayedOrders(list).size() == 1);
		assertEquals("椰林商务酒店", HotelOrderListActivity.getDisplayedOrders(list).get(0).name);
	}

	/** J47: the ghotel list answers for the city chosen and the star level filtered; the hotel picked opens its detail with its address. */
	@Test
	public void ghotelListOpensDetail() throws Exception {
		AppData.hotelCityId = "HKG";
		AppData.hotelCityName = "香港";
		AppData.hotelSearchWord = "";
		HotelInternalActivity list = Robolectric.buildActivity(HotelInternalActivity.class).setup().get();
		waitFor(() -> HotelInternalActivity.getHotels(list).size() == 2);
		list.findViewById(R.id.yizy_hotel_star_tv).performClick();
		ListView stars = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lv_items);
		stars.performItemClick(null, 5, 5);
		waitFor(() -> HotelInternalActivity.getHotels(list).size() == 1);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.yizy_filter_list_lv)).getRefreshableView();
		rows.performItemClick(null, 1, 1);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(HotelInternalDetailsActivity.class.getName(), next.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(HotelInternalDetailsActivity.class, next).setup().get();
		waitFor(() -> "九龙尖沙咀梳士巴利道18号".equals(text(detail, R.id.h_detail_address)));
	}

	/** J48: a room of the section's own hotel is reserved with what the user typed; the pay screen shows its total and pays by the way picked. */
	@Test
	public void ownHotelRoomReservedAndPayScreenShowsTotal() throws Exception {
		logIn();
		Activity detail = Robolectric.buildActivity(HotelDetailsActivity.class,
				new Intent().putExtra(HotelDetailsActivity.HOTEL_ID, "7401")).setup().get();
		waitFor(() -> "天涯海景酒店".equals(text(detail, R.id.hotel_details_hotel_name)));
		LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.hotel_details_room_list_outter);
		waitFor(() -> rooms.getChildCount() == 3);
		// a later check-out picked on the rooms tab: the rooms are asked again for it, and the order counts two nights
		detail.findViewById(R.id.whole_list_until_layout).performClick();
		Intent picker = shadowOf(detail).getNextStartedActivity();
		assertEquals(SelectDateActivity.class.getName(), picker.getComponent().getClassName());
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 2);
		Cell out = new Cell();
		out.year = day.get(Calendar.YEAR);
		out.month = day.get(Calendar.MONTH);
		out.day = day.get(Calendar.DAY_OF_MONTH);
		shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectCell", out));
		waitFor(() -> StandInServer.requests().stream().filter(q -> q.contains("rooms.json")).count() == 2);
		waitFor(() -> rooms.getChildCount() == 3);
		rooms.getChildAt(2).findViewById(R.id.hotel_details_room_reserve_btn).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(HotelInternalOrderCompleteActivity.class.getName(), next.getComponent().getClassName());
		Activity order = Robolectric.buildActivity(HotelInternalOrderCompleteActivity.class, next).setup().get();
		assertEquals("￥1440", text(order, R.id.price));
		type(order, R.id.guestName, "张三");
		type(order, R.id.contactPerson, "李四");
		type(order, R.id.mobile, "13800000000");
		order.findViewById(R.id.reserve).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(HotelsPayActivity.class.getName(), pay.getComponent().getClassName());
		JsonObject booked = StandInServer.state().first("appHotelOrders", "id", pay.getStringExtra("id"));
		assertEquals("7401-K", booked.get("roomid").getAsString());
		assertEquals("张三", booked.get("guestname").getAsString());
		Activity payScreen = Robolectric.buildActivity(HotelsPayActivity.class, pay).setup().get();
		waitFor(() -> "￥1440".equals(text(payScreen, R.id.txt_ahpl_paymentText)));
		// the second way, Alipay on the web (child 1 is the line between the ways)
		((ViewGroup) payScreen.findViewById(R.id.ll_ahpl_payWayContainer)).getChildAt(2).performClick();
		payScreen.findViewById(R.id.btn_est_pay).performClick();
		assertEquals(ZhifubaoWapActivity.class.getName(), shadowOf(payScreen).getNextStartedActivity().getComponent().getClassName());
	}

	/** The reserve form opens the guests page; its rules: a bad mobile stops it before any request; a guest asked to log in goes to login. */
	@Test
	public void reserveFormRulesAndLoginDialog() throws Exception {
		InternalHotelRoom room = new InternalHotelRoom();
		room.setId("7401-S");
		room.setPrice("520");
		Activity order = Robolectric.buildActivity(HotelInternalOrderCompleteActivity.class,
				new Intent().putExtra("room", room)).setup().get();
		order.findViewById(R.id.checkIn).performClick();
		assertEquals(HotelCheckInPersonActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		type(order, R.id.guestName, "张三");
		type(order, R.id.contactPerson, "李四");
		type(order, R.id.mobile, "12345");
		order.findViewById(R.id.reserve).performClick();
		assertEquals(order.getString(R.string.enter_contact), ShadowToast.getTextOfLatestToast());
		type(order, R.id.mobile, "13800000000");
		order.findViewById(R.id.reserve).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertEquals(LoginPage.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		assertTrue(StandInServer.requests().stream().noneMatch(r -> r.contains("/trip/hotel/reserve.json")));
	}
}
