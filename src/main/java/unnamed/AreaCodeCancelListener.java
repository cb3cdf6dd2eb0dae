/*
 * Handles the cancel button of the phone area-code panel. It empties both the activity's area code
 * field and the phone input, then hides the panel (the progress view) without touching the stored
 * full phone.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.zentevio.apps.checkin.activity.CheckInActivity;

public class AreaCodeCancelListener implements OnClickListener {

	public AreaCodeCancelListener(CheckInActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	final CheckInActivity activity;
	private final EditText input;

	@Override
	public void onClick(View v) {
		activity.areaCodeText.setText("");
		input.setText("");
		CheckInActivity.getProgressView(activity).setVisibility(View.GONE);
	}

}
