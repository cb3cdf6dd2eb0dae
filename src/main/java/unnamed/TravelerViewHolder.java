/*
 * Holds the views of one traveler card so TravelerAdapter can rebind a recycled row without
 * findViewById. The adapter fills the fields right after inflating and reads them on every bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TravelerViewHolder {

	final TravelerAdapter adapter;

	TravelerViewHolder(TravelerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	TextView nameView;
	TextView docTypeView;
	TextView docIdView;
	TextView etTitleView;
	TextView etView;
	TextView spareView;
	TextView spareValueView;
	ImageView connectorImage;

	LinearLayout ticketLayout;
	LinearLayout container;
}
