/*
 * Clear button for the contact form's phone field.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class ClearPhoneClickListener2 implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public ClearPhoneClickListener2(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// Empties the phone field. The field stays editable and keeps focus.
		AddCommonContactActivity.getPhoneEdit(activity).setText("");
	}

}
