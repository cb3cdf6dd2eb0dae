/*
 * Moves from the flight list to the check-in form for the tapped flight, but only once the user
 * has ticked the agreement box; otherwise a notice is shown. The search criteria from the page's
 * response, the page's mobile number and the flight itself are passed as extras, together with
 * fixed passenger defaults.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInFlightListPage;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;

/**
 * 值机列表选中航班事件
 */
public class FlightListItemClickListener2 implements AdapterView.OnItemClickListener {
    final CheckInFlightListPage page;

    public FlightListItemClickListener2(CheckInFlightListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        //选中一条航班，转到值机信息填写页面

        if (CheckInFlightListPage.isAgreed(page)) {
            // The flight is taken by position from the response's checkInFlights, not from the
            // adapter, so the list must display that same list in the same order.
            CheckInFlight flight = CheckInFlightListPage.getResponse(page).checkInFlights.get(position);

            Intent intent = new Intent();
            intent.setClass(page, FillCheckInInfoPage.class);
            //查询条件
            intent.putExtra("lastName", CheckInFlightListPage.getResponse(page).lastName);
            intent.putExtra("firstName", CheckInFlightListPage.getResponse(page).firstName);
            intent.putExtra("certificateNumber", CheckInFlightListPage.getResponse(page).certNumber);
            intent.putExtra("certType", CheckInFlightListPage.getResponse(page).certType);
            intent.putExtra("ticketNo", CheckInFlightListPage.getResponse(page).tktnumber);
            //userInfo
            intent.putExtra("gender", "M");
            intent.putExtra("birthday", "");
            intent.putExtra("nationality", "");
            intent.putExtra("docValidDate", "");
            intent.putExtra("mobileNum", CheckInFlightListPage.getMobileNumber(page));
            intent.putExtra("CheckInFlight", flight);
            page.startActivity(intent);
        } else {
            page.toastShort(R.string.notAgreeMsg);
        }
    }
}
