/*
 * Runs the domestic flight query as an AsyncTask. onPreExecute empties the activity's flight list
 * and shows the loading layout, doInBackground sends a query built from the activity's request,
 * and onPostExecute parses the reply on the UI thread. On success the flights are added, sorted by
 * time, the lowest price is moved to the top, the time tab is highlighted and the adapter
 * refreshed. Each outcome records analytics events and shows a toast where needed, and the loading
 * layout is then hidden.
 */
package unnamed;

import com.zentevio.apps.R;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.umeng.analytics.MobclickAgent;

public class DomesticFlightListQueryTask extends AsyncTask
{
	final DomesticFlightListActivity activity;

	@Override
	protected Object doInBackground(Object[] params)
	{
		// The raw reply string, or null when the call returns nothing, becomes the result handed
		// to onPostExecute.
		return requestFlightQuery((String[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		handleQueryResult((String) result);
	}
	
	public DomesticFlightListQueryTask(DomesticFlightListActivity activity)
	{
		super();
		this.activity = activity;
	}

	protected String requestFlightQuery(String[] params)
	{
		return SoapUtils.sentDomentisFlightRequest("flightQuery",
				DomesticFlightListActivity.getGlobalUtils(activity).getChannelAuth(activity),
				XmlUtils.FqRequestXml(DomesticFlightListActivity.getQueryRequest(activity)));
	}
	
	protected void handleQueryResult(String result)
	{
		super.onPostExecute(result);
		if (result != null)
		{
			// The parsed response is stored on the activity before any check. The activity
			// therefore holds whatever the parser returned, even when the checks below reject it.
			DomesticFlightListActivity.setQueryResponse(activity, XmlUtils.parseFqResponse(result));
			if ((DomesticFlightListActivity.getQueryResponse(activity) != null) && (DomesticFlightListActivity.getQueryResponse(activity).getCode() != null))
			{
				// Only code "1000" counts as success. Any other code shows the invalid-result
				// toast and logs a failure event.
				if (DomesticFlightListActivity.getQueryResponse(activity).getCode().equals("1000"))
				{
					if ((DomesticFlightListActivity.getQueryResponse(activity).flightInfos != null) && 
							!DomesticFlightListActivity.getQueryResponse(activity).flightInfos.isEmpty())
					{
						// Show the found flights sorted by time, with the lowest price on top.
						DomesticFlightListActivity.getFlightInfoList(activity).addAll(DomesticFlightListActivity.getQueryResponse(activity).flightInfos);
						// The time tab is highlighted to match the time sort applied below, and
						// the other three tabs are reset to the bar colour.
						DomesticFlightListActivity.getTimeSortLayout(activity).setBackgroundColor(activity.getResources().getColor(R.color.android_green));
						DomesticFlightListActivity.getFilterLayout(activity).setBackgroundColor(activity.getResources().getColor(R.color.third_action_bar_bkg));
						DomesticFlightListActivity.getFlightTimeSortLayout(activity).setBackgroundColor(activity.getResources().getColor(R.color.third_action_bar_bkg));
						DomesticFlightListActivity.getPriceSortLayout(activity).setBackgroundColor(activity.getResources().getColor(R.color.third_action_bar_bkg));
						// The time sort runs first, and the lowest-price step then works on the
						// already time-sorted list.
						DomesticFlightListActivity.setFlightInfoList(activity, DomesticFlightListActivity.getGlobalUtils(activity).sortByTimeUp(DomesticFlightListActivity.getFlightInfoList(activity)));
						DomesticFlightListActivity.setFlightInfoList(activity, DomesticFlightListActivity.getGlobalUtils(activity).setLowestPriceFlightToTop(DomesticFlightListActivity.getFlightInfoList(activity)));
						// The adapter reads the activity's list on each call, so notifying after
						// setFlightInfoList shows the replaced list.
						DomesticFlightListActivity.getFlightAdapter(activity).notifyDataSetChanged();
					}
					else
					{
						activity.toastLong(R.string.msg_empty_reqsult);
					}
					// The success event is sent even when no flights came back. A trip-type event
					// follows only for "oneway" or "roundtrip", compared ignoring case.
					MobclickAgent.onEvent(activity, "flightchoice-lording-success");
					if (DomesticFlightListActivity.getTripType(activity).equalsIgnoreCase("oneway")) {
						MobclickAgent.onEvent(activity, "flight-oneway-inquiry-success");
					} else if (DomesticFlightListActivity.getTripType(activity).equalsIgnoreCase("roundtrip")) {
						MobclickAgent.onEvent(activity, "flight-upanddown-inquiry-success");
					}
				}
				else
				{
					activity.toastLong(R.string.msg_invalide_error);
					MobclickAgent.onEvent(activity, "flightchoice-lording-failed");
				}
			} 
			else
			{
				MobclickAgent.onEvent(activity, "flightchoice-lording-failed");
				activity.toastLong(R.string.msg_invalide_error);
			}
		}
		else
		{
			// A null reply gets the server error toast instead of the invalid-result toast used
			// for bad responses.
			MobclickAgent.onEvent(activity, "flightchoice-lording-failed");
			activity.toastLong(R.string.server_error_prompt);
		}
		// This runs on every path, so the loading layout shown in onPreExecute is always
		// dismissed.
		activity.dismissLoadingLayout();
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Clearing on the UI thread before the background work keeps old flights from mixing with
		// the new ones added in onPostExecute.
		DomesticFlightListActivity.getFlightInfoList(activity).clear();
		activity.showLoadingLayout();
	}
}
