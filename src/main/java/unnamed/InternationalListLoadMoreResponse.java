/*
 * Handles a load-more page for the international list. For replies from the item list endpoint, it
 * hides the loading layout and appends the new items to both the activity's list and the adapter.
 * It then advances the page counter by one and ends the pull-up refresh.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class InternationalListLoadMoreResponse implements IResponse {

	final InternationalListActivity activity;

	public InternationalListLoadMoreResponse(InternationalListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleException() {}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		// Replies for any other URL are ignored entirely, including the loading layout and the
		// refresh animation.
		if(responseInfo.getUrl().contains("http://booking.example/rest/cityCollection/getItems")){
			activity.dismissLoadingLayout();
			List<IntenrnationalBean> responses = responseInfo.getInterNationalList();
			// With a null list the page is not advanced and onRefreshComplete is not called.
			if (responses != null) {
				InternationalListActivity.getItems(activity).addAll(responses);
				InternationalListActivity.setPage(activity, InternationalListActivity.getPage(activity)+1);
				InternationalListActivity.getAdapter(activity).addData(responses);
				InternationalListActivity.getAdapter(activity).notifyDataSetChanged();
				InternationalListActivity.getRefreshList(activity).onRefreshComplete();
			}
		}
	}

}
