/*
 * Supplies the rows of the domestic flight list. It reads flights straight from the activity's
 * flight list on each call, so its count and rows follow whatever list the activity currently
 * holds. Each row is filled from one flight and that flight's first cabin: times, a route built
 * from airport names, an airline name and icon looked up from the flight number's first two
 * characters, plane type, price, and either a discount with cabin text or a cabin class label.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.bean.CabinInfo;
import com.zentevio.apps.schedule.bean.FlightInfo;

public class DomesticFlightListAdapter extends BaseAdapter
{
	final DomesticFlightListActivity activity;
	
	public DomesticFlightListAdapter(DomesticFlightListActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return DomesticFlightListActivity.getFlightInfoList(activity).size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Only the first cabin of each flight is shown, so every flight needs at least one cabin
		// or get(0) throws.
		FlightInfo thisFlight = DomesticFlightListActivity.getFlightInfoList(activity).get(position);
		CabinInfo firstCabin = thisFlight.listCabins.get(0);
		// A new row is inflated on every call, and convertView is not reused.
		View rowView = DomesticFlightListActivity.getInflater(activity).inflate(R.layout.last_minute_flight_list_item, null);
		TextView departureTimeView = (TextView) rowView.findViewById(R.id.departureTime);
		TextView arrivalTimeView = (TextView) rowView.findViewById(R.id.arrivalTime);
		TextView flightRouteView = (TextView) rowView.findViewById(R.id.flightRoute);
		ImageView flightCompanyIconView = (ImageView) rowView.findViewById(R.id.airlineIcon);
		TextView flightCompanyView = (TextView) rowView.findViewById(R.id.airline);
		TextView planeModelView = (TextView) rowView.findViewById(R.id.planeModel);
		TextView priceView = (TextView) rowView.findViewById(R.id.price);
		TextView discountView = (TextView) rowView.findViewById(R.id.discount);
		TextView cabinView = (TextView) rowView.findViewById(R.id.cabinClass);
		TextView seatNumView = (TextView) rowView.findViewById(R.id.seatNum);
		ImageView huImageView = (ImageView) rowView.findViewById(R.id.huIcon);

		departureTimeView.setText(thisFlight.getOrgtime().trim());
		arrivalTimeView.setText(thisFlight .getDesttime().trim());
		flightRouteView
				.setText(new StringBuilder()
						.append(DomesticFlightListActivity.getGlobalUtils(activity).getAirportName(thisFlight .getOrgcity()))
						.append("-")
						.append(DomesticFlightListActivity.getGlobalUtils(activity).getAirportName(thisFlight.getDestcity()))
						.toString());
		
		// The airline code is the first two characters of the flight number, e.g. "HU7181" gives
		// "HU". A flight number shorter than two characters would throw here.
		String airlineCode = thisFlight.getFlightNo().substring(0, 2);
		flightCompanyView.setText(new StringBuilder()
				.append(DomesticFlightListActivity.getGlobalUtils(activity).queryAirlineNameByCode(activity, airlineCode))
				.append(thisFlight.getFlightNo()).toString());
		flightCompanyIconView.setBackgroundResource(DomesticFlightListActivity.getGlobalUtils(activity).getDrawableRes(activity, airlineCode));
		// The extra icon shows only for code "HU", compared ignoring case, so "hu" also shows it.
		// Every other code hides it with GONE.
		if (airlineCode.equalsIgnoreCase("HU"))
		{
			huImageView.setVisibility(View.VISIBLE);
		}
		else
		{
			huImageView.setVisibility(View.GONE);
		}
		planeModelView.setText(thisFlight.getPlantype());
		// The price is the first cabin's fare with a currency sign placed in front.
		priceView.setText("\uffe5" + firstCabin.getFprice());
		// For product code "LJ" the discount is hidden but keeps its space (INVISIBLE, not GONE),
		// and the cabin label comes from resources: type "1" gets one string and any other type
		// gets the other. Every other product shows its own discount and cabin text.
		if (firstCabin.getProductCode().equals("LJ"))
		{
			discountView.setVisibility(View.INVISIBLE);
			if (firstCabin.getCabinType().equals("1"))
			{
				cabinView.setText(activity.getString(R.string.msg_comm_cabin));
			}
			else
			{
				cabinView.setText(activity.getString(R.string.msg_bus_cabin));
			}
		}
		else
		{
			discountView.setVisibility(View.VISIBLE);
			discountView.setText(firstCabin.getDiscount());
			cabinView.setText(firstCabin.getCabinText());
		}
		// The seat count text is derived from the first cabin's status code.
		seatNumView.setText(DomesticFlightListActivity.getGlobalUtils(activity).getCabinNum(activity,	firstCabin.getStatus()));
		return rowView;
	}
}
