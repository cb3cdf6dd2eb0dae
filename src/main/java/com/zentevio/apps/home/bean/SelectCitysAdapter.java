/*
 * Adapts a list of City entries into single-text rows. When a flag is set, each row's background
 * shows whether its city id matches a code in the shared AppData.gonglueCitysBeans list. setData
 * only stores the list. getView does a linear scan of the shared list for every row, so the cost
 * per row grows with that list's length. An empty flag skips the background step completely.
 */
package com.zentevio.apps.home.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import unnamed.SelectCityViewHolder;

public class SelectCitysAdapter extends BaseAdapter{

	public List<City> citys;
	private Context context;
	private LayoutInflater inflater;
	public String flag;
	public SelectCitysAdapter(Context context,String flag) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.flag = flag;
	}
	
	public void setData(List<City> citys){
		this.citys = citys;
	}
	
	@Override
	public int getCount() {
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
		// New rows inflate the layout and cache the text view in a holder stored in the tag;
		// recycled rows reuse that holder.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.domestic_list_city_item, null);
			SelectCityViewHolder holder = new SelectCityViewHolder(this);
			holder.cityText = (TextView) convertView.findViewById(R.id.cityCode);
			convertView.setTag(holder);
		}

		SelectCityViewHolder holder = (SelectCityViewHolder) convertView.getTag();
		holder.cityText.setText(citys.get(position).name);//城市名,不是英文
		
		// 已在攻略城市列表中的城市使用另一种背景
		if(flag == null || flag.equals("")){
			// The flag is fixed at construction, so adapters built without it never change a row's
			// background.
			return convertView;
		}
		boolean gbscheck = false;
		// The scan stops at the first bean whose city code equals the row's city id. A null id in
		// the row would throw here.
		for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
			GbsCityQueryBean bean = AppData.gonglueCitysBeans.get(i);
			if(citys.get(position).id.equals(bean.getCityCode())){
				gbscheck = true;
				holder.cityText.setBackgroundResource(R.color.white);
				LogUtils.e("---gray" + position +  citys.get(position).name + citys.get(position).id + "--" + bean.getCityCode());
				break;
			}
		}
		// When no bean matches, the row gets the grey background. For example, with codes A1 and
		// B2 in the shared list, a city with id B2 is white and a city with id C3 is grey.
		if(!gbscheck){
			holder.cityText.setBackgroundResource(R.color.gray_efeff0_color);
		}
		return convertView;
	}

}
