/*
 * Background lookup of fare policies for the cabin list screen. onPreExecute clears the shared
 * cabin list and shows the loading layout. doInBackground sends the policy request XML as a
 * "getPolicys" SOAP call. onPostExecute stores the parsed policies and, when cabins are present,
 * attaches them to the go or return flight, refreshes the adapter and chains a TicketRuleTask.
 */
package unnamed;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.lidroid.xutils.util.LogUtils;

import net.tsz.afinal.core.AsyncTask;

public class CabinPolicyTask extends AsyncTask<String, String, String> {

	final DomesticFlightCabinListActivity activity;

	public CabinPolicyTask(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... args) {
		// The request body comes from the policy request held by the activity, so that request
		// must be set before execute.
		String response = SoapUtils.sentDomentisFlightRequest("getPolicys",
				DomesticFlightCabinListActivity.getApiHelper(activity).getChannelAuth(activity),
				XmlUtils.PQRequestXml(DomesticFlightCabinListActivity.getPolicyRequest(activity)));
		LogUtils.d("response" + response);
		return response;
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);
		DomesticFlightCabinListActivity.setPolicies(activity, XmlUtils.parsePQResponse(response));
		// The list was emptied in onPreExecute, so a non-empty list here means cabins were filled
		// in since then.
		if (DomesticFlightCabinListActivity.getCabinInfos(activity) != null&& !DomesticFlightCabinListActivity.getCabinInfos(activity).isEmpty()) {
			// Cabins go to the return flight only when this is not the "go" leg and the trip is
			// not "oneway". For example, flight type "back" with trip type "round" selects the
			// return flight; any "go" or "oneway" value selects the go flight.
			if (!DomesticFlightCabinListActivity.getFlightType(activity).equals("go")
					&& !DomesticFlightCabinListActivity.getTripType(activity).equals("oneway")) {
				DomesticFlightCabinListActivity.getReturnFlight(activity).setListCabins(DomesticFlightCabinListActivity.getCabinInfos(activity));
			} else {
				DomesticFlightCabinListActivity.getGoFlight(activity).setListCabins(DomesticFlightCabinListActivity.getCabinInfos(activity));
			}
			DomesticFlightCabinListActivity.getCabinAdapter(activity).notifyDataSetChanged();
			// The loading layout stays up here; TicketRuleTask shows it again and hides it once
			// the rules arrive.
			new TicketRuleTask(activity).execute();
		}
		else {
			// Without cabins no rule lookup follows, so the loading layout is hidden here. An empty
			// reply also shows a no-results message.
			activity.dismissLoadingLayout();
			if (response.equals("")) {
				activity.toastShort(R.string.flight_search_noinfo);
			}
		}
		LogUtils.d("cabinInfos" + DomesticFlightCabinListActivity.getCabinInfos(activity).size());
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		DomesticFlightCabinListActivity.getCabinInfos(activity).clear();
		activity.showLoadingLayout();
	}

}
