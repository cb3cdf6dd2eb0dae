/*
 * Requests payment for the confirmed order in the background and sends the user to one of two
 * payment screens based on the reply. onPreExecute shows the loading layout, doInBackground sends
 * the order number and a fixed ticket channel as XML, and onPostExecute parses the reply into an
 * APNResponse. When isCanPay is "0", a supportOtherPay of "0" opens the pay-type page with price,
 * currency, trip and airport details. Any other supportOtherPay value opens the pay page directly
 * with the payment URL. The loading layout is dismissed on every path.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.member.bean.APNResponse;
import com.zentevio.apps.member.bean.PaymentRequest;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.activity.OrderConfirmActivity;
import com.zentevio.apps.schedule.activity.Pay;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.SoapUtils;

public class PaymentApplyTask extends AsyncTask<String, Integer, String> {

	final OrderConfirmActivity activity;

	PaymentApplyTask(OrderConfirmActivity paramOrderConfirmActivity) {
		this.activity = paramOrderConfirmActivity;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestPayment(params);
	}

	protected String requestPayment(String... params) {
		PaymentRequest localPaymentRequest = new PaymentRequest();
		localPaymentRequest.orderNum = OrderConfirmActivity
				.getOrderNum(activity);
		localPaymentRequest.ticketChannel = "1006";
		return SoapUtils.sentOrRequest(
				"paymentApply",
				XmlUtils.PaymentApplyRequestXml(localPaymentRequest));
	}

	protected void onPostExecute(String paramString) {
		handlePaymentResult(paramString);
	}

	protected void handlePaymentResult(String paramString) {
		super.onPostExecute(paramString);

		if (paramString != null) {
			APNResponse localAPNResponse = XmlUtils.parsePaResponse(paramString);
			// An isCanPay that is null or anything other than "0" leaves the user on this screen
			// with only the loading layout removed.
			if ((localAPNResponse.isCanPay != null)
					&& (localAPNResponse.isCanPay.equals("0"))) {
				// supportOtherPay is compared without a null check, so the parsed reply must carry
				// it whenever isCanPay is "0".
				if (localAPNResponse.supportOtherPay.equals("0")) {
					Intent localIntent2 = new Intent();
					localIntent2.putExtra("order_num",
							OrderConfirmActivity.getOrderNum(activity));
					localIntent2.putExtra("pay_url",
							localAPNResponse.payUrl);
					localIntent2.putExtra("currencyCode",
							OrderConfirmActivity.getCurrencyCode(activity));
					localIntent2.putExtra("totalPrice",
							OrderConfirmActivity.getTotalPrice(activity));
					localIntent2.putExtra("payWhich", "International");
					localIntent2.putExtra("flight_type",
							OrderConfirmActivity.getFlightType(activity));
					// Departure always comes from the first segment. Arrival comes from the second
					// segment on a return trip and from the first otherwise, so a return trip
					// needs at least two segments. For example, segments A→B and B→A on a return
					// trip give dep A and arr A.
					localIntent2
							.putExtra("dep",
									OrderConfirmActivity
											.getOrderDetailResponse(activity).flightSegments
											.get(0).departureAirportCode);
					if (OrderConfirmActivity.isReturnTrip(activity))
						localIntent2
								.putExtra("arr",
										OrderConfirmActivity
												.getOrderDetailResponse(activity).flightSegments
												.get(1).arrivalAirportCode);
					else
						localIntent2
								.putExtra("arr",
										OrderConfirmActivity
												.getOrderDetailResponse(activity).flightSegments
												.get(0).arrivalAirportCode);

					localIntent2.setClass(activity, PayTypePage.class);
					activity.startActivity(localIntent2);
				} else {
					Intent localIntent1 = new Intent();
					localIntent1.putExtra("order_num",
							OrderConfirmActivity.getOrderNum(activity));
					localIntent1.putExtra("flight_type",
							OrderConfirmActivity.getFlightType(activity));
					localIntent1.putExtra("pay_url",
							localAPNResponse.payUrl);
					localIntent1.putExtra("payWhich", "International");
					localIntent1.putExtra("payTypeText", "Asiapay支付");

					// The direct pay screen gets fewer extras than the pay-type page: no price,
					// currency or airports, plus a fixed payment-type label.
					localIntent1.setClass(activity, Pay.class);
					activity.startActivity(localIntent1);
				}
			}
		}
		activity.dismissLoadingLayout();

	}

	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingLayout();
	}
}
