/*
 * Supplies the rows of a flight list to a ListView. Each row shows one CheckInFlight's ticket
 * number, date, time, flight number, departure and arrival city names, and an airline logo. A row
 * view is inflated from check_in_flight_list_item only when there is none to recycle. Every field
 * is rewritten on each call, so a recycled row never keeps an earlier flight's text. City names
 * and the logo come from lookups held by the CheckInFlightListPage passed in, so that page must
 * have its airport map and global utils ready before the list is drawn.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInFlightListPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.member.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckInFlightAdapter extends BaseAdapter {
    final CheckInFlightListPage page;
    /**
     * The constructor replaces this empty list with the caller's list object, so the adapter reads
     * the caller's list directly, and later changes to it appear after notifyDataSetChanged.
     */
    private List<CheckInFlight> flights = new ArrayList<CheckInFlight>();

    /**
     * The parameter is a raw List, and elements are cast to CheckInFlight only when read, so a
     * list holding other types fails with ClassCastException in getView.
     */
    public CheckInFlightAdapter(CheckInFlightListPage page, List flights) {
        this.page = page;
        this.flights = flights;
    }

    @Override
    public int getCount() {
        return flights.size();
    }

    @Override
    public Object getItem(int position) {
        return flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift when flights are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckInFlight flight = flights.get(position);

        if (convertView == null) {
            convertView = page.getLayoutInflater().inflate(R.layout.check_in_flight_list_item, null);
        }
        RelativeLayout sdate = (RelativeLayout) convertView.findViewById(R.id.sdate);
        // Only the first row shows the sdate header. The else branch is needed because a view
        // recycled from position 0 would otherwise keep the header visible further down.
        if (position == 0) {
            sdate.setVisibility(View.VISIBLE);
        } else {
            sdate.setVisibility(View.GONE);
        }
        //--设置信息--------------------------------------------------
        TextView etnum = (TextView) convertView.findViewById(R.id.etnum);
        TextView date = (TextView) convertView.findViewById(R.id.date);
        TextView time = (TextView) convertView.findViewById(R.id.time);

        TextView flightNum = (TextView) convertView.findViewById(R.id.flightNumber);
        TextView fromCity = (TextView) convertView.findViewById(R.id.fromCity);
        TextView toCity = (TextView) convertView.findViewById(R.id.toCity);

        ImageView acLogo = (ImageView) convertView.findViewById(R.id.logo);

        // The ticket number is appended to the localized label text.
        etnum.setText(page.getString(R.string.etNum) + flight.tktnumber);
        date.setText(flight.tourDate);
        time.setText(flight.tourTime);
        String airLineName = CheckInFlightListPage.getGlobalUtils(page).queryNameByCode(page, flight.airlineCode);

        if (!StringUtil.valid(airLineName)) {
        }
        flightNum.setText(flight.airlineCode + flight.flightNumber);
        // Departure and arrival codes are turned into display names through the page's airport
        // map, looked up by code.
        fromCity.setText((CharSequence) CheckInFlightListPage.getAirportMap4(page).get(flight.fromCity));
        toCity.setText((CharSequence) CheckInFlightListPage.getAirportMap4(page).get(flight.toCity));
        // 取航司二字码
        acLogo.setBackgroundResource(CheckInFlightListPage.getGlobalUtils(page).getDrawableRes(page, flight.airlineCode.substring(0, 2)));

        return convertView;
    }
}
