/*
 * Provides static helpers for ordering values, printing bytes as hex and copying byte buffers. The
 * generic a(Object, Object) looks at the runtime type of the first argument and passes both values
 * to a typed overload. Lists, sets, maps and byte arrays are ordered by size first, then element
 * by element, so a shorter collection sorts before a longer one whatever it holds. Sets and maps
 * are copied into TreeSet and TreeMap instances ordered by the shared comparator a, so the
 * iteration order of the originals does not matter. The ByteBuffer helpers read the backing array
 * directly and return or wrap it without copying when the buffer spans its whole array.
 */
package u.aly;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import unnamed.ComparatorAdapter;

/**
 * utility for values
 */
public final class ca {

    /**
     * Shared comparator for nested elements; it also sorts set members and map keys. Its ordering
     * comes from the ComparatorAdapter instance built here.
     */
    private static final Comparator a = new ComparatorAdapter(null);

    private ca() {
    }

    /**
     * Compare 2 objects
     * <p>
     * Support objects:<br>
     * {@link Comparable},
     * {@link List},
     * {@link Set},
     * {@link Map},
     * <code>byte[]</code>
     *
     * @param first  the first value
     * @param second the second value
     * @return the compare result
     */
    public static int a(Object first, Object second) {
        // Only the first argument's type is tested, and the second is cast to the same type, so a
        // second argument of another type throws ClassCastException. Comparable is checked first,
        // so a collection that also implements Comparable takes that path.
        if (first instanceof Comparable) {
            return a((Comparable) first, (Comparable) second);
        } else if (first instanceof List) {
            return a((List) first, (List) second);
        } else if (first instanceof Set) {
            return a((Set) first, (Set) second);
        } else if (first instanceof Map) {
            return a((Map) first, (Map) second);
        } else if (first instanceof byte[]) {
            return a((byte[]) first, (byte[]) second);
        } else {
            // A null first argument fails every instanceof test and reaches this line, where
            // getClass() throws NullPointerException.
            throw new IllegalArgumentException("Cannot compare objects of type " + first.getClass());
        }
    }

    public static int a(boolean first, boolean second) {
        return Boolean.valueOf(first).compareTo(Boolean.valueOf(second));
    }

    public static int a(byte first, byte second) {
        return (first < second) ? -1 : ((second < first) ? 1 : 0);
    }

    public static int a(short first, short second) {
        return (first < second) ? -1 : ((second < first) ? 1 : 0);
    }

    public static int a(int first, int second) {
        // Explicit -1/0/1 results avoid the overflow that subtracting would risk for int and long.
        return (first < second) ? -1 : ((second < first) ? 1 : 0);
    }

    public static int a(long first, long second) {
        return (first < second) ? -1 : ((second < first) ? 1 : 0);
    }

    public static int a(double first, double second) {
        // NaN is neither less nor greater than anything, so any comparison involving NaN returns
        // 0.
        return (first < second) ? -1 : ((second < first) ? 1 : 0);
    }

    public static int a(String first, String second) {
        return first.compareTo(second);
    }

    public static int a(byte[] first, byte[] second) {
        // Length decides first, so {9} sorts before {0, 0} because 1 < 2. Bytes then compare as
        // signed values, so 0x80 (-128) sorts before 0x01.
        int c = a(first.length, second.length);
        if (c != 0) {
            return c;
        }

        for (int i = 0; i < first.length; i++) {
            c = a(first[i], second[i]);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public static int a(Comparable first, Comparable second) {
        return first.compareTo(second);
    }

    public static int a(List first, List second) {
        int c = a(first.size(), second.size());
        if (c != 0) {
            return c;
        }

        for (int i = 0; i < first.size(); i++) {
            // Elements at the same index are compared with the shared comparator, and the first
            // non-zero result decides.
            c = a.compare(first.get(i), second.get(i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int a(Set first, Set second) {
        int c = a(first.size(), second.size());
        if (c != 0) {
            return c;
        }

        // Both sets are re-sorted so their iteration order is canonical. Members the comparator
        // reports as equal collapse into one, so the loop can run fewer times than size().
        Set set1 = new TreeSet<>(a);
        set1.addAll(first);

        Set set2 = new TreeSet(a);
        set2.addAll(second);

        Iterator iter1 = set1.iterator();
        Iterator iter2 = set2.iterator();

        // If one sorted set runs out first, the loop stops and the result is 0.
        while (iter1.hasNext() && iter2.hasNext()) {
            c = a.compare(iter1.next(), iter2.next());
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int a(Map first, Map second) {
        int c = a(first.size(), second.size());
        if (c != 0) {
            return c;
        }

        // Entries are ordered by key with the shared comparator. Each pair compares keys first and
        // looks at values only when the keys compare equal.
        Map map1 = new TreeMap(a);
        map1.putAll(first);

        Set entrySet1 = map1.entrySet();
        Iterator iter1 = entrySet1.iterator();

        Map map2 = new TreeMap<>(a);
        map2.putAll(second);

        Set entrySet2 = map2.entrySet();
        Iterator iter2 = entrySet2.iterator();

        while (iter1.hasNext() && iter2.hasNext()) {
            Map.Entry entry1 = (Map.Entry) iter1.next();
            Map.Entry entry2 = (Map.Entry) iter2.next();

            c = a.compare(entry1.getKey(), entry2.getKey());
            if (c != 0) {
                return c;
            }

            c = a.compare(entry1.getValue(), entry2.getValue());
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Appends the bytes from position to limit as two-digit uppercase hex, separated by spaces,
     * without moving the position. For example, 200 remaining bytes print the first 128 followed
     * by "...". The buffer must be array-backed because array() is called.
     */
    public static void a(ByteBuffer buf, StringBuilder sb) {
        byte[] array = buf.array();
        int arrayOffset = buf.arrayOffset();
        int start = arrayOffset + buf.position();
        int end = arrayOffset + buf.limit();

        int displayLimit;
        if (end - start > 128) {
            displayLimit = start + 128;
        } else {
            displayLimit = end;
        }

        for (int i = start; i < displayLimit; i++) {
            if (i > start) {
                sb.append(" ");
            }
            sb.append(ca.a(array[i]));
        }

        if (end != displayLimit) {
            sb.append("...");
        }
    }

    public static String a(byte b) {
        // OR-ing with 0x100 always yields three hex digits, and dropping the first leaves exactly
        // two. For example, byte -1 gives 0x1FF, "1FF", then "FF", and byte 10 gives 0x10A, then
        // "0A".
        return Integer.toHexString(0x100 | (b & 0xFF)).toUpperCase().substring(1);
    }

    public static byte[] a(ByteBuffer buf) {
        byte[] data;
        // When the buffer covers its whole array, that array itself is returned, so the caller
        // shares storage with the buffer. Otherwise the remaining bytes are copied into a new
        // array.
        if (b(buf)) {
            data = buf.array();
        } else {
            data = new byte[buf.remaining()];
            a(buf, data, 0);
        }
        return data;
    }

    public static boolean b(ByteBuffer buf) {
        // True only when position and array offset are 0 and remaining() equals capacity, which
        // means limit equals capacity and the array holds exactly the readable bytes.
        return buf.hasArray() && buf.position() == 0 && buf.arrayOffset() == 0 &&
                buf.remaining() == buf.capacity();
    }

    public static int a(ByteBuffer src, byte[] dst, int dstOffset) {
        int length = src.remaining();
        // Copies straight from the backing array, leaving src's position unchanged. src must be
        // array-backed, and dst must have room for remaining() bytes starting at dstOffset.
        System.arraycopy(src.array(), src.arrayOffset() + src.position(),
                dst, dstOffset, length);
        return length;
    }

    public static ByteBuffer c(ByteBuffer src) {
        if (src == null) return null;

        // The same buffer is returned when it already spans its array; otherwise a fresh copy of
        // its remaining bytes is wrapped.
        if (b(src)) {
            return src;
        } else {
            return ByteBuffer.wrap(a(src));
        }
    }

    public static ByteBuffer d(ByteBuffer src) {
        if (src == null) return null;

        // Always builds a new heap buffer with its own array, sized to src.remaining() and
        // positioned at 0.
        ByteBuffer dst = ByteBuffer.wrap(new byte[src.remaining()]);
        if (src.hasArray()) {
            System.arraycopy(src.array(), src.arrayOffset() + src.position(),
                    dst.array(), 0, src.remaining());
        } else {
            // Buffers without an array are read through slice(), so reading starts at src's
            // position and src's own position is not moved.
            src.slice().get(dst.array());
        }
        return dst;
    }

    public static byte[] a(byte[] src) {
        // Null yields null; otherwise a new array of the same length with the same bytes is
        // returned.
        if (src == null) return null;

        byte[] dst = new byte[src.length];
        System.arraycopy(src, 0, dst, 0, src.length);
        return dst;
    }

}
