/*
 * Hides the award page's loading layout once its WebView reports full progress. Page titles are
 * received but ignored, so the activity's title is unaffected.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.HNAAwardActivity;

public class AwardWebChromeClient extends WebChromeClient {

    final HNAAwardActivity activity;

    public AwardWebChromeClient(HNAAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Intermediate progress values leave the loading layout showing; only the final 100
        // removes it.
        if (newProgress == 100) {

            activity.dismissLoadingLayout();
        }
    }
}
