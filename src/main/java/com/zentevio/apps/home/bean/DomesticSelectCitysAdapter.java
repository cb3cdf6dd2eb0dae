/*
 * Adapts a list of City entries into rows of a ListView, with a letter header and a location
 * marker on each row. setData only stores the list. getView then lays out each row from that list,
 * from the row just above it, and from the shared AppData.nowcityName. getCount treats a null list
 * as empty, but getItem and getView expect setData to have supplied a list first.
 */
package com.zentevio.apps.home.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.City;

import java.util.List;

import unnamed.DomesticCityViewHolder;

public class DomesticSelectCitysAdapter extends BaseAdapter{

	public List<City> citys;
	private Context context;
	private LayoutInflater inflater;
	public String flag;
	
	public DomesticSelectCitysAdapter(Context context,String flag) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.flag = flag;
	}
	
	public void setData(List<City> citys){
		this.citys = citys;
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows, so the list can be shown before setData is called.
		return citys==null?0:citys.size();
	}

	@Override
	public Object getItem(int position) {
		return citys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their holder in the view tag, so only new rows inflate and look up
		// their child views. Because rows are reused, every branch below sets visibility
		// explicitly; otherwise a header or marker could carry over from a previous row.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.domestic_list_city_item, null);
			DomesticCityViewHolder holder = new DomesticCityViewHolder(this);
			holder.cityCodeView = (TextView) convertView.findViewById(R.id.cityCode);
			holder.cityNameView = (TextView) convertView.findViewById(R.id.cityName);
			holder.cityImageView = (ImageView) convertView.findViewById(R.id.gpsimage);
			convertView.setTag(holder);
		}

		DomesticCityViewHolder holder = (DomesticCityViewHolder) convertView.getTag();
		holder.cityCodeView.setText(citys.get(position).name);//城市名,不是英文
		String cityCode = citys.get(position).firstchar;
		// Row 0 has no predecessor, so a single space stands in as the previous letter and the
		// first row always gets a header. For example, letters A, A, B show headers on rows 0 and
		// 2 only.
		String lastCode = " ";
		if((position-1)>=0){
			lastCode = citys.get(position-1).firstchar;
		}
		if(!lastCode.equals(cityCode)){
			holder.cityNameView.setVisibility(View.VISIBLE);
			holder.cityNameView.setText(cityCode);
		}else {
			holder.cityNameView.setVisibility(View.GONE);
		}
		// An empty located-city name hides every marker. Otherwise the row matches when either
		// name contains the other, so "Paris" and "Paris City" both match.
		if (!AppData.nowcityName.equals("")) {
			if (citys.get(position).name.contains(AppData.nowcityName)
					|| AppData.nowcityName.contains(citys.get(position).name)) {
				holder.cityImageView.setVisibility(View.VISIBLE);
			} else {
				holder.cityImageView.setVisibility(View.GONE);
			}
		}else {
			holder.cityImageView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
