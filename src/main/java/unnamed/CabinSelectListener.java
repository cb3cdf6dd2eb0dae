package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;

/**
 * Passes a click on a cabin row's select text to the activity's bookCabin with the row position.
 */
class CabinSelectListener implements View.OnClickListener {
    final CabinListAdapter2 adapter;

    CabinSelectListener(CabinListAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The position comes from the Integer tag that getView set on the select view.
        int index = ((Integer) view.getTag()).intValue();
        FlightCabinListActivity.bookCabin(this.adapter.activity, index);
    }
}
