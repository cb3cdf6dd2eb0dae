/*
 * Row view holder for the passenger lists. The public fields hold row widgets, and the
 * package-private titleText is the field filled by the history-keyword adapter.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.member.activity.CommonPassengerListActivity;

public class PassengerViewHolder3 {
	public TextView nameText;
	public TextView numberText;
	public TextView typeText;
	public TextView phoneText;
	public LinearLayout container;
	public CheckBox selectBox;
	TextView titleText;
	final CommonPassengerListActivity activity;

	private PassengerViewHolder3(CommonPassengerListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored; this constructor only delegates to the private one.
	 */
	public PassengerViewHolder3(CommonPassengerListActivity activity, PassengerViewHolder3 unused) {
		this(activity);
	}
}
