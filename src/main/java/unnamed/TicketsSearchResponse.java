/*
 * Appends one page of ticket search results to the activity's scenic or food list, chosen by the
 * activity's search type. After each page it advances the page number, rebuilds an adapter over
 * the whole accumulated list and sets it on the refresh view's list. It then completes the
 * refresh.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.food.FoodsAdapter;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

import java.util.List;

public class TicketsSearchResponse implements IResponse {
    final TicketsSearchActivity activity;

    public TicketsSearchResponse(TicketsSearchActivity ticketsSearchActivity) {
        this.activity =ticketsSearchActivity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {
        List<Scenic> list;
        List<Food> foodList;
        // A search type matching no case changes nothing and only completes the refresh view.
        switch (TicketsSearchActivity.getSearchType(activity)) {
            case TicketsSearchActivity.TYPE_SECNIC_SEARCH:

                list = r.getScenicList();
                // A null page changes nothing, including the page number. It completes the
                // refresh view and returns.
                if (list != null) {
                    // Results accumulate: with 10 items held and a page of 10 arriving, the list
                    // holds 20 and the page number goes from 2 to 3.
                    activity.scenicList.addAll(list);
                    // A non-null but empty page still advances the page number.
                    TicketsSearchActivity.setPageNo(activity, TicketsSearchActivity.getPageNo(activity) + 1);
                    // A new adapter wraps the whole accumulated list on every page, not just the
                    // new items.
                    activity.scenicAdapter = new ScenicAdapter(activity,
                            activity.scenicList);
                    TicketsSearchActivity.getRefreshListView(activity).getRefreshableView().setAdapter(activity.scenicAdapter);
                } else {
                    TicketsSearchActivity.getRefreshListView(activity).onRefreshComplete();
                    return;
                }
                break;
            // The food branch advances the page number before appending. The order differs from
            // the scenic branch but the result is the same.
            case TicketsSearchActivity.TYPE_FOOD_SEARCH:
                foodList = r.getFoodsList();
                if (foodList != null) {
                    TicketsSearchActivity.setPageNo(activity, TicketsSearchActivity.getPageNo(activity) + 1);
                    TicketsSearchActivity.getFoodList(activity).addAll(foodList);
                    FoodsAdapter foodsAdapter = new FoodsAdapter(activity, TicketsSearchActivity.getFoodList(activity));
                    TicketsSearchActivity.setFoodsAdapter(activity, foodsAdapter);
                    TicketsSearchActivity.getRefreshListView(activity).getRefreshableView().setAdapter(foodsAdapter);
                } else {
                    // As in the scenic branch, a null page leaves the list and page number
                    // unchanged.
                    TicketsSearchActivity.getRefreshListView(activity).onRefreshComplete();
                    return;
                }
                break;
        }
        // Both non-null cases end here, and so does any search type that matches no case.
        TicketsSearchActivity.getRefreshListView(activity).onRefreshComplete();
    }

    @Override
    public void handleException() {

    }

}
