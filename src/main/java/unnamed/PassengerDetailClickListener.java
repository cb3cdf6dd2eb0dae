/*
 * Opens the passenger editing screen for a tapped passenger row, passing that passenger and its
 * index, and waits for a result under request code 1002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;

import java.io.Serializable;

public class PassengerDetailClickListener implements View.OnClickListener{
    final DomesticFlightDetailActivity activity;

    public PassengerDetailClickListener(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer index into the activity's passenger list; a missing tag fails
        // on unboxing.
        int position = (Integer) v.getTag();
        Intent detailIntent = new Intent(activity, AddCommonPassengerActivity.class);
        detailIntent.putExtra("position", position);
        detailIntent.putExtra("SourceN", "Domestic");
        detailIntent.putExtra("title", "详情");
        detailIntent.putExtra("type", "flightDetail");
        // The list entry is sent as a Serializable extra, so the cast throws ClassCastException if
        // the stored object is not Serializable.
        detailIntent.putExtra("PassengerInfo", (Serializable) DomesticFlightDetailActivity.getPassengerList(activity).get(position));
        // Request code 1002 identifies this request when the result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(detailIntent, 1002);
    }
}
