/*
 * Applies an expiry date picked in a dialog to AddPassengerActivity, accepting only today or a
 * later day, which is the opposite bound to the effective date listener. The activity's shared
 * Calendar is moved to the pick and formatted as a "yyyy-MM-dd" temp date, then compared as a
 * string with today's. An accepted date updates the expiry text and the stored value. An earlier
 * date restores the calendar's old fields and shows a warning dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;

public class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddPassengerActivity activity;

    public ExpiryDateSetListener(AddPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        int oldYear = AddPassengerActivity.getCalendar(activity).get(Calendar.YEAR);
        int oldMonth = AddPassengerActivity.getCalendar(activity).get(Calendar.MONTH);
        int oldDay = AddPassengerActivity.getCalendar(activity).get(Calendar.DAY_OF_MONTH);
        AddPassengerActivity.getCalendar(activity).set(year, month, day);
        AddPassengerActivity.setTempDate(activity, DateUtils.formatCalendar(AddPassengerActivity.getCalendar(activity), "yyyy-MM-dd"));
        // The check is inclusive, so an expiry of today is accepted and only days before today are
        // rejected.
        if (AddPassengerActivity.getTempDate(activity).compareTo(AddPassengerActivity.getToday(activity)) >= 0) {
            AddPassengerActivity.getExpireDateText(activity).setText(AddPassengerActivity.getTempDate(activity));
            AddPassengerActivity.setExpireDate(activity, AddPassengerActivity.getTempDate(activity));
        } else {
            // The calendar goes back to its pre-pick fields, so a rejected expiry does not shift
            // the shared calendar for the other date listeners that use it.
            AddPassengerActivity.getCalendar(activity).set(oldYear, oldMonth, oldDay);
            new AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.title_warning)
                    .setMessage("失效日期不能小于今天！")
                    .setNeutralButton(R.string.label_case_neutral, null)
                    .show();
        }
    }
}
