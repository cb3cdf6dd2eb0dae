/*
 * Shows one row per AirLine in the filter screen's airline picker, with the airline's logo and
 * name. A check icon marks the row whose code equals the activity's current filter company. A
 * recycled row view is reused when one is passed in, and a new row is inflated only when none is
 * given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirLine;

import java.util.List;

public class FilterAirlineAdapter extends BaseAdapter {

    final FlightDynamicListFilterActivity activity;
    /**
     * Stored as a raw List from the constructor, so nothing checks the element type; getView reads
     * each element as an AirLine, so the list must hold only AirLine objects.
     */
    private List<AirLine> airlines;

    public FilterAirlineAdapter(FlightDynamicListFilterActivity activity, List airlines) {
        this.activity = activity;
        this.airlines = airlines;
    }

    @Override
    public int getCount() {
        return airlines.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AirLine airline = airlines.get(i);

        View convertView = view;

        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_row_airline_filter, null);
        }

        ImageView checkIcon = (ImageView)convertView.findViewById(R.id.list_row_filter_airline_check);

        String compareCode = airline.code;

        if (StringUtil.valid(compareCode)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so checked and
            // unchecked rows line up the same way.
            if (compareCode.equals(FlightDynamicListFilterActivity.getFilterCompany(activity))) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }
        }

        ImageView coIconView = (ImageView)convertView.findViewById(R.id.list_row_filter_airline_icon);
        TextView coNameView = (TextView)convertView.findViewById(R.id.list_row_filter_airline_name);

        // The logo resource is looked up by airline code through the activity's global utils and
        // applied as the view's background, not its image source.
        coIconView.setBackgroundResource(FlightDynamicListFilterActivity.getGlobalUtils(activity).getDrawableRes(activity, airline.code));
        coNameView.setText(airline.name);

        return convertView;
    }
}
