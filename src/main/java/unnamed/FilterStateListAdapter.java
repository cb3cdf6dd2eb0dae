/*
 * Renders the filter page's list of flight-state strings with the same row layout as the airline
 * list, and marks the string equal to the page's filter state with a check. The list passed in is
 * kept by reference, so rows follow the edits that listeners make before calling
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;
import com.zentevio.apps.member.utils.StringUtil;

import java.util.List;

public class FilterStateListAdapter extends BaseAdapter {
    private List<String> items;
    final FlightDynamicListFilterPage page;

    public FilterStateListAdapter(FlightDynamicListFilterPage page, List items) {
        super();
        this.page = page;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null and 0. FilterStateClickListener reads the tapped state from the page's list by
     * position instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = items.get(position);
        if (convertView == null) {
            convertView = page.getLayoutInflater().inflate(R.layout.flight_dynamic_listfilter_page_item, null);
        }
        ImageView statusLabel = (ImageView) convertView.findViewById(R.id.flight_dyna_flight_label);
        RelativeLayout languageFlag = (RelativeLayout) convertView.findViewById(R.id.flight_dyna_flight_language_flag);
        // States have no language grouping, so the header in the shared layout is always hidden.
        languageFlag.setVisibility(View.GONE);

        // A state that StringUtil.valid rejects leaves the check mark as the recycled view had it.
        if (StringUtil.valid(item)) {
            if (item.equals(FlightDynamicListFilterPage.getFilterState(page))) {
                statusLabel.setVisibility(View.VISIBLE);
            } else {
                statusLabel.setVisibility(View.INVISIBLE);
            }
        }

        TextView itemName = (TextView) convertView.findViewById(R.id.flight_dyna_flight_item_name);
        itemName.setText(item);

        return convertView;
    }
}
