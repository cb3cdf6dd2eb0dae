/*
 * Sends the tapped history entry back to the caller as the "selected" extra with RESULT_OK, then
 * closes the history page. The entry is read from the page's history items by row position and
 * must be a String.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicHistoryPage;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final FlightDynamicHistoryPage activity;

    public HistoryItemClickListener(FlightDynamicHistoryPage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        intent.putExtra("selected", (String) FlightDynamicHistoryPage.getHistoryItems(activity).get(i));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
