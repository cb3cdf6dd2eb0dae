/*
 * Reports a date as between when it is strictly after the departure calendar's time and strictly
 * before the return calendar's. A date equal to either end is not between, and both calendars must
 * already be set.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.timessquare.CalendarPickerView;

import java.util.Date;

public class DatePickerBetweenFilter implements CalendarPickerView.DateBetweenFilter {
    final DatePickerActivity activity;

    public DatePickerBetweenFilter(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isDateBetween(Date date) {
        return date.compareTo(DatePickerActivity.getDepartCalendar(activity).getTime()) > 0 && date.compareTo(DatePickerActivity.getReturnCalendar(activity).getTime()) < 0;
    }
}
