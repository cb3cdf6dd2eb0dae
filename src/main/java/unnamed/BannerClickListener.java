/*
 * Routes a tap on a home banner to a screen chosen by the banner map's "bannerType": "CITY", "F",
 * "T", "LOTTERY" or anything else. Each branch reads the same map again from the activity's banner
 * list at the stored position. It builds an Intent carrying values such as productUrl, bannerName
 * and sometimes the whole map as a Serializable, then starts it from the activity. Some branches
 * also record an analytics event. "bannerType" must be present, because the equals calls are made
 * on it directly.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.ADWebview;
import com.zentevio.apps.home.activity.ConstructionActivity;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;

//banner点击
class BannerClickListener implements View.OnClickListener {
	
	final BannerAdapter adapter;
	/**
	 * Index into the banner list captured when the view was bound. The list must still hold that
	 * index when the tap arrives.
	 */
	private final int position;
	
	BannerClickListener(BannerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position)).get("bannerType"))
				.equals("CITY")) {
			// A CITY banner whose "clickTo" is "APP" opens a native screen. Any other clickTo
			// opens a web page.
			if (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position)).get("clickTo"))
					.equals("APP")) {
				// 跳转本地页面
				Intent citynIntent = null;

				citynIntent = new Intent(adapter.activity, ConstructionActivity.class);

				adapter.activity.startActivity(citynIntent);
			} else {
				// In the China area, the page opens only when a strategy city's code equals the
				// current city id. The loop stops at the first match, and with no match nothing
				// opens.
				if (AppData.isChinaArea) {
					for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
						GbsCityQueryBean cityQueryBean = AppData.gonglueCitysBeans
								.get(i);
						if (AppData.nowcityId.equals(cityQueryBean.getCityCode())) {
							Intent ConstructionIntent = new Intent(adapter.activity, WebViewPage.class);

							String jumpUrl = "http://htm.tours.example/html/strategy/index.html?cityId="+ cityQueryBean.getId()+
									 "&cityName="+ AppData.nowcityName +"&cityCode=" + AppData.nowcityId;
							ConstructionIntent.putExtra("flag", "STRATEGY");
							// jumpUrl is only written to the log. The page passed on is the
							// banner's productUrl.
							ConstructionIntent.putExtra("URL", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity)
									.get(position)).get("productUrl"));
							Log.v("strategyUrl", jumpUrl);
							ConstructionIntent.putExtra("TITLE", adapter.activity.getString(R.string.strateg_ugc));
							adapter.activity.startActivity(ConstructionIntent);
							break;
						}

					}
				} else {
					// Outside that area no city lookup is done, and the page opens with the same
					// extras.
					Intent ConstructionIntent = new Intent(adapter.activity, WebViewPage.class);

					String jumpUrl = "http://htm.tours.example/html/strategy/index.html?cityId=" + AppData.nowcityid
							+ "&cityName=" + AppData.nowcityName + "&cityCode=" + AppData.nowcityId;
					
					ConstructionIntent.putExtra("flag", "STRATEGY");
					ConstructionIntent.putExtra("URL", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity)
							.get(position)).get("productUrl"));
					Log.v("strategyUrl", jumpUrl);
					ConstructionIntent.putExtra("TITLE", adapter.activity.getString(R.string.strateg_ugc));
					adapter.activity.startActivity(ConstructionIntent);
				}
			}

		} else if (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
				.get("bannerType")).equals("F")) {
			// "F" banners open the ad web view with the raw productUrl and the whole map.
			Intent mIntent = new Intent(adapter.activity, ADWebview.class);
			mIntent.putExtra("url", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
					.get("productUrl"));
			mIntent.putExtra("map", (Serializable) HomeActivity.getBannerList(adapter.activity).get(position));
			mIntent.putExtra("TITLE", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
					.get("bannerName"));
			adapter.activity.startActivity(mIntent);
		} else if (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
				.get("bannerType")).equals("T")) {
			Intent mIntent = new Intent(adapter.activity,
					SPECWebViewActivity.class);
			// productCode is appended as productId, after "&" when the URL already has a query and
			// after "?" otherwise. For example, "a.html?x=1" becomes "a.html?x=1&productId=P1",
			// and "a.html" becomes "a.html?productId=P1".
			if (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position)).get("productUrl"))
					.contains("?")) {
				mIntent.putExtra("URL", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
						.get("productUrl")
						+ "&productId="
						+ (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
								.get("productCode"))));

			} else {
				mIntent.putExtra("URL", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
						.get("productUrl")
						+ "?productId="
						+ (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
								.get("productCode"))));
			}

			mIntent.putExtra("TITLE", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
					.get("bannerName"));
			mIntent.putExtra("flag", "spec");
			mIntent.putExtra("flag1", "spec");
			mIntent.putExtra("flag2", "spec");
			mIntent.putExtra("main", "spec");
			mIntent.putExtra("map", (Serializable) HomeActivity.getBannerList(adapter.activity).get(position));
			LogUtils.v("imageurl map "
					+ (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position)).get("shareImg"));
			adapter.activity.startActivity(mIntent);
			MobclickAgent.onEvent(adapter.activity, "home-banner3");
		} else if (((String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
				.get("bannerType")).equals("LOTTERY")) {
			// Lottery banners get the device uid and member id appended, with the same "?" or "&"
			// choice. For example, "l.html" becomes "l.html?uuid=U&memberId=M".
			MobclickAgent.onEvent(adapter.activity, "home-banner4");
			 Intent intent = new Intent(adapter.activity, WebViewPage.class);
			 String url = (String) ((HashMap) HomeActivity.getBannerList(adapter.activity)
			 .get(position)).get("productUrl");
			intent.putExtra("URL", url.contains("?") ? url + "&uuid="
					+ SystemUtils.getDeviceUid(adapter.activity) + "&memberId="
					+ MemberState.current(adapter.activity.getApplicationContext()).getMemberID(adapter.activity) : url + "?uuid="
					+ SystemUtils.getDeviceUid(adapter.activity) + "&memberId="
					+ MemberState.current(adapter.activity.getApplicationContext()).getMemberID(adapter.activity));
			 intent.putExtra("index", "index");
			 intent.putExtra("map", (Serializable) HomeActivity.getBannerList(adapter.activity).get(position));
			 intent.putExtra("TITLE", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity)
			 .get(position)).get("bannerName"));
			 adapter.activity.startActivity(intent);
		} else {
			// Any other bannerType, including unknown ones, takes the same uid and member id path
			// as the lottery branch, but records no analytics event.
			Intent mIntent = new Intent(adapter.activity, WebViewPage.class);
			String url = (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position)).get("productUrl");
			mIntent.putExtra("URL", url.contains("?") ? url + "&uuid="
					+ SystemUtils.getDeviceUid(adapter.activity) + "&memberId="
					+ MemberState.current(adapter.activity.getApplicationContext()).getMemberID(adapter.activity) : url + "?uuid="
					+ SystemUtils.getDeviceUid(adapter.activity) + "&memberId="
					+ MemberState.current(adapter.activity.getApplicationContext()).getMemberID(adapter.activity));

			mIntent.putExtra("index", "index");
			mIntent.putExtra("map", (Serializable) HomeActivity.getBannerList(adapter.activity).get(position));
			mIntent.putExtra("TITLE", (String) ((HashMap) HomeActivity.getBannerList(adapter.activity).get(position))
					.get("bannerName"));
			adapter.activity.startActivity(mIntent);
		}
	}
	
}
