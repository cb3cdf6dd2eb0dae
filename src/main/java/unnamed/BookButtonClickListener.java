/*
 * Handles a tap on a row's book button in the cabin list by reading the row index from the view's
 * tag, opening that row's detail, and hiding the progress view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;

public class BookButtonClickListener implements OnClickListener {

	final FlightCabinListActivity activity;

	public BookButtonClickListener(FlightCabinListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer; a view with no tag unboxes null and throws here.
		int position = (Integer) view.getTag();
		FlightCabinListActivity.navigateToDetail(this.activity, position);
		FlightCabinListActivity.getProgressView(this.activity).setVisibility(View.GONE);
	}
}
