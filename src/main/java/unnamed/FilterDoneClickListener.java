/*
 * Finishes the filter page and hands the choice back to the caller. Airline mode returns result
 * code 1 with the selected company under "AirLineCode"; otherwise it returns result code 2 with
 * the search keyword, set by FilterStateClickListener, under "FLIGHTSTSTE".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;

public class FilterDoneClickListener implements View.OnClickListener {
    final FlightDynamicListFilterPage page;

    public FilterDoneClickListener(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        if (FlightDynamicListFilterPage.isAirlineMode()) {
            intent.putExtra("AirLineCode", FlightDynamicListFilterPage.getSelectedCompany(page));
            page.setResult(1, intent);
        } else {
            intent.putExtra("FLIGHTSTSTE", FlightDynamicListFilterPage.getSearchKeyword(page));
            page.setResult(2, intent);
        }
        page.finish();
    }
}
