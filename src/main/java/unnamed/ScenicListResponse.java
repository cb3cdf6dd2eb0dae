/*
 * Handles the scenic list screen's replies, told apart by the request URL. A list reply refills
 * the shared scenic list, rebuilds the adapter and finishes the pull-to-refresh view. A types
 * reply stores the type list. Every path also records the first-load flag and, when it reads true,
 * dismisses the loading layout.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;
import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScenicListResponse implements IResponse {
    final ScenicActivity activity;

    public ScenicListResponse(ScenicActivity scenicActivity) {
        this.activity = scenicActivity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {
        List<Scenic> scenicList;
        if (r.getUrl().contains("https://api.travel.example/trip/scenic/list.json")) {
            scenicList = r.getScenicList();
            // A null list counts as a failed load. The method shows the no-data tip, ends the
            // refresh, logs a failure event and returns early, leaving the list and page number
            // unchanged.
            if (scenicList == null) {
                activity.showNoDataTipLayout();
                ScenicActivity.getRefreshListView(activity).onRefreshComplete();
                MobclickAgent.onEvent(activity, "scenicspot-loading-failed");
                if (ScenicActivity.isFirstLoad(activity)) {
                    activity.dismissLoadingLayout();
                }
                // This early return skips the shared flag handling at the end, so that step is
                // repeated here.
                ScenicActivity.setFirstLoad(activity, true);
                return;
            }
            MobclickAgent.onEvent(activity, "scenicspot-loading-success");
            Date d = new Date();
            // The pattern's text before the date fields is quoted literal output. The result is
            // handed to the header-refresh completion below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
            String data = dateFormat.format(d);
            activity.dismissNoDataLayout();
            // Page 1 has just arrived, so the next pull-up (ScenicPullUpTask) asks for page 2.
            ScenicActivity.setPageNo(activity, 2);
            // The activity's list is cleared and refilled in place, so the adapter built below
            // wraps that same list object.
            ScenicActivity.getScenics(activity).clear();
            ScenicActivity.getScenics(activity).addAll(scenicList);
            // A non-null but empty reply still shows the no-data tip.
            if (ScenicActivity.getScenics(activity).size() == 0) {
                activity.showNoDataTipLayout();
            } else {
                activity.dismissNoDataLayout();
            }
            ScenicActivity.setAdapter(activity, new ScenicAdapter(activity,
                    ScenicActivity.getScenics(activity)));
            ScenicActivity.getListView(activity).setAdapter(ScenicActivity.getAdapter(activity));
            ScenicActivity.getListView(activity)
                    .setOnItemClickListener(activity);
            // A reply served from cache ends the refresh plainly. A network reply ends the header
            // refresh and passes the formatted update time.
            if (r.isFromCache()) {
                ScenicActivity.getRefreshListView(activity).onRefreshComplete();
            } else {
                ScenicActivity.getRefreshListView(activity)
                        .onHeaderRefreshComplete(data);
            }

        } else if (r.getUrl().contains("https://api.travel.example/trip/scenic/types.json")) {
            // A null type list keeps the previously stored types.
            if (r.getTypesList() != null) {
                activity.typeList = r.getTypesList();
            }
        }
        // The loading layout is dismissed only while the flag reads true. The flag is set true
        // after every reply, so any later reply dismisses it.
        if (ScenicActivity.isFirstLoad(activity)) {
            activity.dismissLoadingLayout();

        }
        ScenicActivity.setFirstLoad(activity, true);

    }

    @Override
    public void handleException() {

    }

}
