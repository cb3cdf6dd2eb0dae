/*
 * Shows the page's floating index text view by adding it to the window manager as a wrap-content
 * application overlay, and sets the page's resumed flag to true. FLAG_NOT_FOCUSABLE and
 * FLAG_NOT_TOUCHABLE keep the overlay from taking focus or touches, so the list beneath keeps all
 * input. TRANSLUCENT lets the overlay draw with transparency.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.view.WindowManager.LayoutParams;

import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;

public class DepartAirportShowViewRunnable implements Runnable {
    final CheckInDepartAirportListPage page;

    public DepartAirportShowViewRunnable(CheckInDepartAirportListPage page) {
        this.page = page;
    }



    @Override
    public void run() {
        CheckInDepartAirportListPage.setResumed(page, true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);

        CheckInDepartAirportListPage.getWindowManager(page).addView(CheckInDepartAirportListPage.getIndexTextView(page), lp);
    }
}
