/*
 * Validates a birthday picked in a date dialog against today and the passenger type, then stores
 * it on the passenger bean and the label or rejects it with a toast. The picked date goes into the
 * activity's shared calendar, is formatted as yyyy-MM-dd, and the whole age in years decides which
 * case applies.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.utils.DateUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.Calendar;

public class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final AddCommonPassengerActivity activity;
	public BirthdayDateSetListener(AddCommonPassengerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The calendar's previous date is saved so that a future date can be rolled back.
		int year1 = AddCommonPassengerActivity.getCalendar(activity).get(Calendar.YEAR);
		int month1 = AddCommonPassengerActivity.getCalendar(activity).get(Calendar.MONTH);
		int day1 = AddCommonPassengerActivity.getCalendar(activity).get(Calendar.DATE);
		AddCommonPassengerActivity.getCalendar(activity).set(year, month, day);
		AddCommonPassengerActivity.setBirthdayString(activity,DateUtils.formatCalendar(AddCommonPassengerActivity.getCalendar(activity), "yyyy-MM-dd"));
		// This is a string comparison, so it orders dates correctly only when both strings use the
		// same zero-padded yyyy-MM-dd form.
		if (AddCommonPassengerActivity.getBirthdayString(activity).compareTo(AddCommonPassengerActivity.getToday(activity)) <= 0) {
			int year2 = DateUtils.getDatesApartYear(AddCommonPassengerActivity.getBirthdayString(activity), AddCommonPassengerActivity.getToday(activity), "yyyy-MM-dd");
			LogUtils.e("年龄是------"+year2+"-----"+AddCommonPassengerActivity.getPassengerBean(activity).type);
			// Age 8 with type "1" is rejected. Age 1 with any other type is rejected. In both
			// cases the method returns before the bean or the label is touched.
			if (year2 < 12) {
				if (AddCommonPassengerActivity.getPassengerBean(activity).type.equals("1")) {
					activity.toastLong(R.string.birthday_not_match_type_child);
					AddCommonPassengerActivity.setBirthdayString(activity,"");
					return;
				} else {
					if (year2 < 2) {
						activity.toastLong(R.string.birthday_not_match_type_baby);
						AddCommonPassengerActivity.setBirthdayString(activity,"");
						return;
					}
				}
			} else{
				// Age 12 or more with type "2" clears the string without returning, so the bean
				// and the label both get the empty string.
				if(AddCommonPassengerActivity.getPassengerBean(activity).type.equals("2")) {
					activity.toastLong(R.string.birthday_not_match_type_baby);
					AddCommonPassengerActivity.setBirthdayString(activity,"");
				}
			}
			AddCommonPassengerActivity.getPassengerBean(activity).birthday = AddCommonPassengerActivity.getBirthdayString(activity);
			AddCommonPassengerActivity.getBirthdayText(activity).setText(AddCommonPassengerActivity.getBirthdayString(activity));
		} else {
			// A date later than today restores the saved year, month and day.
			AddCommonPassengerActivity.getCalendar(activity).set(year1, month1, day1);
			activity.toastLong(R.string.birthday_must_smaller_today);
		}

	}

}
