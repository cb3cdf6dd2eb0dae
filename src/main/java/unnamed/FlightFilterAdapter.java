/*
 * Builds the rows of the filter picker list from the activity's display strings and marks the row
 * whose text equals the current choice for the active filter type. The type string picks which
 * filter field is compared: "0" is time, "1" is classText, "2" is airCom and "3" is flightType.
 * For type "2", every row after the first also shows an airline logo. The logo comes from the
 * airline list shifted by one, because row 0 is an extra entry placed before the airlines.
 * FlightFilterItemClickListener changes the selection and then calls notifyDataSetChanged on this
 * adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.FlightFilterActivity;
import com.zentevio.apps.schedule.bean.AirLine;
import com.lidroid.xutils.util.LogUtils;

public class FlightFilterAdapter extends BaseAdapter {

    final FlightFilterActivity activity;

    public FlightFilterAdapter(FlightFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return FlightFilterActivity.getDisplayItems(activity).size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every row; row data is read directly from
     * the activity's display list by position.
     */
    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup group) {
        String text = (String) FlightFilterActivity.getDisplayItems(activity).get(pos);
        if (convertView == null) {
            // A new view is inflated only when no recycled one is passed in, so the branches below
            // must set the check icon and text color on every call, or a reused view would keep
            // its old row's look.
            convertView = FlightFilterActivity.getInflater(activity).inflate(R.layout.item_flight_filter, null);
        }
        ImageView selectedIcon = (ImageView) convertView.findViewById(R.id.filter_selected_icon);
        ImageView airLineIcon = (ImageView) convertView.findViewById(R.id.filter_airline_icon);
        TextView textView = (TextView) convertView.findViewById(R.id.filter_type_text);
        // A match shows the check icon and red text; otherwise the icon is hidden but keeps its
        // space (INVISIBLE) and the text turns black. A type string outside "0" to "3" leaves a
        // recycled view's icons and colors as they were.
        if (FlightFilterActivity.getSelectedFilterType(activity).equals("0")) {
            if (text.equals(FlightFilterActivity.getFilter(activity).time)) {
                selectedIcon.setVisibility(View.VISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_red));
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_black));
            }
            airLineIcon.setVisibility(View.INVISIBLE);
        } else if (FlightFilterActivity.getSelectedFilterType(activity).equals("1")) {
            if (text.equals(FlightFilterActivity.getFilter(activity).classText)) {
                selectedIcon.setVisibility(View.VISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_red));
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_black));
            }
            airLineIcon.setVisibility(View.INVISIBLE);
        } else if (FlightFilterActivity.getSelectedFilterType(activity).equals("2")) {
            if (text.equals(FlightFilterActivity.getFilter(activity).airCom)) {
                selectedIcon.setVisibility(View.VISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_red));
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_black));
            }
            // Row 0 has no airline behind it, so row pos maps to airline pos - 1; for example, row
            // 3 looks up its logo from getAirLines().get(2).code. Row 0 leaves airLineIcon's
            // visibility untouched.
            if (pos != 0) {
                airLineIcon.setVisibility(View.VISIBLE);
                // Logs the resolved drawable id; the next statement repeats the same lookup to set
                // the background.
                LogUtils.d(
                        "logo:" + FlightFilterActivity.getGlobalUtils(activity).getDrawableRes(activity,
                                ((AirLine) FlightFilterActivity.getAirLines(activity).get(pos - 1)).code));
                airLineIcon.setBackgroundResource(FlightFilterActivity.getGlobalUtils(activity).getDrawableRes(activity,
                        ((AirLine) FlightFilterActivity.getAirLines(activity).get(pos - 1)).code));
            }
        } else if (FlightFilterActivity.getSelectedFilterType(activity).equals("3")) {
            if (text.equals(FlightFilterActivity.getFilter(activity).flightType)) {
                selectedIcon.setVisibility(View.VISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_red));
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
                textView.setTextColor(activity.getResources().getColor(R.color.global_black));
            }
            airLineIcon.setVisibility(View.INVISIBLE);
        }
        textView.setText(text);
        return convertView;
    }

}
