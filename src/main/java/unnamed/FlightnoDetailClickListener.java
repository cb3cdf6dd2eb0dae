/*
 * Opens FlightDynamicDetail for the flight shown on a FlightDynamicFlightnoDetail page. It passes
 * that page's flight date as "sDate" and the page's request as "req". The page is reached through
 * the FlightnoDetailTask that created this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicDetail;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetail;

class FlightnoDetailClickListener  implements View.OnClickListener
{
    final FlightnoDetailTask  task;
    
    FlightnoDetailClickListener(FlightnoDetailTask task){
        this.task=task;
    }
    

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(this.task.detailPage, FlightDynamicDetail.class);
        intent.putExtra("sDate", FlightDynamicFlightnoDetail.getFlightDate(this.task.detailPage));
        intent.putExtra("req", FlightDynamicFlightnoDetail.getRequest(this.task.detailPage));
        this.task.detailPage.startActivity(intent);
        
    }
}
