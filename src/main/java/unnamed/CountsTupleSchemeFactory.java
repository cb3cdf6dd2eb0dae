/*
 * Returns a new CountsTupleScheme on each b() call; it needs a CountsSchemeFactories tag.
 */
package unnamed;

import u.aly.dh;

public class CountsTupleSchemeFactory implements dh {

	private CountsTupleSchemeFactory() {
	}

	public CountsTupleSchemeFactory(CountsSchemeFactories tag) {
		this();
	}

	@Override
	public CountsTupleScheme b() {
		return new CountsTupleScheme();
	}

}
