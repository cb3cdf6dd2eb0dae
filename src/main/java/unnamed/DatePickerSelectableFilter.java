/*
 * Decides which dates the picker lets the user tap. Dates are blocked only when the activity is in
 * annual mode and has a response, and then only those inside one of the response's naDates ranges.
 */
package unnamed;

import com.zentevio.apps.checkin.bean.NaDate;
import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.timessquare.CalendarPickerView;
import com.zentevio.apps.utils.DateUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public class DatePickerSelectableFilter implements CalendarPickerView.DateSelectableFilter {
    final DatePickerActivity activity;

    public DatePickerSelectableFilter(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isDateSelectable(Date date) {
        if (DatePickerActivity.isAnnual(activity) && DatePickerActivity.getNaResponse(activity)!= null ) {
            if (DatePickerActivity.getNaResponse(activity).naDates == null) {
                return true;
            }
            // Ranges are checked with inclusive string compares on yyyy-MM-dd, which follow date
            // order when dateBegin and dateEnd use the same zero-padded form. For example, a range
            // from day 01 to day 03 blocks days 01, 02 and 03.
            String date2 = DateUtils.formatDate(date, "yyyy-MM-dd");
            Iterator it = Arrays.asList(DatePickerActivity.getNaResponse(activity).naDates).iterator();
            while (it.hasNext()) {
                NaDate nad = (NaDate) it.next();
                if (date2.compareTo(nad.dateBegin) >= 0 && date2.compareTo(nad.dateEnd) <= 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
