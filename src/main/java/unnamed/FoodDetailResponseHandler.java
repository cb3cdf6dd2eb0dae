/*
 * Receives the food detail reply and stores the parsed detail on the activity. It refreshes the
 * screen only when a detail was parsed; exceptions are ignored.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class FoodDetailResponseHandler implements IResponse {

    final FoodDetailActivity activity;
    public FoodDetailResponseHandler(FoodDetailActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(ResponseInfo responseInfo) {
        // The field is set even to null, so a reply without a detail clears an earlier one while
        // the screen keeps its old content.
        activity.foodDetail = responseInfo.getFoodDetail();
        if(activity.foodDetail != null){
            FoodDetailActivity.updateDetail(activity,activity.foodDetail);
        }
    }

    @Override
    public void handleException() {

    }
}
