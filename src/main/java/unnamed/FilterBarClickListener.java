/*
 * On click, makes the activity's unlimited-filter icon visible and closes the screen; this method
 * sets no result of its own.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterActivity;

public  class FilterBarClickListener implements View.OnClickListener {
    final FlightDynamicListFilterActivity activity;

    public FilterBarClickListener(FlightDynamicListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FlightDynamicListFilterActivity.getUnlimitedIcon(activity).setVisibility(View.VISIBLE);
        activity.finish();
    }
}
