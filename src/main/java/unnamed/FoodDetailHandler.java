/*
 * A Handler tied to the food detail activity. Its handleMessage only passes each message to the
 * base class, so messages sent here cause nothing further.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;

public class FoodDetailHandler extends Handler {
    
    final FoodDetailActivity activity;
    public FoodDetailHandler(FoodDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
