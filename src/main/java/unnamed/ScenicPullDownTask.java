/*
 * Runs a pull-down refresh of the scenic list. It resets the page number to 1 and reloads page 1
 * using the activity's city, last type, distance and sort settings.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;

class ScenicPullDownTask implements Runnable {
    final ScenicRefreshListener listener;

    ScenicPullDownTask(ScenicRefreshListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public void run() {
        ScenicActivity.setPageNo(listener.activity, 1);
        // The handler passed here is the activity's types response, while the pull-up task passes
        // its list response.
        ScenicActivity.loadScenics(listener.activity, ScenicActivity.getTypesResponse(listener.activity),
                ScenicActivity.getCityId(listener.activity), ScenicActivity.getLastTypeId(listener.activity),
                ScenicActivity.getDistanceKm(listener.activity), ScenicActivity.getSortOrder(listener.activity),
                1, false, false);
    }
}
