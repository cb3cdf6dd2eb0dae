package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;

/**
 * Removes one passenger once the delete dialog is confirmed. It lowers the adult or child count
 * and the total price by the matching fare, shows the new total, removes the passenger and its
 * view at the saved index, and then rebuilds the list layout from the remaining views.
 */
class RemovePassengerConfirmListener2 implements DialogInterface.OnClickListener {

    RemovePassengerConfirmListener2(PassengerEditClickListener passengeredit, int i) {
        this.owner = passengeredit;
        this.position = i;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        AirTraveler airTraveler = (AirTraveler) FlightDetailActivity.getPassengers(owner.activity).get(this.position);
        // Only "ADT" and "CHD" change a count and the total; any other type code is removed from
        // the lists without a price change.
        if (airTraveler.passengerTypeCode.equals("ADT")) {
            FlightDetailActivity.setAdultCount(owner.activity, FlightDetailActivity.getAdultCount(owner.activity) - 1);
            FlightDetailActivity.setTotalPrice(owner.activity, FlightDetailActivity.getTotalPrice(owner.activity) - FlightDetailActivity.getAdultFare(owner.activity));
        } else if (airTraveler.passengerTypeCode.equals("CHD")) {
            FlightDetailActivity.setChildCount(owner.activity, FlightDetailActivity.getChildCount(owner.activity) - 1);
            FlightDetailActivity.setTotalPrice(owner.activity, FlightDetailActivity.getTotalPrice(owner.activity) - FlightDetailActivity.getChildFare(owner.activity));
        }
        // The total is shown as the currency text followed by the number; for example, a total of
        // 300 minus an adult fare of 100 shows the currency text and then 200.
        FlightDetailActivity.getTotalPriceText(owner.activity).setText((new StringBuilder(String.valueOf(FlightDetailActivity.getGlobalUtils(owner.activity).transferCurrencyCode(FlightDetailActivity.getCurrencyCode(owner.activity)))))
                .append(FlightDetailActivity.getTotalPrice(owner.activity)).toString());
        // The passenger and its view are removed at the same index, so both lists must stay in the
        // same order.
        FlightDetailActivity.getPassengers(owner.activity).remove(this.position);
        FlightDetailActivity.getPassengerViews(owner.activity).remove(this.position);
        // The layout is cleared and filled again so that the order on screen matches the list
        // after the removal.
        FlightDetailActivity.getPassengerListLayout(owner.activity).removeAllViews();
        // re-add the remaining rows and renumber their delete buttons
        for (int index = 0; index < FlightDetailActivity.getPassengerViews(owner.activity).size(); index++) {
            View view = (View) FlightDetailActivity.getPassengerViews(owner.activity).get(index);
            ((ImageButton) view.findViewById(R.id.passenger_remove_button)).setTag(Integer.valueOf(index));
            FlightDetailActivity.getPassengerListLayout(owner.activity).addView(view);
        }

        if (FlightDetailActivity.getPassengers(owner.activity).isEmpty()) {
            FlightDetailActivity.getPassengerEmptyIcon(owner.activity).setVisibility(View.GONE);
        }
    }

    final PassengerEditClickListener owner;
    /**
     * Index captured when the dialog was built; it is valid only if the list has not changed while
     * the dialog is open.
     */
    private final int position;
}
