/*
 * List adapter for the passenger meal rows of a flight order. Each row is a map with name, tripnum
 * and dish keys. The first two characters of tripnum are the airline code, which selects the
 * airline name and logo from the order page. Views are inflated once and reused through a
 * TicketViewHolder stored as the view's tag.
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
import com.zentevio.apps.member.activity.FlightOrderDetailPage;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketInfoAdapter extends BaseAdapter {
	/**
	 * 乘客餐食列表adapter
	 *
	 */
	public TicketInfoAdapter(FlightOrderDetailPage orderDetailPage, Context context,
			ArrayList arrayList) {
		super();
		this.orderDetailPage = orderDetailPage;
		// The inflater comes from the given context. The list passed in is kept as is, so later
		// changes to it appear after notifyDataSetChanged.
		inflater = LayoutInflater.from(context);
		this.dataList = arrayList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return dataList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the row id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketViewHolder viewHolder = null;
		
		if(convertView == null){
			viewHolder = new TicketViewHolder(this);
			convertView = inflater.inflate(R.layout.member_newflightorderdetail_specialservice_list_item, null);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.specialservice_item_name);
			viewHolder.tripNumView = (TextView)convertView.findViewById(R.id.specialservice_item_trip_num);
			viewHolder.dishView = (TextView)convertView.findViewById(R.id.specialservice_item_dish);
			viewHolder.airlineView = (TextView)convertView.findViewById(R.id.specialservice_item_airline);
			viewHolder.airlineLogo = (ImageView)convertView.findViewById(R.id.specialservice_item_logo);
			// Storing the holder as the tag lets a recycled row skip the findViewById calls.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (TicketViewHolder)convertView.getTag();
		}
		
		viewHolder.nameView.setText(dataList.get(position).get("name"));
		// Every row needs a "tripnum" of at least two characters, because substring(0, 2) throws
		// on a shorter value.
		viewHolder.tripNumView.setText(dataList.get(position).get("tripnum"));
		// 设置航空公司名称
		if(dataList.get(position).get("tripnum").substring(0, 2)==null){
			
		}else if(dataList.get(position).get("tripnum").substring(0, 2).equals("UO")
				||dataList.get(position).get("tripnum").substring(0, 2).equals("HX")){
			// Two codes get a fixed airline name and logo. Any other code is looked up by its two
			// letters in the page's name map and logo helper, so tripnum "CA123" uses "CA".
			viewHolder.airlineView.setText("示例公司");
			viewHolder.airlineLogo.setImageResource(R.drawable.icon_airline_hk);
		}else{
			viewHolder.airlineView.setText(FlightOrderDetailPage.getAirlineNameMap(orderDetailPage).get(
					dataList.get(position).get("tripnum").substring(0, 2)));
			viewHolder.airlineLogo.setImageResource(
					FlightOrderDetailPage.getAirlineLogoHelper(orderDetailPage).getDrawableRes(orderDetailPage, dataList.get(position).get("tripnum").substring(0, 2)));
		}
		viewHolder.dishView.setText(dataList.get(position).get("dish"));
		return convertView;
	}

	private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	private LayoutInflater inflater;
	final FlightOrderDetailPage orderDetailPage;
}
