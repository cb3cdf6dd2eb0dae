/*
 * Holds the views of one cabin row so that a recycled row can be filled again without searching
 * its view tree.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;

public class CabinRequestHandler {
    /**
     * Screen the row belongs to; the view fields are set by the adapter just after inflation.
     */
    final FlightCabinListActivity activity;
    TextView classText;
    TextView rateText;
    TextView cabinNumText;
    TextView selectView;
    TextView emptyText;
    TextView priceText;
    TextView hiddenText;
    Button bookButton;

    CabinRequestHandler(FlightCabinListActivity flightCabinListActivity) {
        activity = flightCabinListActivity;
    }
}
