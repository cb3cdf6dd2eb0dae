/*
 * When a smooth scroll finishes, starts another scroll on the same base through
 * PullToRefreshBase.smoothScrollTo, passing null as the last argument.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class ScrollToTopCallback implements SmoothScrollListener {
    final PullToRefreshBase base;

    public ScrollToTopCallback(PullToRefreshBase pullToRefreshBase) {
        this.base = pullToRefreshBase;
    }

    public void onSmoothScrollFinished() {
        PullToRefreshBase.smoothScrollTo(this.base, 0, 200, 225, null);
    }
}
