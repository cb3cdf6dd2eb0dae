/*
 * Opens the area code selector screen with a "type" extra of "phone"; the chosen code comes back
 * to the activity's onActivityResult under request code 5500.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.member.activity.AreaCodeSelector;

public class AreaCodePickListener implements OnClickListener {

	final CheckInActivity activity;

	public AreaCodePickListener(CheckInActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AreaCodeSelector.class);
		intent.putExtra("type", "phone");
		// Starts the screen from the activity rather than from this listener, so the result is
		// delivered to that activity.
		activity.startActivityForResult(intent, 5500);
	}

}
