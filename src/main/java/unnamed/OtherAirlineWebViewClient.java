/*
 * Keeps link navigation inside the same WebView. Each requested URL is loaded into the view, and
 * returning true stops the system from handing the link to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinePage;

public class OtherAirlineWebViewClient extends WebViewClient {
    final CheckInOrtherAirlinePage page;

    public OtherAirlineWebViewClient(CheckInOrtherAirlinePage page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
