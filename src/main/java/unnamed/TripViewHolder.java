/*
 * Caches the views of one trip row so TripRecordAdapter can refill a recycled row without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class TripViewHolder {
	final TripRecordAdapter adapter;
	TextView nameView;
	TextView tripNumView;
	TextView dishView;
	TextView airlineView;
	ImageView logoView;
	TripViewHolder(TripRecordAdapter adapter){
		this.adapter = adapter;
	}
}
