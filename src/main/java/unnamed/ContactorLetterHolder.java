/*
 * Caches the views of one list row; ContactorLetterAdapter sets only letterView, so the other
 * fields stay null there.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zentevio.apps.member.activity.CommonContactorListActivity;

public class ContactorLetterHolder {
	final CommonContactorListActivity activity;
	private ContactorLetterHolder(final CommonContactorListActivity activity) {
		this.activity = activity;
	}
	/**
	 * The second argument is ignored.
	 */
	public ContactorLetterHolder(final CommonContactorListActivity activity, ContactorLetterHolder holder) {
		this(activity);
	}
	public TextView titleView;
	public TextView subtitleView;
	public CheckBox checkBox;
	TextView letterView;
}
