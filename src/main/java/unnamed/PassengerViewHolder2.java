/*
 * Caches the views of one passenger row so PassengerListAdapter2 can refill a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PassengerViewHolder2 {
	final PassengerListAdapter2 adapter;
	TextView nameView;
	TextView typeView;
	TextView docIdView;
	TextView segmentView1;
	TextView segmentView2;
	TextView segmentView3;
	TextView segmentView4;
	ImageView flagIcon;
	LinearLayout segmentLayout;
	LinearLayout rowLayout;

	PassengerViewHolder2(PassengerListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
