/*
 * Orders AirLine objects by their languageFlag text so that airlines with the same flag end up
 * next to each other in the filter page's airline list. Both elements must be AirLine instances,
 * since compare casts them and passes them to compareLanguageFlags.
 */
package unnamed;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;
import com.zentevio.apps.schedule.bean.AirLine;

import java.util.Comparator;

public class AirlineSortComparator implements Comparator {
    final FlightDynamicListFilterPage page;

    public AirlineSortComparator(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public int compare(Object object1, Object object2) {
        final AirLine airline1 = (AirLine) object1;
        final AirLine airline2 = (AirLine) object2;

        return compareLanguageFlags(airline1, airline2);
    }

    public int compareLanguageFlags(AirLine airline1, AirLine airline2) {
        int result = 1;
        if (airline1.languageFlag.equals("\u5168")) {
            result = -1;
        } else if (airline2.languageFlag.equals("\u5168")) {
            result = 1;
        } else {
            try {
                result = airline1.languageFlag.compareTo(airline2.languageFlag);
            } catch (Exception e) {
                return result;
            }
        }
        return result;
    }
}
