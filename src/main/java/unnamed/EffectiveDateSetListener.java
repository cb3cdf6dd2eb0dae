/*
 * Applies an effective date picked in a dialog to AddPassengerActivity, accepting only today or an
 * earlier day. The activity's shared Calendar is moved to the pick and formatted as a "yyyy-MM-dd"
 * temp date, which is compared as a string with today's. An accepted date updates the effective
 * date text and the stored value. A later date puts the calendar back to its previous fields and
 * shows a warning dialog, leaving the stored value unchanged.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;

public class EffectiveDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddPassengerActivity activity;

    public EffectiveDateSetListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        int oldYear = AddPassengerActivity.getCalendar(activity).get(Calendar.YEAR);
        int oldMonth = AddPassengerActivity.getCalendar(activity).get(Calendar.MONTH);
        int oldDay = AddPassengerActivity.getCalendar(activity).get(Calendar.DAY_OF_MONTH);
        AddPassengerActivity.getCalendar(activity).set(year, month, day);
        AddPassengerActivity.setTempDate(activity, DateUtils.formatCalendar(AddPassengerActivity.getCalendar(activity), "yyyy-MM-dd"));
        // The check is inclusive, so today passes. Zero-padded "yyyy-MM-dd" strings sort in date
        // order, so a plain string comparison is enough here.
        if (AddPassengerActivity.getTempDate(activity).compareTo(AddPassengerActivity.getToday(activity)) <= 0) {
            AddPassengerActivity.getEffectiveDateText(activity).setText(AddPassengerActivity.getTempDate(activity));
            AddPassengerActivity.setEffectiveDate(activity, AddPassengerActivity.getTempDate(activity));
        } else {
            // Restoring the saved fields undoes the move above, so the shared calendar matches its
            // state from before this pick.
            AddPassengerActivity.getCalendar(activity).set(oldYear, oldMonth, oldDay);
            new AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.title_warning)
                    .setMessage("生效日期不能超过今天！")
                    .setNeutralButton(R.string.label_case_neutral, null)
                    .show();
        }
    }
}
