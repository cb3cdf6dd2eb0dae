package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;

/**
 * Sends a click on a cabin row's book button to the activity's detail navigation, passing that
 * row's position.
 */
class CabinBookListener implements View.OnClickListener {
    final CabinListAdapter2 adapter;

    CabinBookListener(CabinListAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The tag is the Integer position set in getView, so it always matches the row as last
        // bound.
        Integer s = (Integer)view.getTag();
        FlightCabinListActivity.navigateToDetail(this.adapter.activity, s.intValue());
    }
}
