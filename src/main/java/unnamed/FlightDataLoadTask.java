/*
 * Loads the flight list for the list activity's selected date in the background and fills the
 * activity's row list on the UI thread. onPreExecute shows the loading layout and empties the
 * rows. doInBackground sets the query's start and end date and runs the query. onPostExecute
 * rebuilds the airline set, keeps the flights that pass the current airline filter, updates the
 * result count and enables the filter button. When no flights come back and resultCode is not
 * "1000", it stores a message and posts message 1 to the activity's handler.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightDataLoadTask extends AsyncTask<String, Integer, FlightDynamicsResponse> {
    final FlightDynamicListActivity activity;
    @Override
    protected FlightDynamicsResponse doInBackground(String... params) {
        return queryFlights(params);
    }

    @Override
    protected void onPostExecute(FlightDynamicsResponse flightDynamicsResponse) {
        handleResponse(flightDynamicsResponse);
    }

    public FlightDataLoadTask(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    /**
     * Start and end date are both set to the selected day, so the query covers that one day; the
     * object returned by getFlightStatus() is changed here, off the UI thread.
     */
    protected FlightDynamicsResponse queryFlights(String... params){
        FlightDynamicListActivity.getFlightStatus().SDate = FlightDynamicListActivity.getDate(activity);
        FlightDynamicListActivity.getFlightStatus().EDate = FlightDynamicListActivity.getDate(activity);
        return FlightDynamicListActivity.getQueryUtil(activity).getFly2(FlightDynamicListActivity.getFlightStatus());
    }
    protected void handleResponse(FlightDynamicsResponse flightDynamicsResponse){
        // Calls AsyncTask's own empty onPostExecute, not this class's override, so it does not
        // loop back into handleResponse.
        super.onPostExecute(flightDynamicsResponse);
        activity.dismissLoadingLayout();

        //获取数据成功处理
        if (flightDynamicsResponse.flightStatusResponses!= null && flightDynamicsResponse.flightStatusResponses.length > 0) {
//                    添加航班信息
            FlightDynamicListActivity.setFlightResponses(activity,flightDynamicsResponse.flightStatusResponses);
            FlightDynamicListActivity.setAirLines(activity, new ArrayList());
            // filterAirList gets the responses and an airline map built from the database's
            // airline list; its result becomes the airline set that FilterClickListener2 later
            // passes to the filter screen as "fltCs".
            FlightDynamicListActivity.setAirLines(
                    activity,
                    FlightDynamicListActivity.getGlobalUtils(activity).filterAirList(
                            FlightDynamicListActivity.getFlightResponses(activity),
                            FlightDynamicListActivity.getGlobalUtils(activity).getAirLineMap(
                                    FlightDynamicListActivity.getFlightDb(activity).queryAirLineList())));


            for(int i=0;i<FlightDynamicListActivity.getFlightResponses(activity).length;i++){
//                      获取数据成功
                FlightStatusResponse flightStatus = FlightDynamicListActivity.getFlightResponses(activity)[i];
                // The first two characters of the flight number are taken as the airline prefix; a
                // flight number shorter than two characters throws here.
                String prefix = flightStatus.flightNum.substring(0,2);

                // A flight is kept when the prefix is not valid, when the filter is "不限", or when
                // the prefix equals the filter; e.g. with filter "AB", "AB123" is kept and "CD456"
                // is dropped.
                if(!StringUtil.valid(prefix)||
                        FlightDynamicListActivity.getFilterAirline(activity).equals("不限")||
                                prefix.equals(FlightDynamicListActivity.getFilterAirline(activity))){
                    HashMap<String,Object> flightMap = new HashMap<String,Object>();

                    flightMap.put("airline_short_name",flightStatus.flightCompany);
                    flightMap.put("flight_name",flightStatus.flightNum);
                    // Airport names come from the activity's airport map, keyed by departure and
                    // arrival code; a code missing from the map stores null.
                    flightMap.put("depart_airport",FlightDynamicListActivity.getAirportStatusMap(activity).get(flightStatus.flightDepcode));
                    flightMap.put("arrive_airport",FlightDynamicListActivity.getAirportStatusMap(activity).get(flightStatus.flightArrcode));
                    flightMap.put("depart_time",flightStatus.deptTime);
                    flightMap.put("arrival_time",flightStatus.arrTime);
                    flightMap.put("flight_state",flightStatus.flightState);
                    // The whole response is stored under "class" so that FlightItemClickListener2
                    // can pass it to the detail screen when the row is tapped.
                    flightMap.put("class",flightStatus);
                    FlightDynamicListActivity.getFlightList(activity).add(flightMap);
                }
            }
            // The count shows the rows kept after filtering, which can be fewer than the number of
            // responses.
            FlightDynamicListActivity.getResultCountText(activity).setText(String.valueOf(FlightDynamicListActivity.getFlightList(activity).size()) + "个航班");
            FlightDynamicListActivity.getAdapter(activity).notifyDataSetChanged();
            // The filter button is enabled only after flights have loaded; its listener keeps this
            // task in order to reach the activity.
            activity.enableRightButton("筛选", new FilterClickListener2(this));
        }else {
            //获取数据失败
            if (!"1000".equals(flightDynamicsResponse.resultCode)) {
                // This text is read back through getFilterCompanyCode by FlightListHandler, which
                // toasts it and closes the activity.
                FlightDynamicListActivity.setFilterCompanyCode(activity, "该航班不存在，请重新选择!");
                FlightDynamicListActivity.getHandler(activity).sendMessage(FlightDynamicListActivity.getHandler(activity).obtainMessage(1));
            }
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
//      显示进度层
        activity.showLoadingLayout();
//        清理航班记录数据集
        FlightDynamicListActivity.getFlightList(activity).clear();
        // Notifying right after clearing removes the old rows from view while the new query runs.
        FlightDynamicListActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
