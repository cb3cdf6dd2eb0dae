/*
 * Applies a birth date chosen in a date dialog to AddPassengerActivity, accepting it only when it
 * is today or earlier, and derives the passenger type from the resulting age. The activity's
 * shared Calendar is moved to the pick first and formatted into the temp date. When the pick is
 * rejected, the calendar is set back to its saved fields and a long toast is shown, so a rejected
 * pick leaves the calendar and the stored birth date unchanged.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;

public class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddPassengerActivity activity;

    public BirthDateSetListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        int oldYear = AddPassengerActivity.getCalendar(activity).get(Calendar.YEAR);
        int oldMonth = AddPassengerActivity.getCalendar(activity).get(Calendar.MONTH);
        int oldDay = AddPassengerActivity.getCalendar(activity).get(Calendar.DAY_OF_MONTH);
        AddPassengerActivity.getCalendar(activity).set(year, month, day);
        AddPassengerActivity.setTempDate(activity, DateUtils.formatCalendar(AddPassengerActivity.getCalendar(activity), "yyyy-MM-dd"));
        // Both values are zero-padded "yyyy-MM-dd" strings, so their string order matches date
        // order. A pick equal to today passes, and any later day compares above today and is
        // rejected.
        if (AddPassengerActivity.getTempDate(activity).compareTo(AddPassengerActivity.getToday(activity)) <= 0) {
            AddPassengerActivity.getBirthDateText(activity).setText(AddPassengerActivity.getTempDate(activity));
            AddPassengerActivity.setBirthDate(activity, AddPassengerActivity.getTempDate(activity));
            // Passengers younger than 12 years are booked as children
            if (DateUtils.getDatesApartYear(AddPassengerActivity.getBirthDate(activity), AddPassengerActivity.getToday(activity), "yyyy-MM-dd") < 12) {
                // Under 12 years gives "CHD", otherwise "ADT". This overrides any type the user
                // chose earlier in the passenger type dialog.
                AddPassengerActivity.setPassengerType(activity, "CHD");
            } else {
                AddPassengerActivity.setPassengerType(activity, "ADT");
            }
        } else {
            // The saved fields undo the set() above, so the calendar returns to its state from
            // before this pick.
            AddPassengerActivity.getCalendar(activity).set(oldYear, oldMonth, oldDay);
            activity.toastLong(R.string.message_birth_date_illegal);
        }
    }
}
