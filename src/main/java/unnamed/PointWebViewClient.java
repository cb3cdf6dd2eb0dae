/*
 * Routes link clicks in the point page's web view and manages the page's loading layout, title,
 * sharing and pull-to-refresh state. Phone and mail links go to the dialer and mail apps, and
 * hotel links open hotel details; everything else loads in place. On page start it shows the
 * loading layout and sets the title, and it enables sharing only on the scratch activity page. On
 * page finish it sets the title, ends the refresh and hides the loading layout.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.WebViewPageForPoint;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class PointWebViewClient extends WebViewClient {
	final WebViewPageForPoint page;

	public PointWebViewClient(WebViewPageForPoint page2) {
		page = page2;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Matching is by substring and in this order, so the first pattern found anywhere in the
		// URL decides the route.
		if (url.contains("tel:")) {
			Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			page.startActivity(callIntent);
			return true;
		} else if (url.contains("mailto:")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			page.startActivity(intent);
			return true;
		} else if (url.contains("spec/hotel_url")) {
			// The parsed id is passed to the hotel details screen under the HOTELID extra key.
			HashMap<String, String> map = WebViewPageForPoint.parseParams(page,
					url);
			Intent intent = new Intent(page, HotelDetailsActivity.class);
			LogUtils.e(map.get("id") + "-----");
			intent.putExtra("com.haihang.yizhouyou.hotel.HOTELID", map.get("id"));
			page.startActivity(intent);
			return true;
		}
		// Every URL not handled above is then loaded here; returning true stops the
		// WebView from loading it itself.
		view.loadUrl(url);
		LogUtils.v("url" + url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		page.showLoadingLayout();

		super.onPageStarted(view, url, favicon);
		WebViewPageForPoint.setPageTitle(page, view.getTitle());
		LogUtils.v("url" + url);
		// On the scratch activity page, the share button is wired with the points fields that
		// PointActiveCallBack stored. They are read at page start, so a reply that arrives later
		// is not picked up until the next load. Other pages call inEnableShareBut instead.
		if (url.contains("scratchActive.html")) {
			// 初始化分享组件
			View v = page.findViewById(R.id.member_my_point_participate);
			ShareContent share = new ShareContent();
			share.detail = page.pointsCode;
			share.title = page.pointsUrl;
			share.link = page.pointsTitle;
			share.imageurl = page.pointsDesc;
			page.uMengShare(v, share);
			WebViewPageForPoint.dismissTitleHome(page);
		} else {
			page.inEnableShareBut();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewPageForPoint.setPageTitle(page, view.getTitle());
		// The winning-records page (中奖纪录) replaces the web title, so this override must follow the
		// general setPageTitle call.
		if (url.contains("scratchRecommend.html")) {
			WebViewPageForPoint.setPageTitle(page, "中奖纪录");
		}
		WebViewPageForPoint.getRefreshView(page).onRefreshComplete();
		WebViewPageForPoint.refreshLastUpdated(page);
		page.dismissLoadingLayout();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
