/*
 * Same as the departure picker, except that the result is shown in the return date field. It reads
 * and writes the same stored date that the departure picker uses.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.checkin.utils.GlobalUtils;

import java.util.Calendar;

/**
 * 返回日期：从已选日期开始选，选中后记下并显示
 */
public class AirTreadsReturnDateClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	final AirTreads airTreads;

	public AirTreadsReturnDateClickListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		Calendar calendar = GlobalUtils.getGlobalUtils().string2Calendar(AirTreads.getSelectedDate(airTreads), "YYYY-MM-DD");
		new DatePickerDialog(airTreads, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void onDateSet(DatePicker picker, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		AirTreads.setSelectedDate(airTreads, GlobalUtils.getGlobalUtils().calendar2String(calendar, "YYYY-MM-DD"));
		AirTreads.getReturnDateText(airTreads).setText(AirTreads.getSelectedDate(airTreads));
	}
}
