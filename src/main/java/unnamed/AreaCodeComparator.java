/*
 * Sorts AreaCode objects alphabetically by the letter each returns from getFirstLetter, ignoring
 * case.
 */
package unnamed;

import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.checkin.utils.GlobalUtils;

import java.util.Comparator;

public class AreaCodeComparator implements Comparator<Object>
{

    final GlobalUtils globalUtils;
    
    public AreaCodeComparator(GlobalUtils globalUtils){
        this.globalUtils=globalUtils;
    }
    
    
    @Override
    public int compare(Object lhs, Object rhs)
    {
        // Both arguments are cast to AreaCode, so sorting a list that holds any other type throws
        // ClassCastException.
        return this.compareFirstLetter((AreaCode) lhs, (AreaCode) rhs);
    }

    public int compareFirstLetter(AreaCode areaCode1, AreaCode areaCode2)
    {
        // compareToIgnoreCase returns a negative, zero or positive number; for example "b" against
        // "A" is positive, so "A" sorts first.
        return areaCode1.getFirstLetter().compareToIgnoreCase(areaCode2.getFirstLetter());
    }
}
