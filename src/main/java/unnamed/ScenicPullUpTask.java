/*
 * Loads the scenic list page whose number the activity currently holds, using the activity's city,
 * last type, distance and sort settings.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;

class ScenicPullUpTask implements Runnable {
    final ScenicRefreshListener listener;

    ScenicPullUpTask(ScenicRefreshListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public void run() {
        // This task reads the page number but does not change it. ScenicListResponse sets it to 2
        // after each successful list reply.
        ScenicActivity.loadScenics(listener.activity, ScenicActivity.getListResponse(listener.activity),
                ScenicActivity.getCityId(listener.activity), ScenicActivity.getLastTypeId(listener.activity),
                ScenicActivity.getDistanceKm(listener.activity), ScenicActivity.getSortOrder(listener.activity),
                ScenicActivity.getPageNo(listener.activity), false, false);
    }
}
