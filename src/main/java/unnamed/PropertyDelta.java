/*
 * Holds one property's start value and full change; at fraction f the value is start + delta * f.
 */
package unnamed;

class PropertyDelta {
    int propertyId;
    float startValue;
    float deltaValue;

    PropertyDelta(int propertyId, float startValue, float deltaValue) {
        this.propertyId = propertyId;
        this.startValue = startValue;
        this.deltaValue = deltaValue;
    }
}
