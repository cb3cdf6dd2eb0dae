/*
 * Appends a page of search results to the activity's items, advances the page number by one and
 * ends the pull-to-refresh animation; a null list changes nothing.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalSearchActivity;
import com.zentevio.apps.international.bean.FIntenrnationalAdapter;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class InternationalSearchResponse implements IResponse {

	final InternationalSearchActivity activity;

	public InternationalSearchResponse(InternationalSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleException() {
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		List<IntenrnationalBean> responses = responseInfo.getInterNationalList();
		if (responses != null) {
			activity.items.addAll(responses);
			// The page number counts pages already added, so after page 2 is appended the value
			// goes from 2 to 3.
			InternationalSearchActivity.setPageNumber(activity, InternationalSearchActivity.getPageNumber(activity)+1);
			activity.adapter = new FIntenrnationalAdapter(activity,activity.items);
			InternationalSearchActivity.getRefreshListView(activity).onRefreshComplete();
	
		}
	}

}
