/*
 * Reacts to a rejected calendar date by showing a short toast built from the invalid_date string.
 * The picker's minimum and maximum dates, formatted with the picker's date format, fill the
 * string's two format arguments.
 */
package unnamed;

import com.zentevio.apps.R;

import android.widget.Toast;

import com.zentevio.apps.timessquare.CalendarPickerView;

import java.util.Date;

public class InvalidDateToastListener implements CalendarPickerView.OnInvalidDateSelectedListener {
	
	final CalendarPickerView view;
	
	private InvalidDateToastListener(CalendarPickerView view){
		this.view = view;
	}
	
	/**
	 * The second argument is ignored; this only delegates to the private constructor.
	 */
	public InvalidDateToastListener(CalendarPickerView view, InvalidDateToastListener listener){
		this(view);
	}

	@Override
	public void onInvalidDateSelected(Date date) {
		String errMessage = view.getResources().getString(R.string.invalid_date, CalendarPickerView.getDateFormat(view).format(CalendarPickerView.getMinCal(view).getTime()), CalendarPickerView.getDateFormat(view).format(CalendarPickerView.getMaxCal(view).getTime()));
		Toast.makeText(view.getContext(), errMessage, Toast.LENGTH_SHORT).show();
	}
	
}
