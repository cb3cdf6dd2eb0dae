/*
 * Per-row holder of view references for GetCitysAdapter rows: the city, sub, price, flag and icon
 * views, held in public fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.home.bean.GetCitysAdapter;

public class CityViewHolder {
	final GetCitysAdapter adapter;

	private CityViewHolder(GetCitysAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Delegates to the private constructor, storing only the adapter.
	 */
	public CityViewHolder(GetCitysAdapter adapter, CityViewHolder other) {
		this(adapter);
	}

	public TextView cityText;
	public TextView subText;
	public TextView priceText;
	public ImageView flagImage;
	public ImageView iconImage;
}
