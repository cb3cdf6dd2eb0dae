/*
 * Wraps the page's dismissIndex call in a Runnable so it can be posted or scheduled. The public
 * two-argument constructor ignores its second argument and only stores the page.
 */
package unnamed;

import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;

public final class DepartAirportInitRunnable implements Runnable {
    final CheckInDepartAirportListPage page;

    private DepartAirportInitRunnable(CheckInDepartAirportListPage page) {
        this.page = page;
    }

    public DepartAirportInitRunnable(CheckInDepartAirportListPage page, DepartAirportInitRunnable departAirportInitRunnable) {
        this(page);
    }

    @Override
    public void run() {
        CheckInDepartAirportListPage.dismissIndex(page);
    }
}
