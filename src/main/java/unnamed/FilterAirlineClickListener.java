/*
 * On a row tap, sends the tapped airline's code back to the calling screen under "AirLineCode"
 * with result code 1, then closes the filter screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterActivity;
import com.zentevio.apps.schedule.bean.AirLine;

public  class FilterAirlineClickListener implements AdapterView.OnItemClickListener {
    final FlightDynamicListFilterActivity activity;

    public FilterAirlineClickListener(FlightDynamicListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The activity's airline list is indexed by the tapped position, so it must be in the same
        // order as the list the adapter displays.
        AirLine airlines = (AirLine) FlightDynamicListFilterActivity.getAirlines(activity).get(i);
        Intent intent = new Intent();
        intent.putExtra("AirLineCode", airlines.code);
        activity.setResult(1, intent);
        activity.finish();
    }

}
