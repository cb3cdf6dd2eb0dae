/*
 * The value is held weakly and the key strongly, so a reference taken from the queue still names
 * its key.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakKeyReference<K, V> extends WeakReference<V> {
	public K key;

	public WeakKeyReference(K key, V v,
			ReferenceQueue<V> q) {
		super(v, q);
		this.key = key;
	}
}
