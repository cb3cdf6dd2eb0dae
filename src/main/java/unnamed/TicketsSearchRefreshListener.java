/*
 * Turns pull-down and pull-up gestures on the ticket search list into TicketsSearchPullDownTask
 * and TicketsSearchPullUpTask runs.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

public class TicketsSearchRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    final TicketsSearchActivity activity;

    public TicketsSearchRefreshListener(TicketsSearchActivity ticketsSearchActivity) {
        this.activity =ticketsSearchActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Posting with no delay runs the task from the view's message queue, after this callback
        // returns.
        refreshView.postDelayed(new TicketsSearchPullDownTask(this), 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.postDelayed(new TicketsSearchPullUpTask(this), 0);
    }
}
