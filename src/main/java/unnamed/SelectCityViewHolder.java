/*
 * Per-row holder for SelectCitysAdapter that keeps the single city TextView of one row.
 */
package unnamed;

import android.widget.TextView;

import com.zentevio.apps.home.bean.SelectCitysAdapter;

public class SelectCityViewHolder {
	final SelectCitysAdapter adapter;

	public SelectCityViewHolder(SelectCitysAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView cityText;
}
