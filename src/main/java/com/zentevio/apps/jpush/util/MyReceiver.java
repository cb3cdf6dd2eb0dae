/*
 * Handles only JPush notification-opened broadcasts. The notification's extra JSON supplies a
 * restUrl, which is POSTed. A reply body given to handleJumpConfig fills clickTo, clickUrl and
 * urlType before jumpByClickTo picks a screen. A "banner" target with urlType "rest" makes a
 * second POST, and showBanners then lets openBanner open the first entry of banners. The requests
 * are asynchronous, so the parsed fields and the banners list are state shared between a request
 * and the later step on the same receiver instance. Every launch sets FLAG_ACTIVITY_NEW_TASK
 * because the Context given here is not an Activity.
 */
package com.zentevio.apps.jpush.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.ADWebview;
import com.zentevio.apps.home.activity.ConstructionActivity;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.activity.WelcomeActivity;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JumpConfigCallback;
import unnamed.BannerConfigCallback;

/**
 * 接受Jpush返回值
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "JPush";
	private HttpUtils http = new HttpUtils(30000);
	private String clickTo;
	private String clickUrl;
	private ArrayList<HashMap<String, String>> banners = new ArrayList<HashMap<String, String>>();
	private String urlType;

	/**
	 * Raw-typed static accessor to the same list that openBanner reads; openBanner uses only its
	 * first map.
	 */
	public static ArrayList getBanners(MyReceiver receiver) {
		return receiver.banners;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// Other actions, such as a notification that arrives but is not opened, pass through with
		// nothing done.
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			processExtras(context, bundle);
		}
	}

	private void processExtras(Context context, Bundle bundle) {
		// Every key is scanned, but only JPush's EXTRA_EXTRA is used, and its value must be a JSON
		// object with a restUrl; bad JSON or a missing restUrl is caught and printed, and then no
		// request is sent.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				String clicktoUrl = bundle.getString(key);
				try {
					JSONObject jpushObject = new JSONObject(clicktoUrl);
					String url = jpushObject.getString("restUrl");
					requestJumpConfig(context, url);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取服务器跳转配置信息
	 */
	private void requestJumpConfig(final Context context, String url) {

		http.send(HttpRequest.HttpMethod.POST, url, new JumpConfigCallback(this, context));
	}

	/**
	 * 解析跳转配置并跳转
	 */
	public static void handleJumpConfig(MyReceiver receiver, Context context, String result) {
		// Static entry that runs the parse-and-jump step on the given receiver with a raw response
		// body.
		receiver.parseJumpConfig(context, result);
	}

	private void parseJumpConfig(Context context, String result) {

		try {
			// org.json getString and getJSONObject throw when a key is absent, so code,
			// jpushConfig and all six inner keys must be present even though code, id, status and
			// version are not used afterwards; any missing key returns before the jump.
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");

			JSONObject jpushObject = jsonObject.getJSONObject("jpushConfig");
			String id = jpushObject.getString("id");
			clickTo = jpushObject.getString("clickto");
			clickUrl = jpushObject.getString("clickUrl");
			urlType = jpushObject.getString("urlType");
			String status = jpushObject.getString("status");
			String version = jpushObject.getString("version");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// Reached only when every key parsed, so clickTo, clickUrl and urlType are non-null here.
		jumpByClickTo(context);
	}

	/**
	 * 跳转
	 */
	private void jumpByClickTo(Context context) {
		// A clickTo value other than the four handled below falls through every branch, and
		// nothing opens.
		if (clickTo.equals("homePage")) {
			Intent intent = new Intent(context, WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (clickTo.equals("holiday")) {
			LogUtils.e("跳转到度假详情页面" + clickUrl);
			Intent intent = new Intent(context, SPECWebViewActivity.class);
			intent.putExtra("URL", clickUrl);
			intent.putExtra("TITLE", "产品详情");
			intent.putExtra("flag", "spec");
			intent.putExtra("flag1", "spec");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} else if (clickTo.equals("banner")) {
			// Any urlType other than "rest" leaves a banner target with no action; with "rest",
			// clickUrl is the address POSTed for banner data.
			if (urlType.equals("rest"))
				requestBannerConfig(context, clickUrl);

		} else if (clickTo.equals("lowerPrice")) {
			Intent intent = new Intent(context, WebViewPage.class);
			SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
			// The stored member id from default shared preferences is appended to the page URL;
			// when it is absent or empty, the query ends in "memberId=" with no value.
			String memberId = preference.getString("LOGIN_MEMBERID", null);
			if (!TextUtils.isEmpty(memberId)) {
				intent.putExtra("URL", "http://htm.travelsite.example/html/ticket/my_lowPro.html?memberId=" + memberId);
			} else
				intent.putExtra("URL", "http://htm.travelsite.example/html/ticket/my_lowPro.html?memberId=");

			intent.putExtra("TITLE", "我的提醒");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		}

	}

	/**
	 * 获取服务器跳转配置信息
	 */
	private void requestBannerConfig(final Context context, String url) {

		http.send(HttpRequest.HttpMethod.POST, url, new BannerConfigCallback(this, context));
	}

	/**
	 * 打开已加载的第一个banner
	 */
	public static void showBanners(MyReceiver receiver, Context context) {
		receiver.openBanner(context);
	}


	private void openBanner(Context context) {
		// An empty list opens nothing; every branch below reads only banners.get(0) and dispatches
		// on its bannerType: CITY, F, T, LOTTERY or any other value.
		if (banners.size() > 0) {

			// 判断bannerType 进入活动跟度假
			if ((banners.get(0).get("bannerType").equals("CITY")) ){

				// For a CITY banner, clickTo "APP" opens the native ConstructionActivity instead
				// of a web page.
				if (banners.get(0).get("clickTo").equals("APP")) {
					Intent intent = new Intent(context, ConstructionActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {

					if (AppData.isChinaArea) {
						for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
							GbsCityQueryBean cityBean = AppData.gonglueCitysBeans.get(i);
							// Stops at the first city bean whose cityCode equals
							// AppData.nowcityId; in a China-area session with no match, no page
							// opens.
							if (AppData.nowcityId.equals(cityBean.getCityCode())) {
								Intent intent = new Intent(context, WebViewPage.class);
								String strategyUrl = "http://htm.travelsite.example/html/strategy/index.html" + "?cityId=" + cityBean.getId() + "&cityName=" + AppData.nowcityName + "&cityCode=" + AppData.nowcityId;
								intent.putExtra("flag", "STRATEGY");
								// The page loads the banner's productUrl; strategyUrl above goes
								// only to the log.
								intent.putExtra("URL", banners.get(0).get("productUrl"));
								Log.v("strategyUrl", strategyUrl);
								intent.putExtra("TITLE", context.getString(R.string.traveltools));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								break;
							}

						}

					} else { // 非中国地区

						// Outside the China area there is no city lookup, so the same page opens
						// directly.
						Intent intent = new Intent(context, WebViewPage.class);
						String strategyUrl = "http://htm.travelsite.example/html/strategy/index.html" + "?cityId=" + AppData.nowcityid + "&cityName=" + AppData.nowcityName + "&cityCode=" + AppData.nowcityId;
						intent.putExtra("flag", "STRATEGY");
						intent.putExtra("URL", banners.get(0).get("productUrl"));
						Log.v("strategyUrl", strategyUrl);
						intent.putExtra("TITLE", context.getString(R.string.traveltools));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}

				}
			} else if (banners.get(0).get("bannerType").equals("F")) {
				Intent intent = new Intent(context, ADWebview.class);
				// This branch passes the address under the lowercase key "url", where the other
				// web pages get "URL", and it also passes the whole banner map.
				intent.putExtra("url", banners.get(0).get("productUrl"));
				intent.putExtra("map", banners.get(0));

				intent.putExtra("TITLE", banners.get(0).get("bannerName"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);

			} else if (banners.get(0).get("bannerType").equals("T")) {
				Intent intent = new Intent(context, SPECWebViewActivity.class);
				// productId is joined with "&" when productUrl already has a query and with "?"
				// otherwise: productUrl "p" with productCode "9" gives "p?productId=9", and
				// "p?a=1" gives "p?a=1&productId=9".
				if (banners.get(0).get("productUrl").contains("?")) {
					String url = banners.get(0).get("productUrl") + "&productId=" + banners.get(0).get("productCode");
					intent.putExtra("URL", url);
				} else {

					String url = banners.get(0).get("productUrl") + "?productId=" + banners.get(0).get("productCode");
					intent.putExtra("URL", url);
				}
				intent.putExtra("TITLE", banners.get(0).get("bannerName"));
				intent.putExtra("flag", "spec");
				intent.putExtra("flag1", "spec");
				intent.putExtra("flag2", "spec");
				intent.putExtra("main", "spec");
				intent.putExtra("map", banners.get(0));
				LogUtils.v("imageurl map " + banners.get(0).get("shareImg"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
				// Umeng analytics event sent after the launch; the LOTTERY branch sends its own
				// event before it launches.
				MobclickAgent.onEvent(context, "home-banner3");

			}else if (banners.get(0).get("bannerType").equals("LOTTERY")) {
				MobclickAgent.onEvent(context, "home-banner4");
				Intent intent = new Intent(context, WebViewPage.class);
				String url = banners.get(0).get("productUrl");

				if (url.contains("?")) {
					// Same separator rule as the T branch, but the query gets the device uid and
					// the current member id.
					url = url + "&uuid=" + SystemUtils.getDeviceUid(context)+"&memberId="+MemberState.current(context).getMemberID(context);

				} else {
					url = url + "?uuid=" + SystemUtils.getDeviceUid(context)+"&memberId="+MemberState.current(context).getMemberID(context);
				}

				intent.putExtra("URL", url);
				intent.putExtra("index", "index");

				intent.putExtra("map", banners.get(0));
				intent.putExtra("TITLE", banners.get(0).get("bannerName"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);

			}else {
				// Any other bannerType is handled like LOTTERY, only without an analytics event.
				Intent intent = new Intent(context, WebViewPage.class);
				String url = banners.get(0).get("productUrl");

				if (url.contains("?")) {
					url = url + "&uuid=" + SystemUtils.getDeviceUid(context)+"&memberId="+MemberState.current(context).getMemberID(context);

				} else {
					url = url + "?uuid=" + SystemUtils.getDeviceUid(context)+"&memberId="+MemberState.current(context).getMemberID(context);
				}

				intent.putExtra("URL", url);
				intent.putExtra("index", "index");

				intent.putExtra("map", banners.get(0));
				intent.putExtra("TITLE", banners.get(0).get("bannerName"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);

			}

		}
	}

}
