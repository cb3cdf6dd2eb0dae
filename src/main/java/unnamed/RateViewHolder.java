/*
 * Holds the five views of one currency row, so RateListAdapter can refill a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.traveltools.activity.RateSelectActivity;

public class RateViewHolder {
    TextView headerView;
    TextView nameView;
    TextView extraView;
    ImageView flagView;
    ImageView checkView;
    final RateSelectActivity activity;
    
    RateViewHolder(RateSelectActivity activity) {
    	this.activity = activity;
    }
}
