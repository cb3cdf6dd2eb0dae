/*
 * Caches the views of one meal row so TicketInfoAdapter can refill a recycled row without looking
 * the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class TicketViewHolder{
	final TicketInfoAdapter adapter;
	TextView nameView;
	TextView tripNumView;
	TextView dishView;
	TextView airlineView;
	ImageView airlineLogo;
	
	TicketViewHolder(TicketInfoAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
