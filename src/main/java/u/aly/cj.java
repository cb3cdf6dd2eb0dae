/*
 * Holds a union value in which at most one field, c, is set, together with its value b. Every set
 * goes through b(F, Object), which runs the subclass check a(F, Object) before storing both.
 * Reading and writing are passed to a handler looked up in a_3 by the class the protocol's D()
 * returns. Subclasses map numeric ids to fields through b(short) and supply field descriptors
 * through a(F). The copy constructor deep-copies the value through the private a overloads.
 */
package u.aly;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ListHandler2;
import unnamed.ObjectHandler;

/**
 * base for Unions
 */
public abstract class cj<T extends cj<?, ?>, F extends cg>
        implements bz<T, F> {

    /**
     * Maps the class returned by a protocol's D() to the handler that reads or writes the union.
     * Only di and dj are registered, so D() must return one of those two for a(cy) and b(cy) to
     * find a handler.
     */
    private static final Map<Class<? extends dg>, dh> a_3
            = new HashMap<Class<? extends dg>, dh>();

    static {
        a_3.put(di.class, new ObjectHandler(null));
        a_3.put(dj.class, new ListHandler2(null));
    }

    public F c;
    public Object b;

    protected cj() {
        c = null;
        b = null;
    }

    protected cj(F setField, Object value) {
        b(setField, value);
    }

    @SuppressWarnings("unchecked")
    protected cj(cj<T, F> other) {
        // Copying between different concrete union classes is rejected, even when they share the
        // same field type.
        if (!other.getClass().equals(getClass())) {
            throw new ClassCastException();
        }

        c = other.c;
        // The value is deep-copied, so the new union shares no lists, sets, maps, buffers or bz
        // objects with the original.
        b = a(other.b);
    }

    @SuppressWarnings("unchecked")
    private static Object a(Object value) {
        // bz values copy themselves through g(), buffers are copied by ca.d, and collections are
        // rebuilt recursively. Any other value, such as a String or boxed number, is kept by
        // reference.
        if (value instanceof bz) {
            value = ((bz) value).g();
        } else if (value instanceof ByteBuffer) {
            value = ca.d((ByteBuffer) value);
        } else if (value instanceof List) {
            value = a((List) value);
        } else if (value instanceof Set) {
            value = a((Set) value);
        } else if (value instanceof Map) {
            value = a((Map) value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map a(Map source) {
        // The copy is always a HashMap, so the sort order of a TreeMap source is not kept. The
        // same holds for sets, which become HashSets; lists keep their order.
        Map newMap = new HashMap();
        for (Object entry : source.entrySet()) {
            Map.Entry mapEntry = (Map.Entry) entry;
            newMap.put(a(mapEntry.getKey()), a(mapEntry.getValue()));
        }
        return newMap;
    }

    @SuppressWarnings("unchecked")
    private static Set a(Set source) {
        Set newSet = new HashSet();
        for (Object o : source) {
            newSet.add(a(o));
        }
        return newSet;
    }

    @SuppressWarnings("unchecked")
    private static List a(List source) {
        List newList = new ArrayList(source.size());
        for (Object o : source) {
            newList.add(a(o));
        }
        return newList;
    }

    public F i() {
        return c;
    }

    public Object j() {
        return b;
    }

    public Object b(F field) {
        // Fields are compared by identity. Asking for any field other than the one set throws, and
        // so does any request while no field is set.
        if (field != c) {
            throw new IllegalArgumentException("Cannot get the value of field " + field +
                    " because union's set field is " + c);
        }

        return j();
    }

    public Object c(int tcid) {
        // The id is narrowed to short before lookup, so 65537 is looked up as 1.
        return b(b((short) tcid));
    }

    public boolean k() {
        return c != null;
    }

    public boolean c(F field) {
        return c == field;
    }

    public boolean d(int tcid) {
        return c(b((short) tcid));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(cy iprot) throws cf {
        a_3.get(iprot.D()).b().b(iprot, this);
    }

    public void b(F field, Object value) {
        // The subclass check runs first, so if it throws, c and b keep their old values.
        a(field, value);
        c = field;
        b = value;
    }

    public void a(int tcid, Object value) {
        b(b((short) tcid), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void b(cy oprot) throws cz {
        a_3.get(oprot.D()).b().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append(getClass().getSimpleName());
        sb.append(" ");

        // An unset union prints only the class name in angle brackets. A set union adds the field
        // name from a(F) and the value, and buffers print as hex capped at 128 bytes.
        if (i() != null) {
            Object v = j();
            sb.append(a(i()).a);
            sb.append(":");
            if (v instanceof ByteBuffer) {
                ca.a((ByteBuffer) v, sb);
            } else {
                sb.append(v.toString());
            }
        }

        sb.append(">");

        return sb.toString();
    }

    @Override
    public final void b() {
        c = null;
        b = null;
    }

    public abstract Object a(cy iprot, ct fieldDesc)
            throws cf;

    public abstract Object a(cy iprot, short tcid)
            throws cf;

    public abstract ct a(F field);

    protected abstract void a(F field, Object value);

    public abstract F b(short tcid);

    public abstract dd c();

    public abstract void c(cy oprot);

    public abstract void d(cy oprot);

}
