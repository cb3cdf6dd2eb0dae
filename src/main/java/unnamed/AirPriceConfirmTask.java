/*
 * Runs a price-confirm call off the UI thread for one row of the cabin list. doInBackground fills
 * the request object that the activity owns with the member id, passenger counts, trip context,
 * currency and login flag, then sends it as XML through the SOAP helper and parses the reply.
 * onPreExecute shows the loading layout. onPostExecute hides it and, only on result code "1000",
 * hands the row position and refund info back to the activity. The request object is shared with
 * the activity and is changed in place on the worker thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;
import com.zentevio.apps.schedule.bean.AirPriceConfirmResponseBody;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.SystemUtils;

public class AirPriceConfirmTask extends AsyncTask<Integer, String, AirPriceConfirmResponseBody> {
    /**
     * Row index from the first execute argument, kept so the UI-thread callback can use it after
     * the background step ends.
     */
    private int position;
    final FlightCabinListActivity activity;

    public AirPriceConfirmTask(FlightCabinListActivity flightCabinListActivity) {
        activity = flightCabinListActivity;
    }


    protected AirPriceConfirmResponseBody doInBackground(Integer integer[]) {
        // Callers must pass at least one Integer; an empty argument array throws here before any
        // request is built.
        position = integer[0].intValue();
        FlightCabinListActivity.getAirPriceConfirmRequest(activity).memberID = FlightCabinListActivity.getMemberId(activity);
        FlightCabinListActivity.getAirPriceConfirmRequest(activity).adultNum = "1";
        FlightCabinListActivity.getAirPriceConfirmRequest(activity).childNum = "1";
        // Only "roundtrip" gives context "RT"; every other trip type gives "OW". A null trip type
        // throws.
        if (FlightCabinListActivity.getTripType(activity).equals("roundtrip")) {
            FlightCabinListActivity.getAirPriceConfirmRequest(activity).contextID = "RT";
        }else{
            FlightCabinListActivity.getAirPriceConfirmRequest(activity).contextID = "OW";
        }

        FlightCabinListActivity.getAirPriceConfirmRequest(activity).currencyCode = SystemUtils.getLanguageEnvironment(activity);

        // The login state is sent as the text "true" or "false", not as a boolean.
        if (FlightCabinListActivity.getLoginManager().isLogin(activity)) {
            FlightCabinListActivity.getAirPriceConfirmRequest(activity).clubCode = "true";
        } else {
            FlightCabinListActivity.getAirPriceConfirmRequest(activity).clubCode = "false";
        }
        String s = SoapUtils.sentAVFDRequest("priceConfirm", null, XmlUtils.pcRequestXml(FlightCabinListActivity.getAirPriceConfirmRequest(activity), false));
        return XmlUtils.parsePcResponse(s);
    }

    protected void onPostExecute(AirPriceConfirmResponseBody acrb) {
        onPriceConfirmed(acrb);
    }

    protected void onPriceConfirmed(AirPriceConfirmResponseBody acrb) {
        super.onPostExecute(acrb);
        this.activity.dismissLoadingLayout();
        // A null response, a null code or any code other than "1000" only hides the loading layout
        // and gives no further feedback.
        if (acrb != null && acrb.code != null && acrb.code.equals("1000")) {
            FlightCabinListActivity.showPriceProgress(activity, position, acrb.refundInfo);
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingLayout();
    }
}
