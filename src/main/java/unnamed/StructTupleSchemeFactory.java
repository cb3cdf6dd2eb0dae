/*
 * Returns a new StructTupleScheme on each b() call; it needs a StructSchemeFactories tag.
 */
package unnamed;

import u.aly.dh;

public class StructTupleSchemeFactory implements dh {

	private StructTupleSchemeFactory() {
	}

	public StructTupleSchemeFactory(StructSchemeFactories tag) {
		this();
	}

	@Override
	public StructTupleScheme b() {
		return new StructTupleScheme();
	}

}
