/*
 * Returns the tapped airport to the caller. It looks up the row in the shared display list by
 * position and saves it only when the source tag is "schedule". It then finishes the activity with
 * RESULT_OK and the bean under the key "airportBean".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.schedule.bean.AirportBean;

public class CitySelectorItemClickListener implements AdapterView.OnItemClickListener {

    final CitySelectorActivity activity;

    public CitySelectorItemClickListener(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After a search, the display list holds the filtered copies, so the bean returned is the
        // copy and carries the user_select label.
        AirportBean airportBean = CitySelectorActivity.getDisplayList(activity).get(position);

        // 保存所选机场
        if (CitySelectorActivity.getSourceTag(activity) != null && CitySelectorActivity.getSourceTag(activity).equals("schedule")) {
            CitySelectorActivity.saveSelectedAirport(activity, airportBean);
        }

        Intent intent = new Intent();
        intent.putExtra("airportBean", airportBean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
