/*
 * Gives the calendar picker a mark value for each date; it returns -1 for every date and reads
 * nothing from the activity.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.timessquare.CalendarPickerView;

import java.util.Date;

public class DatePickerMarkConfigurator implements CalendarPickerView.DateMarkConfigurator {
    final DatePickerActivity activity;

    public DatePickerMarkConfigurator(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getDateMark(Date date) {
        return -1;
    }
}
