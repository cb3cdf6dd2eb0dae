/*
 * Sends a payment application for the current order over SOAP and, when the reply allows payment,
 * opens a payment screen. onPreExecute shows the loading layout, and doInBackground builds the
 * request XML from the order number and a fixed ticket channel. onPostExecute parses the XML
 * reply. When isCanPay is "0", it opens the pay-type page if supportOtherPay is also "0", and
 * otherwise opens the Pay activity directly. In every other case it opens nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.bean.APNResponse;
import com.zentevio.apps.member.bean.PaymentRequest;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.activity.Pay;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.SoapUtils;

/**
 * 支付申请
 *
 */
public class PaymentApplyTask2 extends AsyncTask<String, Integer, String>{
		
		@Override
		protected String doInBackground(String... arg0) {
			PaymentRequest payrequest = new PaymentRequest();
			payrequest.orderNum = FlightOrderDetailPage.getOrderNum(orderDetailPage);
			payrequest.ticketChannel = "1001";

			String result = SoapUtils.sentOrRequest("paymentApply", XmlUtils.PaymentApplyRequestXml(payrequest));
			System.out.println("支付申请 response："+result);
			return result;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			orderDetailPage.showLoadingLayout();
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			if(result != null){
				APNResponse response = XmlUtils.parsePaResponse(result);
				// A reply without isCanPay, or with any value other than "0", opens no screen and
				// shows no message.
				if (response.isCanPay != null) {
					if (response.isCanPay.equals("0")) {
						if(response.supportOtherPay.equals("0")){
							// This path passes currency, total price, trip type and route airports
							// in addition to the order number and payment URL.
							Intent intent_pay = new Intent();
							intent_pay.putExtra("currencyCode", FlightOrderDetailPage.getCurrencyCode(orderDetailPage));
							intent_pay.putExtra("totalPrice", FlightOrderDetailPage.getOrderDetail(orderDetailPage).orderInfo.totalPrice);
							intent_pay.putExtra("order_num", FlightOrderDetailPage.getOrderNum(orderDetailPage));
							intent_pay.putExtra("pay_url", response.payUrl);
							intent_pay.putExtra("flight_type", FlightOrderDetailPage.getTripType(orderDetailPage));
						    intent_pay.putExtra("from","OrderConfirm");
						    intent_pay.putExtra("payWhich","International");
						    intent_pay.putExtra("dep", FlightOrderDetailPage.getFlightSegments(orderDetailPage).get(0).departureAirportCode);
						    // For a round trip the arrival airport comes from the second segment,
						    // otherwise from the first, so a round trip needs at least two
						    // segments.
						    if(FlightOrderDetailPage.isRoundTrip(orderDetailPage)){
						    	intent_pay.putExtra("arr", FlightOrderDetailPage.getFlightSegments(orderDetailPage).get(1).arrivalAirportCode);
						    } else {
						    	intent_pay.putExtra("arr", FlightOrderDetailPage.getFlightSegments(orderDetailPage).get(0).arrivalAirportCode);
						    }
							
							intent_pay.setClass(orderDetailPage, PayTypePage.class);
							orderDetailPage.startActivity(intent_pay);
						}else{
							// This path skips the pay-type page and passes only the order number,
							// trip type, payment URL and a fixed label.
							Intent intent_pay = new Intent();
							intent_pay.putExtra("order_num",FlightOrderDetailPage.getOrderNum(orderDetailPage));
							intent_pay.putExtra("flight_type",FlightOrderDetailPage.getTripType(orderDetailPage));
							intent_pay.putExtra("pay_url", response.payUrl);
							intent_pay.putExtra("payWhich","International");
							intent_pay.putExtra("payTypeText","Asiapay支付");
							intent_pay.setClass(orderDetailPage, Pay.class);
							orderDetailPage.startActivity(intent_pay);
						}
					} 
				}
			}
			// Runs after every branch, including a null result, so the loading layout is hidden
			// once the reply is handled.
			orderDetailPage.dismissLoadingLayout();
		}
		
		final FlightOrderDetailPage orderDetailPage;

		PaymentApplyTask2(FlightOrderDetailPage orderDetailPage) {
			super();
			this.orderDetailPage = orderDetailPage;
		}
	}
