/*
 * Opens the detail page for a tapped flight row. The row's HashMap from the adapter is passed as
 * the "class" extra, with "from" set to flightlist and "sDate" set to the page's query date.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetailPage;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;

import java.util.HashMap;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    final FlightDynamicListPage page;

    public ItemClickListener(FlightDynamicListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast is unchecked, so values that are not strings do not fail here. Only flightNum
        // is read, through toString.
        HashMap<String, String> singleFlight = (HashMap<String, String>) adapterView.getItemAtPosition(i);
        Intent intentFlightDetail = new Intent();
        intentFlightDetail.setClass(page, FlightDynamicFlightnoDetailPage.class);
        intentFlightDetail.putExtra("class", singleFlight);
        intentFlightDetail.putExtra("from", "flightlist");
        intentFlightDetail.putExtra("sDate", FlightDynamicListPage.getQueryDate(page));
        page.FlightNo = singleFlight.get("flightNum").toString();
        page.startActivity(intentFlightDetail);
    }
}
