/*
 * Creates a new RecordStandardScheme on each b() call; construction requires a
 * RecordSchemeFactories tag.
 */
package unnamed;

import u.aly.dh;

public class RecordStandardSchemeFactory implements dh {

	private RecordStandardSchemeFactory() {
	}

	public RecordStandardSchemeFactory(RecordSchemeFactories tag) {
		this();
	}

	@Override
	public RecordStandardScheme b() {
		return new RecordStandardScheme();
	}

}
