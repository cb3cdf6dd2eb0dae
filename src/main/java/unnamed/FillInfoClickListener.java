/*
 * Routes clicks on the fill-in page's date and country fields by view id. The two date fields open
 * a DatePickerDialog seeded from the page's calendars, and DepartDateSetListener or
 * ReturnDateSetListener checks the result. The two country fields open CheckInCountryListPage with
 * the current code preselected and wait for a result.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInCountryListPage;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;

import java.util.Calendar;

public class FillInfoClickListener implements android.view.View.OnClickListener {

	final FillCheckInInfoPage page;

	public FillInfoClickListener(FillCheckInInfoPage txtpage1) {
		page = txtpage1;
	}

	@Override
	public void onClick(View view) {
		android.content.Intent txtintent;
		switch (view.getId()) {
		default:
			// Clicks from any other view are ignored.
			break;

		// The picker opens on the current birth calendar date.
		case R.id.seat_add_info_date:
			(new DatePickerDialog(page, new DepartDateSetListener(this),
					FillCheckInInfoPage.getBirthCalendar(page).get(Calendar.YEAR), FillCheckInInfoPage.getBirthCalendar(page)
							.get(Calendar.MONTH), FillCheckInInfoPage.getBirthCalendar(page).get(Calendar.DAY_OF_MONTH))).show();
			break;

		case R.id.seat_add_info_address:
			txtintent = new Intent(page, CheckInCountryListPage.class);
			txtintent.putExtra("areaCodeSelected", FillCheckInInfoPage.getNationalityCode(page));
			// Request code 1000 marks a nationality pick, and the issuing-country case uses 1001,
			// so the two results can be told apart.
			page.startActivityForResult(txtintent, 1000);
			break;

		case R.id.seat_add_info_Validity:
			txtintent = new Intent(page, CheckInCountryListPage.class);
			txtintent.putExtra("areaCodeSelected", FillCheckInInfoPage.getIssueCountry(page));
			page.startActivityForResult(txtintent, 1001);
			break;

		// The expiry date picker opens on the page's validity calendar and reports to
		// ReturnDateSetListener.
		case R.id.seat_add_info_UCountry:
			(new DatePickerDialog(page, new ReturnDateSetListener(this),
					FillCheckInInfoPage.getValidCalendar(page).get(Calendar.YEAR), FillCheckInInfoPage.getValidCalendar(page)
							.get(Calendar.MONTH), FillCheckInInfoPage.getValidCalendar(page).get(Calendar.DAY_OF_MONTH))).show();
			break;
		}
	}

}
