/*
 * Stores a gender picked from a dialog on the add-passenger activity and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;

public class DomesticGenderListener implements DialogInterface.OnClickListener {
	final DomesticAddPassengerActivity activity;

	public DomesticGenderListener(DomesticAddPassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DomesticAddPassengerActivity.getGenderText(activity).setText(DomesticAddPassengerActivity.getGenders(activity)[which]);
		// Index 0 maps to "Male" and 1 to "Female"; any other index still sets the displayed label
		// but leaves the stored gender unchanged.
		if (which == 0) {
			DomesticAddPassengerActivity.setGender(activity, "Male");
		} else if (which == 1) {
			DomesticAddPassengerActivity.setGender(activity, "Female");
		}
		dialog.dismiss();
	}
}
