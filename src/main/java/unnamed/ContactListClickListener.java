/*
 * Keeps a reference to a ContactListActivity and ignores every click it receives, since onClick
 * has an empty body.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ContactListActivity;

public class ContactListClickListener implements View.OnClickListener {
	final ContactListActivity activity;

	public ContactListClickListener(ContactListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
