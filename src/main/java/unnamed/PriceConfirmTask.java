/*
 * Runs a price confirmation request off the main thread and applies the result to the flight
 * detail screen. onPreExecute shows the loading layout, and doInBackground fills the activity's
 * shared request object and sends it as a SOAP call. onPostExecute then writes the returned fares
 * into labels and float fields. On success, the flag value decides what follows: "0" hides the
 * loading layout and "1" goes on to submit the order. A code other than "1000" shows a dialog
 * whose button closes the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.bean.AirPriceConfirmResponseBody;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.SystemUtils;

public class PriceConfirmTask extends AsyncTask<String, Void, AirPriceConfirmResponseBody> {

    final FlightDetailActivity activity;

    public PriceConfirmTask(FlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected AirPriceConfirmResponseBody doInBackground(String... params) {
        return requestPriceConfirm(params);
    }

    @Override
    protected void onPostExecute(AirPriceConfirmResponseBody result) {
        showPriceConfirmResult(result);
    }

    /**
     * The varargs params are ignored; the request is built by changing fields of the activity's
     * priceConfirmRequest on the background thread, and that same object is then serialized by
     * XmlUtils.
     */
    protected AirPriceConfirmResponseBody requestPriceConfirm(String... params) {
        FlightDetailActivity.getPriceConfirmRequest(activity).memberID = FlightDetailActivity.getMemberId(activity);
        FlightDetailActivity.getPriceConfirmRequest(activity).adultNum = FlightDetailActivity.getAdultNum(activity);
        FlightDetailActivity.getPriceConfirmRequest(activity).childNum = FlightDetailActivity.getChildNum(activity);
        // Only the exact string "roundtrip" gives context "RT"; any other trip type is sent as
        // one-way "OW".
        if (FlightDetailActivity.getTripType(activity).equals("roundtrip")) {
            FlightDetailActivity.getPriceConfirmRequest(activity).contextID = "RT";
        } else {
            FlightDetailActivity.getPriceConfirmRequest(activity).contextID = "OW";
        }
        // The currencyCode field is filled from the device language environment value.
        FlightDetailActivity.getPriceConfirmRequest(activity).currencyCode = SystemUtils.getLanguageEnvironment(activity);
        // Login state is sent as the string "true" or "false" in clubCode.
        if (FlightDetailActivity.getLoginManager().isLogin(activity)) {
            FlightDetailActivity.getPriceConfirmRequest(activity).clubCode = "true";
        } else {
            FlightDetailActivity.getPriceConfirmRequest(activity).clubCode = "false";
        }
        // 发送请求并解析response
        return XmlUtils.parsePcResponse(SoapUtils.sentAVFDRequest("priceConfirm",
                null,
                XmlUtils.pcRequestXml(FlightDetailActivity.getPriceConfirmRequest(activity),
                        FlightDetailActivity.isConnecting(activity))));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Paired with dismissLoadingLayout in showPriceConfirmResult. The layout is dismissed on
        // every path except a success whose flag is not "0"; for example, with flag "1" the
        // loading layout stays up while triggerSubmitOrder proceeds.
        activity.showLoadingLayout();
    }

    protected void showPriceConfirmResult(AirPriceConfirmResponseBody result) {
        super.onPostExecute(result);
        // A null result or a missing code only dismisses the loading layout; the stored response
        // and the labels stay as they were.
        if (result == null || result.code == null) {
            activity.dismissLoadingLayout();
            return;
        }
        FlightDetailActivity.setPriceConfirmResponse(activity, result);
        if (FlightDetailActivity.getPriceConfirmResponse(activity).code.equals("1000")) {
            if (FlightDetailActivity.getFlagValue(activity).equals("0")) {
                activity.dismissLoadingLayout();
            }
            // 价格确认成功
            FlightDetailActivity.setCurrencyCode(activity, FlightDetailActivity.getPriceConfirmResponse(activity).currencyCode);

            FlightDetailActivity.getSegmentText1(activity).setText(FlightDetailActivity.getPriceConfirmResponse(activity).salePriceADT);
            FlightDetailActivity.getSegmentText2(activity).setText(FlightDetailActivity.getPriceConfirmResponse(activity).totalTaxADT);
            FlightDetailActivity.getSegmentText3(activity).setText(FlightDetailActivity.getGlobalUtils(activity)
                    .transferCurrencyCode(FlightDetailActivity.getCurrencyCode(activity))
                    + FlightDetailActivity.getPriceConfirmResponse(activity).totalPriceADT);

            // Float.parseFloat turns, for example, "1280.00" into 1280.0f. A null or non-numeric
            // price string throws here, after the labels above have already been set.
            FlightDetailActivity.setPriceA(activity, Float.parseFloat(FlightDetailActivity.getPriceConfirmResponse(activity).salePriceADT));
            FlightDetailActivity.setPriceB(activity, Float.parseFloat(FlightDetailActivity.getPriceConfirmResponse(activity).totalTaxADT));
            FlightDetailActivity.setAdultFare(activity, Float.parseFloat(FlightDetailActivity.getPriceConfirmResponse(activity).totalPriceADT));

            // Child fares are shown and parsed only when the child count is not the string "0";
            // otherwise the child labels and values keep whatever they held before.
            if (!FlightDetailActivity.getChildNum(activity).equals("0")) {
                FlightDetailActivity.getSegmentText4(activity).setText(FlightDetailActivity.getPriceConfirmResponse(activity).salePriceCHD);
                FlightDetailActivity.getSegmentText5(activity).setText(FlightDetailActivity.getPriceConfirmResponse(activity).totalTaxCHD);
                FlightDetailActivity.getSegmentText6(activity).setText(FlightDetailActivity.getGlobalUtils(activity)
                        .transferCurrencyCode(FlightDetailActivity.getCurrencyCode(activity))
                        + FlightDetailActivity.getPriceConfirmResponse(activity).totalPriceCHD);

                FlightDetailActivity.setAdultTax(activity, Float.parseFloat(FlightDetailActivity.getPriceConfirmResponse(activity).salePriceCHD));
                FlightDetailActivity.setChildTax(activity, Float.parseFloat(FlightDetailActivity.getPriceConfirmResponse(activity).totalTaxCHD));
                FlightDetailActivity.setChildFare(activity, Float.parseFloat(FlightDetailActivity.getPriceConfirmResponse(activity).totalPriceCHD));
            }
            // With flag "1", the order is submitted only after all confirmed fares have been
            // stored on the activity.
            if (FlightDetailActivity.getFlagValue(activity).equals("1")) {
                FlightDetailActivity.triggerSubmitOrder(activity);
            }
        } else {
            // On a code other than "1000", the user can only acknowledge the dialog, and that tap
            // finishes the detail activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.search_alert));
            builder.setMessage(activity.getString(R.string.avfd_vendor_error));
            builder.setPositiveButton(activity.getString(R.string.global_know), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
            builder.create().show();
            activity.dismissLoadingLayout();
        }
    }

}
