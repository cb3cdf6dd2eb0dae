/*
 * Drives the special-ticket WebView and turns route links into a flight search. A URL containing
 * "arrivalAirport" opens FlightMainActivity with the departure and arrival airports, the date, and
 * from set to "special". The loading layout follows page start and finish.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.schedule.activity.FlightMainActivity;
import com.zentevio.apps.schedule.activity.SpecialTicketActivity;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class SpecialTicketWebClient extends WebViewClient {

	final SpecialTicketActivity activity;

	public SpecialTicketWebClient(SpecialTicketActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.d("shouldOverrideUrlLoading:" + url);
		if (url.contains("arrivalAirport")) {
			HashMap<String, String> params = SpecialTicketActivity.parseQuery(activity, url);

			String departureAirport = SpecialTicketActivity.getQueryParam(activity,
					params, "departureAirport");
			String arrivalAirport = SpecialTicketActivity.getQueryParam(activity, params,
					"arrivalAirport");
			String departDate = SpecialTicketActivity.getQueryParam(activity, params,
					"dptDate");

			Intent intent = new Intent(activity, FlightMainActivity.class);
			intent.putExtra("departureAirport", departureAirport);
			intent.putExtra("arrivalAirport", arrivalAirport);
			intent.putExtra("departDate", departDate);
			intent.putExtra("from", "special");
			// This screen stays open under the flight screen, unlike the city picker, which
			// finishes with a result.
			activity.startActivity(intent);
		}

		// Returns true for every URL, so the WebView never navigates on a click. Route links start
		// the flight screen and all other links are dropped.
		return true;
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
		activity.dismissLoadingLayout();
	}

	/**
	 * Load errors are ignored; nothing is shown to the user.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
	}
}
