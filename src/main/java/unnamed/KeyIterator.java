/*
 * Iterates over the map's keys, taking each entry from the shared base iteration and returning
 * only its key.
 */
package unnamed;

import com.alibaba.fastjson.util.AntiCollisionHashMap;

public final class KeyIterator extends BaseEntryIterator {

    final AntiCollisionHashMap map;

    private KeyIterator(AntiCollisionHashMap antiCollisionHashMap) {
        super(antiCollisionHashMap);
        map = antiCollisionHashMap;
    }

    @Override
    public Object next() {
        return nextEntry().getKey();
    }

    /**
     * Delegates to the private constructor with the same map.
     */
    public KeyIterator(AntiCollisionHashMap antiCollisionHashMap, IteratorAccess access) {
        this(antiCollisionHashMap);
    }
}
