/*
 * Binds FlightStatusResponse objects from the list activity's responses collection to flight rows.
 * Each row keeps one view holder, so its child views are looked up only once. For a new row,
 * getView creates a holder, inflates the row and stores the holder as the view's tag. For a
 * recycled view, it reads the holder back from the tag. It then copies seven response fields into
 * the row's text views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListActivity;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;

public class FlightListAdapter3 extends BaseAdapter {
    /**
     * Read by FlightListViewHolder.inflate to build rows, so it must be set before the first row
     * is created.
     */
    LayoutInflater inflater;
    final FlightDynamicListActivity activity;

    FlightListAdapter3(FlightDynamicListActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count and items are read from the activity's collection on every call, so the adapter
        // reflects changes to that collection once notified.
        return FlightDynamicListActivity.getResponses(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return FlightDynamicListActivity.getResponses(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;

        FlightListViewHolder holder;

        // The tag set in this branch is what the else branch reads back, so each row view this
        // adapter returns carries a FlightListViewHolder.
        if (null == convertView) {
            holder = new FlightListViewHolder(FlightListAdapter3.this);
            itemView = holder.inflate();
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (FlightListViewHolder)itemView.getTag();
        }

        // Each element is cast to FlightStatusResponse, so the collection must hold only that
        // type.
        FlightStatusResponse flightResponse = (FlightStatusResponse) FlightDynamicListActivity.getResponses(activity).get(position);

        bindView(holder, flightResponse);

        return itemView;
    }

    /**
     * Departure and arrival are shown as airport codes, not names; each value goes straight to its
     * text view.
     */
    private void bindView(FlightListViewHolder holder, FlightStatusResponse response) {
        String flightCompany = response.flightCompany;
        holder.getCompanyView().setText(flightCompany);

        String flightNum = response.flightNum;
        holder.getFlightNumView().setText(flightNum);

        String flightDepCode = response.flightDepcode;
        holder.getDepCodeView().setText(flightDepCode);

        String flightArrCode = response.flightArrcode;
        holder.getArrCodeView().setText(flightArrCode);

        String flightDeptTime = response.deptTime;
        holder.getDeptTimeView().setText(flightDeptTime);

        String flightArrTime = response.arrTime;
        holder.getArrTimeView().setText(flightArrTime);

        String flightState = response.flightState;
        holder.getStateView().setText(flightState);
    }
}
