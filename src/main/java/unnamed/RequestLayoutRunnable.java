/*
 * Wraps a requestLayout call on a PullToRefreshBase as a Runnable, so it can be posted and run
 * later on the view's thread.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class RequestLayoutRunnable implements Runnable {
    final PullToRefreshBase base;

    public RequestLayoutRunnable(PullToRefreshBase pullToRefreshBase) {
        this.base = pullToRefreshBase;
    }

    public void run() {
        this.base.requestLayout();
    }
}
