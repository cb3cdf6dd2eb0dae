/*
 * Renders the filter page's airline list as one row per AirLine, with a check mark on the airline
 * whose code equals the page's filter company. A language-flag header appears only where the flag
 * changes from the previous row, so the list must arrive ordered by flag. The list passed in is
 * kept by reference, so listeners that edit the page's lists call notifyDataSetChanged to redraw.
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
import com.zentevio.apps.schedule.bean.AirLine;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class FilterAirlineListAdapter extends BaseAdapter {
    private List<AirLine> airLines;
    /**
     * Scratch values for getView that hold the previous and current row's flag during one call.
     */
    private String lastLanguage = "";

    private String currentLanguage = "";

    final FlightDynamicListFilterPage page;

    public FilterAirlineListAdapter(FlightDynamicListFilterPage page, List airLines) {
        super();
        this.page = page;
        this.airLines = airLines;
        LogUtils.v("airLines=" + airLines);
    }

    @Override
    public int getCount() {
        return airLines.size();
    }

    /**
     * Returns null and 0. FilterAirlineSelectListener reads the tapped airline from the page's
     * sorted list by position instead.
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
        final AirLine item = airLines.get(position);
        if (convertView == null) {
            convertView = page.getLayoutInflater().inflate(R.layout.flight_dynamic_listfilter_page_item, null);
        }
        ImageView statusLabel = (ImageView) convertView.findViewById(R.id.flight_dyna_flight_label);
        RelativeLayout languageFlag = (RelativeLayout) convertView.findViewById(R.id.flight_dyna_flight_language_flag);
        TextView languageFlagLabel = (TextView) convertView.findViewById(R.id.flight_dyna_flight_language_flag_label);

        String key = item.code;
        // When the code is not valid, the check mark keeps whatever visibility the recycled view
        // had.
        if (StringUtil.valid(key)) {
            if (key.equals(FlightDynamicListFilterPage.getFilterCompany(page))) {
                statusLabel.setVisibility(View.VISIBLE);
            } else {
                statusLabel.setVisibility(View.INVISIBLE);
            }
        }

        if (position > 0) {
            lastLanguage = airLines.get(position - 1).languageFlag;
        }
        currentLanguage = airLines.get(position).languageFlag;

        // The header is hidden when the current flag contains the previous one as text: flags A,
        // A, B show headers at rows 0 and 2 only. A null flag reads as "null" through the string
        // concatenation.
        if (position != 0 && ("" + currentLanguage).contains(("" + lastLanguage))) {
            // 相同元素,不显示
            languageFlag.setVisibility(View.GONE);
        } else {
            languageFlag.setVisibility(View.VISIBLE);
            if (("" + item.name).equals("\u5168\u90e8")) {
                languageFlagLabel.setText("\u5168");
            } else {
                languageFlagLabel.setText(currentLanguage);
            }
        }

        TextView itemName = (TextView) convertView.findViewById(R.id.flight_dyna_flight_item_name);
        itemName.setText(item.name);

        LogUtils.v("airLineName = " + item.name);

        return convertView;
    }
}
