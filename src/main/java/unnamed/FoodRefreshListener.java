/*
 * Connects the pull-to-refresh list to the food activity. Pulling down posts a task that reloads
 * from page 1; pulling up posts one that loads the next page.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2;

public class FoodRefreshListener implements OnRefreshListener2<ListView>{

    final FoodActivity activity;
    public FoodRefreshListener(FoodActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A zero delay runs the request on a later pass of the view's message queue, not inside
        // the gesture callback itself.
        refreshView.postDelayed(new FoodRefreshTask(this),0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.postDelayed(new FoodLoadMoreTask(this),0);
    }
}
