/*
 * Handles the around-list response by filling two preview slots each for scenic spots and for
 * hotels, then toggling the list, preview and empty views. The scenic and hotel parts run the same
 * steps on their own view IDs, and each part's branch depends only on whether its list is null.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.around.ArroundListActivity;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class ArroundListResponse implements IResponse {

    final ArroundListActivity activity;

    public ArroundListResponse(ArroundListActivity arroundListActivity)
    {
        activity = arroundListActivity;
    }

    @Override
    public void handleMessage(ResponseInfo responseInfo) {
        String url = responseInfo.getUrl();
        // Only responses whose URL contains this request path are handled; any other response
        // reaching this listener is ignored. Because the test is contains, a URL with a query
        // string appended still matches.
        if (url.contains("http://api.example/yizhouyou/around/list.json")) {
            View viewScenicList, viewHotelList;
            viewScenicList = activity.findViewById(R.id.arround_scenic_list);
            viewHotelList = activity.findViewById(R.id.arround_hotel_list);
            List<Scenic> scenicList = responseInfo.getArroundScenicList();
            List<Hotel> hotelList = responseInfo.getArroundHotelList();

            //景点

            View viewScenicEmpty = activity.findViewById(R.id.scenic_empty);
            View viewScenicHistory = activity.findViewById(R.id.scenic_history);
            if (scenicList != null) {
                View view1, view2;
                view1 = activity.findViewById(R.id.scenic_history_1);
                view2 = activity.findViewById(R.id.scenic_history_2);
                // Both slots are bound only when the list holds two or more items. With exactly
                // one item neither slot is bound, and items past the second are not shown here.
                if (scenicList.size() > 1) {
                    ArroundListActivity.bindScenicView(activity, scenicList.get(0), view1);
                    ArroundListActivity.bindScenicView(activity, scenicList.get(1), view2);
                }

                // A non-null but empty list also takes this branch, so the sections become visible
                // and the empty view hides.
                viewScenicList.setVisibility(View.VISIBLE);
                viewScenicHistory.setVisibility(View.VISIBLE);
                viewScenicEmpty.setVisibility(View.GONE);
            }
            else {
                // A null list means no scenic data, so the list and preview are hidden and only
                // the empty view shows.
                viewScenicList.setVisibility(View.GONE);
                viewScenicHistory.setVisibility(View.GONE);
                viewScenicEmpty.setVisibility(View.VISIBLE);
            }

            //酒店

            View viewHotelEmpty = activity.findViewById(R.id.hotel_empty);
            View viewHotelHistory = activity.findViewById(R.id.hotel_history);
            if (hotelList != null) {
                View view1, view2;
                view1 = activity.findViewById(R.id.hotel_history_1);
                view2 = activity.findViewById(R.id.hotel_history_2);
                // Same rule as the scenic part: at least two hotels are needed before either slot
                // is bound.
                if (hotelList.size() > 1) {
                    ArroundListActivity.bindHotelView(activity, hotelList.get(0), view1);
                    ArroundListActivity.bindHotelView(activity, hotelList.get(1), view2);
                }

                viewHotelList.setVisibility(View.VISIBLE);
                viewHotelHistory.setVisibility(View.VISIBLE);
                viewHotelEmpty.setVisibility(View.GONE);
            }
            else {
                viewHotelList.setVisibility(View.GONE);
                viewHotelHistory.setVisibility(View.GONE);
                viewHotelEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleException()
    {
    }
}
