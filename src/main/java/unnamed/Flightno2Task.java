/*
 * Loads the flight-number status for a FlightDynamicFlightnoDetail2 page. Before querying, the
 * background step sets both the start and end dates of the request to the page's flight date, so
 * the query covers that single day. On success it hides the loading layout, shows the first status
 * entry, and lets the list container open the detail screen. Otherwise it sends message 1 to the
 * page's handler.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetail2;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;

/**
 * 加載班號詳細資訊
 * 
 * 
 */
public class Flightno2Task extends AsyncTask<String, Void, FlightDynamicsResponse>
{
    final FlightDynamicFlightnoDetail2 detailPage;

    public Flightno2Task(FlightDynamicFlightnoDetail2 detailPage)
    {
        this.detailPage = detailPage;
    }

    @Override
    protected FlightDynamicsResponse doInBackground(String... params)
    {
        return queryFlightno2(params);
    }

    protected FlightDynamicsResponse queryFlightno2(String... params)
    {
        // Unlike the other accessors, getRequest is called without the page; SDate and EDate both
        // receive the same flight date.
        FlightDynamicFlightnoDetail2.getRequest().EDate=FlightDynamicFlightnoDetail2.getFlightDate(detailPage);
        FlightDynamicFlightnoDetail2.getRequest().SDate=FlightDynamicFlightnoDetail2.getFlightDate(detailPage);
        return FlightDynamicFlightnoDetail2.getQueryUtil(detailPage).getFly2(FlightDynamicFlightnoDetail2.getRequest());
    }

    @Override
    protected void onPostExecute(FlightDynamicsResponse result)
    {
        handleFlightno2Response(result);
    }

    protected void handleFlightno2Response(FlightDynamicsResponse response)
    {
        super.onPostExecute(response);

        // The loading layout is dismissed only on this branch; the else branch leaves the page's
        // handler to deal with the page.
        if (response.flightStatusResponses != null && response.flightStatusResponses.length > 0)
        {
            detailPage.dismissLoadingLayout();
            FlightDynamicFlightnoDetail2.setStatusResponse(detailPage,response.flightStatusResponses[0]);
            FlightDynamicFlightnoDetail2.populateViews(detailPage);
            // The click listener is attached only after a status entry has been shown.
            FlightDynamicFlightnoDetail2.getListContainer(detailPage).setOnClickListener(new Flightno2ClickListener(this));
        }
        else
        {
            detailPage.handler.sendMessage(detailPage.handler.obtainMessage(1));
        }
    }

    // 顯示loading框
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        detailPage.showLoadingLayout();
    }
}
