/*
 * Title back button for ADWebview: it steps back in the web view's history when it can, and closes
 * the page only when there is no earlier entry.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.ADWebview;

public class TitleBackListener implements View.OnClickListener{

	final ADWebview webview;

	public TitleBackListener(ADWebview webview) {
		super();
		this.webview = webview;
	}

	@Override
	public void onClick(final View v) {

		if(ADWebview.getWebView(webview).canGoBack()){
			ADWebview.getWebView(webview).goBack();
		}else{
			webview.finish();
		}

	}
}
