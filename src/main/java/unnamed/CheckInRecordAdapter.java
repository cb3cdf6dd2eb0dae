/*
 * Draws each flight from the record page's list as a row with date, time, passenger name, flight
 * number, cities and airline logo, plus a delete button. The row count and data come straight from
 * the page's flight list that CheckInListTask fills. Each delete button is tagged with its row
 * position, which RecordDeleteClickListener reads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.member.utils.StringUtil;

public class CheckInRecordAdapter extends BaseAdapter {

	final CheckInRecordPage page;

	CheckInRecordAdapter(CheckInRecordPage checkinrecordpage) {
		super();
		page = checkinrecordpage;
	}

	@Override
	public int getCount() {
		// Reads the page's list on every call, so the list must be set before the adapter is
		// attached.
		return CheckInRecordPage.getFlights(page).size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CheckInFlight checkinflight = (CheckInFlight) CheckInRecordPage.getFlights(page).get(i);
		// Recycled rows are reused as they are, and every field below is rewritten, so no old data
		// stays on screen.
		if (view == null)
			view = page.getLayoutInflater().inflate(
					R.layout.schedule_check_in_item_layout, null);
		TextView textView = (TextView) view
				.findViewById(R.id.record_date_text);
		TextView departTime = (TextView) view
				.findViewById(R.id.record_depart_time_text);
		TextView tktName = (TextView) view
				.findViewById(R.id.record_tkt_name_text);
		TextView flightNum = (TextView) view
				.findViewById(R.id.record_flight_num_text);
		TextView tvDepartCity = (TextView) view
				.findViewById(R.id.record_depart_city_text);
		TextView tvArrivalCity = (TextView) view
				.findViewById(R.id.record_arrival_city_text);
		ImageView ivAirLogo = (ImageView) view
				.findViewById(R.id.record_air_logo);
		RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rlDelete);
		rlDelete.setVisibility(View.VISIBLE);
		// The first two characters of the flight number act as the airline code for both this name
		// lookup and the logo below.
		String isIdcert = CheckInRecordPage.getAirlineHelper(page).queryNameByCode(page, checkinflight.flightNumber.substring(0, 2));
		if(StringUtil.valid(isIdcert)){
		}else{
		}
		String dateTemp = checkinflight.tourDate;
		String timeTemp = checkinflight.tourTime;
		String nameTemp = checkinflight.lastName+"/"+checkinflight.firstName;
		// City codes become names through the page's map, which is keyed by code.
		String departCity = (String) CheckInRecordPage.getCityNames(page).get(checkinflight.fromCity);
		String arrivalCity = (String) CheckInRecordPage.getCityNames(page).get(checkinflight.toCity);
		// Names longer than 10 characters keep their first 8 plus "..": "ABCDEFGH/IJK" (12)
		// becomes "ABCDEFGH..".
		if (nameTemp.length() > 10) {
			nameTemp = nameTemp.substring(0, 8) + "..";
		}
		// City names over 8 characters keep their first 6 plus "..", so a 9-character name shows
		// as 8.
		if(departCity.length() > 8){
			departCity = departCity.substring(0, 6) + "..";
		}
		if(arrivalCity.length() > 8){
			arrivalCity = arrivalCity.substring(0, 6) + "..";
		}
		
		
		
		textView.setText(dateTemp);
		departTime.setText(timeTemp);
		tktName.setText(nameTemp);
		flightNum.setText(checkinflight.flightNumber);
		tvDepartCity.setText(departCity);
		tvArrivalCity.setText(arrivalCity);
		ivAirLogo.setBackgroundResource(CheckInRecordPage.getAirlineHelper(page).getDrawableRes(page,checkinflight.flightNumber.substring(0, 2)));
		Button  btnDelete = (Button) view.findViewById(R.id.btnDelete);
		btnDelete.setVisibility(View.VISIBLE);
		// The row position travels in the tag so the click listener knows which flight to delete.
		btnDelete.setTag(i);
		btnDelete.setOnClickListener(new RecordDeleteClickListener(this));
		
		return view;
	}
}
