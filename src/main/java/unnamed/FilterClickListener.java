/*
 * Opens the parameter selection page with the current member ID, but only while the WebView shows
 * the destination list page. On any other page the click does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.member.utils.MemberState;

public class FilterClickListener  implements OnClickListener {
	final SPECNEWWebViewActivity activity;

	public FilterClickListener(
			SPECNEWWebViewActivity specNewWebViewActivity) {
		this.activity = specNewWebViewActivity;
	}

	@Override
	public void onClick(View v) {
		// The page check uses a plain substring match on the WebView's current URL.
		if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("destinationList.html") ){
			SPECNEWWebViewActivity.getWebView(activity).loadUrl("http://web.travelapp.example/html/spec/paramSelection.html?memberId="+MemberState.current(activity.getApplicationContext()).getMemberID(activity));
		}
	}
}
