/*
 * Opens FlightDynamicDetail for the flight shown on a FlightDynamicFlightnoDetail2 page. It passes
 * the page's flight date as "sDate" and the request from getRequest as "req". The page is reached
 * through the Flightno2Task that created this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicDetail;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetail2;

class Flightno2ClickListener implements View.OnClickListener
{

    final Flightno2Task task;

    Flightno2ClickListener(Flightno2Task task)
    {
        this.task = task;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(this.task.detailPage, FlightDynamicDetail.class);
        intent.putExtra("sDate", FlightDynamicFlightnoDetail2.getFlightDate(this.task.detailPage));
        intent.putExtra("req", FlightDynamicFlightnoDetail2.getRequest());
        this.task.detailPage.startActivity(intent);

    }
}
