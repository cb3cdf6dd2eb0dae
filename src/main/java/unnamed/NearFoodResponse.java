/*
 * Builds the nearby food list from a reply. Each reply gets a new adapter over its food list,
 * which is bound to the activity's list view with the activity as item click listener. The no-data
 * and loading layouts are then switched to match.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicNearFoodActivity;
import com.zentevio.apps.yizhouyou.scenic.adapter.NearFoodAdapter;

import java.util.List;

public class NearFoodResponse implements IResponse {
    final ScenicNearFoodActivity activity;

    public NearFoodResponse(ScenicNearFoodActivity scenicNearFoodActivity) {
        this.activity = scenicNearFoodActivity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {
        // The no-data tip is cleared first, so only an empty reply leaves it showing after this
        // call.
        activity.dismissNoDataLayout();
        List<Food> foodList = r.getNearFoodList();
        activity.adapter = new NearFoodAdapter(activity);
        activity.adapter.setData(foodList);
        System.out.println(String.valueOf(foodList));
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(activity);
        // The list reaches setData exactly as the reply gave it, null included. This check treats
        // null and empty alike and shows the tip for both.
        if (foodList == null || foodList.size() == 0) {
            activity.showNoDataTipLayout();
        }
        activity.dismissLoadingLayout();
    }

    @Override
    public void handleException() {

    }

}
