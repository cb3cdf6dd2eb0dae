/*
 * Opens the search page in the activity's WebView when clicked, with the current member ID
 * appended. The sourceFrom value tells the page whether the search began on the index page or
 * elsewhere.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.member.utils.MemberState;

public class LocationClickListener implements OnClickListener {
	final SPECNEWWebViewActivity activity;

	public LocationClickListener(
			SPECNEWWebViewActivity specNewWebViewActivity) {
		this.activity = specNewWebViewActivity;
	}

	@Override
	public void onClick(View v) {
		// A current URL containing "index.html" gives sourceFrom=index. Every other URL gives
		// sourceFrom=searchList.
		if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("index.html")){
			SPECNEWWebViewActivity.getWebView(activity).loadUrl(
					"http://web.travelapp.example/html/spec/search.html?sourceFrom=index&memberId="
							+ MemberState.current(
									activity.getApplicationContext())
									.getMemberID(activity));
		}else{
			SPECNEWWebViewActivity.getWebView(activity).loadUrl(
					"http://web.travelapp.example/html/spec/search.html?sourceFrom=searchList&memberId="
							+ MemberState.current(
									activity.getApplicationContext())
									.getMemberID(activity));
		}

	}

}
