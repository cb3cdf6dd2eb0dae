/*
 * Runnable that restarts the ticket search through startSearch. It reads the activity from the
 * listener when it runs, not when it is built.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

/**
 * Pull-down: searches again from the first page, without a progress dialog.
 */
class TicketsSearchPullDownTask implements Runnable {
    final TicketsSearchRefreshListener listener;

    TicketsSearchPullDownTask(TicketsSearchRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TicketsSearchActivity.startSearch(listener.activity, false);
    }
}
