/*
 * Binds the city selector's shared display list to airport rows. It reads the list, the inflater,
 * the selected airport code and a current view holder through static accessors on
 * CitySelectorActivity. getView reuses rows through the holder stored in each row's tag. It shows
 * a letter header and divider only on the first row of each firstLetter group, and it puts a check
 * icon on the row whose airport code equals the selected one.
 */
package unnamed;

import com.zentevio.apps.R;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.schedule.bean.AirportBean;

public class AirportListAdapter extends BaseAdapter {

    final CitySelectorActivity activity;

    public AirportListAdapter(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return CitySelectorActivity.getDisplayList(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes the same display list that the search watcher and the list callback
        // refill in place, so getCount and getView always read its current contents.
        AirportBean data = CitySelectorActivity.getDisplayList(activity).get(position);
        if (convertView == null) {
            // The holder is kept on the activity rather than in a local variable, so each getView
            // call first overwrites the activity's current holder and then works through it.
            CitySelectorActivity.setHolder(activity, new AirportViewHolder(activity));
            convertView = CitySelectorActivity.getInflater(activity).inflate(
                    R.layout.airport_selector_item, null);
            CitySelectorActivity.getHolder(activity).letterView = (TextView) convertView
                    .findViewById(R.id.tv_letter);
            CitySelectorActivity.getHolder(activity).cityView = (TextView) convertView
                    .findViewById(R.id.tv_city);
            CitySelectorActivity.getHolder(activity).airportView = (TextView) convertView
                    .findViewById(R.id.tv_airport);
            CitySelectorActivity.getHolder(activity).checkView = (ImageView) convertView
                    .findViewById(R.id.iv_check);
            CitySelectorActivity.getHolder(activity).dividerView = (ImageView) convertView
                    .findViewById(R.id.iv_divider);
            convertView.setTag(CitySelectorActivity.getHolder(activity));
        } else {
            // A reused row carries its holder in its tag, so the findViewById lookups above run
            // only once per inflated row.
            CitySelectorActivity.setHolder(activity, (AirportViewHolder) convertView.getTag());
        }

        String letter = data.firstLetter;

        // Row 0 is compared against a single space, so it gets a header unless its own letter is a
        // space. With letters A, A, B, headers appear on rows 0 and 2.
        String section = position - 1 >= 0 ? CitySelectorActivity.getDisplayList(activity).get(
                position - 1).firstLetter
                : " ";

        if (!section.equals(letter)) { // 字母条目
            CitySelectorActivity.getHolder(activity).dividerView.setVisibility(View.VISIBLE);
            CitySelectorActivity.getHolder(activity).letterView.setVisibility(View.VISIBLE);
            CitySelectorActivity.getHolder(activity).letterView.setText(letter);
        } else { // 城市条目
            CitySelectorActivity.getHolder(activity).letterView.setVisibility(View.GONE);
            CitySelectorActivity.getHolder(activity).dividerView.setVisibility(View.GONE);
        }

        CitySelectorActivity.getHolder(activity).cityView.setText(data.cityName);
        // The airport line shows the name, then the code in parentheses; a name X with code ABC
        // shows as X(ABC).
        CitySelectorActivity.getHolder(activity).airportView.setText(data.airportName + "("
                + data.airportCode + ")");

        // 当前机场为选中机场
        if (CitySelectorActivity.getSelectedAirportCode(activity) != null
                && CitySelectorActivity.getSelectedAirportCode(activity).equals(data.airportCode)) {
            // The check is set as a background, and every other row resets its background to
            // transparent, because a recycled row would otherwise keep the previous row's check.
            CitySelectorActivity.getHolder(activity).checkView
                    .setBackgroundResource(R.drawable.check_icon);
        } else {
            CitySelectorActivity.getHolder(activity).checkView.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

}
