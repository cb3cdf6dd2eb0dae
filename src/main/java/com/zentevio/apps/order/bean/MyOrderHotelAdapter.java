/*
 * Fills a list view with hotel order rows. getView inflates a shared order-row layout once per
 * recycled view and caches its text views in a HotelOrderViewHolder stored as the view's tag. It
 * then fills status, price, hotel name, date and room count from the HotelListBean at that
 * position. The items list belongs to the caller and is extended by addData. Each row's refund
 * button gets a HotelOrderDeleteListener holding this adapter, that row's bean and its position.
 */
package com.zentevio.apps.order.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseConfig;

import java.util.List;

import unnamed.HotelOrderDeleteListener;
import unnamed.HotelOrderViewHolder;

public class MyOrderHotelAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private static final int maxItems = 5;
	private Context context;
	private List<HotelListBean>  items;

	/**
	 * Static accessors expose the item list and context to code outside the class.
	 */
	public static List getItems(MyOrderHotelAdapter adapter) {
		return adapter.items;
	}

	public static Context getContext(MyOrderHotelAdapter adapter) {
		return adapter.context;
	}

	public MyOrderHotelAdapter(Context context,List<HotelListBean> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context=context;
	}
	
	/**
	 * Appends into the same list object the constructor received, so the caller's list grows too;
	 * a null argument is ignored, and no notifyDataSetChanged call is made here.
	 */
	public void addData(List<HotelListBean> items){
		if(items != null)
			this.items.addAll(items);
	}
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final HotelListBean model = items.get(position);
		HotelOrderViewHolder cache = null;
		// The icon, the title and the hidden nslt and lno views are set only at inflation, since
		// they are the same for every hotel row and survive recycling.
		if (view == null) {
			cache = new HotelOrderViewHolder(this, null);
			view = inflater.inflate(R.layout.common_order_new_list_item, null);
			ImageView icon=(ImageView) view.findViewById(R.id.icon);
			icon.setBackgroundResource(R.drawable.order_category_item3);
			TextView title=(TextView) view.findViewById(R.id.title);
			title.setText("酒店订单");
			cache.statusText = (TextView) view.findViewById(R.id.tvStatus);
			cache.priceText = (TextView) view.findViewById(R.id.tvPrice);
			cache.nameText = (TextView) view.findViewById(R.id.flightDetail);
			view.findViewById(R.id.nslt).setVisibility(View.GONE);
			view.findViewById(R.id.lno).setVisibility(View.GONE);
			cache.timeText= (TextView) view.findViewById(R.id.tvtime);
			cache.contentText=(TextView) view.findViewById(R.id.tvContent);
			cache.refundButton=(TextView) view.findViewById(R.id.refundBtn);
			view.setTag(cache);
		} else {
			cache = (HotelOrderViewHolder) view.getTag();
		}
		
		HotelListBean block = items.get(position);
		
		// A usable showStatus wins over status: a number is looked up in the parallel arrays
		// HotelYLStatus and HotelYLStatusStr, and only a matching entry sets the text; text that
		// is not a number is shown as it is.
		if(block.showStatus!=null&&!block.showStatus.equals("")&&!block.showStatus.equals("null")){
			try {
				long status=Long.parseLong(block.showStatus);
				for(int j=0;j<BaseConfig.HotelYLStatus.length;j++){
					if(BaseConfig.HotelYLStatus[j]==status){
						cache.statusText.setText(BaseConfig.HotelYLStatusStr[j]);
					}	
				}
			} catch (NumberFormatException e) {
				cache.statusText.setText(block.showStatus);
			}
			
		}else{
			// Without showStatus, the two-digit status code picks a fixed label, and any other
			// code shows the error label.
			if(block.status.equals("01")){
				cache.statusText.setText("已完成");
			}else if(block.status.equals("02")){
				cache.statusText.setText("预订失败");
			}else if(block.status.equals("03")){
				cache.statusText.setText("已取消");
			}else if(block.status.equals("04")){
				cache.statusText.setText("取消失败");
			}else{
				cache.statusText.setText("错误");
			}
		}
		
		
		cache.priceText.setText("\uffe5" + block.total);
		cache.nameText.setText(block.name);
		cache.timeText.setText("");
		String dateRange = "";
		// Appending an empty string turns a null date into the text null, which splits into one
		// part and leaves dateRange empty; three dash-separated parts such as yyyy-mm-dd become
		// mm.dd.
		String[] dateParts = (block.date + "").split("-");
		dateRange = "";
		if(dateParts != null && dateParts.length == 3){
			dateRange = dateParts[1] + "." + dateParts[2];
		}

		cache.contentText.setText( dateRange + " "+ block.count+"间");
		cache.refundButton.setVisibility(View.VISIBLE);
		cache.refundButton.setOnClickListener(new HotelOrderDeleteListener(this,model,position));
		
		return view;
	}
}
