/*
 * Handles first-page list replies and type replies for the food screen. A list reply with no
 * parsed list shows the no-data tip, ends the refresh and logs a failure event. Otherwise the
 * activity's list is refilled, a new adapter is built and attached, the page number becomes 2, and
 * the refresh ends with a time label unless the reply came from cache. A types reply stores the
 * type list when one is present. Every path dismisses the loading layout.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.food.FoodsAdapter;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FoodTypesResponse implements IResponse {

    final FoodActivity activity;
    public FoodTypesResponse(FoodActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(ResponseInfo responseInfo) {
        if(responseInfo.getUrl().contains("http://api.example/yizhouyou/food/list.json")){
            List<Food> tempFoods = responseInfo.getFoodsList();

            if(tempFoods == null){
                activity.showNoDataTipLayout();
                activity.dismissLoadingLayout();
                FoodActivity.getRefreshableListView(activity).onRefreshComplete();
                // MobclickAgent.onEvent logs a named analytics event. Each list reply logs exactly
                // one: failure here, success below.
                MobclickAgent.onEvent(activity, "delicacy-loading-failed");
                return;
            } else {
                MobclickAgent.onEvent(activity, "delicacy-loading-success");
            }

            Date date = new Date();
            // The pattern puts the literal 最近更新: label before year-month-day and 24-hour time,
            // formatted in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
            String time = format.format(date);
            // This reply fills page 1, so the next load-more request asks for page 2.
            FoodActivity.setPageNo(activity,2);
            // Clearing and refilling keeps the list object the activity already holds, instead of
            // swapping in a new one.
            FoodActivity.getFoods(activity).clear();
            FoodActivity.getFoods(activity).addAll(tempFoods);
            
            // A list that is non-null but empty still shows the no-data tip.
            if(FoodActivity.getFoods(activity).size() == 0){
                activity.showNoDataTipLayout();
            } else {
                activity.dismissNoDataLayout();
            }
            
            // The new adapter is built from the refilled list alone, so pages appended earlier by
            // load-more replies are gone.
            FoodActivity.setAdapter(activity,new FoodsAdapter(activity, FoodActivity.getFoods(activity)));
            FoodActivity.getRefreshableListView(activity).setAdapter(FoodActivity.getAdapter(activity));
            FoodActivity.getRefreshableListView(activity).setOnItemClickListener(activity);
            FoodActivity.getAdapter(activity).notifyDataSetChanged();
            
            // Only a network reply stamps a new update time; a cached reply just ends the refresh.
            if(!responseInfo.isFromCache()){
                FoodActivity.getRefreshableListView(activity).onHeaderRefreshComplete(time);
            } else {
                FoodActivity.getRefreshableListView(activity).onRefreshComplete();
            }
        } else if(responseInfo.getUrl().contains("http://api.example/yizhouyou/food/types.json")){
            if(responseInfo.getTypesList() != null){
                activity.types = responseInfo.getTypesList();
            }
        } 
        activity.dismissLoadingLayout();
    }

    @Override
    public void handleException() {
    }
}
