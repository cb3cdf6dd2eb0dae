/*
 * Drives the page's loading layout from WebView progress. The layout is shown for any value below
 * 100 and hidden when progress reaches 100. Progress events repeat during a load, so
 * showLoadingLayout may be called many times for a single page.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinePage;

public class OtherAirlineWebChromeClient extends WebChromeClient {
    final CheckInOrtherAirlinePage page;

    public OtherAirlineWebChromeClient(CheckInOrtherAirlinePage page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // 加载完成后隐藏加载提示
        if (newProgress == 100) {
            page.dismissLoadingLayout();
        } else {
            page.showLoadingLayout();
        }
    }
}
