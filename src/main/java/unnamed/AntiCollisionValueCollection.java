/*
 * Provides a live view of an AntiCollisionHashMap's values. Iteration, size, contains and clear
 * all go straight to the map, so a change made through either one shows in the other.
 */
package unnamed;

import com.alibaba.fastjson.util.AntiCollisionHashMap;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class AntiCollisionValueCollection extends AbstractCollection<Object> {
	final AntiCollisionHashMap map;

	private AntiCollisionValueCollection(AntiCollisionHashMap hashMap) {
		super();
        this.map = hashMap;
	}

	/**
	 * The marker argument is not used; it only selects this public constructor over the private
	 * one.
	 */
	public AntiCollisionValueCollection(AntiCollisionHashMap hashMap, AccessMarker marker) {
		this(hashMap);
	}

	@Override
	public Iterator<Object> iterator() {
        return this.map.newValueIterator();
    }

    @Override
    public int size() {
        return this.map.size;
    }

    @Override
    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
