/*
 * Binds the page's orders to rows of the history_order layout. Each row shows airport names, the
 * departure date, status text, currency with amount, the first flight number and a delete button.
 * Row views are cached in OrderViewHolder2 through setTag. Each bind attaches a fresh
 * OrderDeleteClickListener2 carrying that row's order and index.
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
import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.FlightsOfOrder;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;
import com.zentevio.apps.member.utils.OrderStatusUtil;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Flights of the row currently being bound; this is overwritten on every getView call.
     */
    private ArrayList<FlightsOfOrder> currentFlights;
    /**
     * The constructor replaces this with the list it is given and keeps that reference, so changes
     * to that list appear once notifyDataSetChanged is called.
     */
    private ArrayList<OrderList4PassengerInfo> orders = new ArrayList<OrderList4PassengerInfo>();
    final TicketOrderPage page;

    public OrderListAdapter(TicketOrderPage ticketorderpage, Context ctx, ArrayList data) {
        super();
        page = ticketorderpage;
        context = ctx;
        inflater = LayoutInflater.from(context);
        orders = data;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int index) {
        return orders.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        OrderViewHolder2 viewHolder = null;
        if (convertView == null) {
            viewHolder = new OrderViewHolder2(this);
            // The row is inflated without a parent. The type icon and label are set only on first
            // inflation, since they are the same for every row.
            convertView = inflater.inflate(R.layout.history_order, null);

            ((ImageView) convertView.findViewById(R.id.planeOrderTypeImageView)).setBackgroundResource(R.drawable.ic_cn);
            ((TextView) convertView.findViewById(R.id.planeOrderTypeImageView_textView)).setText("国际机票");

            viewHolder.departureText = (TextView) convertView.findViewById(R.id.depature_city);
            viewHolder.arrivalText = (TextView) convertView.findViewById(R.id.arrive_city);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.date_departure);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.orderStatusTextView);
            viewHolder.amountText = (TextView) convertView.findViewById(R.id.amountTextView);
            viewHolder.flightNoText = (TextView) convertView.findViewById(R.id.flightNoTextView);
            viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.deleteButton);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder2) convertView.getTag();
        }

        String departureCity = "";
        String arriveCity = "";
        currentFlights = orders.get(index).lstFlightOfOrder;

        // A oneway order with one flight shows that flight's endpoints. With more flights it uses
        // the first departure and the second arrival: segments A to B and B to C show A and C.
        if (orders.get(index).tripType.equalsIgnoreCase("oneway")) {
            if (orders.get(index).lstFlightOfOrder.size() == 1) {
                departureCity = currentFlights.get(0).departureAirport;
                arriveCity = currentFlights.get(0).arrivalAirport;

            } else {
                departureCity = currentFlights.get(0).departureAirport;
                arriveCity = currentFlights.get(1).arrivalAirport;
            }

        } else if (orders.get(index).tripType.equalsIgnoreCase("roundtrip")) {
            // A roundtrip with exactly two flights shows the first flight's endpoints; any other
            // count uses the first departure and the second arrival.
            if (orders.get(index).lstFlightOfOrder.size() == 2) {
                departureCity = currentFlights.get(0).departureAirport;
                arriveCity = currentFlights.get(0).arrivalAirport;

            } else {
                departureCity = currentFlights.get(0).departureAirport;
                arriveCity = currentFlights.get(1).arrivalAirport;
            }
        } else if (orders.get(index).tripType.equalsIgnoreCase("")) {

        }
        // Other trip types leave both codes empty. If a lookup throws, both texts are left
        // unchanged.
        try {
            // 显示订单起止机场名称
            viewHolder.departureText.setText(TicketOrderPage.getAirportUtils(page).getAirportName(departureCity));
            viewHolder.arrivalText.setText(TicketOrderPage.getAirportUtils(page).getAirportName(arriveCity));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each order needs at least one flight, because get(0) supplies the date and the flight
        // number. Dashes in the date become dots, and the date is cleared on failure.
        if (currentFlights.get(0) != null) {
            try {
                String date = currentFlights.get(0).departureDate + "";
                viewHolder.dateText.setText(date.replaceAll("-", "."));
            } catch (Exception e) {
                viewHolder.dateText.setText("");
                e.printStackTrace();
            }
        }

        // The status text is stored on the page through setSelectedMemberId and read straight back
        // for display.
        TicketOrderPage.setSelectedMemberId(page, OrderStatusUtil.transformOrderStatus(page, orders.get(index).orderStatus));
        viewHolder.statusText.setText(TicketOrderPage.getSelectedMemberId(page));
        viewHolder.amountText.setText(orders.get(index).currencyType + " "
                + orders.get(index).payAmount);

        final OrderList4PassengerInfo info = orders.get(index);
        viewHolder.flightNoText.setText(currentFlights.get(0).flightNo + "");
        // 订单状态为00、06、07、08、10、24、25、27时不可删除
        if (info.orderStatus.equals("00") || info.orderStatus.equals("06")
                || info.orderStatus.equals("07") || info.orderStatus.equals("08")
                || info.orderStatus.equals("10") || info.orderStatus.equals("24")
                || info.orderStatus.equals("25") || info.orderStatus.equals("27")) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        // A new listener per bind ties the button to this row's current order, even when the view
        // is recycled.
        viewHolder.deleteButton.setOnClickListener(new OrderDeleteClickListener2(this, info, index));

        return convertView;
    }

}
