/*
 * Handles load-more replies for the food list. A reply from the food list endpoint that carries
 * foods appends them to the activity's list and to the adapter, then advances the page number by
 * one. The pull-to-refresh view is told the refresh is finished whether or not foods arrived.
 * Replies for other urls only dismiss the loading layout.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class FoodListResponse implements IResponse {

    final FoodActivity activity;
    public FoodListResponse(FoodActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(ResponseInfo responseInfo) {
        activity.dismissLoadingLayout();
        // Matching a substring of the request url lets this handler ignore replies meant for other
        // endpoints.
        if(responseInfo.getUrl().contains("http://api.example/yizhouyou/food/list.json")){
            List<Food> tempFoods = responseInfo.getFoodsList();
            if(tempFoods != null){
                FoodActivity.getFoods(activity).addAll(tempFoods);
                FoodActivity.setPageNo(activity,FoodActivity.getPageNo(activity)+1);
                FoodActivity.getAdapter(activity).addData(tempFoods);
                FoodActivity.getAdapter(activity).notifyDataSetChanged();
                activity.dismissLoadingLayout();
            }
            FoodActivity.getRefreshableListView(activity).onRefreshComplete();
        } 
    }

    @Override
    public void handleException() {
    }
}
