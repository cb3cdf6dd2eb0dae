/*
 * Fetches ticket change and refund rules for the cabins on the cabin list screen; CabinPolicyTask
 * starts it after cabins arrive. The background step builds a TicketRuleRequest for the current
 * leg, appends every cabin's seat and product codes, and sends it as a SOAP call. The UI step
 * stores the parsed rules, which TicketRuleClickListener reads by row position, and hides the
 * loading layout.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.schedule.bean.CabinInfo;
import com.zentevio.apps.schedule.bean.TicketRuleRequest;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class TicketRuleTask extends AsyncTask<String, String, String> {

	final DomesticFlightCabinListActivity activity;

	TicketRuleTask(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... args) {
		// A new request is built on each run. Any flight type other than "go" uses the return
		// flight and return date; "go" uses the go flight and go date.
		DomesticFlightCabinListActivity.setTicketRuleRequest(activity, new TicketRuleRequest());
		if (!DomesticFlightCabinListActivity.getFlightType(activity).equals("go")) {
			// The airline code is the first two characters of the flight number, for example
			// "CA1234" gives "CA". The flight number therefore needs at least two characters.
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).airlineCode = DomesticFlightCabinListActivity.getReturnFlight(activity).getFlightNo().substring(0, 2);
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).disparture = DomesticFlightCabinListActivity.getReturnFlight(activity).getOrgcity();
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).arrival = DomesticFlightCabinListActivity.getReturnFlight(activity).getDestcity();
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).dispartureDate = DomesticFlightCabinListActivity.getReturnDate(activity);
		} else {
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).airlineCode = DomesticFlightCabinListActivity.getGoFlight(activity).getFlightNo().substring(0, 2);
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).disparture = DomesticFlightCabinListActivity.getGoFlight(activity).getOrgcity();
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).arrival = DomesticFlightCabinListActivity.getGoFlight(activity).getDestcity();
			DomesticFlightCabinListActivity.getTicketRuleRequest(activity).dispartureDate = DomesticFlightCabinListActivity.getGoDate(activity);
		}
		// Each pass stores, through setCabinNo and setProductCode, the value read from the
		// matching getter plus this cabin's code, with a comma before every code except index 0's.
		// With no cabins the loop is skipped.
		for (int j = 0; j < DomesticFlightCabinListActivity.getCabinInfos(activity).size(); j++) {
			CabinInfo cabinInfo = DomesticFlightCabinListActivity.getCabinInfos(activity).get(j);
			if (j == 0) {
				DomesticFlightCabinListActivity.setCabinNo(activity, DomesticFlightCabinListActivity.getGoCabinNo(activity) + cabinInfo.getSeatcode());
				DomesticFlightCabinListActivity.setProductCode(activity, DomesticFlightCabinListActivity.getGoProductCode(activity) + cabinInfo.getProductCode());
			} else {
				DomesticFlightCabinListActivity.setCabinNo(activity, DomesticFlightCabinListActivity.getGoCabinNo(activity) + "," + cabinInfo.getSeatcode());
				DomesticFlightCabinListActivity.setProductCode(activity, DomesticFlightCabinListActivity.getGoProductCode(activity) + "," + cabinInfo.getProductCode());
			}
		}
		// The request takes whatever the go-cabin and go-product getters hold after the loop.
		DomesticFlightCabinListActivity.getTicketRuleRequest(activity).cabinNo = DomesticFlightCabinListActivity.getGoCabinNo(activity);
		DomesticFlightCabinListActivity.getTicketRuleRequest(activity).productCode = DomesticFlightCabinListActivity.getGoProductCode(activity);

		String request = XmlUtils.StrRequestXml(DomesticFlightCabinListActivity.getTicketRuleRequest(activity));
		return SoapUtils.sentDomentisFlightRequest("searchNewTrcketRule ",
				DomesticFlightCabinListActivity.getApiHelper(activity).getChannelAuth(activity), request);
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);
		// 解析退改签信息并保存
		DomesticFlightCabinListActivity.setTicketRules(activity, XmlUtils.parseTrResponseList(response));
		activity.dismissLoadingLayout();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingLayout();
	}

}
