/*
 * Fetches booking policies for the current flight through SOAP method "getPolicys" in the
 * background, using the afinal AsyncTask, and on the UI thread decides whether booking can go on.
 * With no policies, an empty raw reply shows request_failed and any other reply shows a long
 * "withdrawn" toast; both dismiss the loading layout. With policies, a one-way trip shows the
 * order summary. A round trip with the outbound leg already selected clears both selection flags;
 * otherwise it marks the return leg selected and shows the summary. This task dismisses the
 * loading layout only in the empty-list branch.
 */
package unnamed;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class PolicyQueryTask extends AsyncTask<String, String, String> {
    final DomesticFlightDetailActivity activity;

    public PolicyQueryTask(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    protected String requestPolicies(String... params) {
        String result = "";
        String requestXml = XmlUtils.PQRequestXml(DomesticFlightDetailActivity.getFlightInfo(activity));
        String requestMethodName = "getPolicys";
        ChannelAuth requestPackage = DomesticFlightDetailActivity.getGlobalUtils(activity).getChannelAuth(activity);
        // The raw SOAP reply is returned unparsed; showPolicyResult parses it and treats an empty
        // string as a failed request.
        result = SoapUtils.sentDomentisFlightRequest(requestMethodName, requestPackage, requestXml);
        LogUtils.d("response3:" + result);
        return result;
    }

    protected void showPolicyResult(String result) {
        super.onPostExecute(result);
        List cabinInfos = XmlUtils.parsePQResponse(result);
        LogUtils.d("cabinInfos3:" + cabinInfos.size());
        if (cabinInfos == null || cabinInfos.isEmpty()) {
            // An empty reply means the request itself failed, while a non-empty reply with no
            // policies means the flight has no bookable policy.
            if (result.equals("")) {
                activity.toastShort(R.string.request_failed);
                activity.dismissLoadingLayout();
            } else {
                activity.toastLong("该航班政策已下架");
                activity.dismissLoadingLayout();
            }
        } else {
            if (DomesticFlightDetailActivity.getTripType(activity).equals("oneway")) {
                DomesticFlightDetailActivity.showOrderSummary(activity);
            } else {
                // On a round trip the outbound flag decides the step. If it is set, both flags are
                // cleared and no summary is shown; if it is not set, the return leg is marked
                // selected and the summary is shown.
                if (DomesticFlightDetailActivity.isOutboundSelected(activity)) {
                    DomesticFlightDetailActivity.setReturnSelected(activity, false);
                    DomesticFlightDetailActivity.setOutboundSelected(activity, false);
                } else {
                    DomesticFlightDetailActivity.setReturnSelected(activity, true);
                    DomesticFlightDetailActivity.showOrderSummary(activity);
                }
            }
        }
    }

    @Override
    protected void onPreExecute() {
        // The loading layout is shown before the base call, so it is visible before the background
        // work starts.
        activity.showLoadingLayout();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        return requestPolicies(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showPolicyResult(result);
    }
}
