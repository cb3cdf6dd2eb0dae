/*
 * Fetches the compared prices for one departure date on the activity's current route, on whatever
 * thread runs it. It posts the parsed response to the activity's UI handler as a message with what
 * set to 0.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.bean.FlightComparePricesResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class DomesticFlightListQueryRunnable implements Runnable
{
	final DomesticFlightListActivity activity;
	String flightDate;
	
	public DomesticFlightListQueryRunnable(DomesticFlightListActivity activity, String flightDate)
	{
		this.activity = activity;
		this.flightDate = flightDate;
	}
	
	@Override
	public void run()
	{	
		// The request is one self-closing element whose attributes are the query's arrival city,
		// departure city and the date given to the constructor.
		String pricesRequestXml = "<FlightQueryRequest" + " arriveCity=\"" + DomesticFlightListActivity.getQueryRequest(activity).getArriveCity()
				+ "\"" + " departureCity=\"" + DomesticFlightListActivity.getQueryRequest(activity).getDepartureCity() + "\""
				+ " departureDate=\"" + flightDate + "\"" + "/>";

		String result = SoapUtils.sentDomentisFlightRequest("flightComparePrices",
				DomesticFlightListActivity.getGlobalUtils(activity).getChannelAuth(activity), pricesRequestXml);
		// Nothing is posted when the call returns null, the parse yields null, the code is not
		// "1000" or no amount is present. The handler therefore only ever receives successful
		// responses.
		if (result != null)
		{
			FlightComparePricesResponse response = XmlUtils.parseFcpResponse(result);
			if ((response != null) && (response.code != null) && response.code.equals("1000")
					&& (response.amount != null))
			{
				DomesticFlightListActivity.getUiHandler(activity).obtainMessage(0, response).sendToTarget();
			}
		}
	}
}
