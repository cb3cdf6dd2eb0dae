/*
 * Receives the first page of search results, hides the loading layout and hands the whole reply to
 * the search activity's own handler; handleException does nothing.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalSearchActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class InternationalSearchLoadResponse implements IResponse {

	final InternationalSearchActivity activity;

	public InternationalSearchLoadResponse(InternationalSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleException() {}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		// 将已显示消息窗口消失
		activity.dismissLoadingLayout();
		
		// 进行数据处理
		InternationalSearchActivity.handleResponse(activity, responseInfo);
	}

}
