/*
 * Holds one flight row's root view and caches its seven text views. inflate builds the root once
 * through the adapter's inflater and must run before any getter. Each getter looks up its view in
 * rootView by id on first use and returns the stored view after that.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;

class FlightListViewHolder {
    final FlightListAdapter3 adapter;

    FlightListViewHolder(FlightListAdapter3 adapter) {

        this.adapter = adapter;

    }

    /**
     * Null until inflate runs; later inflate calls return this same view instead of inflating
     * again.
     */
    private View rootView;
    private TextView companyView;
    private TextView flightNumView;
    private TextView depCodeView;
    private TextView arrCodeView;
    private TextView deptTimeView;
    private TextView arrTimeView;
    private TextView stateView;

    public View inflate() {
        if (null == rootView) {
            rootView = adapter.inflater.inflate(R.layout.list_row_flightlist, null);
        }

        return rootView;
    }

    /**
     * Each getter follows this pattern: find the view once, then reuse the field, so rebinding a
     * recycled row does no view lookups.
     */
    public TextView getCompanyView() {
        if (null == companyView) {
            companyView = (TextView)rootView.findViewById(R.id.flight_list_row_flight_company);
        }

        return companyView;
    }

    public TextView getFlightNumView() {
        if (null == flightNumView) {
            flightNumView = (TextView)rootView.findViewById(R.id.flight_list_row_flight_num);
        }

        return flightNumView;
    }

    public TextView getDepCodeView() {
        if (null == depCodeView) {
            depCodeView = (TextView)rootView.findViewById(R.id.flight_list_row_dep_code);
        }

        return depCodeView;
    }

    public TextView getArrCodeView() {
        if (null == arrCodeView) {
            arrCodeView = (TextView)rootView.findViewById(R.id.flight_list_row_arr_code);
        }

        return arrCodeView;
    }

    public TextView getDeptTimeView() {
        if (null == deptTimeView) {
            deptTimeView = (TextView)rootView.findViewById(R.id.flight_list_row_dep_time);
        }

        return deptTimeView;
    }

    public TextView getArrTimeView() {
        if (null == arrTimeView) {
            arrTimeView = (TextView)rootView.findViewById(R.id.flight_list_row_arr_time);
        }

        return arrTimeView;
    }

    public TextView getStateView() {
        if (null == stateView) {
            stateView = (TextView)rootView.findViewById(R.id.flight_list_row_flight_state);
        }

        return stateView;
    }
}
