/*
 * Wraps removal and a contains-then-a(t) step for TrackedItem entries in methods synchronized on
 * the instance, so calls to the two cannot interleave.
 */
package unnamed;

import com.amap.api.a.bq;

class UniqueItemList extends bq<TrackedItem> {
    synchronized void removeItem(TrackedItem t) {
        remove(t);
    }

    synchronized boolean addIfAbsent(TrackedItem t) {
        if (!contains(t)) {
            a(t);
            return true;
        } else {
            return false;
        }
    }
}
