package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;

import java.io.Serializable;

/**
 * Opens the passenger editor for the tapped passenger and returns the result to the flight detail
 * activity.
 */
public class PassengerItemClickListener implements View.OnClickListener {
    final FlightDetailActivity activity;

    public PassengerItemClickListener(FlightDetailActivity flightDetailActivity) {
        activity = flightDetailActivity;
    }

    public void onClick(View view) {
        // The tag holds the passenger's index in the activity's passenger list and is used both as
        // an extra and as the lookup key.
        int position = (Integer) view.getTag();
        Intent intent = new Intent(this.activity, AddCommonPassengerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("SourceN", "International");
        intent.putExtra("title", "\u8be6\u60c5");
        intent.putExtra("type", "flightDetail");
        // The passenger object is sent as a Serializable extra, so its type must be serializable
        // to pass through the intent.
        intent.putExtra("AirTraveler", (Serializable) FlightDetailActivity.getPassengers(this.activity).get(position));
        // The result comes back to the flight detail activity under request code 1002.
        this.activity.startActivityForResult(intent, 1002);
    }
}
