/*
 * Per-row holder for DomesticSelectCitysAdapter that keeps the name, code and image views of one
 * city entry in public fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.home.bean.DomesticSelectCitysAdapter;

public class DomesticCityViewHolder {
	final DomesticSelectCitysAdapter adapter;

	public DomesticCityViewHolder(DomesticSelectCitysAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView cityNameView;
	public TextView cityCodeView;
	public ImageView cityImageView;
}
