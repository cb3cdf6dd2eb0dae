/*
 * Runnable posted on a pull-up. It requests the next page of foods using the activity's current
 * city, level, distance, order and page number, and sends the reply to listResponse.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.food.FoodActivity;

class FoodLoadMoreTask implements Runnable {

    final FoodRefreshListener listener;
    FoodLoadMoreTask(FoodRefreshListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        // Sends the stored page number unchanged. FoodListResponse raises it only after a page
        // arrives, so a failed load retries the same page.
        FoodActivity.requestFoods(listener.activity,
                FoodActivity.getCityId(listener.activity),
                FoodActivity.getLevel(listener.activity),
                FoodActivity.getDistance(listener.activity),
                FoodActivity.getOrder(listener.activity),
                FoodActivity.getPageNo(listener.activity),
                false, false, listener.activity.listResponse);
    }
}
