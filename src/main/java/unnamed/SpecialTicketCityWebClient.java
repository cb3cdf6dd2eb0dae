/*
 * Drives the city selection WebView. A link whose URL contains "departureAirport" counts as the
 * user's choice. Its airport code and decoded airport name go back to the caller with RESULT_OK,
 * and the activity closes. Page start shows the loading layout. Page finish ends the
 * pull-to-refresh, writes a last-updated label and hides the loading layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.schedule.activity.SpecialTicketCityActivity;
import com.lidroid.xutils.util.LogUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class SpecialTicketCityWebClient extends WebViewClient {

	final SpecialTicketCityActivity activity;

	public SpecialTicketCityWebClient(SpecialTicketCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.d("shouldOverrideUrlLoading:" + url);
		// A plain substring test, so the text may appear anywhere in the URL, path or query.
		if (url.contains("departureAirport")) {
			HashMap<String, String> params = SpecialTicketCityActivity.parseQuery(
					activity, url);

			String departureAirport = SpecialTicketCityActivity.getQueryParam(
					activity, params, "departureAirport");
			String cityName = SpecialTicketCityActivity.getQueryParam(activity, params,
					"deptAirPortName");
			Intent intent = new Intent();
			intent.putExtra("departureAirport", departureAirport);
			// Only the name is URL-decoded; the one-argument decode uses the platform default
			// charset.
			intent.putExtra("deptAirPortName", URLDecoder.decode(cityName));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			return true;
		}

		// Only the departure-airport link is consumed; the WebView loads other links itself.
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LogUtils.d("onPageStarted:" + url);
		activity.showLoadingLayout();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LogUtils.d("onPageFinished:" + url);
		SpecialTicketCityActivity.getRefreshWebView(activity).onRefreshComplete();
		updateTimestamp();
		activity.dismissLoadingLayout();
	}

	private void updateTimestamp() {
		Date dt = new Date();
		// The Chinese prefix is literal text in the pattern, so it appears before the formatted
		// local time.
		SimpleDateFormat sdf = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");

		String lastUpdateTime = sdf.format(dt);
		SpecialTicketCityActivity.getRefreshWebView(activity).setLastUpdatedLabel(
				lastUpdateTime);
	}

	/**
	 * Load errors are ignored here; no message or UI change follows.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
	}
}
