/*
 * Adapts a list of cities to rows showing each name. Each row is inflated once, and its text view
 * is cached in a holder stored as the row's tag.
 */
package com.zentevio.apps.yizhouyou.city;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.City;

import unnamed.SearchCityViewHolder;

/**
 * 城市列表（按首字母排好序的全部城市）
 */
public class SearchCityAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Public and held by reference: setData keeps the caller's list, so later changes to it show
	 * only after notifyDataSetChanged.
	 */
	public List<City> citys = new ArrayList<City>();

	public SearchCityAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<City> citys) {
		// A null list becomes empty, so getCount returns 0 instead of failing.
		this.citys = citys == null ? new ArrayList<City>() : citys;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return citys.size();
	}

	@Override
	public Object getItem(int position) {
		return citys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchCityViewHolder holder;
		// A row is inflated only when none is recycled; a recycled row reuses the holder in its
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_list_item, null);
			holder = new SearchCityViewHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.city_item_name);
			convertView.setTag(holder);
		} else {
			holder = (SearchCityViewHolder) convertView.getTag();
		}
		holder.text.setText(citys.get(position).name);
		return convertView;
	}
}
