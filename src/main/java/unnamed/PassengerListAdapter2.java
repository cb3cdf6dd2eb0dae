/*
 * Lists the air travelers of a booking reply, one row per traveler. Each row shows the name, the
 * document type and number, and the first ticket number found for that traveler. The ticket lookup
 * writes its matches into the page's shared selected-keys list, which is reset each time a row is
 * rendered.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AnnualTicketUsingDetailPage;
import com.zentevio.apps.member.bean.RTResponse;
import com.zentevio.apps.schedule.bean.AirTraveler;

import java.util.ArrayList;

public class PassengerListAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	private RTResponse response = null;
	private ArrayList<AirTraveler> travelers = new ArrayList<AirTraveler>();
	final AnnualTicketUsingDetailPage page;
	public PassengerListAdapter2(AnnualTicketUsingDetailPage page,Context context, RTResponse response) {
		this.page = page;
		inflater = LayoutInflater.from(context);
		// The constructor reads response.airTravelers, so response must not be null here.
		travelers = response.airTravelers;
		this.response = response;
	}

	@Override
	public int getCount() {
		return travelers.size();
	}

	@Override
	public Object getItem(int position) {
		return travelers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PassengerViewHolder2 viewHolder;
		// A new row inflates the layout and caches its views in a PassengerViewHolder2 stored as
		// the tag; a recycled row reuses that holder, and the values set below overwrite the
		// recycled row's.
		if (convertView == null) {
			viewHolder = new PassengerViewHolder2(this);

			convertView = inflater.inflate(R.layout.activity_change_refund_ticket_item2,
					null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.change_passenger_item_name);
			viewHolder.typeView = (TextView) convertView
					.findViewById(R.id.change_passenger_item_documenttype);
			viewHolder.docIdView = (TextView) convertView
					.findViewById(R.id.change_passenger_item_documentid2);
			viewHolder.segmentView1 = (TextView) convertView.findViewById(R.id.textView1);
			viewHolder.segmentView2 = (TextView)convertView.findViewById(R.id.textView2);
			viewHolder.segmentView3 = (TextView) convertView.findViewById(R.id.et3);
			viewHolder.segmentView4 = (TextView)convertView.findViewById(R.id.et4);
			viewHolder.flagIcon = (ImageView)convertView.findViewById(R.id.children_flag);
			viewHolder.segmentLayout = (LinearLayout)convertView.findViewById(R.id.et_layout);
			viewHolder.rowLayout = (LinearLayout)convertView.findViewById(R.id.layout_row);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PassengerViewHolder2) convertView.getTag();
		}
		
		
		// The child flag and background depend only on position: every row after the first gets
		// them, and the first row gets the plain background.
		if(position!=0){
			viewHolder.flagIcon.setVisibility(View.VISIBLE);
			viewHolder.rowLayout.setBackgroundResource(R.drawable.passenger_bg_children);
		}
		else{
			viewHolder.flagIcon.setVisibility(View.GONE);
			viewHolder.rowLayout.setBackgroundResource(R.drawable.passenger_bg);
		}
		
		String docTypeNameStr = null;
		
		// PP maps to the passport label and NI or FOID to the ID-card label; any other type clears
		// the text.
		if (travelers.get(position).docType.equals("PP")) {
			docTypeNameStr = page.getString(R.string.passport);
		} else if (travelers.get(position).docType.equals("NI")
				|| travelers.get(position).docType.equals("FOID")) {
			docTypeNameStr = page.getString(R.string.fdt_exchange_idcard);
		} else {
			docTypeNameStr = null;
		}

		viewHolder.typeView.setText(docTypeNameStr);
		viewHolder.docIdView.setText(travelers.get(position).docID);
		// Names are filled only for adult ("ADT"/"0") or child ("CHD"/"1") codes; other codes show
		// no name.
		if (travelers.get(position).passengerTypeCode.equalsIgnoreCase("ADT") || travelers.get(position).passengerTypeCode.equalsIgnoreCase("0")) {
			viewHolder.nameView.setText(travelers.get(position).surname + " "
					+ travelers.get(position).givenName);

		} else if(travelers.get(position).passengerTypeCode.equalsIgnoreCase("CHD") || travelers.get(position).passengerTypeCode.equalsIgnoreCase("1")){
			viewHolder.nameView.setText(travelers.get(position).surname + " "
					+ travelers.get(position).givenName);
		} else {
			viewHolder.nameView.setText(null);
		}
		
		
		if (response != null) {
			
			// The page's selected keys are replaced with a new list for each rendered row, so they
			// end up holding only the most recently rendered row's ticket numbers.
			page.setSelectedKeys(new ArrayList<String>());
			// ticket numbers are keyed by segment index followed by passenger index
			for(int i = 0;i<response.originDestinationOptions.get(0).flightSegments.size();i++){
				String et = response.ets.get(i+""+position);
				// Missing or empty ticket numbers are skipped.
				if(et!=null&&!et.equals("")){
					page.getSelectedKeys().add(et);
				}
			}

			
			

			// When a ticket number exists, only the first one is shown, in segmentView2, with
			// views 3 and 4 hidden.
			if(page.getSelectedKeys().size() != 0){
				viewHolder.segmentLayout.setVisibility(View.VISIBLE);
				viewHolder.segmentView1.setVisibility(View.VISIBLE);
				viewHolder.segmentView2.setVisibility(View.VISIBLE);
				viewHolder.segmentView2.setText(page.getSelectedKeys().get(0));
				viewHolder.segmentView3.setVisibility(View.GONE);
				viewHolder.segmentView4.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

}
