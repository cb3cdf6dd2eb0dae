/*
 * Holds the five row views found once per inflated airport row, so AirportListAdapter can reuse
 * them from the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;

public class AirportViewHolder {
    TextView letterView;
    TextView cityView;
    TextView airportView;
    ImageView checkView;
    ImageView dividerView;

    final CitySelectorActivity activity;

    AirportViewHolder(CitySelectorActivity activity) {
        this.activity = activity;
    }
}
