/*
 * Applies a choice from the passenger-type dialog. Index 0 sets type "1" and index 1 sets type
 * "2", and a stored birthday whose age does not suit the new type is blanked on screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.utils.DateUtils;

public class PassengerTypeSelectListener implements DialogInterface.OnClickListener {
	final AddCommonPassengerActivity activity;
	public PassengerTypeSelectListener(AddCommonPassengerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The label is updated for any index, but the type changes only for indexes 0 and 1.
		AddCommonPassengerActivity.getTypeText(activity).setText(AddCommonPassengerActivity.getTypeNames(activity)[which]);
		if (which == 0) {
			AddCommonPassengerActivity.getPassengerBean(activity).type = "1";
			if (!TextUtils.isEmpty(AddCommonPassengerActivity.getPassengerBean(activity).birthday)){
				// Type "1" blanks the label for an age under 12, so age 11 is cleared and age 12
				// is kept.
				if( (DateUtils.getDatesApartYear(AddCommonPassengerActivity.getPassengerBean(activity).birthday, AddCommonPassengerActivity.getToday(activity), "yyyy-MM-dd") <12)){
					// Only the label is cleared. The bean's birthday string keeps its old value.
					AddCommonPassengerActivity.getBirthdayText(activity).setText("");
				}
			}
		} else if (which == 1) {
			AddCommonPassengerActivity.getPassengerBean(activity).type = "2";
			if (!TextUtils.isEmpty(AddCommonPassengerActivity.getPassengerBean(activity).birthday)){
				int year = DateUtils.getDatesApartYear(AddCommonPassengerActivity.getPassengerBean(activity).birthday, AddCommonPassengerActivity.getToday(activity), "yyyy-MM-dd");
				// Type "2" keeps ages 2 through 12 inclusive, so age 1 and age 13 blank the label.
				if( (year > 12) || (year <2)){
					AddCommonPassengerActivity.getBirthdayText(activity).setText("");
				}
			}
		}
		dialog.dismiss();

	}

}
