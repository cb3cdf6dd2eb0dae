/*
 * Pull-down task: sets the page number back to 1 and asks for the food list again, with the reply
 * going to the activity's types response handler.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.food.FoodActivity;

class FoodRefreshTask implements Runnable {

    final FoodRefreshListener listener;
    FoodRefreshTask(FoodRefreshListener listener){
        this.listener  = listener;
    }
    
    @Override
    public void run() {
        FoodActivity.setPageNo(listener.activity,1);
        FoodActivity.requestFoodList(listener.activity,FoodActivity.getTypesResponse(listener.activity),false,false);
    }
}
