/*
 * Empties the search field when the clear icon is tapped. Any attached TextWatcher then runs, and
 * on empty text FilterSearchTextWatcher only hides the clear icon.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;

public class FilterClearClickListener implements View.OnClickListener {
    final FlightDynamicListFilterPage page;

    public FilterClearClickListener(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        FlightDynamicListFilterPage.getSearchInput(page).setText("");
    }
}
