/*
 * Click handler that puts the contact form into edit mode.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class EnableEditAction implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public EnableEditAction(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// The editable flag is set before tag2 runs, so tag2 already sees the form as editable.
		AddCommonContactActivity.setEditable(activity,true);
		AddCommonContactActivity.tag2(activity);
	}
}
