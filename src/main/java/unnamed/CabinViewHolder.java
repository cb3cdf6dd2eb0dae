/*
 * Row cache for CabinListAdapter: it holds each row's views so that rebinding skips findViewById.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class CabinViewHolder {
	TextView cabinName;
	TextView discount;
	TextView status;
	LinearLayout selectLayout;
	TextView noDataText;
	TextView price;
	TextView backPrice;
	Button rulesButton;
	
	final CabinListAdapter adapter;
	CabinViewHolder(CabinListAdapter adapter){
		this.adapter = adapter;
	}
}
