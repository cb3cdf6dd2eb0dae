/*
 * Loads the flights for the list page's query date off the main thread and turns each kept flight
 * into a HashMap row for the page's list. onPreExecute shows the loading layout and empties the
 * rows, doInBackground fetches through the page's query utility, and onPostExecute hands the
 * response to showFlights on the main thread. showFlights keeps the flights that pass the company
 * and state filters and collects the company and state choices for the filter page. It also fills
 * in missing times, labels each row by flight state, sorts the rows by departure time and updates
 * the count and the empty-result overlay. A response with no flights shows the overlay instead,
 * and error code 2002 makes ListHandler close the page.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;

import java.util.Collections;
import java.util.HashMap;

/**
 * This is a raw AsyncTask, so results arrive as Object and onPostExecute casts them back.
 */
public class FlightQueryTask extends AsyncTask {
    final FlightDynamicListPage page;

    public FlightQueryTask(FlightDynamicListPage page) {
        super();
        this.page = page;
    }

    @Override
    protected FlightDynamicsResponse doInBackground(Object... params) {
        // The arguments are never read.
        return fetchFlights();
    }

    /**
     * The query object comes from a static getter and is changed before each fetch. Its start and
     * end dates are both set to the one query date, which makes a single-day request.
     */
    protected FlightDynamicsResponse fetchFlights(String... params) {
        FlightDynamicListPage.getFlightQuery().SDate = FlightDynamicListPage.getQueryDate(page);
        FlightDynamicListPage.getFlightQuery().EDate = FlightDynamicListPage.getQueryDate(page);
        return FlightDynamicListPage.getQueryUtil(page).getFlight(FlightDynamicListPage.getFlightQuery());
    }

    protected void showFlights(FlightDynamicsResponse result) {
        super.onPostExecute(result);

        if (result.FlightStatus != null && result.FlightStatus.size() > 0) {
            FlightDynamicListPage.getFilterOverlay(page).setVisibility(View.GONE);
            FlightDynamicListPage.getCompanySortRow(page).setVisibility(View.VISIBLE);
            FlightDynamicListPage.setResponses(page, result.FlightStatus);
            // 全部 is added first and only once, and it acts as the no-filter value in the checks
            // below. Other states follow in the order they first appear.
            if (page.stateFilterList.size() == 0) {
                page.stateFilterList.add("全部");
            }
            for (int i = 0; i < FlightDynamicListPage.getResponses(page).size(); i++) {
                FlightStatusResponse flight = (FlightStatusResponse) FlightDynamicListPage.getResponses(page).get(i);
                String flightNo = flight.flightNum;
                String airlinesCode = flightNo.substring(0, 2);//得到航空公司的编码（二位）
                // Because && binds tighter than ||, a flight passes when its code is not valid, or
                // when both filters accept it. The company filter accepts when it is 全部 or
                // contains the code, and the state filter accepts when it is 全部 or the flight's
                // state contains it. With filter company "MU", state 全部 and flight "MU5101", the
                // code is "MU" and the flight passes.
                if (!StringUtil.valid(airlinesCode)
                        || (FlightDynamicListPage.getFilterCompany().equals("全部") || FlightDynamicListPage.getFilterCompany().contains(airlinesCode))
                        && (FlightDynamicListPage.getFilterState().equals("全部") || flight.flightState.contains(FlightDynamicListPage.getFilterState()))) {
                    // Companies are deduplicated by name, so only the first kept flight of each
                    // company adds an AirLine with that name and its two-letter code.
                    if (!FlightDynamicListPage.getCodeList(page).contains(flight.flightCompany)) {
                        FlightDynamicListPage.getCodeList(page).add(flight.flightCompany);
                        AirLine airLine = new AirLine();
                        airLine.name = flight.flightCompany;
                        airLine.code = airlinesCode;

                        FlightDynamicListPage.getAirlines(page).add(airLine);
                    }
                    if (!page.stateFilterList.contains(flight.flightState)) {
                        page.stateFilterList.add(flight.flightState);
                    }
                    // Missing times become "--/--". Expected times are filled before the real
                    // times fall back to them, so a real time never stays empty.
                    if (!StringUtil.valid(flight.deptTime)) {
                        flight.deptTime = "--/--";
                    }
                    if (!StringUtil.valid(flight.arrTime)) {
                        flight.arrTime = "--/--";
                    }
                    if (!StringUtil.valid(flight.expectedDeptTime)) {
                        flight.expectedDeptTime = "--/--";
                    }
                    if (!StringUtil.valid(flight.expectedArrTime)) {
                        flight.expectedArrTime = "--/--";
                    }
                    if (!StringUtil.valid(flight.realDeptTime)) {
                        flight.realDeptTime = flight.expectedDeptTime;
                    }
                    if (!StringUtil.valid(flight.realArrTime)) {
                        flight.realArrTime = flight.expectedArrTime;
                    }
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("deptDate", flight.deptDate);
                    map.put("flightCompany", flight.flightCompany);
                    map.put("flightNum", flight.flightNum);
                    map.put("flightDepcode", flight.flightDepcode);
                    map.put("flightArrcode", flight.flightArrcode);
                    map.put("deptAirport", flight.deptAirport);//出发机场
                    map.put("arrAirport", flight.arrAirport);//到达机场
                    // The labels are page fields reused for every row. They are reset to 预计 here
                    // so that a state matching none of the branches below keeps that label.
                    FlightDynamicListPage.setDepartureCode(page, "预计");
                    // The tests below call contains on the literal, so they match when the state
                    // is part of it; an empty state therefore takes the 计划 branch.
                    FlightDynamicListPage.setArrivalCode(page, "预计");


                    //计划：出发和到达均显示预计
                    //起飞：出发显示实际，到达显示预计
                    //到达：出发和到达均显示实际
                    //延误：实际时间为空时显示待定
                    //取消：实际时间显示取消
                    if ("计划".contains(flight.flightState)) {
                        FlightDynamicListPage.setDepartureCode(page, "预计");
                        FlightDynamicListPage.setArrivalCode(page, "预计");
                    } else if ("起飞".contains(flight.flightState)) {
                        FlightDynamicListPage.setDepartureCode(page, "实际");
                        FlightDynamicListPage.setArrivalCode(page, "预计");
                    } else if ("到达".contains(flight.flightState)) {
                        FlightDynamicListPage.setDepartureCode(page, "实际");
                        FlightDynamicListPage.setArrivalCode(page, "实际");
                    } else if ("延误".contains(flight.flightState)) {
                        // Only times still holding the "--/--" placeholder, meaning neither a real
                        // nor an expected time was given, are replaced with 待定.
                        if ("--/--".contains(flight.realDeptTime)) {
                            flight.realDeptTime = "待定";
                        }
                        if ("--/--".contains(flight.realArrTime)) {
                            flight.realArrTime = "待定";
                        }
                    } else if ("取消".contains(flight.flightState)) {
                        // A cancelled flight shows 取消 in place of both real times, whatever they
                        // held.
                        flight.realDeptTime = "取消";
                        flight.realArrTime = "取消";
                    }

                    map.put("deptTime", flight.deptTime);
                    map.put("arrTime", flight.arrTime);
                    map.put("expectedDeptTime", flight.expectedDeptTime);//预计起飞时间
                    map.put("expectedArrTime", flight.expectedArrTime);//预计到达时间
                    map.put("realDeptTime", flight.realDeptTime);//实际起飞时间
                    map.put("realArrTime", flight.realArrTime);//实际到达时间
                    // These are read after the branch, so each row keeps the labels chosen for its
                    // own state.
                    map.put("realDeptTimeLabel", FlightDynamicListPage.getDepartureCode(page));//出发时间标签
                    map.put("realArrTimeLabel", FlightDynamicListPage.getArrivalCode(page));//到达时间标签
                    map.put("flightTerminal", flight.flightTerminal);//出发航站楼
                    map.put("flightHTerminal", flight.flightHTerminal);//到达航站楼
                    map.put("flightState", flight.flightState);//行程状态
                    map.put("deptCity", flight.deptCity);//出发城市
                    map.put("arrCity", flight.arrCity);//到达城市
                    map.put("dstTimezone", flight.dstTimezone);
                    map.put("orgTimezone", flight.orgTimezone);

                    // When the logo lookup throws, the row is still added, just without an
                    // "airport" entry.
                    try {
                        Integer drawable = FlightDynamicListPage.getGlobalUtils(page).getDrawableRes(page, airlinesCode);
                        map.put("airport", drawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    map.put("stateIcon", page.getStateBg(flight.flightState));

                    FlightDynamicListPage.getRows(page).add(map);
                }
            }

            // For a flight-number query the airport texts come from the first kept row. It is read
            // before sorting, so it is the first matching flight in response order.
            if (StringUtil.valid(FlightDynamicListPage.getFlightQuery().Fltid) && FlightDynamicListPage.getRows(page).size() > 0) {
                FlightDynamicListPage.getDepAirportText(page).setText(((HashMap) FlightDynamicListPage.getRows(page).get(0)).get("deptAirport").toString());
                FlightDynamicListPage.getArrAirportText(page).setText(((HashMap) FlightDynamicListPage.getRows(page).get(0)).get("arrAirport").toString());
            }
            // The rows are sorted by departure-time text before page.timeSort runs.
            // DeptTimeComparator writes page fields as scratch while it compares.
            Collections.sort(FlightDynamicListPage.getRows(page), new DeptTimeComparator(this));
            page.timeSort(null);
            FlightDynamicListPage.getHeaderText(page).setText(FlightDynamicListPage.getRows(page).size() + "");

            // When every flight was filtered out, the overlay covers the empty list.
            if (FlightDynamicListPage.getRows(page).size() == 0) {
                FlightDynamicListPage.getFilterOverlay(page).setVisibility(View.VISIBLE);
            }
            FlightDynamicListPage.getAdapter(page).notifyDataSetChanged();
        } else {
            // Code 2002 stores the message for ListHandler, which on message 1 shows it as a toast
            // and finishes the page.
            if ("2002".equals(result.code)) {
                FlightDynamicListPage.setPendingFlightNo(page, "请求过于频繁");
                FlightDynamicListPage.getHandler(page).sendMessage(FlightDynamicListPage.getHandler(page).obtainMessage(1));
            }
            // A flight-number query shows the state sort row; any other query shows the company
            // sort row.
            if (StringUtil.valid(FlightDynamicListPage.getFlightQuery().Fltid)) {
                FlightDynamicListPage.getStateSortRow(page).setVisibility(View.VISIBLE);
                FlightDynamicListPage.getCompanySortRow(page).setVisibility(View.GONE);
            } else {
                FlightDynamicListPage.getStateSortRow(page).setVisibility(View.GONE);
                FlightDynamicListPage.getCompanySortRow(page).setVisibility(View.VISIBLE);
            }

            FlightDynamicListPage.getFilterOverlay(page).setVisibility(View.VISIBLE);
        }
        // Both branches reach this call, so the loading layout closes whether or not flights came
        // back.
        page.dismissLoadingLayout();
    }

    @Override
    protected void onPostExecute(Object result) {
        showFlights((FlightDynamicsResponse) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        page.showLoadingLayout();
        // Rows are cleared only here, not in showFlights, which keeps a new query from appending
        // to the old rows. Notifying the adapter removes the stale list while the fetch runs.
        FlightDynamicListPage.getRows(page).clear();
        FlightDynamicListPage.getAdapter(page).notifyDataSetChanged();
    }
}
