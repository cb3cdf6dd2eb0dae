/*
 * Opens the detail screen for a tapped flight row. It passes the row's stored FlightStatusResponse
 * as "class", the origin marker "flightlist" and the list's selected date as "sDate".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicDetail;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListActivity;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;

import java.util.HashMap;

public class FlightItemClickListener2 implements AdapterView.OnItemClickListener {
    final FlightDynamicListActivity activity;

    public FlightItemClickListener2(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row item must be the HashMap built by FlightDataLoadTask; any other item type fails
        // this cast, and a map with no "class" entry passes null.
        HashMap<String, Object> hashMap = (HashMap) adapterView.getItemAtPosition(i);
        Intent intent = new Intent();
        intent.setClass(activity, FlightDynamicDetail.class);
        intent.putExtra("class", (FlightStatusResponse) hashMap.get("class"));
        intent.putExtra("from", "flightlist");
        intent.putExtra("sDate", FlightDynamicListActivity.getDate(activity));
        activity.startActivity(intent);
    }
}
