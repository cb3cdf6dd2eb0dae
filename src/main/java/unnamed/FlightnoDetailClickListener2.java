/*
 * Opens the flight detail screen from the flight-number page's previous-flight area. It passes the
 * page's flight date as "sDate" and its query object as "req". FlightnoDetailLoadTask attaches it
 * only after a successful load.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicDetail;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetailPage;

class FlightnoDetailClickListener2 implements View.OnClickListener {
    final FlightnoDetailLoadTask task;
    FlightnoDetailClickListener2(FlightnoDetailLoadTask task){
        this.task = task;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(task.page, FlightDynamicDetail.class);
        intent.putExtra("sDate",FlightDynamicFlightnoDetailPage.getFlightDate(task.page));
        intent.putExtra("req", FlightDynamicFlightnoDetailPage.getFlightStatus(task.page));
        task.page.startActivity(intent);
    }
}
