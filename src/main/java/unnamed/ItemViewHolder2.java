/*
 * Holds references to the views of one list row for FIntenrnationalAdapter; AdapterImageCallback
 * compares the photo view's tag against each loaded image's URL.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.international.bean.FIntenrnationalAdapter;

public class ItemViewHolder2 {

	public ImageView photoView;
	public TextView nameView;
	public TextView typeView;
	public ImageView arrowView;
	public RatingBar ratingBar;
	public TextView cityView;
	public TextView commentView;
	public TextView priceView;
	public TextView distanceView;
	final FIntenrnationalAdapter adapter;
	
	private ItemViewHolder2(FIntenrnationalAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The second argument is ignored; it exists only to reach the private constructor.
	 */
	public ItemViewHolder2(FIntenrnationalAdapter adapter, ItemViewHolder2 unused) {
		this(adapter);
	}
}
