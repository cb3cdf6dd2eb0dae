/*
 * Binds the activity's rateList to currency rows. Each getView first makes one holder current on
 * the activity: a new one for a fresh row, or the view's tag for a recycled row. It then fills
 * that holder's views. A row shows a letter header only when its first letter differs from the row
 * above. It shows a mark only when its country equals the selected code.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.activity.RateSelectActivity;
import com.zentevio.apps.traveltools.bean.Constants;
import com.zentevio.apps.traveltools.bean.RateBean;

public class RateListAdapter extends BaseAdapter {
	final RateSelectActivity activity;
	
	public RateListAdapter(RateSelectActivity activity) {
		this.activity = activity;
	}

    @Override
    public int getCount() {
        // The count reads rateList directly, so whoever changes the list must call
        // notifyDataSetChanged, as ResetRateListClickListener does.
        return activity.rateList.size();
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
        RateBean rate = activity.rateList.get(position);
        View view = convertView;
        if (convertView == null) {
        	// The views below are set through getFilterListener(activity), and that object becomes
        	// the row's tag, which a recycled row later casts back to RateViewHolder.
        	RateSelectActivity.setViewHolder(activity, new RateViewHolder(activity));
            // Inflated with a null parent, so layout params on the root of country_lv_item are not
            // applied.
            view = RateSelectActivity.getInflater(activity).inflate(R.layout.country_lv_item, null);
            RateSelectActivity.getFilterListener(activity).headerView = (TextView) view.findViewById(R.id.tvFilterHeader);
            RateSelectActivity.getFilterListener(activity).nameView = (TextView) view.findViewById(R.id.tvFilterName);
            RateSelectActivity.getFilterListener(activity).extraView = (TextView) view.findViewById(R.id.tvFilterName0);
            RateSelectActivity.getFilterListener(activity).flagView = (ImageView) view.findViewById(R.id.imgCheck);
            RateSelectActivity.getFilterListener(activity).checkView = (ImageView) view.findViewById(R.id.imgFilterFlag);

            // The tag lets a recycled convertView hand back its views without another
            // findViewById.
            view.setTag(RateSelectActivity.getFilterListener(activity));
        } else {
        	RateSelectActivity.setViewHolder(activity, (RateViewHolder) view.getTag());
        }
        // Each visibility is set on every call, because a recycled row still shows the state of
        // its previous item.
        RateSelectActivity.getFilterListener(activity).extraView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the image's space in the layout, so rows line up
        // whether marked or not.
        RateSelectActivity.getFilterListener(activity).flagView.setVisibility(rate.country.equals(RateSelectActivity.getSelectedCode(activity))
        		? View.VISIBLE : View.INVISIBLE);
        String child = rate.countryFirstChar;
        // Row 0 is compared against "Z", so it gets a header unless its first char is "Z"; e.g.
        // first chars A, A, B put headers on rows 0 and 2.
        String previous = "Z";
        if (position - 1 >= 0) {
            previous = activity.rateList.get(position - 1).countryFirstChar;
        }
        if (!previous.equals(child)) {
        	RateSelectActivity.getFilterListener(activity).checkView.setVisibility(View.VISIBLE);
        	RateSelectActivity.getFilterListener(activity).headerView.setVisibility(View.VISIBLE);
        	RateSelectActivity.getFilterListener(activity).headerView.setText(rate.countryFirstChar);
        } else {
        	RateSelectActivity.getFilterListener(activity).headerView.setVisibility(View.GONE);
        	RateSelectActivity.getFilterListener(activity).checkView.setVisibility(View.GONE);
        }
        // Label is the country code, a space, then its MONEYGETCODE2 value; a code missing from
        // that map appends "null".
        RateSelectActivity.getFilterListener(activity).nameView.setText(new StringBuilder().append(rate.country).append(" ").append(Constants.MONEYGETCODE2.get(rate.country)).toString());

        return view;
    }

}
