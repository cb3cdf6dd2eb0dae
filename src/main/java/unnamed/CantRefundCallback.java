/*
 * Handles the reply to a request for tickets that cannot be refunded on a flight order detail
 * page. On success it parses the JSON body and rebuilds the page's non-refundable ticket list from
 * the tickets that match the reply. It then removes those tickets from the page's ticket list and
 * shows the refund button only for certain status texts. Both onSuccess and onFailure first
 * dismiss the page's loading layout. A reply that fails to parse, or that carries a non-success
 * code, is reported in a toast.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.bean.FlightRefundInfoBean;
import com.zentevio.apps.member.bean.GetCantRefundResponse;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 获得不可退机票的请求回调
 *
 */
public class CantRefundCallback extends RequestCallBack<String> {

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<String> objectResponseInfo) {
		orderDetailPage.dismissLoadingLayout();
		
		LogUtils.d("objectResponseInfo" + objectResponseInfo.result);
		GetCantRefundResponse response = JsonUtil.parseCantRefund(objectResponseInfo.result);
		LogUtils.d("不可退"+(response != null && response.beans != null ? response.beans.size() : 0));
		if(response != null){
			
			// Only code "1000" counts as success; any other code shows the server's message and
			// leaves the ticket lists untouched.
			if(response.code.equals("1000")){
				// The list is cleared first so tickets from an earlier reply do not pile up;
				// initRefundTickets is then called on the page before matching.
				FlightOrderDetailPage.getCantRefundTickets(orderDetailPage).clear();
				FlightOrderDetailPage.initRefundTickets(orderDetailPage);
				// 去除不可退机票
				for (TicketBean passenger : FlightOrderDetailPage.getTicketBeans(orderDetailPage)) {
					for (FlightRefundInfoBean cantRefund : response.beans) {
						// A ticket is collected only when its passenger code, segment code and
						// ticket number all equal those of one reply entry.
						if(cantRefund.passengerCode.equals(passenger.passengerCode)
								&& cantRefund.segmentCode.equals(passenger.segmentCode) 
								&& cantRefund.tktNum.equals(passenger.tktNumber)){
							FlightOrderDetailPage.getCantRefundTickets(orderDetailPage).add(passenger);
						}
					}
				}
				// Removal waits until both loops finish, so the ticket list is not changed while
				// it is being iterated; removeAll drops every ticket equal to any collected one.
				FlightOrderDetailPage.getTicketBeans(orderDetailPage).removeAll(FlightOrderDetailPage.getCantRefundTickets(orderDetailPage));

				// The button is shown only when the status view text equals one of these three
				// strings; any other status hides it.
				if (FlightOrderDetailPage.getStatusView(orderDetailPage).getText().equals("出票成功")
						|| FlightOrderDetailPage.getStatusView(orderDetailPage).getText().equals("部分退票中")
						|| FlightOrderDetailPage.getStatusView(orderDetailPage).getText().equals("部分退票完成")) {
					FlightOrderDetailPage.getRefundButton(orderDetailPage).setVisibility(View.VISIBLE);
				}else {
					FlightOrderDetailPage.getRefundButton(orderDetailPage).setVisibility(View.GONE);
				}
				
			}else{
				orderDetailPage.toastLong(response.message);
			}
		}else{
			orderDetailPage.toastLong(R.string.request_failed);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		orderDetailPage.dismissLoadingLayout();
	}

	/**
	 * Page whose lists and views this callback reads and changes; it is set once in the
	 * constructor.
	 */
	final FlightOrderDetailPage orderDetailPage;
	
	public CantRefundCallback(FlightOrderDetailPage orderDetailPage) {
		super();
		this.orderDetailPage = orderDetailPage;
	}

}
