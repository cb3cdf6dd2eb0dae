/*
 * Adapter that draws the member's domestic flight orders, one row per FlightOrder in the list it
 * was given. Each row shows the first segment's departure and arrival cities, looked up by code in
 * the page's airport name map. It also shows that segment's dates and flight number, plus the
 * order's status, amount and a delete button. The list is the page's own orders list, so sorting
 * and deleting on the page show up after notifyDataSetChanged. getView also sets the page's
 * selected order as it binds rows, and OrderDeleteClickListener overwrites that on click.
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
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.FlightOrder;
import com.zentevio.apps.member.bean.FlightSegmentInfo;
import com.zentevio.apps.member.utils.OrderStatusUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderAdapter extends BaseAdapter {

	final DomesticTicketOrderPage page;
	/**
	 * Replaced by the constructor argument, so it is the page's list itself and not a copy.
	 */
	ArrayList<FlightOrder> orders = new ArrayList<FlightOrder>();

	private LayoutInflater inflater;
	private List<FlightSegmentInfo> segments;

	/**
	 * orders is a raw ArrayList expected to hold FlightOrder objects; the context is used only to
	 * obtain the inflater.
	 */
	public FlightOrderAdapter(DomesticTicketOrderPage domesticTicketOrderPage, Context context, ArrayList orders) {
		page = domesticTicketOrderPage;
		inflater = LayoutInflater.from(context);
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an order's id changes when the list is re-sorted or an order
		// is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		// A new row is inflated and given its fixed domestic-ticket icon and label only once. A
		// recycled row keeps those and only fetches its holder from the tag.
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = inflater.inflate(R.layout.item_order_flight, null);
			((ImageView) convertView.findViewById(R.id.flight_type_img)).setBackgroundResource(R.drawable.ht_order_guonei);
			((TextView) convertView.findViewById(R.id.flight_type_label)).setText("国内机票");

			holder.departureCity = (TextView) convertView.findViewById(R.id.departure_city);
			holder.arrivalCity = (TextView) convertView.findViewById(R.id.arrival_city);
			holder.dateText = (TextView) convertView.findViewById(R.id.flight_date);

			holder.statusText = (TextView) convertView.findViewById(R.id.order_status_label);
			holder.amountText = (TextView) convertView.findViewById(R.id.order_amount);
			holder.flightNumber = (TextView) convertView.findViewById(R.id.flight_number);
			holder.actionButton = (TextView) convertView.findViewById(R.id.action_button);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// Kept in a field, so it holds the segments of the row bound last. Every order needs at
		// least one segment, or get(0) throws on an empty list.
		segments = orders.get(position).flightSegmentInfos;

		if (segments.get(0) != null) {
			holder.departureCity.setText((CharSequence) DomesticTicketOrderPage.getAirportNameMap(page).get(segments.get(0).disparture));
			holder.arrivalCity.setText((CharSequence) DomesticTicketOrderPage.getAirportNameMap(page).get(segments.get(0).arrival));

			if (segments.get(0).arrivalDate != null) {
				// With an arrival date the text reads "departure 至 arrival", and every hyphen
				// becomes a dot, so yyyy-MM-dd shows as yyyy.MM.dd.
				holder.dateText.setText((segments.get(0).departureDate + " 至 " + segments.get(0).arrivalDate).replaceAll("-", "."));
			} else {
				holder.dateText.setText(segments.get(0).departureDate.replaceAll("-", "."));
			}
		}
		// OrderStatusUtil turns the status code into display text, using the page as context; the
		// "" prefix turns whatever it returns into a string.
		holder.statusText.setText("" + OrderStatusUtil.domTransforOrderStatus(page, orders.get(position).orderStatus));
		holder.amountText.setText("￥ " + orders.get(position).totalAmount);

		if (segments.get(0) != null) {
			holder.flightNumber.setText("" + segments.get(0).flightNo);

		}

		// 删除订单按钮
		DomesticTicketOrderPage.setSelectedOrder(page, orders.get(position));
		if (DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
				"2")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"8")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"16")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"0")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"1")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"24")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"25")
				|| DomesticTicketOrderPage.getSelectedOrder(page).orderStatus.equals(
						"27")) {
			// INVISIBLE rather than GONE keeps the button's space, so rows keep the same layout.
			holder.actionButton.setVisibility(View.INVISIBLE);
		} else {
			holder.actionButton.setVisibility(View.VISIBLE);
		}
		// A new listener is attached on every bind, so a recycled row acts on the position it now
		// shows, not the one it was first inflated for.
		holder.actionButton.setOnClickListener(new OrderDeleteClickListener(this, position));
		return convertView;
	}
}
