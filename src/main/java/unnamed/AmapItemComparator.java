/*
 * Orders objects of type ak in ascending order of the values their d() calls return.
 */
package unnamed;

import com.amap.api.a.ak;

import java.util.Comparator;

class AmapItemComparator implements Comparator<Object> {
    final AmapItemHolder owner;

    AmapItemComparator(AmapItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ak ainfo0 = (ak) lhs;
        ak ainfo1 = (ak) rhs;
        // A null operand, equal d() values or an exception thrown by d() all yield 0, so such
        // pairs count as equal.
        if (ainfo0 != null && ainfo1 != null) {
            try {
                if (ainfo0.d() > ainfo1.d()) {
                    return 1;
                } else if (ainfo0.d() < ainfo1.d()) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
