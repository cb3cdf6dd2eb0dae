/*
 * Holds label, content and image views tied to one HotelDialogAdapter; the public constructor
 * ignores its second argument and delegates to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.hotel.HotelDialogAdapter;

public class DialogViewHolder {
    public TextView labelView;
    public TextView contentView;
    ImageView imageView;
    
    final HotelDialogAdapter adapter;
    
	private DialogViewHolder(HotelDialogAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// lets the adapter reach the private constructor
	public DialogViewHolder(HotelDialogAdapter adapter, DialogViewHolder marker) {
		this(adapter);
	}
	
}
