/*
 * Binds the nearby hotel list from a reply. Each reply gets a new adapter over its hotel list,
 * which is set on the activity's list view with the activity as item click listener. This handler
 * leaves the loading and no-data layouts unchanged.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicNearSleepActivity;
import com.zentevio.apps.yizhouyou.scenic.adapter.NearSleepAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearSleepResponse implements IResponse {
    final ScenicNearSleepActivity activity;

    public NearSleepResponse(ScenicNearSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {
        List<Hotel> hotelList = r.getNearHotelList();
        // A null list becomes an empty one, so toString and setData below always get a list.
        if (hotelList == null) {
            hotelList = new ArrayList<Hotel>();
        }
        activity.adapter = new NearSleepAdapter(activity);
        System.out.println(hotelList.toString());
        activity.adapter.setData(hotelList);
        ScenicNearSleepActivity.getListView(activity).setAdapter(activity.adapter);
        ScenicNearSleepActivity.getListView(activity).setOnItemClickListener(activity);
    }

    @Override
    public void handleException() {

    }

}
