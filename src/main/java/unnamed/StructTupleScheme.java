/*
 * Writes and reads an ai positionally. a, e_2 (as its e_2.a() number), f and g come first with no
 * presence marks. A six-bit set follows for b, c, d, h, i and j, then only the flagged values in
 * that same order. Because nothing in the stream names a field, the writer and the reader must
 * list fields identically.
 */
package unnamed;

import java.util.BitSet;

import u.aly.ai;
import u.aly.bc;
import u.aly.cf;
import u.aly.cy;
import u.aly.de;
import u.aly.dj;

public class StructTupleScheme extends dj<ai> {

	StructTupleScheme() {
	}

	@Override
	public void a(cy prot, ai struct) {
		de oprot = (de) prot;
		oprot.a(struct.a);
		// e_2 must be non-null before writing, since its a() is called directly.
		oprot.a(struct.e_2.a());
		oprot.a(struct.f);
		oprot.a(struct.g);
		BitSet optionals = new BitSet();
		if (struct.i()) {
			optionals.set(0);
		}
		if (struct.l()) {
			optionals.set(1);
		}
		if (struct.o()) {
			optionals.set(2);
		}
		if (struct.A()) {
			optionals.set(3);
		}
		if (struct.D()) {
			optionals.set(4);
		}
		if (struct.G()) {
			optionals.set(5);
		}
		// Bit k matches the k-th optional written below (0 b, 1 c, 2 d, 3 h, 4 i, 5 j); changing
		// either order alone misreads every later value.
		oprot.a(optionals, 6);
		if (struct.i()) {
			oprot.a(struct.b);
		}
		if (struct.l()) {
			oprot.a(struct.c);
		}
		if (struct.o()) {
			oprot.a(struct.d);
		}
		if (struct.A()) {
			oprot.a(struct.h);
		}
		if (struct.D()) {
			oprot.a(struct.i);
		}
		if (struct.G()) {
			oprot.a(struct.j);
		}
	}

	@Override
	public void b(cy prot, ai struct)
			throws cf {
		de iprot = (de) prot;
		struct.a = iprot.z();
		struct.a(true);
		struct.e_2 = bc.a(iprot.w());
		struct.e(true);
		struct.f = iprot.z();
		struct.f(true);
		struct.g = iprot.z();
		struct.g(true);
		// The reader must request the same six bits the writer sent, or the values after the bit
		// set are read from the wrong position.
		BitSet incoming = iprot.b(6);
		if (incoming.get(0)) {
			struct.b = iprot.z();
			struct.b(true);
		}
		if (incoming.get(1)) {
			struct.c = iprot.w();
			struct.c(true);
		}
		if (incoming.get(2)) {
			struct.d = iprot.z();
			struct.d(true);
		}
		if (incoming.get(3)) {
			struct.h = iprot.z();
			struct.h(true);
		}
		if (incoming.get(4)) {
			struct.i = iprot.z();
			struct.i(true);
		}
		if (incoming.get(5)) {
			struct.j = iprot.w();
			struct.j(true);
		}
	}

}
