/*
 * Presents an AntiCollisionHashMap's keys as a Set. Iteration, size, membership, removal and
 * clearing all act directly on the map, so a change made through either one shows in the other.
 */
package unnamed;

import com.alibaba.fastjson.util.AntiCollisionHashMap;

import java.util.AbstractSet;
import java.util.Iterator;

// Key view backed by the map
public final class KeySet extends AbstractSet {
    final AntiCollisionHashMap map;

    private KeySet(AntiCollisionHashMap map) {
        this.map = map;
    }

    /**
     * The marker argument is never read; it only selects this public constructor over the private
     * one.
     */
    public KeySet(AntiCollisionHashMap map, HashMapAccessMarker marker) {
        this(map);
    }

    @Override
    public Iterator iterator() {
        return map.newKeyIterator();
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        // A key counts as removed only when the map returned a removed entry; a key that is not in
        // the map gives false.
        return map.removeEntryForKey(o) != null;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
