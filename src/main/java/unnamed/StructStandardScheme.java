/*
 * Serializes an ai as numbered fields and rebuilds it from them. readFields accepts ids 1 to 10,
 * expecting code 8 for ids 3, 5 and 10 and code 11 for the rest, and sends any other entry to
 * db.a. Id 5's number is converted into e_2 through bc.a. writeFields writes a, e_2, f and g
 * whenever they are non-null. b, d, h and i also need their predicates, while c and j depend on
 * their predicates alone.
 */
package unnamed;

import u.aly.ai;
import u.aly.bc;
import u.aly.bz;
import u.aly.cf;
import u.aly.ct;
import u.aly.cy;
import u.aly.cz;
import u.aly.db;
import u.aly.di;

public class StructStandardScheme extends di {

	StructStandardScheme() {
	}

	@Override
	public void a(cy oprot, bz struct) throws cz {
		writeFields(oprot, (ai) struct);
	}

	@Override
	public void b(cy iprot, bz struct) throws cf {
		readFields(iprot, (ai) struct);
	}

	public void readFields(cy iprot, ai struct)
			throws cf {
		iprot.j();
		while (true) {
			ct schemeField = iprot.l();
			// A code of 0 ends the loop before iprot.m(), so that final entry gets no iprot.m()
			// call.
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 11) {
					struct.a = iprot.z();
					struct.a(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 2:
				if (schemeField.b == 11) {
					struct.b = iprot.z();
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
			case 4:
				if (schemeField.b == 11) {
					struct.d = iprot.z();
					struct.d(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 5:
				if (schemeField.b == 8) {
					// Id 5 becomes e_2 through bc.a, and writing turns it back with e_2.a(), so a
					// read-then-write round trip keeps the number only if the two conversions
					// agree.
					struct.e_2 = bc
							.a(iprot.w());
					struct.e(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 6:
				if (schemeField.b == 11) {
					struct.f = iprot.z();
					struct.f(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 7:
				if (schemeField.b == 11) {
					struct.g = iprot.z();
					struct.g(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 8:
				if (schemeField.b == 11) {
					struct.h = iprot.z();
					struct.h(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 9:
				if (schemeField.b == 11) {
					struct.i = iprot.z();
					struct.i(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 10:
				if (schemeField.b == 8) {
					struct.j = iprot.w();
					struct.j(true);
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
		// Unlike the counts reader, this method checks no required field; struct.H() is the only
		// call after the loop.
		struct.H();
	}

	public void writeFields(cy oprot, ai struct)
			throws cz {
		// If struct.H() throws, nothing has been written to oprot yet.
		struct.H();
		oprot.a(ai.I());
		// a, e_2, f and g have no predicate, so setting one of them to null is the only way to
		// leave it out.
		if (struct.a != null) {
			oprot.a(ai.J());
			oprot.a(struct.a);
			oprot.c();
		}
		if (struct.b != null) {
			if (struct.i()) {
				oprot.a(ai.K());
				oprot.a(struct.b);
				oprot.c();
			}
		}
		// c and j are guarded only by l() and G(), with no null check.
		if (struct.l()) {
			oprot.a(ai.L());
			oprot.a(struct.c);
			oprot.c();
		}
		if (struct.d != null) {
			if (struct.o()) {
				oprot.a(ai.M());
				oprot.a(struct.d);
				oprot.c();
			}
		}
		if (struct.e_2 != null) {
			oprot.a(ai.N());
			oprot.a(struct.e_2.a());
			oprot.c();
		}
		if (struct.f != null) {
			oprot.a(ai.O());
			oprot.a(struct.f);
			oprot.c();
		}
		if (struct.g != null) {
			oprot.a(ai.P());
			oprot.a(struct.g);
			oprot.c();
		}
		if (struct.h != null) {
			if (struct.A()) {
				oprot.a(ai.Q());
				oprot.a(struct.h);
				oprot.c();
			}
		}
		if (struct.i != null) {
			if (struct.D()) {
				oprot.a(ai.R());
				oprot.a(struct.i);
				oprot.c();
			}
		}
		if (struct.G()) {
			oprot.a(ai.S());
			oprot.a(struct.j);
			oprot.c();
		}
		oprot.d();
		oprot.b();
	}

}
