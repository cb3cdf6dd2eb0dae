/*
 * Turns pull-down and pull-up gestures on the scenic list into ScenicPullDownTask and
 * ScenicPullUpTask runs. The tasks reach the activity through this listener's field.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;

public class ScenicRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    final ScenicActivity activity;

    public ScenicRefreshListener(ScenicActivity scenicActivity) {
        this.activity = scenicActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Posting with no delay queues the load on the view's message queue, so it runs after this
        // callback returns rather than inside it.
        refreshView.postDelayed(new ScenicPullDownTask(this), 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.postDelayed(new ScenicPullUpTask(this), 0);
    }
}
