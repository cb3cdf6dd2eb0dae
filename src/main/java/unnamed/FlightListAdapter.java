/*
 * Renders the activity's filtered flight options as list rows. The row count comes from that live
 * list, which LoadFlightsTask clears, refills and sorts before calling notifyDataSetChanged. Each
 * getView fills a fresh row from the option at that position. A row spans from the first segment
 * to the last only when there are exactly two segments. Price and seat text come from the first
 * segment's first pricing info, and annual mode hides both.
 */
package unnamed;

import com.zentevio.apps.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.bean.PricingInfo;
import com.zentevio.apps.utils.DateUtils;

import java.util.List;

public class FlightListAdapter extends BaseAdapter {

    final FlightListActivity activity;

    public FlightListAdapter(FlightListActivity owner) {
        this.activity = owner;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so replacing or refilling the activity's list followed
        // by notifyDataSetChanged is enough to refresh the rows.
        return activity.getFilteredOptions().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row without a parent and fills every view from scratch; the
        // view passed in is not used.
        View root = activity.getInflater().inflate(R.layout.flight_list_item_layout, null);
        TextView departTime = (TextView) root.findViewById(R.id.departTime);
        TextView arriveTime = (TextView) root.findViewById(R.id.arriveTime);
        TextView transferTips = (TextView) root.findViewById(R.id.transfer_tips);
        TextView departAirport = (TextView) root.findViewById(R.id.departAirport);
        TextView arriveAirport = (TextView) root.findViewById(R.id.arriveAirport);
        TextView flightNumber = (TextView) root.findViewById(R.id.flightNumber);
        TextView airType = (TextView) root.findViewById(R.id.plane_type);
        TextView timeCost = (TextView) root.findViewById(R.id.costTime);
        TextView flightPrice = (TextView) root.findViewById(R.id.price);
        TextView remain = (TextView) root.findViewById(R.id.remain);
        TextView flightCode = (TextView) root.findViewById(R.id.flight_code);
        TextView classType = (TextView) root.findViewById(R.id.class_type);
        TextView cabinNum = (TextView) root.findViewById(R.id.cabinNum);// 显示剩余机票张数

        // Each option must hold at least one segment, since the first one is read unconditionally.
        List<FlightSegment> segmentList = activity.getFilteredOptions().get(position).flightSegments;
        FlightSegment firstSegment = segmentList.get(0);
        // The defaults describe a direct flight; the two-segment branch overwrites the arrival
        // date, time, airport and end time with the second segment's values.
        FlightSegment lastSegment = firstSegment;
        String startDate = firstSegment.departureDateTime;
        String endDate = firstSegment.arrivalDateTime;
        String startDateStr = DateUtils.getDateFromDateTime(firstSegment.departureDateTime);
        String arrivalDateStr = DateUtils.getDateFromDateTime(firstSegment.arrivalDateTime);
        String startTimeStr = DateUtils.getTimeFromDateTime(firstSegment.departureDateTime);
        String arrivalTimeStr = DateUtils.getTimeFromDateTime(firstSegment.arrivalDateTime);

        String departAirportCode = firstSegment.departureAirportCode;
        String arrivalAirportCode = firstSegment.arrivalAirportCode;
        // Only exactly two segments count as a connection; any other count is shown from the first
        // segment alone. For two segments, the departure comes from segment one and the arrival
        // from segment two, and the class label is hidden.
        if (segmentList.size() == 2) {
            lastSegment = segmentList.get(1);
            arrivalDateStr = DateUtils.getDateFromDateTime(lastSegment.arrivalDateTime);
            arrivalTimeStr = DateUtils.getTimeFromDateTime(lastSegment.arrivalDateTime);
            arrivalAirportCode = lastSegment.arrivalAirportCode;
            endDate = lastSegment.arrivalDateTime;

            transferTips.setVisibility(View.VISIBLE);
            classType.setVisibility(View.GONE);
            airType.setText("");
            flightNumber.setText(firstSegment.airline + firstSegment.flightNumber
                    + "/" + lastSegment.airline + lastSegment.flightNumber);//非直达航班，隐藏机型，显示为HU19/CX1234
        } else {
            transferTips.setVisibility(View.GONE);
            classType.setVisibility(View.VISIBLE);
            airType.setText(firstSegment.airEquipType);//直达航班，显示机型
            flightNumber.setText(firstSegment.airline + firstSegment.flightNumber);
        }

        departTime.setText(startTimeStr);
        arriveTime.setText(arrivalTimeStr);
        if (!startDateStr.equals(arrivalDateStr))
            arriveTime.setText(arrivalTimeStr);

        // The departure airport code is turned into a display name by the activity's global utils.
        departAirport.setText(activity.getGlobalUtils().getAirportName(departAirportCode));

        // With no pricing infos, the arrival airport, price and seat count keep their inflated
        // contents, so even the arrival airport name is filled only for priced flights.
        if (firstSegment.pricingInfos.size() > 0) {

            PricingInfo pricingInfo = firstSegment.pricingInfos.get(0);

            arriveAirport.setText(activity.getGlobalUtils().getAirportName(arrivalAirportCode));

            // A null or empty currency code blanks the price. Otherwise one-way rows show
            // converted currency plus amount, and every other trip type adds the total-price label
            // in front.
            if (pricingInfo.currencyCode != null && !pricingInfo.currencyCode.equals("")) {
                if (activity.getTripType().equals("oneway")) {
                    flightPrice.setText(activity.getGlobalUtils().transferCurrencyCode(pricingInfo.currencyCode) + pricingInfo.amount);
                }
                else {
                    flightPrice.setText((activity.getString(R.string.total_price)) + activity.getGlobalUtils().transferCurrencyCode(pricingInfo.currencyCode) + pricingInfo.amount);
                }
            } else {
                flightPrice.setText("");
            }

            // The seat count shown is derived from the first pricing info's booking quantity by
            // the global utils.
            cabinNum.setText(activity.getGlobalUtils().getCabinNum(activity, pricingInfo.resBookDesigQuantity));
        }
        remain.setText("无数据");

        // The class text comes from the activity's current class type, not from the flight, so
        // every row shows the same class.
        classType.setText(activity.getGlobalUtils().getClassTypeText(activity, activity.getClassType()));

        // For a connection, endDate is the second segment's arrival, so the total time spans from
        // the first departure through the layover to the final arrival.
        timeCost.setText(activity.getString(R.string.total_time) + DateUtils.timeSubtract(activity, startDate, endDate, "yyyy-MM-dd HH:mm"));

        // In annual mode, price and seat count are still filled in above but then hidden.
        if (activity.isAnnual()) {
            flightPrice.setVisibility(View.GONE);
            cabinNum.setVisibility(View.GONE);
        }

        return root;
    }

}
