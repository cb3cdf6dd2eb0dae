/*
 * Sends the activity's WebView one step back in its history when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;

class BackClickListener7 implements View.OnClickListener {
    final WebClient outer;

    BackClickListener7(WebClient webClient) {
        outer = webClient;
    }

    @Override
    public void onClick(View v) {
        SPECNEWWebViewActivity.getWebView(outer.activity).goBack();
    }
}
