/*
 * Adapts a list of GbsCityQueryBean into city rows showing a name, a bracketed area, pinyin, a
 * location marker and a flag thumbnail. setData stores the list and works out once whether area
 * names differ; getView then reads that flag for every row. The location marker compares against
 * the shared AppData.nowcityName, and thumbnails load through ImageUtil with a CityImageCallback
 * bound to the row's holder.
 */
package com.zentevio.apps.home.bean;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import unnamed.CityImageCallback;
import unnamed.CityViewHolder;

public class GetCitysAdapter extends BaseAdapter{
	public List<GbsCityQueryBean> citys;
	/**
	 * Derived in setData and read by every getView call, so it only changes when new data is set.
	 */
	public boolean isShowArea = false;// 是否显示地区名字
	private Context context;
	private LayoutInflater inflater;

	public GetCitysAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	/**
	 * The list must be non-null, and each item must have a non-null area name. The flag is reset
	 * first, then set true as soon as any city's area differs from the first city's. For example,
	 * areas Europe, Europe, Asia give true, while all-Europe gives false. An empty list skips the
	 * loop and leaves it false.
	 */
	public void setData(List<GbsCityQueryBean> citys){
		this.citys = citys;
		isShowArea=false;
		for (GbsCityQueryBean city : citys) {
			if (!city.getAreaName().equals(citys.get(0).getAreaName())) {
				isShowArea = true;
				break;
			}
		}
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
		// The bean is read before inflating because the log line below uses it even for new rows.
		final GbsCityQueryBean queryBean = citys.get(position);
		Log.v("ivsurl_gbs", queryBean.getAreaName());
		if(convertView==null){
			convertView = inflater.inflate(R.layout.view_city_item, null);
			CityViewHolder holder = new CityViewHolder(this, null);
			holder.flagImage = (ImageView) convertView.findViewById(R.id.flag);
			holder.cityText = (TextView) convertView.findViewById(R.id.city);
			holder.subText = (TextView) convertView.findViewById(R.id.sub);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.gpsimage);
			convertView.setTag(holder);
		}

		CityViewHolder holder = (CityViewHolder) convertView.getTag();
		holder.cityText.setText(queryBean.getCityName());//城市名
		holder.subText.setText("("+queryBean.getAreaName()+")");//所属地区名
		
		LogUtils.v(""+isShowArea);
		// When every city shares one area, repeating it on each row adds nothing, so the bracketed
		// area is hidden.
		holder.subText.setVisibility(isShowArea ? View.VISIBLE : View.GONE);
		
		holder.priceText.setText(queryBean.getCityNamePinyin());//拼音
		
		// An empty located-city name hides the marker. Otherwise a substring match in either
		// direction shows it.
		if (!AppData.nowcityName.equals("")) {//定位城市
			if (queryBean.getCityName().contains(AppData.nowcityName)
					|| AppData.nowcityName.contains(queryBean.getCityName())) {
				holder.iconImage.setVisibility(View.VISIBLE);
			} else {
				holder.iconImage.setVisibility(View.GONE);
			}
		}else {
			holder.iconImage.setVisibility(View.GONE);
		}
		
		List<GbsCityImage> images = queryBean.getImages();
		// A null or empty image list shows the error drawable directly, without calling the
		// loader.
		if(images==null||images.size()==0){
			holder.flagImage.setImageResource(R.drawable.load_error);
		}else {
			// Each image overwrites the view's tag and starts a load into the same ImageView, so
			// after the loop the tag holds the last image's URL.
			for (int k= 0; k < images.size(); k++) {
				Log.v("ivsurl", images.get(k).getImgUrl());
				
				holder.flagImage.setTag(images.get(k).getImgUrl());
				ImageUtil.setThumbnailView(images.get(k).getImgUrl(),
						holder.flagImage, context, new CityImageCallback(this, holder),
						false, R.drawable.load_error);
			}
		}
		
		return convertView;
	}
	
	
}
