/*
 * Reads and writes an aj as a stream of numbered fields. Reading loops over the ct values from
 * iprot.l() until one has b equal to 0, stores ids 1 to 3 only when their code is 8, and hands
 * every other field to db.a. It then throws cz unless e() and i() both hold, with messages naming
 * 'successful_requests' and 'failed_requests'. Writing emits the first two values always and the
 * third only when struct.l() is true.
 */
package unnamed;

import u.aly.aj;
import u.aly.bz;
import u.aly.cf;
import u.aly.ct;
import u.aly.cy;
import u.aly.cz;
import u.aly.db;
import u.aly.di;

public class CountsStandardScheme extends di {

	CountsStandardScheme() {
	}

	@Override
	public void a(cy oprot, bz struct) {
		writeFields(oprot, (aj) struct);
	}

	@Override
	public void b(cy iprot, bz struct) throws cf {
		readFields(iprot, (aj) struct);
	}

	public void readFields(cy iprot, aj struct)
			throws cf {
		iprot.j();
		while (true) {
			ct schemeField = iprot.l();
			// A b of 0 ends the loop before iprot.m(), so that final entry gets no iprot.m() call.
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 8) {
					struct.a = iprot.w();
					struct.a(true);
				} else {
					// A known id with an unexpected code is skipped rather than rejected, and its
					// slot keeps its previous value.
					db.a(iprot, schemeField.b);
				}
				break;
			case 2:
				if (schemeField.b == 8) {
					struct.b = iprot.w();
					struct.b(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 3:
				if (schemeField.b == 8) {
					struct.c = iprot.w();
					struct.c(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			default:
				db.a(iprot, schemeField.b);
			}
			iprot.m();
		}
		iprot.k();
		if (!struct.e()) {
			throw new cz(
					"Required field 'successful_requests' was not found in serialized data! Struct: "
							+ this.toString());
		}
		if (!struct.i()) {
			throw new cz(
					"Required field 'failed_requests' was not found in serialized data! Struct: "
							+ this.toString());
		}
		struct.m();
	}

	public void writeFields(cy oprot, aj struct) {
		struct.m();
		oprot.a(aj.n());
		oprot.a(aj.o());
		oprot.a(struct.a);
		oprot.c();
		oprot.a(aj.p());
		oprot.a(struct.b);
		oprot.c();
		if (struct.l()) {
			oprot.a(aj.q());
			oprot.a(struct.c);
			oprot.c();
		}
		oprot.d();
		oprot.b();
	}

}
