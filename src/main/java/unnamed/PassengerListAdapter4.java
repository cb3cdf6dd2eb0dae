/*
 * Lists an order's passengers on the flight order detail page, one recycled row per passenger.
 * Each row is filled with certificate, name, insurance and ticket details from the
 * OrderDetailResponse given at construction. Each getView call also rebuilds the page's shared
 * list of non-empty ticket numbers from tktInfos. That list is therefore current only after at
 * least one row has been drawn.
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
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.bean.OrderDetailResponse;
import com.zentevio.apps.member.bean.OrderInsure;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PassengerListAdapter4 extends BaseAdapter
{
  final DomesticFlightOrderDetailPage page;
  private LayoutInflater inflater;
  private OrderDetailResponse detailResponse = null;
  private List<PassengerInfo> passengers = new ArrayList();
  
  /**
   * The field passengers is pointed at the detail's own passenger list, not a copy, so getCount
   * and getItem follow that list.
   */
  public PassengerListAdapter4(DomesticFlightOrderDetailPage activity, Context context, OrderDetailResponse detail) {
	  page = activity;
    inflater = LayoutInflater.from(context);
    passengers = detail.passengerInfos;
    detailResponse = detail;
  }
  
  public int getCount()
  {
    return passengers.size();
  }
  
  public Object getItem(int position)
  {
    return passengers.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    PassengerViewHolder4 holder;
    // A new row is inflated and its views are looked up once, then kept in the row's tag. A
    // recycled convertView reuses that holder, so only the data below is rebound.
    if (convertView == null)
    {
      holder = new PassengerViewHolder4(this);
      convertView = inflater.inflate(R.layout.schedule_new_passenger_item, null);
      holder.nameView = ((TextView)convertView.findViewById(R.id.passenger_name_item));
      holder.certTypeView = ((TextView)convertView.findViewById(R.id.passenger_cert_type_item));
      holder.certNoView = ((TextView)convertView.findViewById(R.id.passenger_cert_number_item));
      holder.ticketLabel = ((TextView)convertView.findViewById(R.id.pt_ticket_label));
      holder.ticketNumberView = ((TextView)convertView.findViewById(R.id.pt_ticket_content));
      holder.changeView = ((TextView)convertView.findViewById(R.id.can_ticket_label));
      holder.refundView = ((TextView)convertView.findViewById(R.id.can_change_label));
      holder.icon = ((ImageView)convertView.findViewById(R.id.passenger_item_icon));
      holder.ticketLayout = ((LinearLayout)convertView.findViewById(R.id.ticket_number_item_content));
      holder.cardLayout = ((LinearLayout)convertView.findViewById(R.id.schedule_order_detail_passenger_item_card_layout));
      holder.insuranceLayout = ((LinearLayout)convertView.findViewById(R.id.passenger_item_insurance_item));
      convertView.setTag(holder);
    }
    else
    {
      holder = (PassengerViewHolder4)convertView.getTag();
    }
    PassengerInfo passenger = passengers.get(position);
    holder.certTypeView.setText(GlobalUtils.certNoToCertName(page, passenger.certType) + ":");
    holder.certNoView.setText(passenger.certNo);
    // The single-row case is tested first because one passenger is both first and last. Example
    // with three passengers: position 0 gets the top background and no icon, 1 gets the centre
    // background with the icon, and 2 gets the bottom background with the icon.
    if (passengers.size() == 1)
    {
      holder.icon.setVisibility(View.GONE);
      holder.cardLayout.setBackgroundResource(R.drawable.order_bg_white);
    }
    else if (position == passengers.size() - 1)
    {
      holder.icon.setVisibility(View.VISIBLE);
      holder.cardLayout.setBackgroundResource(R.drawable.order_blow_white);
    }
    else if (position != 0)
    {
      holder.icon.setVisibility(View.VISIBLE);
      holder.cardLayout.setBackgroundResource(R.drawable.order_center_bg_white);
    }
    else if (position == 0)
    {
      holder.icon.setVisibility(View.GONE);
      holder.cardLayout.setBackgroundResource(R.drawable.order_above_white);
    }
    // Both passenger types set the same name, and any other type does too.
    if (passengers.get(position).passagerType.equalsIgnoreCase("0")) {
      holder.nameView.setText(passenger.passengerName);
    } else if (passengers.get(position).passagerType.equalsIgnoreCase("1")) {
      holder.nameView.setText(passenger.passengerName);
    } else {
      holder.nameView.setText(passenger.passengerName);
    }
    // A recycled row still holds the insurance lines of the passenger drawn before. They are
    // cleared first so this passenger's lines are not added after them.
    holder.insuranceLayout.removeAllViews();
    if ((passenger.orderInsures != null) && (!passenger.orderInsures.isEmpty()))
    {
      LogUtils.d("保险列表：" + passenger.orderInsures.size());
      for (OrderInsure insure : passenger.orderInsures)
      {
        // Each insurance entry gets its own inflated line, showing its type name and its count
        // followed by a unit suffix.
        View layout = page.getLayoutInflater().inflate(R.layout.member_passenger_insure_layout, null);
        TextView insureName = (TextView)layout.findViewById(R.id.insurance_item_insurance_type_name);
        TextView insureCount = (TextView)layout.findViewById(R.id.insurance_item_insurance_count);
        LogUtils.d("保险名称：" + insure.insureTypeName);
        insureName.setText(insure.insureTypeName + ":");
        insureCount.setText(insure.insureCount + "份");
        holder.insuranceLayout.addView(layout);
      }
      holder.insuranceLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.insuranceLayout.setVisibility(View.GONE);
      LogUtils.d("保险列表：空");
    }
    // The page's ticket-number list is replaced with a fresh one on every row bind, so numbers do
    // not pile up across rows. Entries with a null or empty number are skipped.
    DomesticFlightOrderDetailPage.setTktNumbers(page, new ArrayList<String>());
    for (int i = 0; i < detailResponse.tktInfos.size(); i++)
    {
      String ticketNo = detailResponse.tktInfos.get(i).tktNumber;
      if ((ticketNo != null) && (!ticketNo.equals("")))
        DomesticFlightOrderDetailPage.getTktNumbers(page).add(ticketNo);
    }
    // A row shows its passenger's first ticket: ticketBeans runs in tktInfos' order and names each
    // ticket's passenger, as the refund page groups them. A passenger without a ticket entry gets
    // an empty ticket number.
    int ticket = -1;
    // The loop ends at the first match because ticket is no longer below zero. A null passenger
    // name never matches.
    for (int i = 0; (ticket < 0) && (i < detailResponse.ticketBeans.size()); i++)
    {
      if ((passenger.passengerName != null) && passenger.passengerName.equals(detailResponse.ticketBeans.get(i).passengerName))
        ticket = i;
    }
    // With a match, the ticket row and its number are shown and the change and refund labels are
    // hidden. Otherwise only the number text is cleared, and the visibilities stay as the row had
    // them.
    if (ticket >= 0)
    {
      holder.ticketLayout.setVisibility(View.VISIBLE);
      holder.ticketLabel.setVisibility(View.VISIBLE);
      holder.ticketNumberView.setVisibility(View.VISIBLE);
      holder.ticketNumberView.setText(detailResponse.tktInfos.get(ticket).tktNumber);
      holder.changeView.setVisibility(View.GONE);
      holder.refundView.setVisibility(View.GONE);
    }
    else
    {
      holder.ticketNumberView.setText("");
    }
    return convertView;
  }
}
