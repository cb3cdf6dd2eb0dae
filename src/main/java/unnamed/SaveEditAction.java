/*
 * Save button for the contact form.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class SaveEditAction implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public SaveEditAction(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// Delegates all validation and the request to the activity.
		AddCommonContactActivity.saveContact(activity);
	}
}
