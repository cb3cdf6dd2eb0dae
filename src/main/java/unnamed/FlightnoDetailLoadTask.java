/*
 * Runs a flight-number query in the background for the detail page's chosen date. On a non-empty
 * result it hides loading, stores the first response on the page, sets up the views and makes the
 * previous-flight container open the detail screen. On an empty or missing result it posts message
 * 1 to the page's handler.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetailPage;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;

public class FlightnoDetailLoadTask extends AsyncTask<String, Integer, FlightDynamicsResponse> {
    final FlightDynamicFlightnoDetailPage page;
    @Override
    protected FlightDynamicsResponse doInBackground(String... params) {
        return queryFlight(params);
    }

    @Override
    protected void onPostExecute(FlightDynamicsResponse flightDynamicsResponse) {
        handleResponse(flightDynamicsResponse);
    }
FlightnoDetailLoadTask(FlightDynamicFlightnoDetailPage page){
    this.page =page;
}
protected FlightDynamicsResponse queryFlight(String... strings){
    // Both dates take the page's flight date, so the query covers that one day.
    FlightDynamicFlightnoDetailPage.getFlightStatus(page).EDate = FlightDynamicFlightnoDetailPage.getFlightDate(page);
    FlightDynamicFlightnoDetailPage.getFlightStatus(page).SDate = FlightDynamicFlightnoDetailPage.getFlightDate(page);

    return FlightDynamicFlightnoDetailPage.getQueryUtil(page).getFly2(FlightDynamicFlightnoDetailPage.getFlightStatus(page));
}

protected void handleResponse(FlightDynamicsResponse response){
    super.onPostExecute(response);

    //获取数据成功
    if (response.flightStatusResponses != null && response.flightStatusResponses.length > 0) {
        // Loading is dismissed here only on success; the failure branch leaves hiding it to
        // whatever handles message 1.
        page.dismissLoadingLayout();
        // Only the first response is kept, even when several come back.
        FlightDynamicFlightnoDetailPage.setStatusResponse(page,response.flightStatusResponses[0]);
        //设置航班基础信息
        FlightDynamicFlightnoDetailPage.callInitViews(page);
        //拿到之前航班查询结果setonclickLister
        FlightDynamicFlightnoDetailPage.getPrevFlightContainer(page).setOnClickListener(new FlightnoDetailClickListener2(this));
    } else {
        //获取数据失败

        FlightDynamicFlightnoDetailPage.getHandler(page).sendMessage(FlightDynamicFlightnoDetailPage.getHandler(page).obtainMessage(1));
    }
}
@Override
protected void onPreExecute() {
    super.onPreExecute();
    //显示进度
    page.showLoadingLayout();
}
}
