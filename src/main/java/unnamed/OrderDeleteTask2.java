/*
 * Deletes an order in the background and reports the outcome on the order page. The background
 * step builds request XML from the first parameter, sends it as an orderDelete SOAP call and
 * parses the reply. onPostExecute then shows a toast and updates the order list.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.OrderInfoResponse;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.utils.SoapUtils;

public class OrderDeleteTask2 extends AsyncTask<String, Void, OrderInfoResponse>{
	 final TicketOrderPage  page;

	@Override
	protected OrderInfoResponse doInBackground(String... params) {
		return sendDeleteRequest(params);
	}

	@Override
	protected void onPostExecute(OrderInfoResponse result) {
		handleResponse(result);
	}

	OrderDeleteTask2(TicketOrderPage page2) {
		page = page2;
	}

	/**
	 * params must hold at least one element; an empty call throws ArrayIndexOutOfBoundsException
	 * on the worker thread.
	 */
	protected OrderInfoResponse sendDeleteRequest(String... params) {
		return XmlUtils.parseInterOrderdeleteResponse(SoapUtils.sentFlightDeleteRequest(
				"orderDelete", XmlUtils.ODRequest2Xml(params[0])));
	}

	protected void handleResponse(OrderInfoResponse result) {

		super.onPostExecute(result);
		// A null reply shows the delete-failed message. Code 1000 shows success, removes the entry
		// at getTotalCount's index from the page's orders and refreshes the adapter. Any other
		// code toasts the server's message.
		if (result != null) {
			System.out.println("结果：" + result);
			if (result.code.equals("1000")) {
				page.toastShort(R.string.str_order_delete_succeed);

				TicketOrderPage.getOrders(page).remove(TicketOrderPage.getTotalCount(page));
				TicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();
			} else {
				page.toastShort(result.message);
			}
		} else {
			page.toastShort(R.string.str_order_delete_failed);
		}
	
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
