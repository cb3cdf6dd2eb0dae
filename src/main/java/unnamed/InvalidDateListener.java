/*
 * When the picker reports a tap on a date it will not accept, shows a short toast and leaves the
 * picker as it was.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.timessquare.CalendarPickerView;

import java.util.Date;

public class InvalidDateListener implements CalendarPickerView.OnInvalidDateSelectedListener {
    final DatePickerActivity activity;

    public InvalidDateListener(DatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvalidDateSelected(Date date) {
        activity.toastShort("此日期不适用");
    }
}
