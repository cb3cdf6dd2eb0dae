/*
 * Base for iterators over the map's bucket table. It walks each bucket's chain of entries, then
 * skips empty buckets to the next one, and it fails fast if the map's modCount changes. Subclasses
 * build next() on nextEntry.
 */
package unnamed;

import com.alibaba.fastjson.util.AntiCollisionHashMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator<E> implements Iterator<E> {
	MapEntry next; // next entry to return
	int expectedModCount; // For fast-fail
	int index; // current slot
	MapEntry lastReturned; // most recent entry returned

	final AntiCollisionHashMap map;

	HashIterator(AntiCollisionHashMap map) {
		this.map = map;
		expectedModCount = map.modCount;
		if (map.size > 0) { // advance to first entry
			MapEntry[] t = map.table;
			// Leaves next on the first non-empty bucket and index one past it.
			while (index < t.length && (next = t[index++]) == null)
				;
		}
	}

	@Override
	public final boolean hasNext() {
		return next != null;
	}

	final MapEntry nextEntry() {
		if (map.modCount != expectedModCount)
			throw new ConcurrentModificationException();
		MapEntry e = next;
		if (e == null)
			throw new NoSuchElementException();

		// With table [null, A->B, null, C]: A, then B; after B the scan skips slot 2, finds C at
		// slot 3, leaves index 4.
		if ((next = e.next) == null) {
			MapEntry[] t = map.table;
			while (index < t.length && (next = t[index++]) == null)
				;
		}
		lastReturned = e;
		return e;
	}

	@Override
	public void remove() {
		if (lastReturned == null)
			throw new IllegalStateException();
		if (map.modCount != expectedModCount)
			throw new ConcurrentModificationException();
		Object k = lastReturned.key;
		lastReturned = null;
		map.removeEntryForKey(k);
		// Resyncs so this iterator's own removal passes the fail-fast check; the cleared
		// lastReturned makes a second remove throw.
		expectedModCount = map.modCount;
	}

}
