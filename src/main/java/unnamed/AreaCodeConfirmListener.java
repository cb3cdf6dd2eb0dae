/*
 * Confirms the area-code panel. When the panel is visible, it requires both an area code and a
 * phone number, joins them with a dash into the activity's full phone, copies that into the phone
 * field and hides the panel.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInActivity;

public class AreaCodeConfirmListener implements OnClickListener {

	final CheckInActivity activity;
	private final EditText input;

	public AreaCodeConfirmListener(CheckInActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		// Clicks while the panel (progress view) is hidden are ignored.
		if (CheckInActivity.getProgressView(activity).isShown()) {
			String areaCode = activity.areaCodeText.getText().toString();
			String phone = input.getText().toString();
			if (areaCode == null || areaCode.equals("")) {
				activity.toastShort(R.string.fill_area_code_first);
			} else {
				if (phone == null || phone.equals("")) {
					activity.toastShort(R.string.fill_phone_number_first);
				} else {
					// For example, area code 852 and phone 12345678 give 852-12345678, and the
					// phone field then shows the stored value read back from the activity.
					CheckInActivity.setFullPhone(activity, areaCode + "-" + phone);
					CheckInActivity.getPhoneEdit(activity).setText(CheckInActivity.getFullPhone(activity));
					CheckInActivity.getProgressView(activity).setVisibility(View.GONE);
				}
			}
		}
	}

}
