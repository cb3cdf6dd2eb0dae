package com.zentevio.apps.home;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.ADWebview;
import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.LocationDialog;
import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.activity.WebViewPageForCar;
import com.zentevio.apps.international.activity.InternationalDetailActivity;
import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.international.activity.InternationalSearchActivity;
import com.zentevio.apps.widget.ViewFlow;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.yizhouyou.common.AppData;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StandInServer;
import unnamed.WebClient;

/**
 * The discover tab and the screens it opens, against the stand-in backend, sharing and
 * push.
 */
@RunWith(AppTestRunner.class)
public class HomePartTest {

	/**
	 * Starts the backend once for the whole class, so its state is shared by all tests here; a
	 * test that changes that state calls reset afterwards.
	 */
	@BeforeClass
	public static void startBackend() {
		StandInServer.start();
	}

	private static HomeActivity openHome() {
		// Sets the static current city before the activity is built, so each test starts from the
		// same city whatever an earlier test left in AppData.
		AppData.nowcityId = "BJS";
		AppData.nowcityName = "北京";
		// setup() drives the activity through create, start and resume, so its views and first
		// requests are live when this returns.
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** The first row of the list that shows the text, as the list counts rows (header included); -1 when none does. */
	private static int rowShowing(ListView list, String text) {
		// Each row is inflated anew with getView(i, null, list) rather than read from the
		// on-screen children, so rows outside the visible area count too; a null adapter means no
		// rows yet and gives -1.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (shows(list.getAdapter().getView(i, null, list), text)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Depth-first search: a TextView answers by a substring match on its text, and a ViewGroup
	 * answers true if any child matches; other views never match. For example, a row holding a
	 * TextView with 大皇宫 matches the text 大皇.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().contains(text);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/** Taps the row showing the text once the list shows it. */
	private static void tapRow(ListView list, String text) throws Exception {
		// The list fills asynchronously from the backend, so the row is waited for first and then
		// looked up again, because the lambda's result is not kept.
		waitFor(() -> rowShowing(list, text) >= 0);
		int row = rowShowing(list, text);
		// Passes the row index as both the position and the id; performItemClick calls the list's
		// item click listener directly, without touch events.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	/** Opens the title's city picker and taps the city on the tab or area named; the picker's answer goes back. */
	private static void pickCity(HomeActivity home, String tabOrArea, String city) throws Exception {
		// Tapping the title city starts the picker for a result; Robolectric only records that
		// intent, so the picker is built from it on the next lines.
		home.findViewById(R.id.tv_title_city).performClick();
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().get();
		// The mainland tab has its own button; any other name is a row of the area list, for
		// example 亚洲 before picking 曼谷.
		if (tabOrArea.equals("中国内陆")) {
			picker.findViewById(R.id.select_text2).performClick();
		} else {
			tapRow((ListView) picker.findViewById(R.id.select_domlist), tabOrArea);
		}
		tapRow(((PullToRefreshListView) picker.findViewById(R.id.list_select_domlist)).getRefreshableView(), city);
		// Choosing a city must finish the picker; its result code and data are then delivered to
		// the home screen as onActivityResult would receive them.
		assertTrue(picker.isFinishing());
		shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The located city's statistics, products and banners; each banner opens its page. */
	@Test
	public void homeShowsTheLocatedCitysStatsProductsAndBanners() throws Exception {
		// The backend reads the located city from this system property; it is cleared in finally
		// so that later tests run with no located city set.
		System.setProperty("stub.location.city", "海口市");
		try {
			HomeActivity home = openHome();
			TextView scenic = home.findViewById(R.id.home_scenic_text);
			LinearLayout products = home.findViewById(R.id.home_first_product_list);
			ViewFlow banners = home.findViewById(R.id.home_view_flow);
			// The statistics, the products and the banners arrive separately, so all three are
			// waited for together; the expected text and the count of two banners are what the
			// backend serves for this city.
			waitFor(() -> scenic.getText().toString().equals("共3个，2个热门") && products.getChildCount() > 0
					&& banners.getChildCount() == 2);
			TextView title = products.getChildAt(0).findViewById(R.id.product_title);
			assertTrue(title.getText().length() > 0);
			// Each click records one started activity, and getNextStartedActivity takes it off the
			// queue, so the second banner's intent is the next one read.
			banners.getChildAt(0).performClick();
			assertEquals(WebViewPage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			banners.getChildAt(1).performClick();
			assertEquals("http://htm.tours.example/html/holiday/hld.html?productId=P1001",
					shadowOf(home).getNextStartedActivity().getStringExtra("URL"));
		} finally {
			System.clearProperty("stub.location.city");
		}
	}

	/** A city picked shows in the title; at the next start the located city is offered and taken. */
	@Test
	public void pickedCityShowsAndTheLocatedOneIsOfferedAtTheNextStart() throws Exception {
		HomeActivity home = openHome();
		pickCity(home, "中国内陆", "海口");
		assertEquals("海口", ((TextView) home.findViewById(R.id.tv_title_city)).getText().toString());

		// A second HomeActivity acts as the next app start; AppData still holds 海口 from the pick,
		// so this start asks through a LocationDialog whether to switch to the located city 北京.
		HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The question is asked only after the asynchronous location step, so the request is
		// polled with peek, which leaves it queued for the get below.
		waitFor(() -> shadowOf(next).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult ask = shadowOf(next).getNextStartedActivityForResult();
		LocationDialog dialog = Robolectric.buildActivity(LocationDialog.class, ask.intent).setup().get();
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString().contains("北京"));
		// Confirming finishes the dialog; handing its result back must switch both the title and
		// AppData.nowcityId to Beijing.
		dialog.findViewById(R.id.dialog_ok).performClick();
		shadowOf(next).receiveResult(ask.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		waitFor(() -> "北京".equals(((TextView) next.findViewById(R.id.tv_title_city)).getText().toString())
				&& "BJS".equals(AppData.nowcityId));
	}

	/** A special-fare answer without its show flag hides the entry; the home page stays up. */
	@Test
	public void specialFareAnswerWithoutItsShowFlagHidesTheEntry() throws Exception {
		// Removes showFlag from the first saleSinks record in the shared backend state; reset in
		// finally restores the seed for the other tests.
		StandInServer.state().table("saleSinks").get(0).getAsJsonObject().remove("showFlag");
		try {
			HomeActivity home = openHome();
			// The only check is that the entry image goes GONE with no crash before it, so a
			// missing flag must read as hidden.
			waitFor(() -> home.findViewById(R.id.home_strategy_image).getVisibility() == View.GONE);
		} finally {
			StandInServer.reset();
		}
	}

	@Test
	public void guideTileOfAnOverseasCityOpensTheGuidePage() {
		HomeActivity home = openHome();
		// These AppData fields are set after the home screen is built, so only the click reads
		// them. nowcityid and nowcityId are separate fields: the URL takes cityId=77 from the
		// first and cityCode=TYO from the second.
		AppData.isChinaArea = false;
		AppData.nowcityid = "77";
		AppData.nowcityName = "东京";
		AppData.nowcityId = "TYO";
		home.findViewById(R.id.home_strategy_layout).performClick();
		Intent guide = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewPage.class.getName(), guide.getComponent().getClassName());
		assertEquals("http://web.travelapp.example/html/strategy/index.html?cityId=77&cityName=东京&cityCode=TYO",
				guide.getStringExtra("URL"));
		assertEquals("STRATEGY", guide.getStringExtra("flag"));
	}

	@Test
	public void specialTileOpensTheDealsPageAndItsLinksAreHandled() {
		HomeActivity home = openHome();
		home.findViewById(R.id.home_special_layout).performClick();
		Intent deals = shadowOf(home).getNextStartedActivity();
		assertEquals(SPECNEWWebViewActivity.class.getName(), deals.getComponent().getClassName());
		// Builds the deals page from the recorded intent; its first URL must carry the memberId
		// and clientToken query parameters.
		SPECNEWWebViewActivity spec = Robolectric.buildActivity(SPECNEWWebViewActivity.class, deals).setup().get();
		WebView web = SPECNEWWebViewActivity.getWebView(spec);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://web.travelapp.example/html/spec/index.html?memberId="));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("&clientToken="));

		// A WebClient built on the page is called directly with each URL instead of loading pages;
		// every outcome is read from the page's queue of started activities.
		WebClient client = new WebClient(spec);
		// A tel: link starts a dial intent. fromSpecToJd with international=1 opens the
		// international list with type "1". ReLogin opens the login page for a result.
		client.shouldOverrideUrlLoading(web, "tel:4008876737");
		assertEquals(Intent.ACTION_DIAL, shadowOf(spec).getNextStartedActivity().getAction());
		client.shouldOverrideUrlLoading(web, "http://web.travelapp.example/html/spec/fromSpecToJd.html?international=1&homeCityCode=TYO");
		Intent scenic = shadowOf(spec).getNextStartedActivity();
		assertEquals(InternationalListActivity.class.getName(), scenic.getComponent().getClassName());
		assertEquals("1", scenic.getStringExtra("type"));
		client.shouldOverrideUrlLoading(web, "http://web.travelapp.example/html/ReLogin.html?url=x");
		assertEquals(LoginPage.class.getName(),
				shadowOf(spec).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void carTileOpensTheCarRentalPage() {
		HomeActivity home = openHome();
		home.findViewById(R.id.home_car_rent_layout).performClick();
		Intent car = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewPageForCar.class.getName(), car.getComponent().getClassName());
		assertEquals("http://web.travelapp.example/html/car/car.html", car.getStringExtra("URL"));
	}

	/** A link of the car rental page whose address holds the letters "tel" (a hotel page) loads in the page. */
	@Test
	public void carPageLoadsItsHotelLinkInThePage() {
		HomeActivity home = openHome();
		home.findViewById(R.id.home_car_rent_layout).performClick();
		WebViewPageForCar car = Robolectric.buildActivity(WebViewPageForCar.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		WebView web = WebViewPageForCar.getPullRefreshView(car).getRefreshableView();
		String hotel = "http://web.travelapp.example/html/car/hotel.html?city=BJS";
		// The hotel URL contains the letters tel inside hotel; the car page must load it itself
		// and start no dialer or other activity, so the queue checked next stays empty.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, hotel);
		assertEquals(hotel, shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(car).getNextStartedActivity());
	}

	/** An overseas city picked by its area; its scenic list, an item's detail and the search. */
	@Test
	public void overseasCitysScenicListDetailAndSearch() throws Exception {
		HomeActivity home = openHome();
		// Picking 曼谷 under 亚洲 sets the current city for the scenic tile's list.
		pickCity(home, "亚洲", "曼谷");
		home.findViewById(R.id.home_scenic_layout).performClick();
		InternationalListActivity list = Robolectric.buildActivity(InternationalListActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		tapRow(InternationalListActivity.getListView(list), "卧佛寺");
		InternationalDetailActivity detail = Robolectric.buildActivity(InternationalDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		TextView address = detail.findViewById(R.id.tv_detail_address);
		waitFor(() -> address.getText().toString().equals("2 Sanam Chai Rd, Bangkok"));

		// The search button in the list's title bar starts the search page. Typing 大皇 must list
		// 大皇宫 and not 卧佛寺, which shows that the results are filtered.
		list.findViewById(R.id.iv_right_back_category_list).performClick();
		InternationalSearchActivity search = Robolectric.buildActivity(InternationalSearchActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		((TextView) search.findViewById(R.id.editText1)).setText("大皇");
		search.findViewById(R.id.search_btn).performClick();
		ListView found = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		waitFor(() -> rowShowing(found, "大皇宫") >= 0);
		assertEquals(-1, rowShowing(found, "卧佛寺"));
	}

	@Test
	public void shareWindowOpensAndTheShareIsReportedNotDone() throws Exception {
		// The map extra carries the share title, description and link that the page's share window
		// uses; the TITLE and url extras open the ad page without going through the home screen.
		HashMap<String, String> banner = new HashMap<String, String>();
		banner.put("shareTitle", "特价机票");
		banner.put("shareDesc", "特价机票");
		banner.put("shareUrl", "http://share.travel.example/b001");
		ADWebview page = Robolectric.buildActivity(ADWebview.class, new Intent().putExtra("TITLE", "特价机票")
				.putExtra("url", "http://web.travelapp.example/html/spec/index.html").putExtra("map", banner)).setup().get();
		page.findViewById(R.id.common_top_share_button).performClick();
		assertTrue(page.menuWindow.isShowing());
		// After the WeChat tap, the test expects a toast with 分享失败 and the share window closed.
		ShareWindow.getMenuView(page.menuWindow).findViewById(R.id.share_weixin).performClick();
		waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!page.menuWindow.isShowing());
	}

	@Test
	public void openedPushOpensTheScreenItsPayloadNames() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Broadcasting the notification-opened action with the JPush extra JSON exercises the
		// app's receiver. The restUrl names config J1, which the backend answers with a product
		// page, and that page is started from the application context, so the application's shadow
		// is read.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
				"{\"restUrl\":\"http://api.travelapp.example/rest/jpushConfig/getJpushConfig?id=J1\"}"));
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(SPECWebViewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://web.travelapp.example/html/holiday/hld.html?productId=P1001", opened.getStringExtra("URL"));
	}

	/** A push whose jump the backend no longer knows (it answers 9999) opens nothing and does not crash. */
	@Test
	public void openedPushWhoseJumpIsGoneOpensNothing() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		String asking = "POST api.travelapp.example/rest/jpushConfig/getJpushConfig";
		// Counts the earlier requests of this kind first, because the server's request log is
		// shared across tests; the wait below looks for one more than this count.
		long asked = StandInServer.requests().stream().filter(asking::equals).count();
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
				"{\"restUrl\":\"http://api.travelapp.example/rest/jpushConfig/getJpushConfig?id=J9\"}"));
		waitFor(() -> StandInServer.requests().stream().filter(asking::equals).count() > asked);
		// Seeing the request only shows that it was sent. The pause gives the answer time to
		// return, so that the null check below covers the handling of that answer and not just the
		// time before it.
		Thread.sleep(500);
		// Runs whatever the answer's handling posted to the main looper before asserting that
		// nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
