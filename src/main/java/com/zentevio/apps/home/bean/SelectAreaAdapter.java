/*
 * Adapts a list of GbsAreaBean into text rows showing each area name and its country count. It
 * highlights at most one row, chosen by setSelectItem. getCount treats a null list as empty, while
 * getView reads the list directly. Rows are recycled through the static Holder kept in each view's
 * tag.
 */
package com.zentevio.apps.home.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;

import java.util.List;

public class SelectAreaAdapter extends BaseAdapter{

	public List<GbsAreaBean> areas;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Positions start at 0, so -1 means no row is highlighted until setSelectItem is called.
	 */
	private int selectedPosition = -1;// 选中的位置
	
	public SelectAreaAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public void setData(List<GbsAreaBean> areas){
		this.areas = areas;
	}
	
	@Override
	public int getCount() {
		return areas==null?0:areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			Holder holder = new Holder(this);
			convertView = inflater.inflate(R.layout.view_area_item, null);
			holder.tv = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}
		
		Holder holder = (Holder) convertView.getTag();
		// Two leading spaces pad the text, so an area named Europe with 12 countries reads "
		// Europe (12)".
		holder.tv.setText("  "+areas.get(position).getAreaName()+" ("+areas.get(position).getCountryNum()+")");
				
		// Both branches set the text colour and background, so a recycled view never keeps another
		// row's highlight.
		if (position==selectedPosition) {
			holder.tv.setTextColor(Color.WHITE);
			holder.tv.setBackgroundColor(Color.GRAY);
		} else {
			holder.tv.setTextColor(Color.BLACK);
			holder.tv.setBackgroundResource(R.drawable.widgetselectwindowcellselected);
		}
		return convertView;
	}
	
	/**
	 * Only the index is stored; the list is not refreshed here, so the new highlight shows on the
	 * next getView calls.
	 */
	public void setSelectItem(int selectItem) {
		this.selectedPosition = selectItem;
	}

	/**
	 * Static holder that keeps the owning adapter and the row's text view.
	 */
	public static class Holder {
		final SelectAreaAdapter adapter;
		public TextView tv;
		public Holder(SelectAreaAdapter adapter) {
			this.adapter = adapter;
		}
	}

}
