package unnamed;

import com.ta.common.ArrayDeque;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayDequeIterator implements Iterator {
    /**
     * Index of element to be returned by subsequent call to next.
     */
    private int cursor;

    /**
     * Tail recorded at construction and after remove, to stop
     * iteration and to detect comodification.
     */
    private int tail;

    /**
     * Index of element returned by most recent call to next.
     * Reset to -1 if element is deleted by a call to remove.
     */
    private int lastRet;

	final ArrayDeque deque;
	
	private ArrayDequeIterator(ArrayDeque deque) {
        cursor = ArrayDeque.getHead(deque);
        tail = ArrayDeque.getTail(deque);
        lastRet = -1;
        this.deque = deque;
    }

	public ArrayDequeIterator(ArrayDeque deque, ArrayDequeIterator ignored) {
		this(deque);
	}

    public boolean hasNext() {
        return cursor != tail;
    }

	public Object next() {
		Object result = null;
		int i = cursor;
		if (i == tail)
			throw new NoSuchElementException();
		Object t = ArrayDeque.getElements(deque)[i];
		// A moved tail or an empty slot means the deque changed outside this iterator.
		if (ArrayDeque.getTail(deque) != tail || t == null)
			throw new ConcurrentModificationException();
		lastRet = i;

		// Masking wraps the index and needs a power-of-two array length. With length 16, 15 + 1
		// becomes 0.
		cursor = i + 1 & ArrayDeque.getElements(deque).length - 1;
		result = t;
		return result;
	}

	public void remove() {
		if (lastRet < 0)
			throw new IllegalStateException();
		if (ArrayDeque.removeAt(deque, lastRet)) {
			// When removeAt returns true, later elements have shifted back, so the cursor steps
			// back one and the tail is reread.
			cursor = cursor - 1 & ArrayDeque.getElements(deque).length - 1;
			tail = ArrayDeque.getTail(deque);
		}
		lastRet = -1;
	}

}
