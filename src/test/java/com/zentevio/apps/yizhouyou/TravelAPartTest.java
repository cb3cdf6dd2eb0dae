package com.zentevio.apps.yizhouyou;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.AppTestRunner;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.city.CitySearchActivity;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.Ticket;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.map.AroundMapGaoDeActivity;
import com.zentevio.apps.yizhouyou.map.ScenicsMapActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsOrderSecnicPayCompleteActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsPayActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicNearFoodActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicNearScenicActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicNearSleepActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderCompleteActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Travel section A: scenic spots, tickets, food, search, city and the nearby map,
 * against the stand-in backend.
 */
@RunWith(AppTestRunner.class)
public class TravelAPartTest {

	@Before
	public void freshBackend() {
		// Clears the server's recorded requests and stored data, so `asked` and `state().first`
		// only see what this test caused.
		StandInServer.reset();
		// AppData's fields are static and outlive a test, so they are set again here. Tests that
		// go through `tile` replace them with Beijing via `openHome`.
		AppData.nowcityId = "SYX";
		AppData.nowcityName = "三亚";
		AppData.lat = 0;
		AppData.lng = 0;
	}

	/** Home's location leaves its city in AppData, where other parts' screens (the weather) read it. */
	@After
	public void forgetTheLocatedCity() {
		AppData.locationCityname = null;
	}

	/**
	 * `setup()` runs the activity through create, start, resume and visible, so its initial loads
	 * have been started when this returns.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Each call consumes one started intent, so screens started one after another are opened in
	 * the same order. Asserting the class name makes a wrong target fail here rather than later at
	 * a cast or a missing view.
	 */
	private static <T extends Activity> T openNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return open(type, next);
	}

	/**
	 * Adapter, header count and item clicks live on the inner `ListView`, not on the
	 * pull-to-refresh wrapper.
	 */
	private static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** The list's data rows (the pull-to-refresh list adds a header row). */
	private static int count(ListView list) {
		// A null adapter counts as 0, so `waitFor` predicates can poll before the first load. For
		// example, 4 adapter rows with 1 header and no footer count as 3.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Substring match over every request recorded since the reset, in any order.
	 */
	private static boolean asked(String path) {
		return StandInServer.requests().stream().anyMatch(r -> r.contains(path));
	}

	/** Home as the app opens it, located in Beijing. */
	private static HomeActivity openHome() {
		// Overrides `freshBackend`'s Sanya before Home is built, so every tile opened through here
		// starts in Beijing.
		AppData.nowcityId = "BJS";
		AppData.nowcityName = "北京";
		return open(HomeActivity.class, new Intent());
	}

	/** The screen a tile of Home opens. */
	private static <T extends Activity> T tile(int id, Class<T> type) {
		HomeActivity home = openHome();
		home.findViewById(id).performClick();
		return openNext(home, type);
	}

	/** Lays the screen out at a phone's size, so that touches land on its views. */
	private static void layOut(Activity a) {
		// Without an explicit measure and layout the views keep zero size, so the coordinates
		// given to `touch` would hit nothing.
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	private static void touch(View v, int action, float x, float y) {
		// Down and event time are the same instant; the meta state is 0.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Home's 景区 tile, then the list's first spot: its detail once loaded. */
	private static ScenicInfoActivity openFirstSpot() throws Exception {
		// Position 1 is clicked below because position 0 of the refreshable list is its header
		// row.
		ScenicActivity scenics = tile(R.id.home_scenic_layout, ScenicActivity.class);
		ListView rows = list(scenics, R.id.pull_refresh_list);
		waitFor(() -> count(rows) == 3);
		rows.performItemClick(null, 1, 0);
		ScenicInfoActivity info = openNext(scenics, ScenicInfoActivity.class);
		// The detail fills its title only after its request returns, so the spot's name marks the
		// page as loaded.
		waitFor(() -> "故宫博物院".equals(text(info, R.id.title_content)));
		return info;
	}

	/** The detail's 门票预订, then the ticket's row: its order page. */
	private static TicketsOrderCompleteActivity orderOf(ScenicInfoActivity info, String ticket) throws Exception {
		info.findViewById(R.id.btn_ticket_order).performClick();
		TicketsOrderActivity tickets = openNext(info, TicketsOrderActivity.class);
		View root = tickets.getWindow().getDecorView();
		// Ticket rows are added after a request, and `ticketRow` returns null until then, which
		// keeps `waitFor` polling.
		waitFor(() -> ticketRow(root, ticket) != null);
		ticketRow(root, ticket).performClick();
		TicketsOrderCompleteActivity order = openNext(tickets, TicketsOrderCompleteActivity.class);
		// Returning only after `reserveinfo.json` was asked means the order page has started its
		// own load before the caller types into it.
		waitFor(() -> asked("/yizhouyou/ticket/reserveinfo.json"));
		return order;
	}

	/** The ticket's order page with the 15th of next month picked in its calendar and the contact typed. */
	private static TicketsOrderCompleteActivity orderWithADay(ScenicInfoActivity info, String ticket) throws Exception {
		TicketsOrderCompleteActivity order = orderOf(info, ticket);
		order.findViewById(R.id.tickets_layout_date).performClick();
		// The request intent is kept because `receiveResult` below needs the same intent to route
		// the picker's answer.
		Intent asked = shadowOf(order).getNextStartedActivityForResult().intent;
		SelectDateActivity dates = open(SelectDateActivity.class, asked);
		// the months are built once the backend's current date has come
		waitFor(() -> ((ViewGroup) dates.findViewById(R.id.calendar_layout)).getChildCount() > 1);
		// The month view needs a real width and height before `x` and `y` below map onto its
		// cells.
		layOut(dates);
		// next month's calendar: its 15th, in the grid of weeks from Monday under the title and header
		Calendar next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		next.set(Calendar.DAY_OF_MONTH, 1);
		// `DAY_OF_WEEK` runs Sunday=1 to Saturday=7, and `(d+5)%7` turns it into a Monday-first
		// column: Monday→0, Sunday→6. The 15th is 14 days after the 1st, so it is two rows lower
		// in the same column. Example: a 1st on Wednesday (4) gives (4+5)%7=2, so cell=16.
		int cell = (next.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 14;
		next.set(Calendar.DAY_OF_MONTH, 15);
		View month = ((ViewGroup) dates.findViewById(R.id.calendar_layout)).getChildAt(1);
		float cellHeight = dates.getResources().getDimension(R.dimen.calendar_cell_height);
		// Centre of the cell's column. For cell 16 the column is 2, giving x = width × 2.5 / 7.
		float x = month.getWidth() * (cell % 7 + 0.5f) / 7;
		// Offsets below the title and weekday header, then to the middle of the row. For cell 16
		// the row is 16/7 = 2, so 2.5 cell heights down.
		float y = dates.getResources().getDimension(R.dimen.calendar_title_height)
				+ dates.getResources().getDimension(R.dimen.calendar_header_height) + (cell / 7 + 0.5f) * cellHeight;
		// A down and an up at one point make a tap on that day.
		touch(month, MotionEvent.ACTION_DOWN, x, y);
		touch(month, MotionEvent.ACTION_UP, x, y);
		// Confirms the chosen day. The picker only records its result; the next line hands it to
		// the order page, since the two screens were built separately.
		dates.findViewById(R.id.top_action_btn).performClick();
		shadowOf(order).receiveResult(asked, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
		// Drops whatever the order page started so far, so later `openNext` calls see only what
		// the contact button starts.
		shadowOf(order).clearNextStartedActivities();
		// `next` now holds the 15th, so the date the page shows must equal that day formatted the
		// same way.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()), text(order, R.id.tickets_tv_date));
		((EditText) order.findViewById(R.id.tickets_et_name)).setText("张三");
		((EditText) order.findViewById(R.id.tickets_et_tel)).setText("13800138000");
		return order;
	}

	@Test
	public void scenicSpotsOfTheLocatedCityFromTheHomeTile() throws Exception {
		ScenicActivity scenics = tile(R.id.home_scenic_layout, ScenicActivity.class);
		ListView rows = list(scenics, R.id.pull_refresh_list);
		// Beijing's three spots, each row showing its name
		waitFor(() -> count(rows) == 3);
		// Builds the first data row's view (position 1, after the header) to check its layout
		// without scrolling.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals(View.VISIBLE, row.findViewById(R.id.scenic_introduction_header_layout).getVisibility());
		assertEquals("故宫博物院", ((TextView) row.findViewById(R.id.general_list_title_text)).getText().toString());
		// The map screen's intent is consumed here, so the item click below is the next started
		// activity.
		scenics.findViewById(R.id.tv_right_map).performClick();
		openNext(scenics, ScenicsMapActivity.class);

		// `rows` still belongs to the spot list, which stays usable after other screens were
		// opened from it.
		rows.performItemClick(null, 1, 0);
		ScenicInfoActivity info = openNext(scenics, ScenicInfoActivity.class);
		waitFor(() -> "故宫博物院".equals(text(info, R.id.title_content)));
		// a nearby spot's page opened on top and left again: this page's tabs still show its own spot
		shadowOf(Looper.getMainLooper()).idle();
		info.findViewById(R.id.scenic_near_spot).performClick();
		ScenicNearScenicActivity near = openNext(info, ScenicNearScenicActivity.class);
		ListView nearRows = near.findViewById(R.id.act_nearby_list_view);
		waitFor(() -> nearRows.getAdapter() != null && nearRows.getAdapter().getCount() == 3);
		nearRows.performItemClick(null, 1, 0);
		ScenicInfoActivity other = openNext(near, ScenicInfoActivity.class);
		waitFor(() -> "北京欢乐谷".equals(text(other, R.id.title_content)));
		// Leaving the nearby spot's page must not have changed what the first page's tabs show, as
		// the guide URL with id 101 checks.
		other.findViewById(R.id.title_back).performClick();
		info.findViewById(R.id.relativeLayout2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WebView guide = info.findViewById(R.id.web_scenic_info);
		assertEquals("http://travel.example/trip/scenic/guide.html?id=101", shadowOf(guide).getLastLoadedUrl());
		// the traffic tab takes the intro's place
		info.findViewById(R.id.relativeLayout3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the traffic tab the content holds a single child, and the intro's nearby-hotels
		// button is no longer in the tree.
		assertEquals(1, ((ViewGroup) info.findViewById(R.id.content)).getChildCount());
		assertNull(info.findViewById(R.id.scenic_near_hotels));
		// Going back to the first tab restores the intro, so `scenic_near_hotels` can be found and
		// clicked again.
		info.findViewById(R.id.relativeLayout1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		info.findViewById(R.id.scenic_near_hotels).performClick();
		ScenicNearSleepActivity hotels = openNext(info, ScenicNearSleepActivity.class);
		// the city's two hotels, nearest first, before any filter is chosen
		waitFor(() -> hotels.adapter != null && hotels.adapter.getCount() == 2);
		// the spot's food: the two shops within 20 km, then the eight within the 35 km picked
		info.findViewById(R.id.scenic_near_food).performClick();
		ScenicNearFoodActivity food = openNext(info, ScenicNearFoodActivity.class);
		waitFor(() -> food.adapter != null && food.adapter.getCount() == 2);
		// Row 3 of the distance popup is the 35 km choice named above; the list reloads and grows
		// from 2 to 8.
		choose(food, R.id.near_filter_distance, 3);
		waitFor(() -> food.adapter.getCount() == 8);
		// its nearby spots: the city's three, then within the 5 km picked only itself
		info.findViewById(R.id.scenic_near_spot).performClick();
		ScenicNearScenicActivity spots = openNext(info, ScenicNearScenicActivity.class);
		ListView spotRows = spots.findViewById(R.id.act_nearby_list_view);
		waitFor(() -> spotRows.getAdapter() != null && spotRows.getAdapter().getCount() == 3);
		// Row 1 is the 5 km choice; only the spot itself is left.
		choose(spots, R.id.near_filter_distance, 1);
		waitFor(() -> spotRows.getAdapter().getCount() == 1);
		// the next spot's hotels (7 and 9 km away): none within the 5 km picked, both within 35 km
		rows.performItemClick(null, 2, 0);
		ScenicInfoActivity park = openNext(scenics, ScenicInfoActivity.class);
		waitFor(() -> "北京欢乐谷".equals(text(park, R.id.title_content)));
		park.findViewById(R.id.scenic_near_hotels).performClick();
		ScenicNearSleepActivity far = openNext(park, ScenicNearSleepActivity.class);
		// Waits only for the first load, so the filters below are applied to a filled list.
		waitFor(() -> far.adapter != null);
		choose(far, R.id.near_filter_distance, 1);
		waitFor(() -> far.adapter.getCount() == 0);
		choose(far, R.id.near_filter_distance, 3);
		waitFor(() -> far.adapter.getCount() == 2);
		// the nearer one's detail
		ScenicNearSleepActivity.getListView(far).performItemClick(null, 0, 0);
		Activity hotel = openNext(far, HotelDetailsActivity.class);
		waitFor(() -> "北京国际酒店".equals(text(hotel, R.id.hotel_details_hotel_name)));
	}

	/** Taps the filter and, in the box it drops down, the choice at that row. */
	private static void choose(Activity a, int filter, int row) {
		// Tapping the filter opens a popup window. The application shadow returns the most recent
		// one, and `lv_items` is its list of choices.
		a.findViewById(filter).performClick();
		ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_items);
		// The row is passed as both position and id.
		choices.performItemClick(null, row, row);
	}

	@Test
	public void ticketPaidAtTheSpotIsReservedForTheDayPickedAndItsOrderShown() throws Exception {
		// a logged-in member, as the login page leaves it
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", "M1001").commit();
		// A student ticket with the 15th of next month picked and the contact typed.
		TicketsOrderCompleteActivity order = orderWithADay(openFirstSpot(), "故宫学生票");
		// One press of plus takes the count to the 2 the stored order is checked for below.
		order.findViewById(R.id.tickets_plus).performClick();
		order.findViewById(R.id.tickets_btn_contact).performClick();
		// The reservation is answered asynchronously, so the completion screen is only started
		// after its reply.
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		TicketsOrderSecnicPayCompleteActivity done = openNext(order, TicketsOrderSecnicPayCompleteActivity.class);
		// The order code comes from the completion screen's extras and is the key used to find the
		// stored order.
		String code = done.getIntent().getStringExtra("orderid");
		assertEquals("订单号：" + code, text(done, R.id.secnic_pay_order_id));
		com.google.gson.JsonObject booked = StandInServer.state().first("ticketorders", "code", code);
		assertEquals(text(order, R.id.tickets_tv_date), booked.get("date").getAsString());
		assertEquals(2, booked.get("count").getAsInt());
		assertEquals("M1001", booked.get("userid").getAsString());
		done.findViewById(R.id.secnic_pay_order_detail).performClick();
		TicketsOrderDetailsActivity detail = openNext(done, TicketsOrderDetailsActivity.class);
		// The detail loads the order after opening, so its status text marks it as loaded.
		waitFor(() -> "待确认".equals(text(detail, R.id.txt_atod_status)));
		assertEquals("故宫学生票", text(detail, R.id.txt_atod_name));
	}

	@Test
	public void guestBooksDirectlyAndAlipayAsksForTheSecurePayService() throws Exception {
		// No member id is written here, so the contact button meets the guest's login dialog.
		TicketsOrderCompleteActivity order = orderWithADay(openFirstSpot(), "故宫成人票");
		order.findViewById(R.id.tickets_btn_contact).performClick();
		// the guest's dialog: its tip and the two buttons the order page looks up
		Dialog tip = ShadowDialog.getLatestDialog();
		// `shown` joins each visible text with a trailing space, so `trim` removes only the last
		// one.
		assertEquals("您还没有登录，登录后可在会员中心查看订单。 直接预订 登录", shown(tip.getWindow().getDecorView()).trim());
		// `button_ok` takes the direct-booking path, which the next screen, the pay page,
		// confirms.
		tip.findViewById(R.id.button_ok).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		TicketsPayActivity pay = openNext(order, TicketsPayActivity.class);
		waitFor(() -> text(pay, R.id.tickets_pay_name).equals("故宫成人票"));
		pay.findViewById(R.id.tickets_pay_button).performClick();
		// Runs what the pay click posted, so the dialog it opens exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先安装支付宝安全支付服务"));
	}

	/** The visible texts under the view, each followed by a space. */
	private static String shown(View v) {
		// Both invisible and gone views drop their whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			// Empty texts add nothing, so blank labels leave no stray spaces.
			return ((TextView) v).getText().length() == 0 ? "" : ((TextView) v).getText() + " ";
		}
		StringBuilder texts = new StringBuilder();
		// The loop condition also checks for a group, so a view that is neither text nor group
		// yields "". Children are visited depth-first in drawing order.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts.append(shown(((ViewGroup) v).getChildAt(i)));
		}
		return texts.toString();
	}

	@Test
	public void unknownScenicSpotSaysThereIsNoData() throws Exception {
		open(ScenicInfoActivity.class, new Intent().putExtra("scenicId", "999"));
		waitFor(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The ticket list's row of the ticket with that name (its tag is the ticket). */
	private static View ticketRow(View view, String name) {
		// A row matches by id, by having a `Ticket` tag, and by that ticket's name; all three must
		// hold.
		if (view.getId() == R.id.ll_tickets_body && view.getTag() instanceof Ticket
				&& name.equals(((Ticket) view.getTag()).name)) {
			return view;
		}
		// Depth-first search that returns the first match in child order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = ticketRow(((ViewGroup) view).getChildAt(i), name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void reservationWithoutADateIsNotSent() throws Exception {
		// `orderOf` picks no date, unlike `orderWithADay`, so only the contact fields are filled.
		TicketsOrderCompleteActivity order = orderOf(openFirstSpot(), "故宫成人票");
		((EditText) order.findViewById(R.id.tickets_et_name)).setText("张三");
		((EditText) order.findViewById(R.id.tickets_et_tel)).setText("13800138000");
		order.findViewById(R.id.tickets_btn_contact).performClick();
		// The toast is checked at once, so the date check happens synchronously on the click.
		assertEquals(order.getString(R.string.tickets_toast_select_date), ShadowToast.getTextOfLatestToast());
		// Runs any posted work first, so a request sent later from the click would be recorded
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(asked("/yizhouyou/ticket/reserve.json"));
	}

	@Test
	public void foodOfTheLocatedCityFilteredByStarsOpensTheDetail() throws Exception {
		FoodActivity food = tile(R.id.home_food_layout, FoodActivity.class);
		ListView rows = list(food, R.id.pull_refresh_food);
		// The first page of the city's food holds ten shops.
		waitFor(() -> count(rows) == 10);
		food.findViewById(R.id.yizhouyou_spots_choose_typ_one).performClick();
		ListView stars = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_items);
		// Row 3 of the stars popup; all six rows that remain have level "3".
		stars.performItemClick(null, 3, 3);
		waitFor(() -> count(rows) == 6);
		// Data rows are positions 1 to 6, since position 0 is the header.
		for (int i = 1; i <= 6; i++) {
			assertEquals("3", ((Food) rows.getAdapter().getItem(i)).level);
		}
		rows.performItemClick(null, 1, 0);
		FoodDetailActivity detail = openNext(food, FoodDetailActivity.class);
		waitFor(() -> "护国寺小吃".equals(text(detail, R.id.fooddetail_tv_title)));
	}

	@Test
	public void foodShopsCallButtonDialsItsNumber() throws Exception {
		// Opened directly with the shop's id, not from a list.
		FoodDetailActivity detail = open(FoodDetailActivity.class, new Intent().putExtra("foodId", "1102"));
		waitFor(() -> "010-66181705".equals(text(detail, R.id.fooddetail_tv_phone)));
		detail.findViewById(R.id.imgbtn_call).performClick();
		// The call button asks for confirmation first; only its yes button starts the dial intent.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_callscenic_yes).performClick();
		// The dialled intent's data is a `tel:` URI of the phone number shown.
		assertEquals("tel:010-66181705", shadowOf(detail).getNextStartedActivity().getDataString());
	}

	@Test
	public void foodSearchShowsTheNextPageWhenPulledUpAndAnEmptyKeywordSendsNothing() throws Exception {
		FoodActivity food = tile(R.id.home_food_layout, FoodActivity.class);
		food.findViewById(R.id.yizhouyou_middle_search_frameLayout).performClick();
		TicketsSearchActivity search = openNext(food, TicketsSearchActivity.class);
		// Counts requests before the empty search, so any request it sent would make the total
		// grow.
		int sent = StandInServer.requests().size();
		search.findViewById(R.id.tv_tickets_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(sent, StandInServer.requests().size());
		((EditText) search.findViewById(R.id.et_search_text)).setText("海鲜");
		search.findViewById(R.id.tv_tickets_search).performClick();
		PullToRefreshListView pull = search.findViewById(R.id.tickets_search_list);
		ListView rows = pull.getRefreshableView();
		waitFor(() -> count(rows) == 10);
		// dragged up from the list's end
		layOut(search);
		rows.setSelection(rows.getCount() - 1);
		layOut(search);
		// The drag starts 10 px above the wrapper's bottom, in its horizontal middle.
		float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
		touch(pull, MotionEvent.ACTION_DOWN, x, y);
		// Moves of 50 and then 400 px upward make a pull-up from the end.
		touch(pull, MotionEvent.ACTION_MOVE, x, y - 50);
		touch(pull, MotionEvent.ACTION_MOVE, x, y - 400);
		touch(pull, MotionEvent.ACTION_UP, x, y - 400);
		// The ten rows plus the one shop on the next page.
		waitFor(() -> count(rows) == 11);
		// the next page goes on from the ten nearest shops: the farthest one, not one already shown
		assertEquals("渔阳海鲜(延庆店)", ((Food) rows.getAdapter().getItem(11)).name);
	}

	@Test
	public void hotCityAndCitySearchChooseTheSectionsCity() throws Exception {
		ScenicActivity scenics = tile(R.id.home_scenic_layout, ScenicActivity.class);
		scenics.findViewById(R.id.title_city_layout).performClick();
		// Kept for `receiveResult`, which needs the same request intent.
		Intent picker = shadowOf(scenics).getNextStartedActivityForResult().intent;
		CitySelectActivity select = open(CitySelectActivity.class, picker);
		GridView hot = select.findViewById(R.id.city_listview);
		// The hot grid holds four cities, in the order the backend gives them; the loop below
		// finds Sanya's index.
		waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 4);
		int sanya = 0;
		while (!"三亚".equals(((City) hot.getAdapter().getItem(sanya)).name)) {
			sanya++;
		}
		hot.performItemClick(null, sanya, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		// Picking the hot city sets AppData's city id itself, before the result reaches the list.
		assertEquals("4", AppData.getCityId());
		// Delivering the result makes the spot list reload for Sanya.
		shadowOf(scenics).receiveResult(picker, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		waitFor(() -> ScenicActivity.getScenics(scenics).size() == 3 && ScenicActivity.getScenics(scenics).stream()
				.anyMatch(spot -> "天涯海角".equals(((Scenic) spot).name)));

		// `tile` goes through `openHome` again, which resets the city to Beijing before the food
		// list opens.
		FoodActivity food = tile(R.id.home_food_layout, FoodActivity.class);
		food.findViewById(R.id.yizhouyou_spots_list_chooseCityDetail).performClick();
		select = open(CitySelectActivity.class, shadowOf(food).getNextStartedActivityForResult().intent);
		select.findViewById(R.id.selectcity_search_button).performClick();
		CitySearchActivity all = openNext(select, CitySearchActivity.class);
		ListView rows = all.findViewById(R.id.city_listview);
		// All six cities of the search screen, with no header in this list.
		waitFor(() -> count(rows) == 6);
		int hangzhou = 0;
		while (!"杭州".equals(((City) rows.getAdapter().getItem(hangzhou)).name)) {
			hangzhou++;
		}
		// Kept before the click so its id can be compared after the food list reopens.
		City picked = (City) rows.getAdapter().getItem(hangzhou);
		rows.performItemClick(null, hangzhou, 0);
		// The search screen starts the food list itself rather than returning a result.
		openNext(all, FoodActivity.class);
		// the list opened again asks for the city searched
		assertEquals(picked.id, AppData.getCityId());
	}

	@Test
	public void nearbyMapListsWhatIsAroundThePlace() throws Exception {
		// the location stand-in's place: Beijing's centre
		AroundMapGaoDeActivity map = tile(R.id.home_nearby_layout, AroundMapGaoDeActivity.class);
		// The map's lists stay null until its request answers, so non-null marks them as loaded.
		waitFor(() -> map.scenics != null);
		// Two spots around the place, with the Palace Museum first, and two food shops.
		assertEquals(2, map.scenics.size());
		assertEquals("故宫博物院", map.scenics.get(0).name);
		assertEquals(2, map.foods.size());
	}
}
