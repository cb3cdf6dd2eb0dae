/*
 * Wraps a call to CitySelector.hideIndex in a Runnable, so hiding the selector's index can be
 * scheduled or passed to anything that takes a Runnable.
 */
package unnamed;

import com.zentevio.apps.assistant.activity.CitySelector;

public final class IndexHideRunnable implements Runnable {
	final CitySelector citySelector;
	
	private IndexHideRunnable(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	public IndexHideRunnable(final CitySelector citySelector, final IndexHideRunnable ignored) {
		this(citySelector);
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		CitySelector.hideIndex(citySelector);
	}
}
