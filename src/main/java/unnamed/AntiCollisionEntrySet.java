/*
 * Presents the entries of an AntiCollisionHashMap as a Set view. Each overridden operation
 * forwards to that map, so the set holds no entries of its own and shows the map's current
 * contents. Iteration, lookup, removal, size and clearing all go straight through to the map.
 */
package unnamed;

import com.alibaba.fastjson.util.AntiCollisionHashMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class AntiCollisionEntrySet extends AbstractSet {
	final AntiCollisionHashMap map;
	private AntiCollisionEntrySet(final AntiCollisionHashMap map) {
		this.map = map;
	}

	public AntiCollisionEntrySet(final AntiCollisionHashMap map, final MapAccessMarker marker) {
		this(map);
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#iterator()
	 */
	public Iterator iterator() {
		return this.map.newEntryIterator();
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#contains(java.lang.Object)
	 */
	public boolean contains(final Object o) {
		// Only Map.Entry objects can be members, so anything else, including null, is reported
		// absent without touching the map.
		if (!(o instanceof Map.Entry)) return false;
		final Map.Entry e = (Map.Entry) o;
		// Both parts must match: the entry found under e's key must also equal e, so a present key
		// with a different value gives false.
		final MapEntry candidate = this.map.getEntry(e.getKey());
		return candidate != null && candidate.equals(e);
	}
	
	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#remove(java.lang.Object)
	 */
	public boolean remove(final Object o) {
		return this.map.removeMapping(o) != null;
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#size()
	 */
	public int size() {
		// The map's size field is read directly, with no iteration.
		return this.map.size;
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#clear()
	 */
	public void clear() {
		this.map.clear();
	}	
}
