/*
 * Orders City objects by the natural order of their firstchar field, for sorting city lists.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.Comparator;

public class CityComparator implements Comparator {
    final ResponseInfo info;

    public CityComparator(ResponseInfo responseInfo) {
        this.info = responseInfo;
    }

    public int compare(Object io, Object is) {
        return compareCity((City) io, (City) is);
    }

    /**
     * Cities sharing a first character compare as equal. A null firstchar on c1 throws
     * NullPointerException, and non-City arguments fail the cast in compare.
     */
    public int compareCity(City c1, City c2) {
        return c1.firstchar.compareTo(c2.firstchar);
    }
}
