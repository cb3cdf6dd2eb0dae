/*
 * Serializes an ak as numbered fields and rebuilds it from them. readFields reads entries until
 * one has code 0. It stores ids 1 to 17 only when their code matches the expected one: 12 for id
 * 9, 2 for ids 10 and 11, 10 for id 14, and 11 for all others. Any other entry goes to db.a, so
 * unknown or mistyped fields are consumed and ignored. writeFields emits fields in id order, each
 * guarded by a predicate on struct and, for reference slots, a null check. Neither method checks
 * for required fields itself; struct.ac() runs at the end of reading and at the start of writing.
 */
package unnamed;

import u.aly.ak;
import u.aly.ba;
import u.aly.bz;
import u.aly.cf;
import u.aly.ct;
import u.aly.cy;
import u.aly.cz;
import u.aly.db;
import u.aly.di;

public class RecordStandardScheme extends di {

	RecordStandardScheme() {
	}

	@Override
	public void a(cy oprot, bz struct) throws cz {
		writeFields(oprot, (ak) struct);
	}

	@Override
	public void b(cy iprot, bz struct) throws cf {
		readFields(iprot, (ak) struct);
	}

	public void readFields(cy iprot, ak struct)
			throws cf {
		iprot.j();
		while (true) {
			ct schemeField = iprot.l();
			// A code of 0 ends the loop before iprot.m(), so iprot.m() closes only real fields.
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
				if (schemeField.b == 11) {
					struct.c = iprot.z();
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
				if (schemeField.b == 11) {
					struct.e_2 = iprot.z();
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
				if (schemeField.b == 12) {
					// Id 9 is a nested ba, built fresh and filled by its own a(iprot), so any
					// earlier struct.i is replaced rather than merged.
					struct.i = new ba();
					struct.i.a(iprot);
					struct.i(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 10:
				// From here on the call after each store no longer shares the field's letter: j is
				// followed by k(true), k by m(true), l by n(true), and so on up to q followed by
				// s(true).
				if (schemeField.b == 2) {
					struct.j = iprot.t();
					struct.k(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 11:
				if (schemeField.b == 2) {
					struct.k = iprot.t();
					struct.m(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 12:
				if (schemeField.b == 11) {
					struct.l = iprot.z();
					struct.n(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 13:
				if (schemeField.b == 11) {
					struct.m = iprot.z();
					struct.o(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 14:
				if (schemeField.b == 10) {
					struct.n = iprot.x();
					struct.p(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 15:
				if (schemeField.b == 11) {
					struct.o = iprot.z();
					struct.q(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 16:
				if (schemeField.b == 11) {
					struct.p = iprot.z();
					struct.r(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			case 17:
				if (schemeField.b == 11) {
					struct.q = iprot.z();
					struct.s(true);
				} else {
					db.a(iprot, schemeField.b);
				}
				break;
			// Ids outside 1 to 17 are consumed by db.a and leave struct untouched.
			default:
				db.a(iprot, schemeField.b);
			}
			iprot.m();
		}
		iprot.k();
		struct.ac();
	}

	public void writeFields(cy oprot, ak struct)
			throws cz {
		// If struct.ac() throws, nothing has been written to oprot yet.
		struct.ac();
		oprot.a(ak.ad());
		// A reference slot is written only when it is non-null and its predicate holds; a null
		// value is omitted even if the predicate is true. The predicates (e, i, l, o, r and so on)
		// do not share their fields' letters.
		if (struct.a != null) {
			if (struct.e()) {
				oprot.a(ak.ae());
				oprot.a(struct.a);
				oprot.c();
			}
		}
		if (struct.b != null) {
			if (struct.i()) {
				oprot.a(ak.af());
				oprot.a(struct.b);
				oprot.c();
			}
		}
		if (struct.c != null) {
			if (struct.l()) {
				oprot.a(ak.ag());
				oprot.a(struct.c);
				oprot.c();
			}
		}
		if (struct.d != null) {
			if (struct.o()) {
				oprot.a(ak.ah());
				oprot.a(struct.d);
				oprot.c();
			}
		}
		if (struct.e_2 != null) {
			if (struct.r()) {
				oprot.a(ak.ai());
				oprot.a(struct.e_2);
				oprot.c();
			}
		}
		if (struct.f != null) {
			if (struct.u()) {
				oprot.a(ak.aj());
				oprot.a(struct.f);
				oprot.c();
			}
		}
		if (struct.g != null) {
			if (struct.x()) {
				oprot.a(ak.ak());
				oprot.a(struct.g);
				oprot.c();
			}
		}
		if (struct.h != null) {
			if (struct.A()) {
				oprot.a(ak.al());
				oprot.a(struct.h);
				oprot.c();
			}
		}
		if (struct.i != null) {
			if (struct.D()) {
				oprot.a(ak.am());
				// The nested ba writes its own contents through b(oprot), between its header and
				// oprot.c().
				struct.i.b(oprot);
				oprot.c();
			}
		}
		// j, k and n have no null check; only G(), J() and S() decide whether they are written.
		if (struct.G()) {
			oprot.a(ak.an());
			oprot.a(struct.j);
			oprot.c();
		}
		if (struct.J()) {
			oprot.a(ak.ao());
			oprot.a(struct.k);
			oprot.c();
		}
		if (struct.l != null) {
			if (struct.M()) {
				oprot.a(ak.ap());
				oprot.a(struct.l);
				oprot.c();
			}
		}
		if (struct.m != null) {
			if (struct.P()) {
				oprot.a(ak.aq());
				oprot.a(struct.m);
				oprot.c();
			}
		}
		if (struct.S()) {
			oprot.a(ak.ar());
			oprot.a(struct.n);
			oprot.c();
		}
		if (struct.o != null) {
			if (struct.V()) {
				oprot.a(ak.as());
				oprot.a(struct.o);
				oprot.c();
			}
		}
		if (struct.p != null) {
			if (struct.Y()) {
				oprot.a(ak.at());
				oprot.a(struct.p);
				oprot.c();
			}
		}
		if (struct.q != null) {
			if (struct.ab()) {
				oprot.a(ak.au());
				oprot.a(struct.q);
				oprot.c();
			}
		}
		oprot.d();
		oprot.b();
	}

}
