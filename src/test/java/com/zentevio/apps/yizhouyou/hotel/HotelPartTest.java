package com.zentevio.apps.yizhouyou.hotel;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.order.activity.OrderCategoryActivity;
import com.zentevio.apps.unitest.HotelInternalOrderComplete;
import com.zentevio.apps.unitest.HotelInternalRoomInfo;
import com.zentevio.apps.yizhouyou.calendar.CalendarView;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.pay.HotelsPayActivity;
import com.zentevio.apps.yizhouyou.pay.ZhifubaoWapActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.StandInServer;

/**
 * Hotels and hotel orders against the stand-in backend.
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
		// Home's city at boot, and what an earlier test's pickers may have changed
		AppData.nowcityId = "BJS";
		AppData.nowcityName = "北京";
		AppData.isChinaArea = true;
		AppData.hotelType = 0;
		AppData.hotelSearchWord = "";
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

	/** The hotel search form, opened as Home's 门票 tile opens it. */
	private static HotelBaseInfoInputActivity openForm() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_ticket_layout).performClick();
		return openNext(home, HotelBaseInfoInputActivity.class);
	}

	private static <T extends Activity> T openNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().visible().get();
	}

	/** The picker the caller started for a result answers the caller with what it set. */
	private static void answer(Activity caller, Intent started, Activity picker) {
		assertTrue(picker.isFinishing());
		shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Picks the city of that row in the form's city picker (hot cities, or the 全部 tab's). */
	private static void pickCity(HotelBaseInfoInputActivity form, boolean allTab, String name) throws Exception {
		form.findViewById(R.id.tv_city).performClick();
		Intent started = shadowOf(form).peekNextStartedActivity();
		HotelCityActivity picker = openNext(form, HotelCityActivity.class);
		ListView cities = picker.findViewById(R.id.city_list);
		waitFor(() -> HotelCityActivity.getAllCities(picker).size() > 0);
		if (allTab) {
			picker.findViewById(R.id.rl_all_city).performClick();
		}
		int row = 0;
		while (!name.equals(((City) HotelCityActivity.getDisplayCities(picker).get(row)).name)) {
			row++;
		}
		cities.performItemClick(null, row, row);
		answer(form, started, picker);
	}

	/** Taps the calendar's days as a finger does until that day is chosen, then confirms it. */
	private static void pickDay(Activity caller, Calendar day) throws Exception {
		Intent started = shadowOf(caller).peekNextStartedActivity();
		SelectDateActivity picker = openNext(caller, SelectDateActivity.class);
		// the months are built once the backend's current date has come
		waitFor(() -> ((ViewGroup) picker.findViewById(R.id.calendar_layout)).getChildCount() > 1);
		shadowOf(Looper.getMainLooper()).idle();
		Field selected = SelectDateActivity.class.getDeclaredField("selectedCell");
		selected.setAccessible(true);
		List<CalendarView> months = new ArrayList<CalendarView>();
		collect(picker.getWindow().getDecorView(), months);
		taps: for (CalendarView month : months) {
			for (int y = 5; y < month.getHeight(); y += 10) {
				for (int x = 5; x < month.getWidth(); x += 15) {
					long t = SystemClock.uptimeMillis();
					month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
					month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
					Cell cell = (Cell) selected.get(picker);
					if (cell != null && cell.selecetd && cell.day == day.get(Calendar.DAY_OF_MONTH) && cell.month == day.get(Calendar.MONTH)) {
						break taps;
					}
				}
			}
		}
		picker.findViewById(R.id.top_action_btn).performClick();
		answer(caller, started, picker);
	}

	private static void collect(View v, List<CalendarView> into) {
		if (v instanceof CalendarView) {
			into.add((CalendarView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), into);
			}
		}
	}

	private static Calendar inDays(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		return day;
	}

	private static String ymd(Calendar day) {
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** A Chinese city and a check-in day picked on the form list the city's hotels; a room is booked for the contact typed. */
	@Test
	public void domesticHotelBookedFromTheSearchForm() throws Exception {
		logIn();
		HotelBaseInfoInputActivity form = openForm();
		pickCity(form, false, "北京");
		form.findViewById(R.id.value_indate).performClick();
		pickDay(form, inDays(2));
		form.findViewById(R.id.iv_stay_days_add).performClick();
		form.findViewById(R.id.city1listview).performClick();
		HomeHotelActivity list = openNext(form, HomeHotelActivity.class);
		waitFor(() -> HomeHotelActivity.getHotels(list).size() == 2);
		list.listView.performItemClick(null, 1, 1);
		DomesticHotelDetailsActivity detail = openNext(list, DomesticHotelDetailsActivity.class);
		LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.domestic_room_list);
		waitFor(() -> rooms.getChildCount() == 2);
		rooms.getChildAt(0).findViewById(R.id.domestic_room_reserve).performClick();
		Activity order = openNext(detail, DomesticHotelOrderCompleteActivity.class);
		type(order, R.id.edit_hotel_guestname1, "张三");
		type(order, R.id.edit_hotel_contact, "王五");
		type(order, R.id.edit_hotel_contactphone, "13912345678");
		order.findViewById(R.id.button_hotel_confirm).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		assertEquals(DomesticHotelOrderCompleteResultActivity.class.getName(),
				shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		JsonObject booked = StandInServer.state().first("hotelOrders", "hotelId", "H1001");
		assertEquals(ymd(inDays(2)), booked.get("arrivalDate").getAsString());
		assertEquals(ymd(inDays(4)), booked.get("departureDate").getAsString());
		assertEquals("王五", booked.get("contact.name").getAsString());
		assertEquals("13912345678", booked.get("contact.mobile").getAsString());
		assertEquals("1176", booked.get("total").getAsString());
	}

	/** Rooms kept until 22:00 need a guarantee: validating the order opens the guarantee card screen with the first nights' amount; the card entered there goes over https, to its check and with the order. */
	@Test
	public void lateArrivalAsksForAGuaranteeCard() throws Exception {
		logIn();
		DomesticHotel hotel = new DomesticHotel();
		hotel.id = "H1002";
		hotel.name = "胡同商务酒店";
		AppData.aRoom.hotel = hotel;
		Activity detail = Robolectric.buildActivity(DomesticHotelDetailsActivity.class).setup().get();
		LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.domestic_room_list);
		waitFor(() -> rooms.getChildCount() == 2);
		rooms.getChildAt(0).findViewById(R.id.domestic_room_reserve).performClick();
		Activity order = openNext(detail, DomesticHotelOrderCompleteActivity.class);
		order.findViewById(R.id.btn_hotel_addroom).performClick();
		type(order, R.id.edit_hotel_guestname1, "张三");
		type(order, R.id.edit_hotel_guestname2, "李四");
		type(order, R.id.edit_hotel_contact, "王五");
		type(order, R.id.edit_hotel_contactphone, "13912345678");
		order.findViewById(R.id.rel_hotel_keeptime).performClick();
		Intent started = shadowOf(order).peekNextStartedActivity();
		Activity keepTime = openNext(order, HotelKeepTimeDialog.class);
		keepTime.findViewById(R.id.hotel_keeptime_2).performClick();
		answer(order, started, keepTime);
		assertEquals("18:00-22:00", text(order, R.id.tv_hotel_keepTime));
		order.findViewById(R.id.button_hotel_confirm).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		started = shadowOf(order).peekNextStartedActivity();
		Activity card = openNext(order, CuaranteeCard.class);
		assertEquals("￥536", text(card, R.id.cuarantee_need_num));
		assertTrue(StandInServer.requests().stream().noneMatch(r -> r.contains("ehotel/addOrder")));
		type(card, R.id.et_bank_name, "招商银行");
		type(card, R.id.et_cardNumber, "6225880012345678");
		type(card, R.id.et_holder_name, "张三");
		card.findViewById(R.id.tv_id_type).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		type(card, R.id.et_id_number, "110101199001011234");
		type(card, R.id.et_cvv, "123");
		type(card, R.id.et_expiry_year, "29");
		type(card, R.id.et_expiry_month, "08");
		card.findViewById(R.id.cuarantee_need_pay).performClick();
		waitFor(card::isFinishing);
		answer(order, started, card);
		waitFor(order::isFinishing);
		assertTrue(StandInServer.httpsRequests().contains("GET api.travel.example/rest/des/getData"));
		assertTrue(StandInServer.httpsRequests().contains("POST travel-api.example/rest/ehotel/addOrder"));
	}

	/** The ghotel list, reached as a user does: the form's city picker, its 全部 tab, 香港, search. */
	private static HotelInternalActivity openGhotelList() throws Exception {
		HotelBaseInfoInputActivity form = openForm();
		pickCity(form, true, "香港");
		form.findViewById(R.id.city1listview).performClick();
		HotelInternalActivity list = openNext(form, HotelInternalActivity.class);
		waitFor(() -> HotelInternalActivity.getHotels(list).size() == 2);
		return list;
	}

	/** Home's city overseas: the form's current-location button takes it, and the search lists its hotels. */
	@Test
	public void overseasCurrentCityTakenByItsButtonIsSearched() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// once Home's located city has come from the network (a cached reply may come first): its
		// reply sets the current city, then asks for that city's info
		waitFor(() -> {
			String asked = String.join("\n", StandInServer.requests());
			int located = asked.indexOf("citylist.json");
			return located >= 0 && asked.indexOf("getCityInfo", located) > 0;
		});
		// as Home's city picker leaves an overseas city
		AppData.nowcityId = "HKG";
		AppData.nowcityName = "香港";
		AppData.isChinaArea = false;
		home.findViewById(R.id.home_ticket_layout).performClick();
		HotelBaseInfoInputActivity form = openNext(home, HotelBaseInfoInputActivity.class);
		form.findViewById(R.id.hotel_select_city_tv).performClick();
		form.findViewById(R.id.city1listview).performClick();
		HotelInternalActivity list = openNext(form, HotelInternalActivity.class);
		waitFor(() -> HotelInternalActivity.getHotels(list).size() == 2);
	}

	/** A hotel of an overseas city, filtered by stars, is booked for two rooms with a card from its detail's rooms. */
	@Test
	public void ghotelBookedFromTheCityPickersOverseasTab() throws Exception {
		logIn();
		HotelInternalActivity list = openGhotelList();
		list.findViewById(R.id.yizy_hotel_star_tv).performClick();
		ListView stars = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lv_items);
		stars.performItemClick(null, 5, 5);
		waitFor(() -> HotelInternalActivity.getHotels(list).size() == 1);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.yizy_filter_list_lv)).getRefreshableView();
		rows.performItemClick(null, 1, 1);
		Activity detail = openNext(list, HotelInternalDetailsActivity.class);
		waitFor(() -> "九龙尖沙咀梳士巴利道18号".equals(text(detail, R.id.h_detail_address)));
		ViewGroup roomList = detail.findViewById(R.id.HotelRoomListLayout);
		waitFor(() -> roomList.getChildCount() > 0);
		// a second room added on the rooms/guests query: the rooms are asked again and the order has a guest row per room
		detail.findViewById(R.id.llQueryHotel).performClick();
		Intent started = shadowOf(detail).peekNextStartedActivity();
		Activity query = openNext(detail, HotelRoomQueryActivity.class);
		query.findViewById(R.id.plus_room_button).performClick();
		query.findViewById(R.id.confirm_button).performClick();
		answer(detail, started, query);
		waitFor(() -> roomList.getChildCount() > 0);
		roomList.getChildAt(0).findViewById(R.id.btnBookingNow).performClick();
		Activity order = openNext(detail, HotelInternalOrderComplete.class);
		ViewGroup guests = order.findViewById(R.id.input_room_container);
		assertEquals(2, guests.getChildCount());
		for (int i = 0; i < 2; i++) {
			((TextView) guests.getChildAt(i).findViewById(R.id.last_name)).setText("ZHANG");
			((TextView) guests.getChildAt(i).findViewById(R.id.first_name)).setText("SAN");
		}
		type(order, R.id.contact_name, "王五");
		type(order, R.id.contact_phone, "13912345678");
		type(order, R.id.contact_email, "wangwu@example.com");
		order.findViewById(R.id.next_button).performClick();
		type(order, R.id.input_bank_name, "招商银行");
		type(order, R.id.input_card_numer, "6225880012345678");
		type(order, R.id.input_verify_code, "123");
		type(order, R.id.input_expire_month, "08");
		type(order, R.id.input_expire_year, "29");
		type(order, R.id.card_holder, "ZHANG SAN");
		type(order, R.id.cardCertId, "E12345678");
		order.findViewById(R.id.submit_button).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		assertEquals("6225880012345678", StandInServer.state().first("hotelOrders", "HotelID", "G3001").get("CreditCardNO").getAsString());
		openNext(order, HotelInternalRoomInfo.class);
	}

	/** The ghotel list's search finds the section's own hotel; a later check-out picked on its rooms tab is reserved and the pay screen shows its total. */
	@Test
	public void ownHotelFoundReservedAndPayScreenShowsTotal() throws Exception {
		logIn();
		HotelInternalActivity list = openGhotelList();
		list.findViewById(R.id.hotel_title_search).performClick();
		Activity search = openNext(list, HotelSearchActivity.class);
		type(search, R.id.editText1, "酒店");
		search.findViewById(R.id.button2).performClick();
		ListView found = search.findViewById(R.id.listView1);
		waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
		found.performItemClick(null, 0, 0);
		Activity detail = openNext(search, HotelDetailsActivity.class);
		waitFor(() -> "北京国际酒店".equals(text(detail, R.id.hotel_details_hotel_name)));
		LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.hotel_details_room_list_outter);
		waitFor(() -> rooms.getChildCount() == 3);
		// a later check-out picked on the rooms tab: the rooms are asked again for it, and the order counts two nights
		detail.findViewById(R.id.whole_list_until_layout).performClick();
		pickDay(detail, inDays(2));
		waitFor(() -> StandInServer.requests().stream().filter(q -> q.contains("rooms.json")).count() == 2);
		rooms.getChildAt(2).findViewById(R.id.hotel_details_room_reserve_btn).performClick();
		Activity order = openNext(detail, HotelInternalOrderCompleteActivity.class);
		assertEquals("￥1640", text(order, R.id.price));
		type(order, R.id.guestName, "张三");
		type(order, R.id.contactPerson, "李四");
		type(order, R.id.mobile, "13800000000");
		order.findViewById(R.id.reserve).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		Activity payScreen = openNext(order, HotelsPayActivity.class);
		assertEquals("张三", StandInServer.state().first("appHotelOrders", "roomid", "7102-K").get("guestname").getAsString());
		waitFor(() -> "￥1640".equals(text(payScreen, R.id.txt_ahpl_paymentText)));
		// the Alipay client: the trade number and signature are fetched, then the secure-pay service is asked for where installed
		ViewGroup ways = payScreen.findViewById(R.id.ll_ahpl_payWayContainer);
		ways.getChildAt(0).performClick();
		payScreen.findViewById(R.id.btn_est_pay).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("请先安装支付宝安全支付服务", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// the second way, Alipay on the web (child 1 is the line between the ways)
		ways.getChildAt(2).performClick();
		payScreen.findViewById(R.id.btn_est_pay).performClick();
		assertEquals(ZhifubaoWapActivity.class.getName(), shadowOf(payScreen).getNextStartedActivity().getComponent().getClassName());
	}

	/** The section's hotel search: 附近 lists the city's hotels. */
	@Test
	public void ownHotelSearchNearbyListsTheCitysHotels() throws Exception {
		HotelInternalActivity list = openGhotelList();
		list.findViewById(R.id.hotel_title_search).performClick();
		Activity search = openNext(list, HotelSearchActivity.class);
		search.findViewById(R.id.button1).performClick();
		ListView found = search.findViewById(R.id.listView1);
		waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
	}

	/** The 酒店 row of the orders tab lists a booked order; its detail shows the total, cancels it and opens the pay screen with the amount. */
	@Test
	public void hotelOrderDetailCancelsAndPays() throws Exception {
		logIn();
		JsonObject order = StandInServer.obj("id", "HO1", "hotelId", "H1002", "name", "胡同商务酒店", "arrivalDate", "2026-12-20",
				"departureDate", "2026-12-22", "numberOfRooms", "1", "roomtype", "标准间", "total", "536", "contact.name", "王五",
				"contact.mobile", "13912345678", "status", "1", "showStatus", "待支付", "paid", "0");
		JsonArray customers = new JsonArray();
		customers.add(StandInServer.obj("name", "张三"));
		order.add("customers", customers);
		StandInServer.state().add("hotelOrders", order);
		OrderCategoryActivity orders = Robolectric.buildActivity(OrderCategoryActivity.class).setup().get();
		ListView categories = orders.findViewById(R.id.order_category_list);
		categories.performItemClick(null, 2, 2);
		HotelOrderListActivity list = openNext(orders, HotelOrderListActivity.class);
		waitFor(() -> HotelOrderListActivity.getDisplayedOrders(list).size() == 1);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.hotel_order_refreshableview)).getRefreshableView();
		rows.performItemClick(null, 1, 1);
		Activity detail = openNext(list, HotelsOrderDetailsActivity.class);
		waitFor(() -> "￥536".equals(text(detail, R.id.txt_ahod_price)));
		assertEquals("HO1", text(detail, R.id.txt_ahod_number));
		assertEquals("张三", text(detail, R.id.customersname));
		detail.findViewById(R.id.btn_dialog_cancel).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "0".equals(StandInServer.state().first("hotelOrders", "id", "HO1").get("status").getAsString()));
		detail.findViewById(R.id.btn_est_pay).performClick();
		Activity pay = openNext(detail, HotelsPayActivity.class);
		waitFor(() -> "￥536".equals(text(pay, R.id.txt_ahpl_paymentText)));
	}

	/** Paid from the balance on the pay screen, the pay password goes over https. */
	@Test
	public void balancePaymentGoesOverHttps() throws Exception {
		logIn();
		StandInServer.state().add("hotelOrders", StandInServer.obj("id", "HO1", "hotelId", "H1002", "name", "胡同商务酒店",
				"total", "536", "status", "1", "paid", "0"));
		HotelsPayActivity pay = Robolectric.buildActivity(HotelsPayActivity.class,
				new Intent().putExtra(HotelsPayActivity.PAY_ID, "HO1")).setup().get();
		waitFor(() -> "￥536".equals(text(pay, R.id.txt_ahpl_paymentText)) && pay.account != null);
		pay.findViewById(R.id.btn_ahpl_selectBalance).performClick();
		((TextView) pay.findViewById(R.id.txt_ahpl_password)).setText("123456");
		pay.findViewById(R.id.btn_est_pay).performClick();
		waitFor(() -> StandInServer.requests().contains("GET travel.example/web/phone/pay/netPhonePay.jsp"));
		assertTrue(StandInServer.httpsRequests().contains("GET travel.example/web/phone/pay/netPhonePay.jsp"));
	}

	/** A month's stay on the reserve form: the total counts every night. */
	@Test
	public void monthLongStayTotalCountsEveryNight() throws Exception {
		Calendar day = inDays(30);
		AppData.hotelLastDay.setDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
		InternalHotelRoom room = new InternalHotelRoom();
		room.setId("7401-S");
		room.setPrice("520");
		Activity order = Robolectric.buildActivity(HotelInternalOrderCompleteActivity.class,
				new Intent().putExtra("room", room)).setup().get();
		assertEquals("￥15600", text(order, R.id.price));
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
