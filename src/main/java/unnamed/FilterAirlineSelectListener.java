/*
 * Handles a tap in the airline list. The tapped row's code becomes both the selected company,
 * which the done button returns, and the filter company, which the adapter marks with a check.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;
import com.zentevio.apps.schedule.bean.AirLine;
import com.lidroid.xutils.util.LogUtils;

public class FilterAirlineSelectListener implements AdapterView.OnItemClickListener {
    final FlightDynamicListFilterPage page;

    public FilterAirlineSelectListener(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the page's sorted airline list, so that list must be the one the
        // adapter is showing.
        String code = ((AirLine) FlightDynamicListFilterPage.getSortedAirlines(page).get(position)).code;
        FlightDynamicListFilterPage.setSelectedCompany(page, code);
        FlightDynamicListFilterPage.setFilterCompany(page, code);
        LogUtils.v("filterCompany" + FlightDynamicListFilterPage.getFilterCompany(page));

        // Redraws so the check mark moves to the tapped row.
        FlightDynamicListFilterPage.getAirlineAdapter(page).notifyDataSetChanged();
    }
}
