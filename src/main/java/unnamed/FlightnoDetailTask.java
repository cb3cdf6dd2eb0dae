/*
 * Loads the flight-number status for a FlightDynamicFlightnoDetail page. On a worker thread it
 * sets both dates of the page's request to the page's flight date, then queries getFly2. Back on
 * the UI thread, a non-empty result hides the loading layout, shows the first status entry, and
 * makes the detail view open FlightDynamicDetail. An empty result sends message 1 to the page's
 * handler instead.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetail;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;

/**
 * 加載班號詳細資訊
 * 
 * 
 */
public class FlightnoDetailTask extends AsyncTask<String, Void, FlightDynamicsResponse>
{
    final FlightDynamicFlightnoDetail detailPage;

    public FlightnoDetailTask(FlightDynamicFlightnoDetail detailPage)
    {
        this.detailPage = detailPage;
    }

    @Override
    protected FlightDynamicsResponse doInBackground(String... params)
    {
        return queryFlightno(params);
    }

    protected FlightDynamicsResponse queryFlightno(String... params)
    {
        // Setting SDate and EDate to the same flight date limits the query to that one day. The
        // request object is modified in place, so the page sees the new dates afterwards.
        FlightDynamicFlightnoDetail.getRequest(detailPage).EDate=FlightDynamicFlightnoDetail.getFlightDate(detailPage);
        FlightDynamicFlightnoDetail.getRequest(detailPage).SDate=FlightDynamicFlightnoDetail.getFlightDate(detailPage);
        return FlightDynamicFlightnoDetail.getQueryUtil(detailPage).getFly2(FlightDynamicFlightnoDetail.getRequest(detailPage));
    }

    @Override
    protected void onPostExecute(FlightDynamicsResponse result)
    {
        handleFlightnoResponse(result);
    }

    protected void handleFlightnoResponse(FlightDynamicsResponse response)
    {
        super.onPostExecute(response);

        // Only the first status entry is shown, even when several are returned.
        if (response.flightStatusResponses != null && response.flightStatusResponses.length > 0)
        {
            detailPage.dismissLoadingLayout();
            FlightDynamicFlightnoDetail.setStatusResponse(detailPage,response.flightStatusResponses[0]);
            FlightDynamicFlightnoDetail.populateViews(detailPage);
            // The detail view becomes clickable only after data has loaded; the listener reads the
            // page through this task.
            FlightDynamicFlightnoDetail.getDetailView(detailPage).setOnClickListener(new FlightnoDetailClickListener(this));
        }
        else
        {
            FlightDynamicFlightnoDetail.getHandler(detailPage).sendMessage(FlightDynamicFlightnoDetail.getHandler(detailPage).obtainMessage(1));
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
