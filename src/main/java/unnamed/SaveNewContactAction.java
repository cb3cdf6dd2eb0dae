/*
 * Click handler that saves the contact entered on the add-contact screen by calling the activity's
 * static saveContact with that activity.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class SaveNewContactAction implements View.OnClickListener {

	final AddCommonContactActivity activity;

	public SaveNewContactAction(AddCommonContactActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AddCommonContactActivity.saveContact(activity);
	}

}
