/*
 * Loads one domestic order's details as an AsyncTask for the order info screen. The loading layout
 * shows first, the background step asks the order service for the current member's order, and the
 * UI step fills in total price, order status and pay status. It also builds share text from the
 * first segment's cities and the total, stored through setPayUrl. The payment layout is shown when
 * any segment's carrier is "MU", and loading is dismissed whether or not a response arrived.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.bean.OrderDetailRequest;
import com.zentevio.apps.member.bean.OrderDetailResponse;
import com.zentevio.apps.member.utils.OrderStatusUtil;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.order.bean.FlightSegment;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.schedule.utils.SoapUtils;

public class OrderDetailTask4 extends AsyncTask {

	final DomesticOrderInfo orderInfo;

	@Override
	protected Object doInBackground(Object[] params) {
		return requestOrderDetail((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showOrderDetail((OrderDetailResponse) result);
	}

	private OrderDetailTask4(DomesticOrderInfo orderInfo) {
		super();
		this.orderInfo = orderInfo;
	}

	/**
	 * The second argument is not read; this constructor only forwards to the private one.
	 */
	public OrderDetailTask4(DomesticOrderInfo orderInfo, OrderDetailTask4 unused) {
		this(orderInfo);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		orderInfo.showLoadingLayout();
	}

	protected OrderDetailResponse requestOrderDetail(String[] params) {
		OrderDetailRequest request = new OrderDetailRequest();
		// The request names the member by the current login email and the order by the activity's
		// order number. The params passed to execute are not used.
		request.memberId = MemberState.current(orderInfo).getLoginEmail();
		request.orderNum = DomesticOrderInfo.getOrderNum(orderInfo);
		return XmlUtils.parseOdResponse(SoapUtils.sentDomesticOrRequest(
				"getOrderInfo",
				XmlUtils.getOrderInfoRequestXml(request)));
	}

	protected void showOrderDetail(OrderDetailResponse response) {
		if (response != null) {
			// The departure view is reused for order status and the arrival view for pay status.
			DomesticOrderInfo.getPriceView(orderInfo).setText("￥" + response.flightOrder.totalAmount);
			DomesticOrderInfo.getDepartureView(orderInfo).setText(OrderStatusUtil.domTransforOrderStatus(orderInfo, response.flightOrder.orderStatus));
			DomesticOrderInfo.getArrivalView(orderInfo).setText(OrderStatusUtil.domTransforPayStatus(orderInfo, response.flightOrder.payStatus));
			// Three steps build the stored text in turn: a fixed opening, the departure city, a
			// dash, the arrival city, then the price and a fixed closing. The share button reads
			// this text back later.
			DomesticOrderInfo.setPayUrl(orderInfo, "实惠机票哪家强，侠客行带你去飞翔！"+ DomesticOrderInfo.getGlobalUtils(orderInfo).getCityName(response.flightSegments.get(0).disparture));	   
			DomesticOrderInfo.setPayUrl(orderInfo, DomesticOrderInfo.getPayUrl(orderInfo)+"-"+ DomesticOrderInfo.getGlobalUtils(orderInfo).getCityName(response.flightSegments.get(0).arrival));			
			DomesticOrderInfo.setPayUrl(orderInfo, DomesticOrderInfo.getPayUrl(orderInfo)+"，仅售￥"+response.flightOrder.totalAmount+"，细节请点击http://travel.example/");
			// The loop stops at the first carrier equal to "MU", ignoring case. The layout is only
			// ever shown here, never hidden.
			for (FlightSegment segment : response.flightSegments) {				
				if (segment.carrier.equalsIgnoreCase("MU")) {
					DomesticOrderInfo.getPaymentLayout(orderInfo).setVisibility(
							View.VISIBLE);
					break;
				}
			}
		}
		orderInfo.dismissLoadingLayout();
	}
}
