/*
 * Shows trip records as rows; each record is a string map with "name", "tripnum" and "dish". The
 * airline name and logo come from the first two characters of the trip number. Recycled rows reuse
 * a TripViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;

import java.util.ArrayList;
import java.util.HashMap;

public class TripRecordAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<HashMap<String,String>> records = new ArrayList<HashMap<String,String>>();
	final AnnualTicketUsingDetailPage page;
	@SuppressWarnings("unchecked")
	public TripRecordAdapter(AnnualTicketUsingDetailPage page,Context context,ArrayList data) {
		this.page = page;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.records = data;
	}
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {
		TripViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TripViewHolder(this);

			convertView = inflater.inflate(R.layout.item_trip_records, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.tripNumView = (TextView) convertView
					.findViewById(R.id.trip_num);
			viewHolder.dishView = (TextView) convertView
					.findViewById(R.id.dish);
			viewHolder.airlineView = (TextView) convertView
					.findViewById(R.id.airline);
			viewHolder.logoView = (ImageView) convertView
					.findViewById(R.id.item_logo);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TripViewHolder) convertView.getTag();
		}

		viewHolder.nameView.setText(records.get(p).get(
				"name"));
		viewHolder.tripNumView.setText(records.get(p).get(
				"tripnum"));
		// substring(0, 2) throws unless tripnum is non-null and at least two characters long.
		if(records.get(p).get("tripnum").substring(0,2)!=null){
			// UO and HX prefixes get a fixed airline label and the cx_uo logo. Any other prefix,
			// e.g. "AB" from "AB123", is looked up in the page's airline map for the name and
			// passed to getDrawableRes for the logo.
			if(records.get(p).get("tripnum").substring(0,2).equals("UO")||records.get(p).get("tripnum").substring(0,2).equals("HX")){
				viewHolder.airlineView.setText("Example Carrier");
				viewHolder.logoView.setImageResource(R.drawable.cx_uo);
			}
			else{
				viewHolder.airlineView.setText(page.getAirlineMap().get(records.get(p).get("tripnum")
						.substring(0, 2)));
				viewHolder.logoView.setImageResource(page.getGlobalUtils().getDrawableRes(page,records.get(p).get("tripnum")
						.substring(0, 2)));
			}
		}
		viewHolder.dishView.setText(records.get(p).get("dish"));
		return convertView;
	}
	

}
