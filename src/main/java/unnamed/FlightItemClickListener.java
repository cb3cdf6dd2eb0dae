/*
 * Opens the cabin list for a tapped flight row and copies the list activity's search parameters
 * into the intent: airports, class, trip type, passenger counts, dates, calendars and weather.
 * When the select type is "go", the tapped flight is sent as flightInfo. Otherwise the earlier
 * selected flight is sent as flightInfo, and the tapped one as returnFlightInfo together with the
 * cabin position. The page is started with request code 1003, so its result comes back to the list
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class FlightItemClickListener implements AdapterView.OnItemClickListener {
    final DomesticFlightListActivity activity;

    public FlightItemClickListener(DomesticFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(activity, "flightchoice-item");
        Intent toCabinListPage = new Intent(activity, DomesticFlightCabinListActivity.class);
        toCabinListPage.putExtra("departAirportBean", DomesticFlightListActivity.getDepartAirport(activity));
        toCabinListPage.putExtra("arrivalAirportBean", DomesticFlightListActivity.getArrivalAirport(activity));
        toCabinListPage.putExtra("classType", DomesticFlightListActivity.getClassType(activity));
        toCabinListPage.putExtra("tripType", DomesticFlightListActivity.getTripType(activity));
        toCabinListPage.putExtra("adtNum", DomesticFlightListActivity.getAdtNum(activity));
        toCabinListPage.putExtra("chdNum", DomesticFlightListActivity.getChdNum(activity));
        toCabinListPage.putExtra("departDate", DomesticFlightListActivity.getDepartDate(activity));
        toCabinListPage.putExtra("returnDate", DomesticFlightListActivity.getReturnDate(activity));
        toCabinListPage.putExtra("departCalendar", DomesticFlightListActivity.getDepartCalendar(activity));
        toCabinListPage.putExtra("returnCalendar", DomesticFlightListActivity.getReturnCalendar(activity));
        toCabinListPage.putExtra("departCityWeather", DomesticFlightListActivity.getDepartWeather(activity));
        toCabinListPage.putExtra("arrivalCityWeather", DomesticFlightListActivity.getArriveWeather(activity));
        // Any select type other than "go" takes the return-leg branch.
        if (DomesticFlightListActivity.getSelectType(activity).equals("go")) {
            // The position indexes the flight info list directly, so the list must be in adapter
            // order. The cast picks putExtra's Serializable overload, and an element that is not
            // Serializable throws ClassCastException.
            toCabinListPage.putExtra("flightInfo", (Serializable) DomesticFlightListActivity.getFlightInfoList(activity).get(position));
        } else {
            toCabinListPage.putExtra("flightInfo", DomesticFlightListActivity.getSelectedFlight(activity));
            toCabinListPage.putExtra("returnFlightInfo", (Serializable) DomesticFlightListActivity.getFlightInfoList(activity).get(position));
            toCabinListPage.putExtra("cabinPosition", DomesticFlightListActivity.getCabinPosition(activity));
        }
        toCabinListPage.putExtra("selectType", DomesticFlightListActivity.getSelectType(activity));
        activity.startActivityForResult(toCabinListPage, 1003);
    }
}
