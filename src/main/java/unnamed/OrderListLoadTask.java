/*
 * Background task that loads the member's domestic flight orders into the order list page.
 * onPreExecute hides the content and shows the header layout. doInBackground builds a request on
 * the page with the member id and a page size of 1000, sends it as a getOrderList SOAP call and
 * parses the reply. onPostExecute restores the layouts and stores the response on the page. On
 * code 1000 it appends the orders to the page's list and installs a new FlightOrderAdapter; any
 * other code hides the filter bar and shows the no-result layout.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.OrderInfoRequest;
import com.zentevio.apps.member.bean.OrderInfoResponse;
import com.zentevio.apps.member.bean.PageInfo;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.lidroid.xutils.util.LogUtils;

public class OrderListLoadTask extends AsyncTask {

	final DomesticTicketOrderPage page;

	@Override
	protected Object doInBackground(Object... params) {
		return queryOrders();
	}

	@Override
	protected void onPostExecute(Object obj) {
		showOrders((OrderInfoResponse) obj);
	}

	private OrderListLoadTask(DomesticTicketOrderPage domesticTicketOrderPage) {
		super();
		page = domesticTicketOrderPage;
	}

	/**
	 * The second task argument is ignored; this constructor only delegates to the private one.
	 */
	public OrderListLoadTask(
			DomesticTicketOrderPage domesticTicketOrderPage,
			OrderListLoadTask task) {
		this(domesticTicketOrderPage);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the query starts; showOrders reverses both changes.
		DomesticTicketOrderPage.getContentLayout(page).setVisibility(View.GONE);
		DomesticTicketOrderPage.getHeaderLayout(page).setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	protected OrderInfoResponse queryOrders(String... params) {
		// The request object is stored on the page instead of in a local, so the page keeps the
		// last request sent.
		DomesticTicketOrderPage.setOrderRequest(page, new OrderInfoRequest());
		DomesticTicketOrderPage.getOrderRequest(page).memberId = DomesticTicketOrderPage.getMemberId(page);
		DomesticTicketOrderPage.getOrderRequest(page).pageInfo = new PageInfo();
		DomesticTicketOrderPage.getOrderRequest(page).pageInfo.pageSize = "1000";
		DomesticTicketOrderPage.getOrderRequest(page).pageInfo.toPage = "";

		String request = XmlUtils.getOrderListRequestXml(DomesticTicketOrderPage.getOrderRequest(page));
		String response = SoapUtils.sentDomesticOrRequest("getOrderList", request);
		return XmlUtils.parseOiResponse(response);
	}

	protected void showOrders(OrderInfoResponse obj) {
		super.onPostExecute(obj);
		// The layouts are reset before the response is checked, so the content area hidden by
		// onPreExecute returns even when the load fails.
		DomesticTicketOrderPage.getFilterLayout(page).setVisibility(View.VISIBLE);
		// The no-result view is hidden first and is shown only when the response code is not
		// "1000".
		DomesticTicketOrderPage.getNoResultLayout(page).setVisibility(View.GONE);

		DomesticTicketOrderPage.getContentLayout(page).setVisibility(View.VISIBLE);
		DomesticTicketOrderPage.getHeaderLayout(page).setVisibility(View.GONE);

		DomesticTicketOrderPage.setOrderResponse(page, obj);
		// A null response stops here: the filter bar and content stay visible, the adapter is not
		// changed and no message is shown.
		if (DomesticTicketOrderPage.getOrderResponse(page) != null) {
			if (DomesticTicketOrderPage.getOrderResponse(page).code != null && DomesticTicketOrderPage.getOrderResponse(page).code.equals("1000")) {
				// addAll appends to whatever the page's list already holds. That same list becomes
				// the adapter's data, so later sorts and deletions on the page's list appear in
				// the rows.
				DomesticTicketOrderPage.getOrders(page).addAll(DomesticTicketOrderPage.getOrderResponse(page).flightOrders);
				// The first order is logged only when there is one; a member with no orders gets an
				// empty list.
				if (!DomesticTicketOrderPage.getOrderResponse(page).flightOrders.isEmpty()) {
					LogUtils.v("flightOrder" + "orderNum=" + DomesticTicketOrderPage.getOrderResponse(page).flightOrders.get(0).orderNum + "\nflightSegmentInfos=" + DomesticTicketOrderPage.getOrderResponse(page).flightOrders.get(0).flightSegmentInfos);
				}

				// The page is passed twice, as the owning page and as the Context the adapter's
				// inflater comes from.
				DomesticTicketOrderPage.setOrderAdapter(page, new FlightOrderAdapter(page, page, DomesticTicketOrderPage.getOrders(page)));
				DomesticTicketOrderPage.getOrderListView(page).setAdapter(DomesticTicketOrderPage.getOrderAdapter(page));
			} else {
				DomesticTicketOrderPage.getFilterLayout(page).setVisibility(View.GONE);
				DomesticTicketOrderPage.getNoResultLayout(page).setVisibility(View.VISIBLE);
			}
		}
	}
}
