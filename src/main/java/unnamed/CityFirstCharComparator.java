/*
 * Orders City objects by their first-letter field using case-sensitive String.compareTo, so
 * CityHttpCallback can group fetched cities alphabetically; both arguments must be City instances
 * or the casts throw.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.City;

import java.util.Comparator;

class CityFirstCharComparator implements Comparator {
    final CityHttpCallback owner;

    CityFirstCharComparator(CityHttpCallback cityHttpCallback) {
        this.owner = cityHttpCallback;
    }

    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        return compareFirstChar((City) first, (City) second);
    }

    public int compareFirstChar(City city, City other) {
        return city.firstchar.compareTo(other.firstchar);
    }
}
