/*
 * Shows the country page's floating index letter as an overlay window and sets the page's resumed
 * flag to true.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.zentevio.apps.checkin.activity.CheckInCountryListPage;

public class IndexShowRunnable implements Runnable {

	public IndexShowRunnable(CheckInCountryListPage activity) {
		this.page = activity;
	}

	final CheckInCountryListPage page;

	@Override
	public void run() {
		CheckInCountryListPage.setResumed(page, true);
		// Wrap-content, not touchable and not focusable, so touches and keys keep reaching the
		// list below; the translucent format lets the background show through.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		CheckInCountryListPage.getWindowManager3(page).addView(CheckInCountryListPage.getIndexTextView(page), lp);
	}

}
