/*
 * Scrolls the airline list when the side bar's touched letter changes, jumping to the index the
 * page finds for that letter. An index of -1 means no airline matches, and the list stays where it
 * is.
 */
package unnamed;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;
import com.zentevio.apps.widget.SideBar;

public class FilterSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final FlightDynamicListFilterPage page;

    public FilterSideBarListener(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int index = FlightDynamicListFilterPage.indexOfAirline(page, s);
        if (index != -1) {
            FlightDynamicListFilterPage.getAirlineList(page).setSelection(index);
        }
    }
}
