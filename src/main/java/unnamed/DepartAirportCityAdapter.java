/*
 * Renders the page's filtered city list as one alphabetic list that mixes section headers and
 * airports. An entry whose first-letter field starts with "+" is a header and shows only the
 * character after the "+". Any other entry shows its airport name and code, plus a check mark when
 * its code matches the page's selected city, ignoring case. The adapter holds no data of its own
 * and reads the filtered list from the page on every call, so callers change that list and then
 * call notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;
import com.zentevio.apps.checkin.bean.City;

/**
 * Class: DepartAirportCityAdapter
 * 页面城市列表ListView-Adapter
 */
public class DepartAirportCityAdapter extends BaseAdapter {

    /**
     * Holds only the city of the most recent getView call. It is overwritten for every row.
     */
    City city = null;
    final CheckInDepartAirportListPage page;

    DepartAirportCityAdapter(CheckInDepartAirportListPage page) {
        this.page = page;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is enabled, headers included, so header taps still reach the item listener,
        // which ignores them.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null filtered list counts as empty.
        return CheckInDepartAirportListPage.getFilteredCityList(page) == null ? 0 : CheckInDepartAirportListPage.getFilteredCityList(page).size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or empty. Otherwise an out-of-range position throws.
        return CheckInDepartAirportListPage.getFilteredCityList(page) == null || CheckInDepartAirportListPage.getFilteredCityList(page).isEmpty() ? null : (City) CheckInDepartAirportListPage.getFilteredCityList(page).get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        city = (City) CheckInDepartAirportListPage.getFilteredCityList(page).get(position);

        // Each call ignores convertView and inflates a fresh view. This means a recycled header
        // can never be reused as an airport row, or the reverse.
        View v = null;
        // 如果是标题
        if (city.getCityFirstLetter().startsWith("+")) {
            v = CheckInDepartAirportListPage.getInflater(page).inflate(R.layout.check_in_city_list_header_item, null);
            TextView headText = (TextView) v.findViewById(R.id.tvHeadCity);
            // For example, a first-letter value of "+B" shows "B". A value of only "+" throws on
            // subSequence(1, 2).
            headText.setText(city.getCityFirstLetter().subSequence(1, 2));

        } else {
            v = page.getLayoutInflater().inflate(R.layout.check_in_city_list_item, null);
            final TextView listItemText = (TextView) v.findViewById(R.id.tvCity);
            listItemText.setText(city.getCityAirport() + "(" + city.getCityCode() + ")");
            // 标记已选中的机场
            {
                // The check mark is only ever made visible here. This works because every row is
                // freshly inflated with the layout's default visibility.
                if (CheckInDepartAirportListPage.getSelectedCity(page) != null && CheckInDepartAirportListPage.getSelectedCity(page).equalsIgnoreCase(city.getCityCode())) {
                    final ImageView img = (ImageView) v.findViewById(R.id.chooseCities);
                    img.setVisibility(View.VISIBLE);
                }
            }
        }
        return v;
    }
}
