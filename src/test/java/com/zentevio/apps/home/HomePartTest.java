package com.zentevio.apps.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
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
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.yizhouyou.common.AppData;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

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
 * The discover tab and the screens it opens, against the stand-in backend (J02–J06, J51), sharing (J52) and
 * push (J53).
 */
@RunWith(AppTestRunner.class)
public class HomePartTest {

	@BeforeClass
	public static void startBackend() {
		StandInServer.start();
	}

	/** Runs the main looper until the condition holds (the HTTP stand-ins answer on other threads). */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static HomeActivity openHome() {
		AppData.nowcityId = "BJS";
		AppData.nowcityName = "北京";
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	@Test
	public void homeShowsTheCityStatsAndFeaturedProducts() throws Exception {
		HomeActivity home = openHome();
		TextView scenic = home.findViewById(R.id.home_scenic_text);
		LinearLayout products = home.findViewById(R.id.home_first_product_list);
		waitFor(() -> scenic.getText().toString().startsWith("共") && products.getChildCount() > 0);
		TextView title = products.getChildAt(0).findViewById(R.id.product_title);
		assertTrue(title.getText().length() > 0);
		assertTrue(scenic.getText().toString().contains("个热门"));
	}

	@Test
	public void choosingACityShowsItInTheTitle() throws Exception {
		HomeActivity home = openHome();
		home.findViewById(R.id.tv_title_city).performClick();
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CitySelectActivity.class.getName(), request.intent.getComponent().getClassName());
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("city_selected", "三亚"));
		assertEquals("三亚", ((TextView) home.findViewById(R.id.tv_title_city)).getText().toString());
	}

	@Test
	public void locationDialogAnswersYesOrNo() {
		LocationDialog dialog = Robolectric.buildActivity(LocationDialog.class,
				new Intent().putExtra("name", "海口市")).setup().get();
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString().contains("海口市"));
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		assertEquals("no", shadowOf(dialog).getResultIntent().getStringExtra("tag"));
	}

	@Test
	public void guideTileOfAnOverseasCityOpensTheGuidePage() {
		HomeActivity home = openHome();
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
		SPECNEWWebViewActivity spec = Robolectric.buildActivity(SPECNEWWebViewActivity.class, deals).setup().get();
		WebView web = SPECNEWWebViewActivity.getWebView(spec);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://web.travelapp.example/html/spec/index.html?memberId="));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("&clientToken="));

		WebClient client = new WebClient(spec);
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

	@Test
	public void overseasScenicListOpensAnItemsDetail() throws Exception {
		AppData.nowcityId = "TYO";
		InternationalListActivity list = Robolectric.buildActivity(InternationalListActivity.class,
				new Intent().putExtra("type", "1").putExtra("title", "景点")).setup().get();
		android.widget.ListView items = InternationalListActivity.getListView(list);
		int header = items.getHeaderViewsCount();
		waitFor(() -> items.getAdapter().getCount() > header);
		View row = items.getAdapter().getView(header, null, items);
		String name = ((TextView) row.findViewById(R.id.tview_fcItemName)).getText().toString();
		assertTrue(name.length() > 0);
		items.performItemClick(row, header, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(InternationalDetailActivity.class.getName(), detail.getComponent().getClassName());
	}

	@Test
	public void shareWindowOpensAndTheShareIsReportedNotDone() throws Exception {
		HashMap<String, String> banner = new HashMap<String, String>();
		banner.put("shareTitle", "特价机票");
		banner.put("shareDesc", "特价机票");
		banner.put("shareUrl", "http://share.travel.example/b001");
		ADWebview page = Robolectric.buildActivity(ADWebview.class, new Intent().putExtra("TITLE", "特价机票")
				.putExtra("url", "http://web.travelapp.example/html/spec/index.html").putExtra("map", banner)).setup().get();
		page.findViewById(R.id.common_top_share_button).performClick();
		assertTrue(page.menuWindow.isShowing());
		ShareWindow.getMenuView(page.menuWindow).findViewById(R.id.share_weixin).performClick();
		waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!page.menuWindow.isShowing());
	}

	@Test
	public void openedPushOpensTheScreenItsPayloadNames() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
				"{\"restUrl\":\"http://api.travelapp.example/rest/jpushConfig/getJpushConfig?id=J1\"}"));
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(SPECWebViewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://web.travelapp.example/html/holiday/hld.html?productId=P1001", opened.getStringExtra("URL"));
	}
}
