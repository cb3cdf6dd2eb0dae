/*
 * Submits the passenger order on a background thread and sends the user to order confirmation when
 * it succeeds. The request XML is built from the activity's order request, and it goes to the
 * annual service with the annual order number for annual bookings or to the regular order service
 * otherwise. The parsed reply is stored on the activity. Code "1000" logs a success event and
 * starts OrderConfirmActivity with trip, passenger and contact data. Any other outcome logs a
 * failure event and shows a short toast. The loading layout shown in onPreExecute is hidden on
 * every path.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.activity.OrderConfirmActivity;
import com.zentevio.apps.schedule.bean.AddB2cOrderResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.umeng.analytics.MobclickAgent;

public class SubmitOrderTask extends AsyncTask<String, String, AddB2cOrderResponse> {

    final FlightDetailActivity activity;

    public SubmitOrderTask(FlightDetailActivity flightDetailActivity) {
        activity = flightDetailActivity;
    }

    /**
     * The params are not read; all order data comes from the activity.
     */
    protected AddB2cOrderResponse doInBackground(String params[]) {
        return submitOrder(params);
    }

    protected AddB2cOrderResponse submitOrder(String params[]) {
        // The same annual flag that chooses the endpoint also shapes the request XML, so the two
        // always agree.
        String requestXml = XmlUtils.AddB2cOrderRequestXml(FlightDetailActivity.getOrderRequest(this.activity), FlightDetailActivity.isAnnual(activity));
        String annualOrderNum = null;
        String responseXml;

        if (FlightDetailActivity.isAnnual(activity)) {
            // Annual bookings need the activity's annual ticket order to be non-null, because the
            // order number is read through both objects.
            annualOrderNum = FlightDetailActivity.getAnnualTicketOrder(this.activity).annualTicketOrder.annualOrderNum;
            responseXml = SoapUtils.sentAnnualRequest("addAnnualOrder", requestXml, annualOrderNum);
        } else {
            responseXml = SoapUtils.sentAVFDRequest("addB2cOrder", null, requestXml);
        }
        return XmlUtils.parseAddB2cOrderResponse(responseXml);
    }

    protected void onPostExecute(AddB2cOrderResponse aorResponse) {
        onOrderSubmitted(aorResponse);
    }

    protected void onOrderSubmitted(AddB2cOrderResponse aorResponse) {
        super.onPostExecute(aorResponse);
        // The reply is stored before it is checked, so a null or failed response also replaces any
        // earlier one on the activity.
        FlightDetailActivity.setOrderResponse(activity, aorResponse);
        if (FlightDetailActivity.getOrderResponse(activity) != null) {
            if (FlightDetailActivity.getOrderResponse(activity).code != null) {
                // Success also needs a non-null orderInfo, because the order number is read from
                // it without a check.
                if (FlightDetailActivity.getOrderResponse(activity).code.equals("1000")) {
                    MobclickAgent.onEvent(activity, "flight-editorder-booknow-success");
                    Intent intent = new Intent(this.activity, OrderConfirmActivity.class);
                    intent.putExtra("option", FlightDetailActivity.getOutboundOriginDestinationOption(this.activity));
                    intent.putExtra("returnOption", FlightDetailActivity.getReturnOriginDestinationOption(this.activity));
                    intent.putExtra("orderNum", FlightDetailActivity.getOrderResponse(activity).orderInfo.orderNum);
                    intent.putExtra("flight_type", FlightDetailActivity.getTripType(this.activity));
                    // Price, limit text and currency are added only for non-annual bookings;
                    // annual confirmations go without them.
                    if (!FlightDetailActivity.isAnnual(this.activity)) {
                        intent.putExtra("totalPrice", FlightDetailActivity.getOrderResponse(activity).orderInfo.totalPrice);
                        intent.putExtra("ilimitDesc", FlightDetailActivity.getOrderResponse(activity).orderInfo.ilimitDesc);
                        intent.putExtra("currencyCode", FlightDetailActivity.getCurrencyCode(this.activity));
                    }
                    intent.putExtra("contactInfo", FlightDetailActivity.getContactInfo(this.activity));
                    intent.putExtra("airTravelers", FlightDetailActivity.getPassengers(this.activity));

                    // 区别年票
                    intent.putExtra("isAnnual", FlightDetailActivity.isAnnual(activity));
                    // The annual ticket order is added in both modes and may be null for regular
                    // bookings.
                    intent.putExtra("atOrderDetailResp", FlightDetailActivity.getAnnualTicketOrder(activity));
                    this.activity.startActivity(intent);
                    // The loading layout is hidden after the next activity starts, so the current
                    // screen still shows it at the moment of the switch.
                    this.activity.dismissLoadingLayout();
                } else {
                    MobclickAgent.onEvent(activity, "flight-editorder-booknow-failed");
                    // Failure shows a fixed short toast; the server's failing code is not shown to
                    // the user.
                    this.activity.toastShort("\u9884\u5b9a\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    this.activity.dismissLoadingLayout();
                }
            } else {
                // A missing code and a null response take the same failure path as a code other
                // than "1000".
                MobclickAgent.onEvent(activity, "flight-editorder-booknow-failed");
                this.activity.dismissLoadingLayout();
                this.activity.toastShort("\u9884\u5b9a\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        } else {
            MobclickAgent.onEvent(activity, "flight-editorder-booknow-failed");
            this.activity.dismissLoadingLayout();
            this.activity.toastShort("\u9884\u5b9a\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showLoadingLayout();
    }
}
