/*
 * Removes a confirmed passenger from the flight detail screen, rolls back every running price that
 * passenger added, then redraws the price labels and the passenger rows. It works on the
 * activity's shared state through static accessors: the passenger list and its parallel list of
 * row views, the adult and child counts, the total price, three segment totals and the insurance
 * amount. The index comes from the delete button's tag, so the tags and both lists must stay
 * aligned for the right passenger to go.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.bean.PassengerInfo;

class PassengerDeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Index into both the passenger list and the passenger view list, captured when the dialog was
     * shown.
     */
    private final int position;
    /**
     * The activity is reached through this listener's activity field.
     */
    final PassengerDeleteClickListener passengerDeleteClickListener;

    PassengerDeleteConfirmListener(final PassengerDeleteClickListener passengerDeleteClickListener, int position) {
        this.passengerDeleteClickListener = passengerDeleteClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The passenger is read before removal because its type decides which fares are
        // subtracted.
        PassengerInfo passenger = (PassengerInfo) DomesticFlightDetailActivity.getPassengerList(passengerDeleteClickListener.activity).get(position);
        // Both lists are trimmed at the same index so data and rows still match afterwards; an
        // index beyond either list throws IndexOutOfBoundsException.
        DomesticFlightDetailActivity.getPassengerList(passengerDeleteClickListener.activity).remove(position);
        DomesticFlightDetailActivity.getPassengerViews(passengerDeleteClickListener.activity).remove(position);

        // subtract the removed passenger's fares; round trips count both legs
        if (passenger.passagerType.equals("0")) {
            // Type "0" takes the adult branch and "1" the child branch; any other type changes no
            // count and no total.
            DomesticFlightDetailActivity.setAdultCount(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getAdultCount(passengerDeleteClickListener.activity) - 1);
            // Trip type "oneway" subtracts one leg; any other trip type is handled as a round
            // trip.
            if (DomesticFlightDetailActivity.getTripType(passengerDeleteClickListener.activity).equals("oneway")) {
                DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getDepartTotal(passengerDeleteClickListener.activity));
                // On a one-way trip, segment totals A, B and C each lose only that segment's adult
                // fare, without tax.
                DomesticFlightDetailActivity.setSegmentTotalA(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalA(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getAdultFareA(passengerDeleteClickListener.activity));
                DomesticFlightDetailActivity.setSegmentTotalB(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalB(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getAdultFareB(passengerDeleteClickListener.activity));
                DomesticFlightDetailActivity.setSegmentTotalC(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalC(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getAdultFareC(passengerDeleteClickListener.activity));
                if (DomesticFlightDetailActivity.isInsuranceSelected(passengerDeleteClickListener.activity)) {
                    // On a one-way trip the insurance drops by 20 per passenger, and the same 20
                    // comes off the total so the two stay consistent.
                    DomesticFlightDetailActivity.setInsuranceAmount(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getInsuranceAmount(passengerDeleteClickListener.activity) - 20);
                    DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - 20);
                }
            } else {
                // On a round trip the total loses departTotal plus returnAdtPrice: 800 and 700
                // remove 1500, or 1540 when insurance is selected.
                DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getDepartTotal(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getReturnAdtPrice(passengerDeleteClickListener.activity)));
                // Each round-trip segment total loses fare plus tax, so a fare of 600 with a tax
                // of 50 removes 650 from segment A.
                DomesticFlightDetailActivity.setSegmentTotalA(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalA(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getAdultFareA(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getAdultTaxA(passengerDeleteClickListener.activity)));
                DomesticFlightDetailActivity.setSegmentTotalB(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalB(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getAdultFareB(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getAdultTaxB(passengerDeleteClickListener.activity)));
                DomesticFlightDetailActivity.setSegmentTotalC(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalC(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getAdultFareC(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getAdultTaxC(passengerDeleteClickListener.activity)));
                if (DomesticFlightDetailActivity.isInsuranceSelected(passengerDeleteClickListener.activity)) {
                    // 40 is twice the one-way 20, one amount per leg.
                    DomesticFlightDetailActivity.setInsuranceAmount(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getInsuranceAmount(passengerDeleteClickListener.activity) - 40);
                    DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - 40);
                }
            }
        } else if (passenger.passagerType.equals("1")) {
            // The child branch mirrors the adult one but only touches segments A and B; segment C
            // keeps its value for children.
            DomesticFlightDetailActivity.setChildCount(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getChildCount(passengerDeleteClickListener.activity) - 1);
            if (DomesticFlightDetailActivity.getTripType(passengerDeleteClickListener.activity).equals("oneway")) {
                // The one-way child total subtracts childBaseFare alone.
                DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getChildBaseFare(passengerDeleteClickListener.activity));
                DomesticFlightDetailActivity.setSegmentTotalA(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalA(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getChildFareA(passengerDeleteClickListener.activity));
                DomesticFlightDetailActivity.setSegmentTotalB(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalB(passengerDeleteClickListener.activity) - DomesticFlightDetailActivity.getChildFareB(passengerDeleteClickListener.activity));
                if (DomesticFlightDetailActivity.isInsuranceSelected(passengerDeleteClickListener.activity)) {
                    DomesticFlightDetailActivity.setInsuranceAmount(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getInsuranceAmount(passengerDeleteClickListener.activity) - 20);
                    DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - 20);
                }
            } else {
                // The round-trip child total subtracts childBaseFare plus returnChdPrice.
                DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getChildBaseFare(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getReturnChdPrice(passengerDeleteClickListener.activity)));
                DomesticFlightDetailActivity.setSegmentTotalA(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalA(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getChildFareA(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getChildTaxA(passengerDeleteClickListener.activity)));
                DomesticFlightDetailActivity.setSegmentTotalB(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getSegmentTotalB(passengerDeleteClickListener.activity) - (DomesticFlightDetailActivity.getChildFareB(passengerDeleteClickListener.activity) + DomesticFlightDetailActivity.getChildTaxB(passengerDeleteClickListener.activity)));
                if (DomesticFlightDetailActivity.isInsuranceSelected(passengerDeleteClickListener.activity)) {
                    DomesticFlightDetailActivity.setInsuranceAmount(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getInsuranceAmount(passengerDeleteClickListener.activity) - 40);
                    DomesticFlightDetailActivity.setTotalPrice(passengerDeleteClickListener.activity, DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity) - 40);
                }
            }
        }

        // The cashback text is blanked when no adults remain or segment C is zero; otherwise it
        // shows segment C, so a segment C of 30 shows ￥30.
        if (DomesticFlightDetailActivity.getAdultCount(passengerDeleteClickListener.activity) == 0 || DomesticFlightDetailActivity.getSegmentTotalC(passengerDeleteClickListener.activity) == 0) {
            DomesticFlightDetailActivity.getCashbackText(passengerDeleteClickListener.activity).setText("");
        } else {
            DomesticFlightDetailActivity.getCashbackText(passengerDeleteClickListener.activity).setText("可获返现\n￥" + DomesticFlightDetailActivity.getSegmentTotalC(passengerDeleteClickListener.activity));
        }
        // The insurance label is refreshed only while insurance is selected.
        if (DomesticFlightDetailActivity.isInsuranceSelected(passengerDeleteClickListener.activity)) {
            DomesticFlightDetailActivity.getInsuranceAmountView(passengerDeleteClickListener.activity).setText("￥" + DomesticFlightDetailActivity.getInsuranceAmount(passengerDeleteClickListener.activity));
        }
        // The labels are rewritten after all subtractions, so they show the final values.
        DomesticFlightDetailActivity.getTotalPriceText(passengerDeleteClickListener.activity).setText("￥" + DomesticFlightDetailActivity.getTotalPrice(passengerDeleteClickListener.activity));
        DomesticFlightDetailActivity.getSegmentTotalAView(passengerDeleteClickListener.activity).setText("￥" + DomesticFlightDetailActivity.getSegmentTotalA(passengerDeleteClickListener.activity));
        DomesticFlightDetailActivity.getSegmentTotalBView(passengerDeleteClickListener.activity).setText("￥" + DomesticFlightDetailActivity.getSegmentTotalB(passengerDeleteClickListener.activity));
        // re-add the remaining views so the delete buttons carry their new positions
        DomesticFlightDetailActivity.getPassengerContainer(passengerDeleteClickListener.activity).removeAllViews();
        // Deleting index 1 of three rows moves the old index 2 to 1; without retagging, a later
        // tap would remove the wrong passenger or go out of range.
        for (int i = 0; i < DomesticFlightDetailActivity.getPassengerViews(passengerDeleteClickListener.activity).size(); i++) {
            View passengerView = (View) DomesticFlightDetailActivity.getPassengerViews(passengerDeleteClickListener.activity).get(i);
            // Each row must contain a passenger_delete_button, or findViewById returns null and
            // setTag throws.
            ImageButton passengerDeleteImageButton = (ImageButton) passengerView.findViewById(R.id.passenger_delete_button);
            passengerDeleteImageButton.setTag(i);
            DomesticFlightDetailActivity.getPassengerContainer(passengerDeleteClickListener.activity).addView(passengerView);
        }
        // Only when the list becomes empty is the empty view set to GONE and updatePriceDisplay
        // called from here.
        if (DomesticFlightDetailActivity.getPassengerList(passengerDeleteClickListener.activity).isEmpty()) {
            DomesticFlightDetailActivity.getPassengerEmptyView(passengerDeleteClickListener.activity).setVisibility(View.GONE);
            DomesticFlightDetailActivity.updatePriceDisplay(passengerDeleteClickListener.activity);
        }
    }
}
