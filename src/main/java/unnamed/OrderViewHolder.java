/*
 * Holds the text views of one order row, so FlightOrderAdapter finds them once per inflated row
 * and reuses them through the view tag.
 */
package unnamed;

import android.widget.TextView;

class OrderViewHolder {
	final FlightOrderAdapter adapter;
	TextView departureCity;
	TextView arrivalCity;
	TextView dateText;
	TextView statusText;
	TextView flightNumber;
	TextView actionButton;
	TextView amountText;

	OrderViewHolder(FlightOrderAdapter flightOrderAdapter) {
		adapter = flightOrderAdapter;
	}
}
