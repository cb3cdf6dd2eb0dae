/*
 * Connects the pull-to-refresh list to the international list activity: a pull down posts a task
 * that reloads from page 1, and a pull up posts one that fetches the next page.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class InternationalListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final InternationalListActivity activity;

	public InternationalListRefreshListener(InternationalListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Posting with zero delay runs the task on a later pass of the view's message queue
		// instead of inside the refresh callback.
		refreshView.postDelayed(new InternationalListPullDownTask(this), 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.postDelayed(new InternationalListPullUpTask(this), 0);
	}

}
