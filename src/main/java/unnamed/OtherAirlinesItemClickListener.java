/*
 * Opens CheckInOrtherAirlinePage for the tapped airline, passing the AirLine as the extra
 * "AirLine". The position indexes the page response's airLines list, which is the same list given
 * to OtherAirlinesAdapter, so the tapped row and the airline match.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinePage;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinesListPage;
import com.zentevio.apps.schedule.bean.AirLine;

public class OtherAirlinesItemClickListener implements
        AdapterView.OnItemClickListener {
    final CheckInOrtherAirlinesListPage page;

    public OtherAirlinesItemClickListener(CheckInOrtherAirlinesListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
            int position, long id) {
        AirLine airLine = CheckInOrtherAirlinesListPage.getResponse(page).airLines.get(position);
        Intent intent = new Intent(page, CheckInOrtherAirlinePage.class);
        intent.putExtra("AirLine", airLine);
        page.startActivity(intent);

    }
}
