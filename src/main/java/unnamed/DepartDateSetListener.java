/*
 * Applies a date picked for the birth date field of the fill-in page and accepts it only if it is
 * not later than the current date. The page's birth calendar and birthday string are updated
 * first. If the check fails, both are rolled back together, so the two never disagree once the
 * callback ends.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;

class DepartDateSetListener implements DatePickerDialog.OnDateSetListener {

	final FillInfoClickListener listener;

	DepartDateSetListener(FillInfoClickListener fillinfoclicklistener) {
		listener = fillinfoclicklistener;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int i, int j, int k) {
		// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, saved here for the
		// rollback.
		int l = FillCheckInInfoPage.getBirthCalendar(listener.page).get(1);
		int i1 = FillCheckInInfoPage.getBirthCalendar(listener.page).get(2);
		int j1 = FillCheckInInfoPage.getBirthCalendar(listener.page).get(5);
		String oldBirthday = FillCheckInInfoPage.getBirthday(listener.page);
		// The picker's month is zero-based like Calendar's, so it is set without conversion.
		FillCheckInInfoPage.getBirthCalendar(listener.page).set(i, j, k);
		FillCheckInInfoPage.setBirthday(listener.page,FillCheckInInfoPage.getDateUtil(listener.page)
				.calendar2String(FillCheckInInfoPage.getBirthCalendar(listener.page),
						"YYYY-MM-DD"));
		// Dates are compared as strings, which gives date order only while both use the same
		// fixed-width year-month-day form.
		if (FillCheckInInfoPage.getBirthday(listener.page).compareTo(FillCheckInInfoPage.getCurrentDate(listener.page)) <= 0)
			FillCheckInInfoPage.getBirthdayView(listener.page).setText(FillCheckInInfoPage.getBirthday(listener.page));
		else {
			// The calendar and the birthday string field are both reset to their old values.
			FillCheckInInfoPage.getBirthCalendar(listener.page).set(l, i1, j1);
			FillCheckInInfoPage.setBirthday(listener.page, oldBirthday);
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					listener.page);
			builder = builder.setIcon(0x1080027)
					.setTitle(R.string.date_dialog_title)
					.setMessage(listener.page.getString(R.string.birthday_invalid))
					.setNeutralButton(R.string.date_dialog_ok, null);
			builder.show();
		}
	}
}
