/*
 * Saves the tapped filter option into the activity's filter object, refreshes the adapter, and
 * closes the screen. Before closing, it returns the filter to the caller as the "filter" extra
 * with RESULT_OK. The active type string decides which field is written, using the same "0" to "3"
 * mapping as FlightFilterAdapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.schedule.activity.FlightFilterActivity;
import com.zentevio.apps.schedule.bean.AirLine;

public class FlightFilterItemClickListener implements AdapterView.OnItemClickListener {

    final FlightFilterActivity activity;

    public FlightFilterItemClickListener(FlightFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (FlightFilterActivity.getSelectedFilterType(activity).equals("0")) {
            FlightFilterActivity.getFilter(activity).time = (String) FlightFilterActivity.getDisplayItems(activity).get(pos);
        } else if (FlightFilterActivity.getSelectedFilterType(activity).equals("1")) {
            FlightFilterActivity.getFilter(activity).classText = (String) FlightFilterActivity.getDisplayItems(activity).get(pos);
            // Cabin types are kept parallel to the display items, so one position gives both the
            // label and its cabin code.
            FlightFilterActivity.getFilter(activity).classType = (String) FlightFilterActivity.getCabinTypes(activity).get(pos);
        } else if (FlightFilterActivity.getSelectedFilterType(activity).equals("2")) {
            FlightFilterActivity.getFilter(activity).airCom = (String) FlightFilterActivity.getDisplayItems(activity).get(pos);
            // Row 0 stands for no airline restriction and stores "不限" as the code; any other row
            // maps to airline pos - 1.
            if (pos == 0) {
                FlightFilterActivity.getFilter(activity).airComCode = "不限";
            } else {
                FlightFilterActivity.getFilter(activity).airComCode = ((AirLine) FlightFilterActivity.getAirLines(activity).get(pos - 1)).code;
            }
        } else if (FlightFilterActivity.getSelectedFilterType(activity).equals("3")) {
            FlightFilterActivity.getFilter(activity).flightType = (String) FlightFilterActivity.getDisplayItems(activity).get(pos);
        }
        FlightFilterActivity.getFilterAdapter(activity).notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("filter", FlightFilterActivity.getFilter(activity));
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult runs before finish so the caller receives the filter when this screen closes.
        activity.finish();
    }

}
