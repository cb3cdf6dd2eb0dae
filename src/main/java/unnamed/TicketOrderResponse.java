package unnamed;

import com.zentevio.apps.yizhouyou.pay.TicketsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

/**
 * 门票订单详情页的请求回调：取消订单的回复到达后重新取订单信息
 */
public class TicketOrderResponse implements IResponse {
	final TicketsOrderDetailsActivity activity;

	public TicketOrderResponse(TicketsOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		if (responseInfo.getUrl().contains("http://travel.example/cancel/order.json")) {
			RequestManager.newInstance().requestData(activity,
					TicketsOrderDetailsActivity.getRequestInfo(activity), activity.responseCallback);
		}
	}

	@Override
	public void handleException() {
	}
}
