/*
 * Removes one passenger after confirmation and keeps the activity's traveler list, passenger row
 * views, adult and child counts, and on-screen container in step. The traveler list and the view
 * list share indexes, so both drop the same position before the container is rebuilt from the
 * remaining views.
 */
package unnamed;

import com.zentevio.apps.R;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;

import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;

/**
 * 删除乘机人确认监听
 **/
class RemovePassengerConfirmListener implements DialogInterface.OnClickListener {
    /**
     * An index into both getAirTravelers and getPassengerViews, taken from the delete button's tag
     * when the dialog opened.
     */
    private final int position;
    final RemovePassengerClickListener parent;

    RemovePassengerConfirmListener(RemovePassengerClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The traveler is read before it is removed, because its type code decides which count
        // goes down.
        AirTraveler traveler = AnnualTicketDetailActivity.getAirTravelers(parent.activity).get(position);
        // ADT lowers the adult count and CHD lowers the child count; any other type code leaves
        // both counts unchanged.
        if (traveler.passengerTypeCode.equals("ADT")) {
            AnnualTicketDetailActivity.setAdultCount(parent.activity, AnnualTicketDetailActivity.getAdultCount(parent.activity) - 1);
        } else if (traveler.passengerTypeCode.equals("CHD")) {
            AnnualTicketDetailActivity.setChildCount(parent.activity, AnnualTicketDetailActivity.getChildCount(parent.activity) - 1);
        }
        AnnualTicketDetailActivity.getAirTravelers(parent.activity).remove(position);
        AnnualTicketDetailActivity.getPassengerViews(parent.activity).remove(position);
        AnnualTicketDetailActivity.getPassengerContainer(parent.activity).removeAllViews();
        // re-add the remaining rows and renumber their delete buttons
        for (int i = 0; i < AnnualTicketDetailActivity.getPassengerViews(parent.activity)
                .size(); i++) {
            View item = AnnualTicketDetailActivity.getPassengerViews(parent.activity).get(i);
            ImageButton btn_remove = (ImageButton) item
                    .findViewById(R.id.delete_light);
            // For example, removing index 1 of three rows moves the old row 2 to index 1, and its
            // delete button's tag becomes 1 so that a later removal targets the matching traveler.
            btn_remove.setTag(i);
            AnnualTicketDetailActivity.getPassengerContainer(parent.activity).addView(
                    item);
        }
        // When no travelers remain, the whole passenger section is hidden.
        if (AnnualTicketDetailActivity.getAirTravelers(parent.activity).isEmpty()) {
            AnnualTicketDetailActivity.getPassengerLayout(parent.activity).setVisibility(
                    View.GONE);
        }
    }
}
