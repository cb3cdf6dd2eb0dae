/*
 * Opens AddPassengerActivity to edit one passenger from the annual ticket detail screen and waits
 * for its result under request code 1002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;

import java.io.Serializable;

/**
 * 点击修改乘机人信息监听Listener
 **/
public class EditPassengerClickListener implements View.OnClickListener {
    final AnnualTicketDetailActivity activity;

    public EditPassengerClickListener(AnnualTicketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the passenger's Integer index in getAirTravelers; a
        // missing tag throws on unboxing, and an out-of-range one throws on get.
        int curPosition = (Integer) v.getTag();
        Intent intent = new Intent(activity, AddPassengerActivity.class);
        intent.putExtra("position", curPosition);
        intent.putExtra("AirTraveler", (Serializable) AnnualTicketDetailActivity.getAirTravelers(activity).get(curPosition));
        activity.startActivityForResult(intent, 1002);
    }
}
