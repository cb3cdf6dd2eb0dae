/*
 * Receives responses for ScenicActivity and acts only on the scenic list endpoint. For that URL it
 * appends a returned page of Scenic items to the activity's list and adapter, advances the page
 * number, and always ends the pull-to-refresh state.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;

import java.util.List;

public class ScenicListResponseHandler implements IResponse {
    final ScenicActivity activity;

    public ScenicListResponseHandler(ScenicActivity scenicActivity) {
        this.activity = scenicActivity;
    }

    public void handleMessage(ResponseInfo response) {
        String url = response.getUrl();
        if (url.contains("https://api.travel.example/trip/scenic/list.json")) {
            List<Scenic> scenics = response.getScenicList();
            if (scenics != null) {
                // Only a non-null list advances the page and is appended to both the activity's
                // list and the adapter; an empty list still advances it.
                ScenicActivity.setPageNo(this.activity, ScenicActivity.getPageNo(this.activity) + 1);
                ScenicActivity.getScenics(this.activity).addAll(scenics);
                ScenicActivity.getAdapter(this.activity).addData(scenics);
                ScenicActivity.getAdapter(this.activity).notifyDataSetChanged();
            }
            // Runs whether or not a list came back, so the refresh ends for every response from
            // this URL.
            ScenicActivity.getRefreshListView(this.activity).onRefreshComplete();
        }
    }

    /**
     * Does nothing; a failed request reaches no code in this class.
     */
    public void handleException() {
    }
}
