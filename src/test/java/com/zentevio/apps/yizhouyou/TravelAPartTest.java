package com.zentevio.apps.yizhouyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.city.CitySearchActivity;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.Ticket;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.map.AroundMapGaoDeActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsOrderSecnicPayCompleteActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderCompleteActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Travel section A: scenic spots, tickets, food, search, city and the nearby map (J41–J45, J50),
 * against the stand-in backend.
 */
@RunWith(AppTestRunner.class)
public class TravelAPartTest {

	@Before
	public void freshBackend() {
		StandInServer.reset();
		AppData.nowcityId = "SYX";
		AppData.nowcityName = "三亚";
		AppData.lat = 0;
		AppData.lng = 0;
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

	private static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** The list's data rows (the pull-to-refresh list adds a header row). */
	private static int count(ListView list) {
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean asked(String path) {
		return StandInServer.requests().stream().anyMatch(r -> r.contains(path));
	}

	@Test
	public void scenicListOfTheCityOpensTheSpotsDetail() throws Exception {
		ScenicActivity scenics = open(ScenicActivity.class, new Intent());
		ListView rows = list(scenics, R.id.pull_refresh_list);
		waitFor(() -> count(rows) == 3);
		// the pull-to-refresh list's row 1 is the first spot
		rows.performItemClick(null, 1, 0);
		ScenicInfoActivity info = openNext(scenics, ScenicInfoActivity.class);
		String first = ((Scenic) ScenicActivity.getScenics(scenics).get(0)).name;
		waitFor(() -> first.equals(text(info, R.id.title_content)));
	}

	@Test
	public void unknownScenicSpotSaysThereIsNoData() throws Exception {
		open(ScenicInfoActivity.class, new Intent().putExtra("scenicId", "999"));
		waitFor(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The fragment's price row of the ticket with that name (its tag is the ticket). */
	private static View ticketRow(View view, String name) {
		if (view.getId() == R.id.ticket_item && view.getTag() instanceof Ticket
				&& name.equals(((Ticket) view.getTag()).name)) {
			return view;
		}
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
	public void ticketPaidAtTheSpotIsReservedAndItsOrderShown() throws Exception {
		// a logged-in member, as the login page leaves it
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LOGIN_MEMBERID", "M1001").commit();
		ScenicInfoActivity info = open(ScenicInfoActivity.class, new Intent().putExtra("scenicId", "101"));
		View root = info.getWindow().getDecorView();
		waitFor(() -> ticketRow(root, "故宫学生票") != null);
		ticketRow(root, "故宫学生票").performClick();
		TicketsOrderCompleteActivity order = openNext(info, TicketsOrderCompleteActivity.class);
		waitFor(() -> asked("/yizhouyou/ticket/reserveinfo.json"));

		order.findViewById(R.id.tickets_layout_date).performClick();
		Intent calendar = shadowOf(order).getNextStartedActivityForResult().intent;
		Cell day = new Cell();
		day.year = 2030;
		day.month = 4;
		day.day = 1;
		shadowOf(order).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("selectCell", day));
		shadowOf(order).clearNextStartedActivities();
		((EditText) order.findViewById(R.id.tickets_et_name)).setText("张三");
		((EditText) order.findViewById(R.id.tickets_et_tel)).setText("13800138000");
		order.findViewById(R.id.tickets_plus).performClick();
		order.findViewById(R.id.tickets_btn_contact).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		TicketsOrderSecnicPayCompleteActivity done = openNext(order, TicketsOrderSecnicPayCompleteActivity.class);
		String code = done.getIntent().getStringExtra("orderid");
		assertEquals("订单号：" + code, text(done, R.id.secnic_pay_order_id));
		com.google.gson.JsonObject booked = StandInServer.state().first("ticketorders", "code", code);
		assertEquals("2030-05-01", booked.get("date").getAsString());
		assertEquals(2, booked.get("count").getAsInt());
		assertEquals("M1001", booked.get("userid").getAsString());
		done.findViewById(R.id.secnic_pay_order_detail).performClick();
		TicketsOrderDetailsActivity detail = openNext(done, TicketsOrderDetailsActivity.class);
		waitFor(() -> "待确认".equals(text(detail, R.id.txt_atod_status)));
		assertEquals("故宫学生票", text(detail, R.id.txt_atod_name));
	}

	@Test
	public void reservationWithoutADateIsNotSent() throws Exception {
		Ticket ticket = new Ticket();
		ticket.id = "1011";
		ticket.policyid = "P1011";
		ticket.type = 1;
		ticket.payType = 1;
		TicketsOrderCompleteActivity order = open(TicketsOrderCompleteActivity.class,
				new Intent().putExtra("ticket", ticket));
		((EditText) order.findViewById(R.id.tickets_et_name)).setText("张三");
		((EditText) order.findViewById(R.id.tickets_et_tel)).setText("13800138000");
		order.findViewById(R.id.tickets_btn_contact).performClick();
		assertEquals(order.getString(R.string.tickets_toast_select_date), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(asked("/yizhouyou/ticket/reserve.json"));
	}

	@Test
	public void foodListOfTheCityOpensTheDetail() throws Exception {
		FoodActivity food = open(FoodActivity.class, new Intent());
		ListView rows = list(food, R.id.pull_refresh_food);
		waitFor(() -> count(rows) == 2);
		rows.performItemClick(null, 1, 0);
		FoodDetailActivity detail = openNext(food, FoodDetailActivity.class);
		waitFor(() -> text(detail, R.id.fooddetail_tv_title).length() > 0);
		assertTrue(text(detail, R.id.fooddetail_tv_title).equals("第一市场海鲜加工")
				|| text(detail, R.id.fooddetail_tv_title).equals("天涯渔家"));
	}

	@Test
	public void foodSearchFindsTheKeywordAndAnEmptyKeywordSendsNothing() throws Exception {
		FoodActivity food = open(FoodActivity.class, new Intent());
		food.findViewById(R.id.yizhouyou_middle_search_frameLayout).performClick();
		TicketsSearchActivity search = openNext(food, TicketsSearchActivity.class);
		int sent = StandInServer.requests().size();
		search.findViewById(R.id.tv_tickets_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(sent, StandInServer.requests().size());
		((EditText) search.findViewById(R.id.et_search_text)).setText("渔家");
		search.findViewById(R.id.tv_tickets_search).performClick();
		ListView rows = list(search, R.id.tickets_search_list);
		waitFor(() -> count(rows) == 1);
	}

	@Test
	public void hotCityAndCitySearchChooseTheSectionsCity() throws Exception {
		ScenicActivity scenics = open(ScenicActivity.class, new Intent());
		scenics.findViewById(R.id.title_city_layout).performClick();
		Intent picker = shadowOf(scenics).getNextStartedActivityForResult().intent;
		CitySelectActivity select = open(CitySelectActivity.class, picker);
		GridView hot = select.findViewById(R.id.city_listview);
		waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 4);
		int beijing = 0;
		while (!"北京".equals(((City) hot.getAdapter().getItem(beijing)).name)) {
			beijing++;
		}
		hot.performItemClick(null, beijing, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals("BJS", AppData.getCityId());
		shadowOf(scenics).receiveResult(picker, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		waitFor(() -> ScenicActivity.getScenics(scenics).size() == 3
				&& "故宫博物院".equals(((Scenic) ScenicActivity.getScenics(scenics).get(0)).name));

		FoodActivity food = open(FoodActivity.class, new Intent());
		food.findViewById(R.id.yizhouyou_spots_list_chooseCityDetail).performClick();
		select = open(CitySelectActivity.class, shadowOf(food).getNextStartedActivityForResult().intent);
		select.findViewById(R.id.selectcity_search_button).performClick();
		CitySearchActivity all = openNext(select, CitySearchActivity.class);
		ListView rows = all.findViewById(R.id.city_listview);
		waitFor(() -> count(rows) == 6);
		int hangzhou = 0;
		while (!"杭州".equals(((City) rows.getAdapter().getItem(hangzhou)).name)) {
			hangzhou++;
		}
		City picked = (City) rows.getAdapter().getItem(hangzhou);
		rows.performItemClick(null, hangzhou, 0);
		openNext(all, FoodActivity.class);
		// the list opened again asks for the city searched
		assertEquals(picked.id, AppData.getCityId());
	}

	@Test
	public void nearbyMapListsWhatIsAroundThePlace() throws Exception {
		// the location stand-in's place: Beijing's centre
		AroundMapGaoDeActivity map = open(AroundMapGaoDeActivity.class, new Intent());
		waitFor(() -> map.scenics != null);
		assertEquals(2, map.scenics.size());
		assertEquals("故宫博物院", map.scenics.get(0).name);
		assertEquals(2, map.foods.size());
	}
}
