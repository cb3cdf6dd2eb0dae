/*
 * List adapter that draws one row per cabin held by the cabin list activity, reading that list on
 * every call instead of keeping a copy. Each row's views are found once and kept in a
 * CabinViewHolder stored as the view's tag. Two child views get the row position as a tag plus a
 * listener that reads it back: the select layout opens the ticket rule and the rules button runs
 * the login-gated cabin selection.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.schedule.bean.CabinInfo;

public class CabinListAdapter extends BaseAdapter {
	
	final DomesticFlightCabinListActivity activity;
	
	public CabinListAdapter(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count follows the activity's current list, so the caller must call
		// notifyDataSetChanged after changing that list.
		return DomesticFlightCabinListActivity.getCabinInfos(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Shared by all calls and reassigned on every getView, so it is only valid within one call.
	 */
	private CabinViewHolder holder;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final CabinInfo cabinInfo = DomesticFlightCabinListActivity.getCabinInfos(activity).get(position);
		// A recycled row already carries its holder in its tag, so inflation and findViewById
		// happen only for new rows.
		if (view == null) {
			view = DomesticFlightCabinListActivity.getLayoutInflater(activity).inflate(R.layout.domestic_flight_cabin_item, null);
			holder = new CabinViewHolder(this);
			holder.cabinName = (TextView) view.findViewById(R.id.cabin_name);
			holder.discount = (TextView) view.findViewById(R.id.discount);
			holder.status = (TextView) view.findViewById(R.id.status);
			holder.selectLayout = (LinearLayout) view.findViewById(R.id.selectLayout);
			holder.noDataText = (TextView) view.findViewById(R.id.text_no_data);
			holder.backPrice = (TextView) view.findViewById(R.id.back_price);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.rulesButton = (Button) view.findViewById(R.id.rulesButton);
			view.setTag(holder);
		} else {
			holder = (CabinViewHolder) view.getTag();
		}
		holder.discount.setText(cabinInfo.getDiscount());
		holder.status.setText(DomesticFlightCabinListActivity.getApiHelper(activity).getCabinNum(activity, cabinInfo.getStatus()));
		holder.noDataText.setText("无数据");
		// Rows whose product code is "LJ" hide the cash-back amount and take their name from a
		// string resource chosen by cabin type ("1" or anything else). Other rows show cash-back
		// only when the back price is neither null nor empty, and join the cabin text with the
		// seat code.
		if (!cabinInfo.getProductCode().equals("LJ")) {
			// 显示返现金额
			if (cabinInfo.getBackPrice() != null&& !cabinInfo.getBackPrice().equals("")) {
				holder.backPrice.setVisibility(View.VISIBLE);
				holder.backPrice.setText("返￥" + cabinInfo.getBackPriceStr());
			} else {
				holder.backPrice.setVisibility(View.GONE);
			}
			holder.cabinName.setText(cabinInfo.getCabinText()+ cabinInfo.getSeatcode());
		} else {
			// 隐藏返现金额
			holder.backPrice.setVisibility(View.GONE);
			if (cabinInfo.getCabinType().equals("1"))
				holder.cabinName.setText(activity.getString(R.string.bookticket_jungin));
			else
				holder.cabinName.setText(activity.getString(R.string.bookticket_janggin));
		}
		holder.price.setText("￥" + cabinInfo.getFprice());
		// Tags are rewritten on each bind, so a recycled view reports its current position and not
		// the one it was first built for.
		holder.selectLayout.setTag(Integer.valueOf(position));
		holder.selectLayout.setOnClickListener(new TicketRuleClickListener(this));
		holder.rulesButton.setTag(Integer.valueOf(position));
		holder.rulesButton.setOnClickListener(new CabinSelectClickListener(this));
		return view;
	}

}
