/*
 * Handles a departure date picked for AlterationApplication. It stores the picked year, month and
 * day, saves the calendar's previous fields, moves the shared departure calendar to the pick and
 * formats it as the departure date string. A date not earlier than the initial departure is shown
 * in the year, month and day text views. For a "roundtrip" whose arrival now falls before
 * departure, the return date is pushed to the day after departure and its text views are updated
 * as well. An earlier date restores the calendar from the saved fields and shows a warning dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AlterationApplication;

import java.util.Calendar;

public class DepartureDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AlterationApplication application;

    public DepartureDateSetListener(AlterationApplication application) {
        this.application = application;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The picked year, month and day are stored through these three setters exactly as the
        // dialog delivers them.
        AlterationApplication.setFlightChangeIndex(application, year);
        AlterationApplication.setReturnChangeIndex(application, monthOfYear);
        AlterationApplication.setPromoteChangeIndex(application, dayOfMonth);
        // These three setters capture the calendar's current year, month and day before set()
        // moves it. They must stay ahead of that call, because the rejection branch reads them
        // back to restore the old date.
        AlterationApplication.setDepartureSelection(application, AlterationApplication.getDepartureCalendar(application).get(Calendar.YEAR));
        AlterationApplication.setReturnSelection(application, AlterationApplication.getDepartureCalendar(application).get(Calendar.MONTH));
        AlterationApplication.setClassSelection(application, AlterationApplication.getDepartureCalendar(application).get(Calendar.DAY_OF_MONTH));
        AlterationApplication.getDepartureCalendar(application).set(year, monthOfYear, dayOfMonth);
        AlterationApplication.setDepartureDate(application, AlterationApplication.getUtils(application).
                calendar2String(AlterationApplication.getDepartureCalendar(application), "YYYY-MM-DD"));
        // The string comparison is inclusive, so a pick equal to the initial departure is
        // accepted.
        if (AlterationApplication.getDepartureDate(application).compareTo(AlterationApplication.getInitialDeparture(application)) >= 0) {
            // Only a "roundtrip" whose new departure lies after the arrival date gets its return
            // moved. With any other flight type, the arrival is left untouched.
            if (AlterationApplication.getDepartureDate(application).compareTo(AlterationApplication.getArrivalDate(application)) > 0 && AlterationApplication.getFlightType(application).equals("roundtrip")) {
                AlterationApplication.setReturnCalendar(application, AlterationApplication.getUtils(application).
                        string2Calendar(AlterationApplication.getDepartureDate(application), "YYYY-MM-DD"));
                // Adding one to DAY_OF_MONTH relies on Calendar's lenient rollover, so a departure
                // on the last day of a month gives a return on the first day of the next month.
                AlterationApplication.getReturnCalendar(application).set(Calendar.DAY_OF_MONTH, AlterationApplication.getReturnCalendar(application).get(Calendar.DAY_OF_MONTH) + 1);
                AlterationApplication.setArrivalDate(application, AlterationApplication.getUtils(application).
                        calendar2String(AlterationApplication.getReturnCalendar(application), "YYYY-MM-DD"));
                TextView mTextView = (TextView) application.findViewById(R.id.second_year_picker_value);
                TextView mTextView2 = (TextView) application.findViewById(R.id.second_month_picker_value);
                TextView mTextView3 = (TextView) application.findViewById(R.id.second_day_picker_value);
                // Each text view takes one "-"-separated part of the date string followed by a
                // localized year, month or day suffix. Parts 0, 1 and 2 are indexed, so the
                // formatted string must hold three dash-separated fields.
                mTextView.setText(new StringBuilder().append(AlterationApplication.getArrivalDate(application).split("-")[0]).append(application.getString(R.string.label_year_placeholder)).toString());
                mTextView2.setText(new StringBuilder().append(AlterationApplication.getArrivalDate(application).split("-")[1]).append(application.getString(R.string.label_month_placeholder)).toString());
                mTextView3.setText(new StringBuilder().append(AlterationApplication.getArrivalDate(application).split("-")[2]).append(application.getString(R.string.label_day_placeholder)).toString());
            }
            // On every accepted pick, the departure text views are looked up again and stored on
            // the activity before their text is set.
            AlterationApplication.setYearText(application, (TextView) application.findViewById(R.id.year_picker_value));
            AlterationApplication.setMonthText(application, (TextView) application.findViewById(R.id.month_picker_value));
            AlterationApplication.setDayText(application, (TextView) application.findViewById(R.id.day_picker_value));
            AlterationApplication.getYearText(application).setText(new StringBuilder().append(AlterationApplication.getDepartureDate(application).split("-")[0]).append(application.getString(R.string.label_year_placeholder)).toString());
            AlterationApplication.getMonthText(application).setText(new StringBuilder().append(AlterationApplication.getDepartureDate(application).split("-")[1]).append(application.getString(R.string.label_month_placeholder)).toString());
            AlterationApplication.getDayText(application).setText(new StringBuilder().append(AlterationApplication.getDepartureDate(application).split("-")[2]).append(application.getString(R.string.label_day_placeholder)).toString());

        } else {
            // Restoring from the saved selections puts both the calendar and the departure date
            // string back to their values from before this pick.
            AlterationApplication.getDepartureCalendar(application).set(AlterationApplication.getDepartureSelection(application), AlterationApplication.getReturnSelection(application), AlterationApplication.getClassSelection(application));
            AlterationApplication.setDepartureDate(application, AlterationApplication.getUtils(application).
                    calendar2String(AlterationApplication.getDepartureCalendar(application), "YYYY-MM-DD"));
            // The warning has only a neutral button with a null listener, which just closes the
            // dialog.
            new AlertDialog.Builder(application)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.title_warning)
                    .setMessage(R.string.message_departure_date_illegal)
                    .setNeutralButton(R.string.label_case_neutral, null)
                    .show();
        }
    }
}
