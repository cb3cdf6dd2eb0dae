/*
 * Pull-to-refresh listener that reloads the WebView each time the user pulls. Nothing here ends
 * the refresh state afterwards.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener;

public class ReloadWebViewOnRefresh implements PullToRefreshBase.OnRefreshListener<WebView> {
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        refreshView.getRefreshableView().reload();
    }
}
