/*
 * Writes and reads an aj positionally with no field ids: the first two values always, then a
 * one-bit set holding struct.l(), then the third value only when that bit is on. prot must be a
 * de, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.BitSet;

import u.aly.aj;
import u.aly.cy;
import u.aly.de;
import u.aly.dj;
import u.aly.dn;

public class CountsTupleScheme extends dj<aj> {

	CountsTupleScheme() {
	}

	@Override
	public void a(cy prot, aj struct) {
		de oprot = (de) prot;
		oprot.a(struct.a);
		oprot.a(struct.b);
		BitSet optionals = new BitSet();
		if (struct.l()) {
			optionals.set(0);
		}
		oprot.a(optionals, 1);
		if (struct.l()) {
			oprot.a(struct.c);
		}
	}

	@Override
	public void b(cy prot, aj struct)
			throws dn {
		de iprot = (de) prot;
		struct.a = iprot.w();
		struct.a(true);
		struct.b = iprot.w();
		struct.b(true);
		BitSet incoming = iprot.b(1);
		if (incoming.get(0)) {
			struct.c = iprot.w();
			struct.c(true);
		}
	}

}
