/*
 * Clear button for the contact form's name field.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class ClearNameClickListener implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public ClearNameClickListener(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// Empties the name field. The field stays editable and keeps focus.
		AddCommonContactActivity.getNameEdit(activity).setText("");

	}
}
