/*
 * Runnable that hides the country page's floating index letter when run; IndexShowRunnable adds
 * that view.
 */
package unnamed;

import com.zentevio.apps.checkin.activity.CheckInCountryListPage;

public final class CountryScrollListener implements Runnable{

	public CountryScrollListener(CheckInCountryListPage checkInCountryListPage) {
		this.page = checkInCountryListPage;
	}

	final CheckInCountryListPage page;

	@Override
	public void run() {
		CheckInCountryListPage.dismissIndexTextView(page);
	}

}
