/*
 * Adapter that shows the page's flight rows, each a HashMap of display values, in a list. Count
 * and items are read from FlightDynamicListPage.getRows on every call, so changes to that list
 * appear once the adapter is notified. getView reuses a recycled row and its
 * FlightDynamicViewHolder from the view tag, creating both only when no row is passed in. bindItem
 * then copies the map's values into the views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListPage;

import java.util.HashMap;

public class FlightListAdapter2 extends BaseAdapter {

	final FlightDynamicListPage page;

	public FlightListAdapter2(final FlightDynamicListPage page) {
		super();
		this.page = page;
	}

	@Override
	public int getCount() {

		return FlightDynamicListPage.getRows(FlightListAdapter2.this.page)
				.size();
	}

	@Override
	public Object getItem(final int position) {

		return FlightDynamicListPage.getRows(FlightListAdapter2.this.page).get(
				position);
	}

	@Override
	public long getItemId(final int position) {

		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		FlightDynamicViewHolder holder = null;

		if (null == convertView) {

			holder = new FlightDynamicViewHolder(this);
			convertView = holder.createView();
			// The holder is stored as the tag, so a recycled row gets it back in the else branch.
			convertView.setTag(holder);
		} else {

			holder = (FlightDynamicViewHolder) convertView.getTag();
		}

		/* 绑定数据. */
		final HashMap<String, Object> item = (HashMap<String, Object>) FlightDynamicListPage
				.getRows(FlightListAdapter2.this.page).get(position);
		this.bindItem(holder, item);
		return convertView;
	}

	private void bindItem(final FlightDynamicViewHolder holder,
			final HashMap<String, Object> item) {

		// stateIcon and airport are turned into text and parsed as ints for setBackgroundResource.
		// If the first parse fails, for example on a missing value that becomes "null", the
		// airport icon is skipped too.
		try {
			holder.getStateIcon().setBackgroundResource(
					Integer.valueOf("" + item.get("stateIcon")));
			holder.getAirportIcon().setBackgroundResource(
					Integer.valueOf("" + item.get("airport")));
		} catch (final NumberFormatException e) {

			e.printStackTrace();
		}

		// Each value is concatenated onto an empty string, so a missing key shows as the text
		// "null".
		holder.getCompany().setText("" + item.get("flightCompany"));
		holder.getFlightNum().setText("" + item.get("flightNum"));
		holder.getDeptTime().setText("" + item.get("deptTime"));
		holder.getFlightState().setText("" + item.get("flightState"));
		holder.getArrTime().setText("" + item.get("arrTime"));
		holder.getRealDeptTimeLabel().setText(
				"" + item.get("realDeptTimeLabel"));
		holder.getRealArrTimeLabel()
				.setText("" + item.get("realArrTimeLabel"));

		// This check is true when the value is a substring of "--/--", for example "--/--" or
		// "--". Such placeholders get size 16 and real times get 24. A missing value becomes
		// "null", which is not a substring, so it gets 24.
		if ("--/--".contains("" + item.get("realDeptTime"))) {

			holder.getRealDeptTime().setTextSize(16);
		} else {

			holder.getRealDeptTime().setTextSize(24);
		}

		if ("--/--".contains("" + item.get("realArrTime"))) {

			holder.getRealArrTime().setTextSize(16);
		} else {

			holder.getRealArrTime().setTextSize(24);
		}

		// Sizes are set on every bind because recycled rows keep the size from their previous row.
		holder.getRealDeptTime().setText("" + item.get("realDeptTime"));
		holder.getRealArrTime().setText("" + item.get("realArrTime"));
	}

}
