/*
 * Fetches one flight's status in the background for the flight-number detail page and turns the
 * first result into a display map added to the page's previous-flights list. onPreExecute shows
 * loading and clears that list. doInBackground copies the flight number, airports and departure
 * date from the page's flight info into the query. onPostExecute fills blank times with
 * placeholders, sets the departure and arrival labels from the flight state, and adds the airline
 * logo and state icon. It then calls the page's populate step, whether or not a result came back.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetailPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightStatusTask extends AsyncTask<String, Integer, FlightDynamicsResponse> {

    final FlightDynamicFlightnoDetailPage activity;

    /**
     * Labels shown next to the real departure and arrival times; handleResponse resets both to
     * "预计" for each response before the flight state sets them.
     */
    private String deptStateLabel = "预计";
    private String arrStateLabel = "预计";

    @Override
    protected FlightDynamicsResponse doInBackground(String... params) {
        return queryFlight(params);
    }

    @Override
    protected void onPostExecute(FlightDynamicsResponse flightDynamicsResponse) {
        handleResponse(flightDynamicsResponse);
    }

    public FlightStatusTask(FlightDynamicFlightnoDetailPage activity) {
        this.activity = activity;
    }

    protected FlightDynamicsResponse queryFlight(String... params) {

        // Concatenating with "" turns a missing key into the text "null" rather than leaving the
        // field null.
        FlightDynamicFlightnoDetailPage.getFlightStatus(activity).Fltid = "" + FlightDynamicFlightnoDetailPage.getFlightInfo(activity).get("flightNum");
        FlightDynamicFlightnoDetailPage.getFlightStatus(activity).Arr = "" + FlightDynamicFlightnoDetailPage.getFlightInfo(activity).get("flightArrcode");
        FlightDynamicFlightnoDetailPage.getFlightStatus(activity).Dep = "" + FlightDynamicFlightnoDetailPage.getFlightInfo(activity).get("flightDepcode");
        // Start and end date both take the departure date, so the query covers that one day.
        FlightDynamicFlightnoDetailPage.getFlightStatus(activity).EDate = "" + FlightDynamicFlightnoDetailPage.getFlightInfo(activity).get("deptDate");
        FlightDynamicFlightnoDetailPage.getFlightStatus(activity).SDate = "" + FlightDynamicFlightnoDetailPage.getFlightInfo(activity).get("deptDate");

        return FlightDynamicFlightnoDetailPage.getQueryUtil(activity).getFlight(FlightDynamicFlightnoDetailPage.getFlightStatus(activity));
    }

    protected void handleResponse(FlightDynamicsResponse response) {
        // Runs AsyncTask's empty base onPostExecute, not this class's override, so it does not
        // loop.
        super.onPostExecute(response);

        activity.dismissLoadingLayout();

        //获取数据成功
        if (response.FlightStatus != null && response.FlightStatus.size() > 0) {

            FlightStatusResponse flightStatus = response.FlightStatus.get(0);


            //时间，不存在时
            if(!StringUtil.valid(flightStatus.deptTime)){
                flightStatus.deptTime = "--/--";
            }
            if(!StringUtil.valid(flightStatus.arrTime)){
                flightStatus.arrTime = "--/--";
            }
            if(!StringUtil.valid(flightStatus.expectedDeptTime)){
                flightStatus.expectedDeptTime = "--/--";
            }
            if(!StringUtil.valid(flightStatus.expectedArrTime)){
                flightStatus.expectedArrTime = "--/--";
            }

            // A missing real time falls back to the expected time; e.g. a blank realDeptTime with
            // expectedDeptTime "10:20" gives "10:20", and gives "--/--" if the expected time was
            // also blank.
            if(!StringUtil.valid(flightStatus.realDeptTime)){
                flightStatus.realDeptTime = flightStatus.expectedDeptTime;
            }

            if(!StringUtil.valid(flightStatus.realArrTime)){
                flightStatus.realArrTime = flightStatus.expectedArrTime;
            }

            HashMap<String, Object> flightMap = new HashMap<String, Object>();
            //map adds
            flightMap.put("deptDate", flightStatus.deptDate);
            flightMap.put("flightCompany", flightStatus.flightCompany);
            flightMap.put("flightNum", flightStatus.flightNum);
            flightMap.put("flightDepcode", flightStatus.flightDepcode);
            flightMap.put("flightArrcode", flightStatus.flightArrcode);
            flightMap.put("deptAirport", flightStatus.deptAirport);
            flightMap.put("arrAirport", flightStatus.arrAirport);

            deptStateLabel = "预计";
            arrStateLabel = "预计";

            //处理取消，延误等等
            if ("计划".contains(flightStatus.flightState)) {
                deptStateLabel = "预计";
                arrStateLabel = "预计";
            } else if ("起飞".contains(flightStatus.flightState)) {
                deptStateLabel = "实际";
                arrStateLabel = "预计";
            } else if ("到达".contains(flightStatus.flightState)) {
                deptStateLabel = "实际";
                arrStateLabel = "实际";
            } else if ("延误".contains(flightStatus.flightState)) {
                // Only a time that is still the placeholder becomes "待定", so a known delayed time
                // is kept.
                if ("--/--".contains(flightStatus.realDeptTime)) {
                    flightStatus.realDeptTime = "待定";
                }
                if ("--/--".contains(flightStatus.realArrTime)) {
                    flightStatus.realArrTime = "待定";
                }
            } else if ("取消".contains(flightStatus.flightState)) {
                // A cancelled flight shows "取消" in place of both real times, whatever they held.
                flightStatus.realDeptTime = "取消";
                flightStatus.realArrTime = "取消";
            }

            // The times are added after the state handling so the map gets the adjusted values.
            flightMap.put("deptTime", flightStatus.deptTime);
            flightMap.put("arrTime", flightStatus.arrTime);
            flightMap.put("expectedDeptTime", flightStatus.expectedDeptTime);
            flightMap.put("expectedArrTime", flightStatus.expectedArrTime);
            flightMap.put("realDeptTime", flightStatus.realDeptTime);
            flightMap.put("realArrTime", flightStatus.realArrTime);
            flightMap.put("realDeptTimeLabel", deptStateLabel);
            flightMap.put("realArrTimeLabel", arrStateLabel);
            flightMap.put("flightTerminal", flightStatus.flightTerminal);
            flightMap.put("flightHTerminal", flightStatus.flightHTerminal);
            flightMap.put("flightState", flightStatus.flightState);
            flightMap.put("deptCity", flightStatus.deptCity);
            flightMap.put("arrCity", flightStatus.arrCity);
            flightMap.put("dstTimezone", flightStatus.dstTimezone);
            flightMap.put("orgTimezone", flightStatus.orgTimezone);

            ArrayList<AirLine> filteredAirlines = new ArrayList<AirLine>();

            Object[] flightStatusArray = response.FlightStatus.toArray();
            // The airline list is built from every returned status, not only the first, together
            // with the airline map from the page's database.
            filteredAirlines = FlightDynamicFlightnoDetailPage.getGlobalUtils(activity).filterAirList(flightStatusArray, FlightDynamicFlightnoDetailPage.getGlobalUtils(activity).getAirLineMap(FlightDynamicFlightnoDetailPage.getDb(activity).queryAirLineList()));

            //航司名称 -> 二字码，同名只保留第一个
            HashMap airLineMap = new HashMap<String, String>();

            for (int i = 0; i < filteredAirlines.size(); i++) {
                AirLine iteratorAirLine = filteredAirlines.get(i);
                if (!airLineMap.containsKey(iteratorAirLine.name)) {
                    airLineMap.put(iteratorAirLine.name, iteratorAirLine.code);
                }
            }

            // A flight number shorter than two characters throws here; the catch only prints the
            // trace, so the map just has no "airport" entry and the rest still runs.
            try {
                String flightNumPrefix = flightStatus.flightNum.substring(0, 2);
                flightMap.put("airport", FlightDynamicFlightnoDetailPage.getGlobalUtils(activity).getDrawableRes(activity, flightNumPrefix));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The state icon comes from the page's getStateBg for the original state text.
            flightMap.put("stateIcon", activity.getStateBg(flightStatus.flightState));

            //航班容器添加上述信息
            FlightDynamicFlightnoDetailPage.getPrevFlights(activity).add(flightMap);
        }

        /**
         * 不管有没有数据，都要显示出现在的flight信息
         */
        FlightDynamicFlightnoDetailPage.callPopulateViews(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingLayout();
        // The list is cleared before the query, so an empty result leaves it empty when the
        // populate step runs.
        FlightDynamicFlightnoDetailPage.getPrevFlights(activity).clear();
    }
}
