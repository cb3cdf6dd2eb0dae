/*
 * Creates a new CountsStandardScheme on each b() call; construction requires a
 * CountsSchemeFactories tag.
 */
package unnamed;

import u.aly.dh;

public class CountsStandardSchemeFactory implements dh {

	private CountsStandardSchemeFactory() {
	}

	public CountsStandardSchemeFactory(CountsSchemeFactories tag) {
		this();
	}

	@Override
	public CountsStandardScheme b() {
		return new CountsStandardScheme();
	}

}
