/*
 * Opens the city list page in the activity's WebView with cityType=0 when clicked. The sourceFrom
 * query value records whether the click came from the index page or a search result, and the
 * current member ID is appended.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.member.utils.MemberState;

public class DepartureClickListener implements OnClickListener {
	final SPECNEWWebViewActivity activity;

	public DepartureClickListener(SPECNEWWebViewActivity specNewWebViewActivity) {
		this.activity = specNewWebViewActivity;
	}

	@Override
	public void onClick(View v) {
		// Any current URL containing "index.html" gives sourceFrom=indexResult; any other URL
		// gives sourceFrom=searchResult. This tells the loaded page where the request came from.
		if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("index.html")){
			SPECNEWWebViewActivity.getWebView(activity).loadUrl(
					"http://web.travelapp.example/html/spec/cityList.html?cityType=0&sourceFrom=indexResult&memberId="
							+ MemberState.current(
									activity.getApplicationContext())
									.getMemberID(activity));
		}else{
			SPECNEWWebViewActivity.getWebView(activity).loadUrl(
					"http://web.travelapp.example/html/spec/cityList.html?cityType=0&sourceFrom=searchResult&memberId="
							+ MemberState.current(
									activity.getApplicationContext())
									.getMemberID(activity));
		}

	}

}
