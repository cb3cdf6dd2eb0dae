/*
 * Creates a new StructStandardScheme on each b() call; construction requires a
 * StructSchemeFactories tag.
 */
package unnamed;

import u.aly.dh;

public class StructStandardSchemeFactory implements dh {

	private StructStandardSchemeFactory() {
	}

	public StructStandardSchemeFactory(StructSchemeFactories tag) {
		this();
	}

	@Override
	public StructStandardScheme b() {
		return new StructStandardScheme();
	}

}
