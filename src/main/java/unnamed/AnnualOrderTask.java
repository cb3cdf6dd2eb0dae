/*
 * Confirms the price of an annual-ticket booking on a background thread for the flight detail
 * screen. requestPriceConfirm fills the activity's shared request object, builds the XML with the
 * activity's connecting-flight flag and sends it along with the annual order number.
 * onPriceChecked stores the parsed reply on the activity. On code "1000" it records the returned
 * currency. On any other code it shows an error dialog whose confirm button closes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.bean.AirPriceConfirmResponseBody;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

public class AnnualOrderTask extends AsyncTask<String, String, AirPriceConfirmResponseBody> {


    /**
     * Screen that owns the request and response objects; every step reads or writes its state
     * through static accessors.
     */
    final FlightDetailActivity activity;

    public AnnualOrderTask(FlightDetailActivity flightDetailActivity) {
        activity = flightDetailActivity;
    }

    // 方法1 doInBackground,执行后台耗时的操作
    protected AirPriceConfirmResponseBody doInBackground(String params[]) {
        return requestPriceConfirm(params);

    }

    /**
     * The params array is not read; all input comes from the activity's state.
     */
    protected AirPriceConfirmResponseBody requestPriceConfirm(String params[]) {
        FlightDetailActivity.getPriceConfirmRequest(activity).memberID = FlightDetailActivity.getMemberId(this.activity);
        FlightDetailActivity.getPriceConfirmRequest(activity).adultNum = FlightDetailActivity.getAdultNum(this.activity);
        FlightDetailActivity.getPriceConfirmRequest(activity).childNum = FlightDetailActivity.getChildNum(this.activity);
        // "roundtrip" maps to "RT"; anything else, including an unknown type, maps to "OW".
        if (FlightDetailActivity.getTripType(this.activity).equals("roundtrip")) {
            FlightDetailActivity.getPriceConfirmRequest(activity).contextID = "RT";
        } else {
            FlightDetailActivity.getPriceConfirmRequest(activity).contextID = "OW";
        }
        // 与系统语言环境同步
        FlightDetailActivity.getPriceConfirmRequest(activity).currencyCode = SystemUtils.getLanguageEnvironment(activity);
        if (FlightDetailActivity.getLoginManager().isLogin(activity)) {
            FlightDetailActivity.getPriceConfirmRequest(activity).clubCode = "true";
        } else {
            FlightDetailActivity.getPriceConfirmRequest(activity).clubCode = "false";
        }

        String pcRequestXml = XmlUtils.pcRequestXml(FlightDetailActivity.getPriceConfirmRequest(activity), FlightDetailActivity.isConnecting(this.activity));

        // Needs the activity's annual ticket order and its nested order to be non-null, because
        // the order number is read through both objects.
        String pRequestXml = SoapUtils.sentAnnualRequest("priceConfirm", pcRequestXml, FlightDetailActivity.getAnnualTicketOrder(this.activity).annualTicketOrder.annualOrderNum);
        return XmlUtils.parsePcResponse(pRequestXml);
    }

    protected void onPostExecute(AirPriceConfirmResponseBody airPriceConfirmResponseBody) {
        onPriceChecked(airPriceConfirmResponseBody);
    }

    /**
     * A null response or null code hides the loading layout and nothing else, so no dialog
     * appears.
     */
    protected void onPriceChecked(AirPriceConfirmResponseBody apcrb) {
        super.onPostExecute(apcrb);
        activity.dismissLoadingLayout();
        if (apcrb != null && apcrb.code != null) {
            // The reply is stored before the code check, so other code on the activity can read it
            // even when the code signals failure.
            FlightDetailActivity.setPriceConfirmResponse(activity, apcrb);

            // Success takes the currency code from the server reply, and later price text is built
            // with that currency.
            if (FlightDetailActivity.getPriceConfirmResponse(activity).code.equals("1000")) {
                FlightDetailActivity.setCurrencyCode(activity, FlightDetailActivity.getPriceConfirmResponse(activity).currencyCode);
                LogUtils.d("uniqueCode\uff1a" + FlightDetailActivity.getPriceConfirmResponse(activity).uniqueCode);
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.error));
                builder.setMessage(activity.getString(R.string.annual_order_failed));
                builder.setPositiveButton(activity.getString(R.string.confirm_button), new FinishActivityListener(this));
                builder.create().show();
            }
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingLayout();
    }
}
