/*
 * Validates a birth date picked for a domestic passenger and derives the passenger type from it.
 * The activity's birth Calendar is updated first and formatted as yyyy-MM-dd into the selected
 * date. A date after today rolls the Calendar back to the saved fields and shows a long toast. Any
 * other date is displayed, stored as the date of birth and used to pick the passenger type.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;

public class DomesticBirthDateListener implements DatePickerDialog.OnDateSetListener {
	final DomesticAddPassengerActivity activity;

	public DomesticBirthDateListener(DomesticAddPassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The previous fields are saved so that a rejected date can be undone without leaving the
		// Calendar changed.
		int beforeYear = DomesticAddPassengerActivity.getBirthCalendar(activity).get(Calendar.YEAR);
		int beforeMonth = DomesticAddPassengerActivity.getBirthCalendar(activity).get(Calendar.MONTH);
		int beforeDay = DomesticAddPassengerActivity.getBirthCalendar(activity).get(Calendar.DAY_OF_MONTH);
		DomesticAddPassengerActivity.getBirthCalendar(activity).set(year, monthOfYear, dayOfMonth);
		DomesticAddPassengerActivity.setSelectedDate(activity, DateUtils.formatCalendar(DomesticAddPassengerActivity.getBirthCalendar(activity),"yyyy-MM-dd"));
		// This is a string compareTo, so a date equal to today is accepted and only later dates
		// are rejected.
		if (DomesticAddPassengerActivity.getSelectedDate(activity).compareTo(DomesticAddPassengerActivity.getToday(activity)) > 0) {
			// 您输入的生日不合法
			DomesticAddPassengerActivity.getBirthCalendar(activity).set(beforeYear, beforeMonth, beforeDay);
			activity.toastLong(R.string.birthcheck);
		} else {
			DomesticAddPassengerActivity.getBirthDateText(activity).setText(DomesticAddPassengerActivity.getSelectedDate(activity));
			DomesticAddPassengerActivity.setDateOfBirth(activity, DomesticAddPassengerActivity.getSelectedDate(activity));
			//根据生日判断乘机人类型
			int dateDiFB = DateUtils.getDatesApartYear(
					DomesticAddPassengerActivity.getDateOfBirth(activity),
					DomesticAddPassengerActivity.getToday(activity), "yyyy-MM-dd");
			// An age under 12 gives type "1" and 12 or more gives type "0"; for example, an age of
			// 11 gives "1".
			if (dateDiFB<12){
				DomesticAddPassengerActivity.setPassengerType(activity, "1");
			}else {
				DomesticAddPassengerActivity.setPassengerType(activity, "0");
			}
		}
	}
}
