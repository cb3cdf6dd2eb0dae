/*
 * Back button for the price-alert WebView. With page history it steps back one page, except on the
 * add page, where it finishes the activity. With no history it also finishes.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;

import com.zentevio.apps.schedule.activity.LowPriceAlertActivity;

public class LowPriceBackListener implements View.OnClickListener {

    final LowPriceAlertActivity activity;

    public LowPriceBackListener(LowPriceAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getWebView().canGoBack()) {
            if (activity.getWebView().getUrl().contains("ticket/add_lowPro.html")) {
                activity.finish();
            } else {
                // Leaving the my-alerts page restores the price-alert title. The right word button
                // is shown after every back step, since LowPriceWebViewClient hides it on that
                // page.
                if (activity.getWebView().getUrl().contains("/ticket/my_lowPro.html")) {
                    activity.setTitle(R.string.price_alert);
                }
                activity.getWebView().goBack();
                activity.getRightWordButton().setVisibility(View.VISIBLE);
            }
        } else {
            activity.finish();
        }
    }
}
