/*
 * Loads the flight status for a FlightDynamicDetail page and displays it. onPreExecute shows the
 * loading layout. doInBackground passes the page's request to getFly2 on a worker thread.
 * onPostExecute either shows the first status entry or sends message 1 through the page's handler
 * to report that nothing was found.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicDetail;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;

/**
 * 加載出發、到達詳細資訊
 * 
 * 
 */
public class FlightDynamicDetailTask extends AsyncTask<String, Void, FlightDynamicsResponse>
{
    final FlightDynamicDetail detailPage;

    public FlightDynamicDetailTask(FlightDynamicDetail detailPage)
    {
        this.detailPage = detailPage;
    }

    @Override
    protected FlightDynamicsResponse doInBackground(String... params)
    {
        return queryFlightDynamic(params);
    }

    protected FlightDynamicsResponse queryFlightDynamic(String... params)
    {
        return FlightDynamicDetail.getQueryUtil(detailPage).getFly2(FlightDynamicDetail.getFlightRequest(detailPage));
    }

    @Override
    protected void onPostExecute(FlightDynamicsResponse result)
    {
        handleFlightDynamic(result);
    }

    protected void handleFlightDynamic(FlightDynamicsResponse response)
    {
        super.onPostExecute(response);

        // Only the first status entry is displayed, even when the response holds several.
        if (response.flightStatusResponses != null && response.flightStatusResponses.length > 0)
        {
            FlightDynamicDetail.setFlightStatus(detailPage,response.flightStatusResponses[0]);
            FlightDynamicDetail.populateViews(detailPage);
        }
        else
        {
            FlightDynamicDetail.getHandler(detailPage).sendMessage(FlightDynamicDetail.getHandler(detailPage).obtainMessage(1));
        }
        // The loading layout is dismissed on both branches, after the views are filled or the
        // error message is queued.
        detailPage.dismissLoadingLayout();
    }

    // 顯示loading框
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        detailPage.showLoadingLayout();
    }
}
