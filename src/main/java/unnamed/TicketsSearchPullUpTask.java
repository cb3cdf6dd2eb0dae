/*
 * Runnable that loads the next page of ticket results, taking the activity from the listener only
 * at run time.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

/**
 * Pull-up: loads the next page of results.
 */
class TicketsSearchPullUpTask implements Runnable {
    final TicketsSearchRefreshListener listener;

    TicketsSearchPullUpTask(TicketsSearchRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TicketsSearchActivity.loadNextPage(listener.activity);
    }
}
