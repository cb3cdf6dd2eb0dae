/*
 * Applies a date picked for the document validity field and accepts it only if it is today or
 * later. The validity calendar and the expiry string change together. When the date lies in the
 * past, both are rolled back together and an alert follows.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;

class ReturnDateSetListener implements DatePickerDialog.OnDateSetListener {

	final FillInfoClickListener listener;

	ReturnDateSetListener(FillInfoClickListener fillinfoclicklistener) {
		listener = fillinfoclicklistener;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int i, int j, int k) {
		// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, kept to undo the change.
		int l = FillCheckInInfoPage.getValidCalendar(listener.page).get(1);
		int i1 = FillCheckInInfoPage.getValidCalendar(listener.page).get(2);
		int j1 = FillCheckInInfoPage.getValidCalendar(listener.page).get(5);
		String oldDocValidDate = FillCheckInInfoPage.getDocValidDate(listener.page);
		FillCheckInInfoPage.getValidCalendar(listener.page).set(i, j, k);
		FillCheckInInfoPage.setDocValidDate(listener.page,
				FillCheckInInfoPage.getDateUtil(listener.page).calendar2String(
						FillCheckInInfoPage.getValidCalendar(listener.page), "YYYY-MM-DD"));
		// The string comparison follows date order only when both strings share the same
		// fixed-width format; an expiry equal to the current date is accepted.
		if (FillCheckInInfoPage.getDocValidDate(listener.page).compareTo(FillCheckInInfoPage.getCurrentDate(listener.page)) >= 0)
			FillCheckInInfoPage.getDocValidDateView(listener.page).setText(
					FillCheckInInfoPage.getDocValidDate(listener.page));
		else {
			// The calendar and the expiry string field are both reset to their old values.
			FillCheckInInfoPage.getValidCalendar(listener.page).set(l, i1, j1);
			FillCheckInInfoPage.setDocValidDate(listener.page, oldDocValidDate);
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					listener.page);
			builder = builder.setIcon(0x1080027)
					.setTitle(R.string.date_dialog_title)
					.setMessage(listener.page.getString(R.string.expire_before_today))
					.setNeutralButton(R.string.date_dialog_ok, null);
			builder.show();
		}
	}
}
