/*
 * Handles two kinds of reply for the nearby scenic screen, told apart by the request URL. The
 * scenic list reply rebuilds the list, its adapter and the no-data and loading layouts, and
 * restarts paging. The types reply stores the type list. A reply for any other URL changes
 * nothing, and all state goes through the activity's static accessors.
 */
package unnamed;

import android.util.Log;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicNearScenicActivity;
import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearScenicResponse implements IResponse {
    final ScenicNearScenicActivity activity;

    public NearScenicResponse(ScenicNearScenicActivity scenicNearScenicActivity) {
        this.activity = scenicNearScenicActivity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {
        ListView listView = (ListView) activity.findViewById(R.id.act_nearby_list_view);
        // Of the two branches, only this one dismisses the loading layout.
        if (r.getUrl().contains("http://api.tripguide.example/trip/around/scenic.json")) {
            // A null list becomes an empty one, so the adapter and the size check below are not
            // handed null from the reply.
            List<Scenic> scenics = r.getScenicList() == null ? new ArrayList<Scenic>() : r.getScenicList();
            ScenicNearScenicActivity.setScenics(activity, scenics);
            Log.i("TAG", ScenicNearScenicActivity.getScenics(activity).toString());
            ScenicNearScenicActivity.setAdapter(activity, new ScenicAdapter(activity,
                    scenics));
            // Each list reply restarts paging at page 1.
            ScenicNearScenicActivity.setPageNo(activity, 1);
            listView.setAdapter(ScenicNearScenicActivity.getAdapter(activity));
            // The stored list is replaced by whatever the adapter's getData returns, so the
            // activity and adapter share that list from here on.
            ScenicNearScenicActivity.setScenics(activity, ScenicNearScenicActivity.getAdapter(activity).getData());
            // An empty list shows the no-data tip; any other list clears it.
            if (ScenicNearScenicActivity.getScenics(activity) == null
                    || ScenicNearScenicActivity.getScenics(activity).size() == 0) {
                activity.showNoDataTipLayout();
            } else {
                activity.dismissNoDataLayout();
            }
            activity.dismissLoadingLayout();
            listView.setOnItemClickListener(activity);
        } else if (r.getUrl().contains("http://api.tripguide.example/trip/scenic/types.json")) {
            // A null type list keeps whatever types were stored before.
            if (r.getTypesList() != null) {
                ScenicNearScenicActivity.setTypes(activity, r.getTypesList());
            }
        }
    }

    @Override
    public void handleException() {

    }

}
