/*
 * Submits a domestic flight booking over SOAP in the background, then on the UI thread either
 * reports failure or opens the order confirmation screen with the booking details. onPreExecute
 * shows the loading layout. doInBackground builds the request XML from the detail activity's
 * flight, delivery and insurance choices and sends it under method "addOrder". onPostExecute hands
 * the parsed response to showOrderResult. All state lives in the detail activity and is read and
 * written through its static accessors; on success the first-order reduction, coupon and insurance
 * are cleared from the activity's price and views after the confirmation intent has been filled.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.activity.DomesticOrderConfirmActivity;
import com.zentevio.apps.schedule.bean.AddOrderResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AddOrderTask extends AsyncTask<String, String, AddOrderResponse> {
    /**
     * Detail activity whose fields feed the request and whose fields and views the result updates;
     * it is held for the whole run of the task.
     */
    final DomesticFlightDetailActivity activity;

    public AddOrderTask(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the worker thread, so it reads the activity's order info, delivery flag and
     * insurance flag from off the UI thread; the params array is not used to build the request.
     */
    protected AddOrderResponse sendAddOrderRequest(String... params) {
        String requestXml = XmlUtils.AoRequestXml(DomesticFlightDetailActivity.getOrderFlightInfo(activity),
                DomesticFlightDetailActivity.isDeliverySelected(activity),
                DomesticFlightDetailActivity.isInsuranceSelected(activity));
        String requestMethod = "addOrder";
        ChannelAuth requestPackage = DomesticFlightDetailActivity.getGlobalUtils(activity).getChannelAuth(activity);
        return XmlUtils.parseAoResponse(SoapUtils.sentDomentisFlightRequest(requestMethod,
                requestPackage, requestXml));
    }

    /**
     * Runs on the UI thread from onPostExecute. It stores the response on the activity first, so
     * every later read goes through getOrderResponse. A null response or null code counts as a
     * failed request. Code "1000" is the success path. Any other code shows the server message, or
     * book_flight_error when that message is null or empty.
     */
    protected void showOrderResult(AddOrderResponse result) {
        super.onPostExecute(result);
        activity.dismissLoadingLayout();
        DomesticFlightDetailActivity.setOrderResponse(activity, result);
        if (DomesticFlightDetailActivity.getOrderResponse(activity) == null ||
                DomesticFlightDetailActivity.getOrderResponse(activity).code == null) {
            MobclickAgent.onEvent(activity, "flight-editorder-booknow-failed");
            activity.toastShort(R.string.request_failed);
        } else {
            if (DomesticFlightDetailActivity.getOrderResponse(activity).code.equals("1000")) {
                MobclickAgent.onEvent(activity, "flight-editorder-booknow-success");
                ArrayList<Object> flightInfos = new ArrayList<>();
                flightInfos.add(DomesticFlightDetailActivity.getDepartFlight(activity));
                // Pre-discount price is adults × depart total + children × child base fare, plus
                // the same sum for the return leg on a round trip. For example, 2 adults at 800
                // and 1 child at 400 give 2000; a return leg with adult 700 and child 350 adds
                // 1750, for 3750.
                int oldTotalPrice = DomesticFlightDetailActivity.getAdultCount(activity) * DomesticFlightDetailActivity.getDepartTotal(activity) + DomesticFlightDetailActivity.getChildCount(activity) * DomesticFlightDetailActivity.getChildBaseFare(activity);
                if (DomesticFlightDetailActivity.getTripType(activity).equals("roundtrip")) {
                    flightInfos.add(DomesticFlightDetailActivity.getReturnFlight(activity));
                    oldTotalPrice += DomesticFlightDetailActivity.getAdultCount(activity) * DomesticFlightDetailActivity.getReturnAdtPrice(activity) + DomesticFlightDetailActivity.getChildCount(activity) * DomesticFlightDetailActivity.getReturnChdPrice(activity);
                }
                LogUtils.d("totalPrice:" + DomesticFlightDetailActivity.getTotalPrice(activity));
                LogUtils.d("oldTotalPrice:" + oldTotalPrice);
                // The extras are filled before the cleanup below, so the confirmation page
                // receives the total price as it stood when the order was accepted; the cleanup
                // changes only the activity.
                Intent toOrderConfirmPage = new Intent(activity, DomesticOrderConfirmActivity.class);
                toOrderConfirmPage.putExtra("order_num", DomesticFlightDetailActivity.getOrderResponse(activity).orderNum);
                toOrderConfirmPage.putExtra("pay_url", DomesticFlightDetailActivity.getOrderResponse(activity).payUrl);
                // The currency extra is a fixed sign and is not taken from the response.
                toOrderConfirmPage.putExtra("currencyCode", "\uffe5");
                toOrderConfirmPage.putExtra("totalPrice", DomesticFlightDetailActivity.getTotalPrice(activity) + "");
                toOrderConfirmPage.putExtra("oldTotalPrice", oldTotalPrice + "");
                toOrderConfirmPage.putExtra("flight_type", DomesticFlightDetailActivity.getTripType(activity));
                toOrderConfirmPage.putExtra("contactInfo", DomesticFlightDetailActivity.getContactInfo(activity));
                toOrderConfirmPage.putExtra("passengerInfos", DomesticFlightDetailActivity.getPassengerList(activity));
                toOrderConfirmPage.putExtra("flightInfos", flightInfos);
                toOrderConfirmPage.putExtra("isSelectInsurance", DomesticFlightDetailActivity.isInsuranceSelected(activity));

                //用户使用优惠之后，执行完提交操作清空优惠内容和价格
                if (DomesticFlightDetailActivity.getCouponAmount(activity) != 0) {
                    DomesticFlightDetailActivity.clearCoupon(activity);
                }
                // When the first-order reduction was active, its whole-number amount is added back
                // to the total. Integer.parseInt throws NumberFormatException unless
                // getDecimalPreStr yields plain digits. For example, a result of "20" turns a
                // total of 1180 into 1200.
                if (activity.isSubtracting.equals("Y")) {
                    DomesticFlightDetailActivity.setTotalPrice(activity,
                            DomesticFlightDetailActivity.getTotalPrice(activity)
                                    + Integer.parseInt(
                                    DomesticFlightDetailActivity.getGlobalUtils(activity).getDecimalPreStr(activity.subAmount)));
                    // The flag and amount are reset to "N" and "0", so a later order does not add
                    // the reduction back a second time.
                    DomesticFlightDetailActivity.setSubtractionApplied(activity, true);
                    activity.isSubtracting = "N";
                    activity.subAmount = "0";
                    DomesticFlightDetailActivity.getDiscountRowLayout(activity).setVisibility(View.GONE);
                    DomesticFlightDetailActivity.getDiscountRowIcon(activity).setVisibility(View.GONE);
                    DomesticFlightDetailActivity.getDiscountAmountText(activity).setText("-\uffe5" + activity.subAmount);
                    DomesticFlightDetailActivity.getSubtractionLayout(activity).setVisibility(View.GONE);
                    DomesticFlightDetailActivity.getTotalPriceText(activity).setText("\uffe5" + DomesticFlightDetailActivity.getTotalPrice(activity));
                    DomesticFlightDetailActivity.getCouponLayout(activity).setVisibility(View.GONE);
                    DomesticFlightDetailActivity.getFirstOrderIcon(activity).setVisibility(View.GONE);
                    DomesticFlightDetailActivity.getFirstOrderText(activity).setVisibility(View.GONE);
                }

                //用户使用优惠之后，执行完提交操作清空优惠内容和价格
                if (DomesticFlightDetailActivity.getCouponAmount(activity) != 0) {
                    // Subtracts the coupon by adding its negation; a total of 1200 with a coupon
                    // of 50 becomes 1150, and the label is redrawn from the new value.
                    DomesticFlightDetailActivity.setTotalPrice(activity, DomesticFlightDetailActivity.getTotalPrice(activity) + (-DomesticFlightDetailActivity.getCouponAmount(activity)));
                    DomesticFlightDetailActivity.getTotalPriceText(activity).setText("\uffe5" + DomesticFlightDetailActivity.getTotalPrice(activity));
                    DomesticFlightDetailActivity.setCouponAmount(activity, 0);
                    DomesticFlightDetailActivity.setCouponCode(activity, "");
                    //清空优惠券
                    DomesticFlightDetailActivity.getCouponText(activity).setText("");
                    DomesticFlightDetailActivity.getCouponLayout(activity).setVisibility(View.GONE);
                    DomesticFlightDetailActivity.getCouponRemoveView(activity).setVisibility(View.GONE);
                }
                //用户使用优惠之后，执行完提交操作清空优惠内容和价格
                if (DomesticFlightDetailActivity.getInsuranceAmount(activity) != 0) {
                    // Subtracts the insurance amount in the same way, then unchecks the insurance
                    // box and clears the activity's insurance state.
                    DomesticFlightDetailActivity.setTotalPrice(activity, DomesticFlightDetailActivity.getTotalPrice(activity) + (-DomesticFlightDetailActivity.getInsuranceAmount(activity)));
                    DomesticFlightDetailActivity.getTotalPriceText(activity).setText("\uffe5" + DomesticFlightDetailActivity.getTotalPrice(activity));
                    DomesticFlightDetailActivity.setInsuranceAmount(activity, 0);
                    DomesticFlightDetailActivity.getInsuranceCheckBox(activity).setChecked(false);
                    DomesticFlightDetailActivity.clearInsurance(activity);
                }
                // Started only after all the cleanup; the intent already holds the values captured
                // above.
                activity.startActivity(toOrderConfirmPage);
            } else {
                if (DomesticFlightDetailActivity.getOrderResponse(activity).message == null ||
                        DomesticFlightDetailActivity.getOrderResponse(activity).message.equals("")) {
                    activity.toastShort(R.string.book_flight_error);
                } else {
                    activity.toastShort(DomesticFlightDetailActivity.getOrderResponse(activity).message);
                }
                MobclickAgent.onEvent(activity, "flight-editorder-booknow-failed");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The loading layout shown here is dismissed at the start of showOrderResult, whatever the
        // result.
        activity.showLoadingLayout();
    }

    @Override
    protected AddOrderResponse doInBackground(String... params) {
        return sendAddOrderRequest(params);
    }

    @Override
    protected void onPostExecute(AddOrderResponse result) {
        showOrderResult(result);
    }
}
