/*
 * Binds a list of HotelBean rows to a ListView, each row showing the bean's itemLabel and
 * itemContent in two TextViews of one inflated item layout; rows are recycled through a
 * DialogViewHolder stored as the row view's tag.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.HotelBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogViewHolder;

public class HotelDialogAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HotelBean> hotels;
	private Context context;

	public HotelDialogAdapter(Context ctx, List<HotelBean> hotels) {
		this.inflater = LayoutInflater.from(ctx);
		this.hotels = hotels;
		this.context = ctx;
	}

	/**
	 * Returns a new ArrayList holding the same HotelBean references in the same order, or null
	 * when no list was given.
	 */
	public ArrayList<HotelBean> getData() {
		ArrayList<HotelBean> result = new ArrayList<HotelBean>();
		if (hotels != null) {
			for (int i = 0; i < hotels.size(); i++) {
				result.add(hotels.get(i));
			}
		} else {
			return null;
		}
		return result;
	}

	/**
	 * A null list counts as empty, so the ListView shows no rows instead of failing.
	 */
	public int getCount() {
		return hotels == null ? 0 : hotels.size();
	}

	public void setData(List<HotelBean> entityList) {
		this.hotels = entityList;
	}

	public Object getItem(int position) {
		return hotels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DialogViewHolder vh = null;
		// Only a fresh row inflates the layout and looks up its two TextViews; a recycled
		// convertView reuses the holder kept in its tag.
		if (convertView == null) {
			vh = new DialogViewHolder(this, null);
			convertView = inflater.inflate(R.layout.yizy_hotel_dialog_item,
					null);
			vh.labelView = (TextView) convertView
					.findViewById(R.id.yizy_hotel_dialog_item_label);
			vh.contentView = (TextView) convertView
					.findViewById(R.id.yizy_hotel_dialog_item_content);
			convertView.setTag(vh);
		} else {
			vh = (DialogViewHolder) convertView.getTag();
		}
		HotelBean bean = hotels.get(position);
		vh.labelView.setText(bean.itemLabel);
		vh.contentView.setText(bean.itemContent);
		return convertView;
	}
}
