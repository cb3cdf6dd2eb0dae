/*
 * Opens the boarding pass page for the check-in record the user taps. The tapped position indexes
 * the page's flight list directly, so that list must be the one backing the ListView, in the same
 * order. The flight, its code and the page's mobile number travel to BoardingPassPage as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;

/**
 * 值机列表,选中记录事件
 */
public class CheckInRecordItemClickListener implements
        AdapterView.OnItemClickListener {
    final CheckInRecordPage page;

    public CheckInRecordItemClickListener(CheckInRecordPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        CheckInFlight checkInFlight = (CheckInFlight) CheckInRecordPage.getFlights(page).get(position);
        //转到登机牌页
        Intent intent = new Intent(page, BoardingPassPage.class);
        intent.putExtra("mobileNum", CheckInRecordPage.getMobileNumber(page));
        intent.putExtra("checkinCode", checkInFlight.code);
        // Passing the whole flight as an extra depends on CheckInFlight being Serializable or
        // Parcelable, because putExtra has no overload for other objects.
        intent.putExtra("CheckInFlight", checkInFlight);
        page.startActivity(intent);
    }
}
