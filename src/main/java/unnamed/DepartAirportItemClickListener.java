/*
 * Handles taps in the departure airport list. Header rows, marked by a "+" prefix, are ignored. A
 * tapped airport is returned to the calling activity as the extra "city_selected" with RESULT_OK,
 * and then the page finishes. The page is reached through the query task that installed this
 * listener, and the position indexes the same filtered list the adapter shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;
import com.zentevio.apps.checkin.bean.City;

class DepartAirportItemClickListener implements AdapterView.OnItemClickListener {
    final DepartAirportQueryTask task;

    DepartAirportItemClickListener(DepartAirportQueryTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        City city = (City) CheckInDepartAirportListPage.getFilteredCityList(task.page).get(position);
        if (city.getCityFirstLetter().startsWith("+")) {
            return;//如果是标题，不处理
        }
        Intent intent = new Intent();
        intent.putExtra("city_selected", city);
        task.page.setResult(Activity.RESULT_OK, intent);
        task.page.finish();
    }
}
