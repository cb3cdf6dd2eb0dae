/*
 * Ends the search mode of the filter page: the airline tab returns, the search-state tab hides,
 * the filtered list is refilled in full and the keyboard is dismissed. It undoes what
 * FilterAirlineTabClickListener opened and what FilterSearchTextWatcher narrowed.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;

public class FilterConfirmClickListener implements View.OnClickListener {
    final FlightDynamicListFilterPage page;
    private final InputMethodManager inputManager;

    public FilterConfirmClickListener(FlightDynamicListFilterPage page, InputMethodManager inputManager) {
        this.page = page;
        this.inputManager = inputManager;
    }

    @Override
    public void onClick(View v) {
        FlightDynamicListFilterPage.getAirlineTab(page).setVisibility(View.VISIBLE);
        FlightDynamicListFilterPage.getStateTab(page).setVisibility(View.GONE);

        // Airline mode copies the full search-result list back into the shown sorted list, and
        // state mode copies the full state list back. Clearing first keeps entries from being
        // doubled.
        if (FlightDynamicListFilterPage.isAirlineMode()) {
            FlightDynamicListFilterPage.getSortedAirlines(page).clear();
            FlightDynamicListFilterPage.getSortedAirlines(page).addAll(FlightDynamicListFilterPage.getSearchResults(page));
            FlightDynamicListFilterPage.getAirlineAdapter(page).notifyDataSetChanged();
        } else {
            FlightDynamicListFilterPage.getStates(page).clear();
            FlightDynamicListFilterPage.getStates(page).addAll(FlightDynamicListFilterPage.getSelectedStates(page));
            FlightDynamicListFilterPage.getStateAdapter(page).notifyDataSetChanged();
        }
        // The keyboard is closed in two ways after focus is dropped. The window's soft-input mode
        // is set to always hidden, and the input method is told to hide for the field's window
        // token.
        FlightDynamicListFilterPage.getSearchInput(page).clearFocus();

        //收起输入法键盘
        page.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputManager.hideSoftInputFromWindow(FlightDynamicListFilterPage.getSearchInput(page).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
