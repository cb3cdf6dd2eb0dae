/*
 * Background task that deletes one order on the server and then updates the list. doInBackground
 * builds a request from the given order number and the app's member id, sends it as an
 * updateOrderDel SOAP call and parses the reply. onPostExecute shows a toast. On code 1000 it also
 * removes the entry at the page's selected index from the page's orders and refreshes the adapter.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.OrderDetailRequest;
import com.zentevio.apps.member.bean.OrderInfoResponse;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.yizhouyou.common.AppData;

public class OrderDeleteTask extends AsyncTask {
	@Override
	protected Object doInBackground(Object... params) {
		return deleteOrder((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		showDeleteResult((OrderInfoResponse) obj);
	}

	OrderDeleteTask(DomesticTicketOrderPage domesticTicketOrderPage) {
		super();
		page = domesticTicketOrderPage;
	}

	/**
	 * params[0] must hold the order number; an empty array throws.
	 */
	protected OrderInfoResponse deleteOrder(String... params) {
		OrderDetailRequest request = new OrderDetailRequest();
		request.orderNum = params[0];
		request.memberId = AppData.memberId;
		String response = SoapUtils.sentDomesticFlightDeleteRequest("updateOrderDel",
				XmlUtils.getOrderInfoRequestXml(request));
		return XmlUtils.parseOrderdeleteResponse(response);
	}

	protected void showDeleteResult(OrderInfoResponse obj) {
		super.onPostExecute(obj);
		if (obj != null) {
			if (obj.code.equals("1000")) {
				page.toastShort(R.string.ht_toast_order_deleted);
				// 删除本地记录
				DomesticTicketOrderPage.getOrders(page).remove(DomesticTicketOrderPage.getSelectedIndex(page));
				DomesticTicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();
			} else {
				// Any other code shows the server's message text as the toast.
				page.toastShort(obj.message);
			}
		} else {
			// A null parse result is reported with the generic server-exception toast.
			page.toastShort(R.string.ht_toast_server_exception);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	final DomesticTicketOrderPage page;
}
