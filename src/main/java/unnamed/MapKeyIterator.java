/*
 * Iterates over the keys of an AntiCollisionHashMap. The inherited entry walk does the stepping,
 * and next returns each entry's key.
 */
package unnamed;

import com.alibaba.fastjson.util.AntiCollisionHashMap;

public final class MapKeyIterator extends HashIterator {
    final AntiCollisionHashMap map;

    private MapKeyIterator(AntiCollisionHashMap map) {
        super(map);
        this.map = map;
    }

    public MapKeyIterator(AntiCollisionHashMap map, SyntheticAccessor accessor) {
        this(map);
    }

    @Override
    public Object next() {
        return nextEntry().key;
    }
}
