/*
 * Handles taps on the country list: a tapped country is returned to the page's caller with
 * RESULT_OK and the page closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zentevio.apps.checkin.activity.CheckInCountryListPage;
import com.zentevio.apps.checkin.bean.AreaCode;

class CountryItemClickListener implements OnItemClickListener {
	CountryItemClickListener(CountryLoadTask checkInCountryListPage) {
		this.task = checkInCountryListPage;
	}

	final CountryLoadTask task;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads from the page's filtered list, the same one CountryListAdapter shows, so the
		// position matches what is on screen after a search.
		AreaCode areaCodeSelected = (AreaCode) CheckInCountryListPage.getFilteredAreaCodes(task.page).get(
				position);
		// entries starting with "+" are letter section headers
		if (!areaCodeSelected.getFirstLetter().startsWith("+")) {
			final Intent intent = new Intent();
			intent.putExtra("areaCodeSelected", areaCodeSelected);
			// setResult comes before finish so the caller receives the chosen AreaCode; header
			// rows skip this, so the page stays open.
			task.page.setResult(Activity.RESULT_OK, intent);
			task.page.finish();
		}
	}

}
