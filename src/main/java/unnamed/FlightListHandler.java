/*
 * Handles message 1 by showing the activity's stored error text as a long toast and then closing
 * the list activity; any other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListActivity;

public class FlightListHandler extends Handler {
    final FlightDynamicListActivity activity;

    public FlightListHandler(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (1 == msg.what) {
            Toast.makeText(activity, FlightDynamicListActivity.getFilterCompanyCode(activity), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
