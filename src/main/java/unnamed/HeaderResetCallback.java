/*
 * When a SmoothScrollRunnable reports that its scroll finished, forwards that to
 * PullToRefreshBase.handleScrollFinished for the base it was built with.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class HeaderResetCallback implements SmoothScrollListener {
    final PullToRefreshBase base;

    public HeaderResetCallback(PullToRefreshBase pullToRefreshBase) {
        this.base = pullToRefreshBase;
    }

    public void onSmoothScrollFinished() {
        PullToRefreshBase.handleScrollFinished(this.base);
    }
}
