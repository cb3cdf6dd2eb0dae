/*
 * Routes pull gestures on the search results list: pull-down posts a task that restarts the search
 * at page 1, and pull-up posts one that fetches more results for the current text.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.international.activity.InternationalSearchActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2;

public class InternationalSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>  {

	final InternationalSearchActivity activity;

	public InternationalSearchRefreshListener(InternationalSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		//下拉刷新
		refreshView.postDelayed(new InternationalSearchPullDownTask(this), 0l);
    }

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		//上拉获取更多
		refreshView.postDelayed(new InternationalSearchPullUpTask(this), 0l);
	}

}
