/*
 * Clear button for the contact form's email field.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class ClearEmailClickListener implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public ClearEmailClickListener(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// Setting the text to an empty string, not null, keeps the field's text non-null.
		AddCommonContactActivity.getEmailEdit(activity).setText("");

	}

}
