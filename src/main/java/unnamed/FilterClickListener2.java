/*
 * Opens the airline filter screen from the flight list. It passes the list's current airline set
 * as "fltCs" and the active airline filter as "filterCompany", and starts the screen for a result
 * with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListActivity;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterActivity;

class FilterClickListener2 implements View.OnClickListener {
    /**
     * The list activity is reached through the load task that created this listener.
     */
    final FlightDataLoadTask task;

    FilterClickListener2(FlightDataLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        intent.setClass(task.activity, FlightDynamicListFilterActivity.class);
        intent.putExtra("fltCs", FlightDynamicListActivity.getAirLines(task.activity));
        intent.putExtra("filterCompany", FlightDynamicListActivity.getFilterAirline(task.activity));

        task.activity.startActivityForResult(intent, 0);
    }
}
