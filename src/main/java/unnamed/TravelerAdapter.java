/*
 * List adapter for the travelers in an order reply, drawing each as a card with name, document
 * type and number, plus an electronic ticket number when one exists. The card background and
 * connector icon depend on the row's place in the list, giving a single card or a top, middle or
 * bottom piece. While binding a row, the adapter also collects that traveler's ticket numbers into
 * a list held by the order page. It records the first number in the page's ticket number map under
 * the traveler's full name, so binding a row changes state that the page shares.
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
import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.bean.RTResponse;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class TravelerAdapter extends BaseAdapter {

	final FlightOrderDetailPage orderDetailPage;

	/**
	 * Replaced in the constructor by the reply's own traveler list, which the adapter then reads
	 * directly.
	 */
	private ArrayList<AirTraveler> travelers = new ArrayList<AirTraveler>();

	private LayoutInflater inflater;
	private RTResponse response = null;

	public TravelerAdapter(FlightOrderDetailPage orderDetailPage,
			Context context, RTResponse response) {
		super();
		this.orderDetailPage = orderDetailPage;
		this.inflater = LayoutInflater.from(context);
		// The reply must not be null here, since its traveler list is read at once.
		this.travelers = response.airTravelers;
		this.response = response;
	}

	@Override
	public int getCount() {
		return this.travelers.size();
	}

	@Override
	public Object getItem(int position) {
		return this.travelers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TravelerViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new TravelerViewHolder(this);
			convertView = inflater.inflate(
					R.layout.schedule_new_passenger_item, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.passenger_name_item);
			viewHolder.docTypeView = (TextView) convertView
					.findViewById(R.id.passenger_cert_type_item);
			viewHolder.docIdView = (TextView) convertView
					.findViewById(R.id.passenger_cert_number_item);
			viewHolder.etTitleView = (TextView) convertView
					.findViewById(R.id.pt_ticket_label);
			viewHolder.etView = (TextView) convertView
					.findViewById(R.id.pt_ticket_content);
			viewHolder.spareView = (TextView) convertView
					.findViewById(R.id.can_ticket_label);
			viewHolder.spareValueView = (TextView) convertView
					.findViewById(R.id.can_change_label);
			viewHolder.connectorImage = (ImageView) convertView
					.findViewById(R.id.passenger_item_icon);

			viewHolder.ticketLayout = (LinearLayout) convertView
					.findViewById(R.id.ticket_number_item_content);
			viewHolder.container = (LinearLayout) convertView
					.findViewById(R.id.schedule_order_detail_passenger_item_card_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TravelerViewHolder) convertView.getTag();
		}

		// A lone traveler gets a full card with no connector. Otherwise the first row gets the top
		// piece without a connector, the last row the bottom piece, and rows in between the middle
		// piece. With three travelers, rows 0, 1 and 2 get top, middle and bottom.
		if (this.travelers.size() == 1) {
			viewHolder.connectorImage.setVisibility(View.GONE);
			viewHolder.container
					.setBackgroundResource(R.drawable.order_bg_white);
		} else {
			if (position == this.travelers.size() - 1) {
				viewHolder.connectorImage.setVisibility(View.VISIBLE);
				viewHolder.container
						.setBackgroundResource(R.drawable.order_blow_white);
			} else if (position != 0) {
				viewHolder.connectorImage.setVisibility(View.VISIBLE);
				viewHolder.container
						.setBackgroundResource(R.drawable.order_center_bg_white);
			} else if (position == 0) {
				viewHolder.connectorImage.setVisibility(View.GONE);
				viewHolder.container
						.setBackgroundResource(R.drawable.order_above_white);
			}
		}

		// "PP" maps to the passport text, "NI" to the ID card text, and any other value to the
		// others text.
		String docType = travelers.get(position).docType.equals("PP") ? orderDetailPage.getString(R.string.doc_type_passport)
				: (travelers.get(position).docType.equals("NI") ? orderDetailPage.getString(R.string.doc_type_id_card)
						: orderDetailPage.getString(R.string.doc_type_others));
		viewHolder.docTypeView.setText(docType);
		viewHolder.docIdView.setText(travelers.get(position).docID);

		// The name is set only for type codes ADT, 0, CHD or 1, ignoring case. Any other code
		// leaves the name view as it was, so a recycled view keeps its earlier text.
		if (travelers.get(position).passengerTypeCode.equalsIgnoreCase("ADT")
				|| travelers.get(position).passengerTypeCode
						.equalsIgnoreCase("0")) {
			viewHolder.nameView.setText(travelers.get(position).surname + " "
					+ travelers.get(position).givenName);
		} else if (travelers.get(position).passengerTypeCode
				.equalsIgnoreCase("CHD")
				|| travelers.get(position).passengerTypeCode
						.equalsIgnoreCase("1")) {
			viewHolder.nameView.setText(travelers.get(position).surname + " "
					+ travelers.get(position).givenName);
		}

		if (this.response != null) {
			// 设置ete电子客票号
			FlightOrderDetailPage.setTicketNumbers(orderDetailPage, new ArrayList<String>());
			for (int i = 0; i < this.response.originDestinationOptions.get(0).flightSegments
					.size(); i++) {
				// Ticket numbers are keyed by segment index followed by row position, so segment 1
				// of row 0 uses "10". Each segment of the first option is checked, and missing or
				// empty entries are skipped.
				String v = response.ets.get(String.valueOf(i)+String.valueOf(position));
				if (null != v && !v.equals("")) {
					 FlightOrderDetailPage.getTicketNumbers(orderDetailPage).add(v);
				}
			}

			// With at least one number, the ticket section shows the first number and the spare
			// labels are hidden. With none, the views keep their current visibility.
			if (FlightOrderDetailPage.getTicketNumbers(orderDetailPage).size() != 0) {
				viewHolder.ticketLayout.setVisibility(View.VISIBLE);
				viewHolder.etTitleView.setVisibility(View.VISIBLE);
				viewHolder.etView.setVisibility(View.VISIBLE);
				viewHolder.etView.setText(FlightOrderDetailPage.getTicketNumbers(orderDetailPage).get(0));
				viewHolder.spareView.setVisibility(View.GONE);
				viewHolder.spareValueView.setVisibility(View.GONE);
				// The first ticket number is stored under "surname givenName", replacing any
				// earlier entry for the same name.
				FlightOrderDetailPage.getTicketNumberMap(orderDetailPage).put(travelers.get(position).surname+" "+travelers.get(position).givenName, FlightOrderDetailPage.getTicketNumbers(orderDetailPage).get(0));
				LogUtils.d("你"+ travelers.get(position).surname+" "+travelers.get(position).givenName+"我"+ FlightOrderDetailPage.getTicketNumbers(orderDetailPage).get(0));
			}
		}
		return convertView;
	}
}
