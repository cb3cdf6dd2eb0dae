/*
 * Handles a tap in the state list. The tapped state becomes the search keyword, which the done
 * button returns, and the filter state, which FilterStateListAdapter marks with a check; the list
 * is then redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;

public class FilterStateClickListener implements AdapterView.OnItemClickListener {
    final FlightDynamicListFilterPage page;

    public FilterStateClickListener(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String state = (String) FlightDynamicListFilterPage.getStates(page).get(position);
        FlightDynamicListFilterPage.setSearchKeyword(page, state);
        FlightDynamicListFilterPage.setFilterState(page, state);
        FlightDynamicListFilterPage.getStateAdapter(page).notifyDataSetChanged();
    }
}
