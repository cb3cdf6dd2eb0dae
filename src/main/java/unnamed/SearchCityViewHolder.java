/*
 * Holds a search row's text view so the adapter can reuse the row without looking the view up
 * again.
 */
package unnamed;

import android.widget.TextView;

import com.zentevio.apps.yizhouyou.city.SearchCityAdapter;

/**
 * View holder pattern.
 */
public class SearchCityViewHolder {

    public TextView text;
    final SearchCityAdapter adapter;

    public SearchCityViewHolder(SearchCityAdapter searchCityAdapter) {
        adapter = searchCityAdapter;
    }
    
}
