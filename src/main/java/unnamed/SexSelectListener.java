/*
 * Applies a choice from the sex dialog. It shows the chosen label and stores a code on the
 * passenger bean.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;

public class SexSelectListener implements DialogInterface.OnClickListener {
	final AddCommonPassengerActivity activity;
	public SexSelectListener(AddCommonPassengerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AddCommonPassengerActivity.getSexText(activity).setText(AddCommonPassengerActivity.getSexItems(activity)[which]);
		// The display text is assigned first and is then replaced by "1" for index 0 or "2" for
		// index 1. Any other index keeps the display text as the stored value.
		AddCommonPassengerActivity.getPassengerBean(activity).sex = AddCommonPassengerActivity.getSexItems(activity)[which];
		if (which == 0) {
			AddCommonPassengerActivity.getPassengerBean(activity).sex = "1";
		} else if (which == 1) {
			AddCommonPassengerActivity.getPassengerBean(activity).sex = "2";
		}
		dialog.dismiss();

	}

}
