/*
 * Opens the next booking step for a tapped flight option, copying the search context into an
 * intent: passengers, dates, calendars, airports, class and trip type. The target screen depends
 * on the select type and the trip type. An outbound choice on a "oneway" trip opens the cabin list
 * for a single-segment flight and the detail page otherwise. An outbound choice on any other trip
 * type reopens FlightListActivity in "return" mode. A return choice opens the detail page or the
 * cabin list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class FlightListItemClickListener implements AdapterView.OnItemClickListener {

    final FlightListActivity activity;

    public FlightListItemClickListener(FlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The analytics event is logged on every tap, including taps that the pricing check below
        // then rejects.
        MobclickAgent.onEvent(activity, "flightchoice-item");

        OriginDestinationOption option = FlightListActivity.getFilteredOptions(activity).get(position);
        // Only the first segment's pricing list is checked; if it is empty, a toast is shown and
        // no screen opens.
        if (option.flightSegments.get(0).pricingInfos.size() <= 0) {
            activity.toastShort("此航班运价信息有异常，暂不可预订，请联系客服");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("isAnnual", FlightListActivity.isAnnual(activity));
        intent.putExtra("atOrderDetailResp", FlightListActivity.getAnnualOrderDetail(activity));
        intent.putExtra("departAirportBean", FlightListActivity.getDepartAirport(activity));
        intent.putExtra("arrivalAirportBean", FlightListActivity.getArrivalAirport(activity));
        intent.putExtra("classType", FlightListActivity.getClassType(activity));
        intent.putExtra("tripType", FlightListActivity.getTripType(activity));
        intent.putExtra("adtNum", FlightListActivity.getAdtNum(activity));
        intent.putExtra("chdNum", FlightListActivity.getChdNum(activity));
        intent.putExtra("departDate", FlightListActivity.getDepartDate(activity));
        intent.putExtra("returnDate", FlightListActivity.getReturnDate(activity));
        intent.putExtra("departCalendar", FlightListActivity.getDepartCalendar(activity));
        intent.putExtra("returnCalendar", FlightListActivity.getReturnCalendar(activity));
        if (FlightListActivity.getSelectType(activity).equals("go")) {
            // The tapped option becomes the outbound choice; the full search response is passed
            // along with it.
            intent.putExtra("originDestinationOption", option);
            intent.putExtra("avfdResponse", FlightListActivity.getResponse(activity));
            // "单程"航班跳转到机票费用页面，"往返"则返回显示返程航班列表
            if (FlightListActivity.getTripType(activity).equals("oneway")) {
                if (option.flightSegments.size() == 1) {
                    intent.setClass(activity, FlightCabinListActivity.class);
                    intent.putExtra("selectType", "go");
                    intent.putExtra("departCityWeather", FlightListActivity.getDepartWeather(activity));
                    intent.putExtra("arrivalCityWeather", FlightListActivity.getArrivalWeather(activity));
                } else {
                    intent.setClass(activity, FlightDetailActivity.class);
                }
            } else {
                // For any trip type other than "oneway", the same list screen starts again to show
                // return flights. The departure and arrival weather are swapped because the return
                // leg departs from the arrival city.
                intent.setClass(activity, FlightListActivity.class);
                intent.putExtra("selectType", "return");
                intent.putExtra("departCityWeather", FlightListActivity.getArrivalWeather(activity));
                intent.putExtra("arrivalCityWeather", FlightListActivity.getDepartWeather(activity));
            }
        } else if (FlightListActivity.getSelectType(activity).equals("return")) {
            intent.putExtra("selectType", FlightListActivity.getSelectType(activity));
            // The outbound option chosen earlier is read back from the activity, and the tapped
            // row becomes the return option.
            intent.putExtra("originDestinationOption", FlightListActivity.getSelectedOption(activity));
            intent.putExtra("returnOriginDestinationOption",
                    (Serializable) FlightListActivity.getFilteredOptions(activity).get(position));
            // A single-segment return flight opens the cabin list only for non-annual bookings;
            // annual bookings and multi-segment flights open the detail page. The weather is
            // swapped here as well, to match the return direction.
            if (option.flightSegments.size() == 1) {
                if (FlightListActivity.isAnnual(activity)) {
                    intent.setClass(activity, FlightDetailActivity.class);
                } else {
                    intent.setClass(activity, FlightCabinListActivity.class);
                    intent.putExtra("departCityWeather", FlightListActivity.getArrivalWeather(activity));
                    intent.putExtra("arrivalCityWeather", FlightListActivity.getDepartWeather(activity));
                }

            } else {
                intent.setClass(activity, FlightDetailActivity.class);
            }
        }
        activity.startActivity(intent);
    }

}
