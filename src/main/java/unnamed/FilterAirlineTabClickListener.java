/*
 * Switches the filter page from the airline tab to the search-state tab, empties the search field
 * and opens the soft keyboard on it.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;

public class FilterAirlineTabClickListener implements View.OnClickListener {
    final FlightDynamicListFilterPage page;
    private final InputMethodManager inputManager;

    public FilterAirlineTabClickListener(FlightDynamicListFilterPage page, InputMethodManager inputManager) {
        this.page = page;
        this.inputManager = inputManager;
    }

    @Override
    public void onClick(View v) {
        FlightDynamicListFilterPage.getAirlineTab(page).setVisibility(View.GONE);
        FlightDynamicListFilterPage.getStateTab(page).setVisibility(View.VISIBLE);
        // Each search starts from a blank field.
        FlightDynamicListFilterPage.getSearchInput(page).setText("");
        // The field must hold focus before showSoftInput is called so the keyboard opens for it.
        // SHOW_IMPLICIT is a soft request that the system may decline.
        FlightDynamicListFilterPage.getSearchInput(page).requestFocusFromTouch();
        // requestFocusFromTouch lets the field take focus even in touch mode.
        inputManager.showSoftInput(FlightDynamicListFilterPage.getSearchInput(page), InputMethodManager.SHOW_IMPLICIT);
    }
}
