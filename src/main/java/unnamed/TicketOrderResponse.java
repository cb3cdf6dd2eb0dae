/*
 * Fills the ticket order page from an order-info reply. After a cancel reply it asks for the order
 * info again, so the page shows the new status.
 */
package unnamed;

import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.TicketOrder;
import com.zentevio.apps.yizhouyou.pay.TicketsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

/**
 * 门票订单详情页的请求回调：订单信息的回复显示订单；取消订单的回复到达后重新取订单信息
 */
public class TicketOrderResponse implements IResponse {
	final TicketsOrderDetailsActivity activity;

	public TicketOrderResponse(TicketsOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		if (responseInfo.getUrl().contains("http://travel.example/travel/ticket/orderinfo.json")) {
			TicketOrder order = responseInfo.getTicketOrder();
			// A reply without an order returns early and leaves every field as it was.
			if (order == null) {
				return;
			}
			((TextView) activity.findViewById(R.id.txt_atod_code)).setText(order.code);
			((TextView) activity.findViewById(R.id.txt_atod_name)).setText(order.name);
			((TextView) activity.findViewById(R.id.txt_atod_date)).setText(order.date);
			((TextView) activity.findViewById(R.id.txt_atod_count)).setText(order.count + "张");
			String[] statusTexts = TicketsOrderDetailsActivity.getStatusTexts();
			// matches("\\d") needs exactly one digit, so null, "", "12" and "x" all become 0,
			// while "2" becomes 2. If the index is past the end of statusTexts, the raw status is
			// shown instead; for example "7" with five texts.
			int status = order.status == null || !order.status.matches("\\d") ? 0 : Integer.parseInt(order.status);
			((TextView) activity.findViewById(R.id.txt_atod_status)).setText(
					status < statusTexts.length ? statusTexts[status] : order.status);
		} else if (responseInfo.getUrl().contains("http://travel.example/cancel/order.json")) {
			// Reuses getRequestInfo and the activity's responseCallback, so the refreshed order
			// reply is delivered the same way as the page's order request.
			RequestManager.newInstance().requestData(activity,
					TicketsOrderDetailsActivity.getRequestInfo(activity), activity.responseCallback);
		}
	}

	@Override
	public void handleException() {
	}
}
