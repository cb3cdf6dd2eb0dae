/*
 * A WebViewClient that is given the layout to reveal. It sends tapped links back into the same
 * WebView and sets that layout to VISIBLE whenever a load completes.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicGuideFragment;

/**
 * Keeps guide links inside the fragment's web view and shows its layout once a page has loaded.
 */
public class GuideWebViewClient extends WebViewClient {
    final ScenicGuideFragment fragment;
    private final RelativeLayout layout;

    public GuideWebViewClient(ScenicGuideFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the URL as handled so it is not opened elsewhere, and the explicit
        // loadUrl does the loading.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This fires for every finished page, including pages reached through links, so later
        // loads just set VISIBLE again.
        layout.setVisibility(View.VISIBLE);
    }
}
