/*
 * Pairs a bit mask of animated properties with the list of their per-property deltas.
 */
package unnamed;

import java.util.ArrayList;

class AnimatedPropertySet {
    int propertyFlags;
    ArrayList<PropertyDelta> deltas;

    AnimatedPropertySet(int propertyFlags, ArrayList<PropertyDelta> deltas) {
        this.propertyFlags = propertyFlags;
        this.deltas = deltas;
    }

    boolean removeProperty(int property) {
        // A property is removed only when its bit is set and a delta with that exact id exists;
        // for example, flags 0x3 and property 0x2 leave flags 0x1.
        if(( this.propertyFlags & property) != 0 && this.deltas != null) {
            int count = deltas.size();

            for(int i = 0; i < count; ++i) {
                if(deltas.get(i).propertyId == property) {
                    deltas.remove(i);
                    this.propertyFlags &= ~property;
                    return true;
                }
            }
        }

        // A set bit with no matching delta returns false and keeps the bit.
        return false;
    }
}
