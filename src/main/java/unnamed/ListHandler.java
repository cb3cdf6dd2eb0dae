/*
 * On message 1, which FlightQueryTask sends for error code 2002, shows the page's pending text as
 * a long toast and finishes the page. Other messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;

public class ListHandler extends Handler {
    final FlightDynamicListPage page;

    public ListHandler(FlightDynamicListPage page) {
        // The no-argument constructor binds this handler to the Looper of the creating thread.
        super();
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        if (1 == msg.what) {
            Toast.makeText(page, FlightDynamicListPage.getPendingFlightNo(page), Toast.LENGTH_LONG).show();
            page.finish();
        }
    }
}
