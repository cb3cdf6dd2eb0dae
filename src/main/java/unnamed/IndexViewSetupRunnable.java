/*
 * When run, marks the CitySelector as resumed and adds its index text view to the window as an
 * overlay. The overlay wraps its content, lets touches and focus pass through to the screen below,
 * and draws translucently.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.zentevio.apps.assistant.activity.CitySelector;

/**
 * 索引视图显示设置Runnable
 */
public class IndexViewSetupRunnable implements Runnable {
	final CitySelector citySelector;
	
	public IndexViewSetupRunnable(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Run this only while the index view is not attached, because WindowManager.addView
		// rejects a view that has already been added.
		CitySelector.setResumed(citySelector, true);

		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		CitySelector.getWindowManager2(citySelector).addView(CitySelector.getIndexTextView(citySelector), params);

	}
}
