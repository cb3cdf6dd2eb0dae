/*
 * Feeds a growing list of scenic spots to an AdapterView and also exposes that data as lists
 * aligned by index. The constructor and addData only append items to an internal list. Each getter
 * builds a new list in list order, so index i of getLats, getlngs, getNames, getIds, getDistances,
 * getTels and getAddresss all describe the same spot. getView recycles rows through a
 * ScenicViewHolder. It uses the spot's level string to show more or fewer layout sections, and
 * uses its two prices to pick one of three price displays.
 */
package com.zentevio.apps.yizhouyou.scenic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScenicImageCallback;
import unnamed.ScenicViewHolder;

/***********************************************************
 * @Title: [周边]模块 -景区搜索结果列表Adapter
 * @Description:
 * 					1. Adapter(景区/.../.../)
 ***********************************************************/

	public class ScenicAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		/**
		 * The caller's list is never kept; its items are copied in here, so later changes to the
		 * caller's list do not reach the adapter.
		 */
		List<Scenic> scenics = new ArrayList<Scenic>();
		public double Lng;
		public double Lat;
		
		/**
		 * The list argument must not be null, because addAll on null throws a
		 * NullPointerException.
		 */
		public ScenicAdapter(Context context,List<Scenic> scenics) {
			super();
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.scenics.addAll(scenics);
		}
	    
	/**
	 * Adds the new items after the existing ones, so earlier positions keep their index; the list
	 * view is not refreshed here.
	 */
	public void addData(List<Scenic> scenics){
		this.scenics.addAll(scenics);
	}
	/**
	 * Each latitude is turned into a string by concatenation, at the same index as that spot's
	 * entries in the other getter lists.
	 */
	public ArrayList<String> getLats(){
		ArrayList<String> Lats = new ArrayList<String>();
		for(int i = 0;i<scenics.size();i++){
			Lats.add(scenics.get(i).lat+"");
		}
		return Lats;
	}
	/**
	 * Returns a new list holding the same Scenic objects.
	 */
	public ArrayList<Scenic> getData(){
		ArrayList<Scenic> scenics1 = new ArrayList<Scenic>();
		for(int i =0; i<scenics.size(); i++){
			scenics1.add(scenics.get(i));
		}
		return scenics1;
	}
	public ArrayList<String> getlngs(){
		ArrayList<String> lngs = new ArrayList<String>();
		for(int i = 0;i<scenics.size();i++){
			lngs.add(scenics.get(i).lng +"");
		}
		return lngs;
	}
	public ArrayList<String> getNames(){
		ArrayList<String> names = new ArrayList<String>();
		for(int i = 0; i< scenics.size();i++){
			names.add(scenics.get(i).name);
		}
		return names;
	}
	public ArrayList<String> getIds(){
		ArrayList<String> ids = new ArrayList<String>();
		for(int i = 0; i< scenics.size();i++){
			ids.add(scenics.get(i).id);
		}
		return ids;
	}
	/**
	 * Distances are converted to strings in list order, matching the other getters index for
	 * index.
	 */
	public ArrayList<String> getDistances(){
		ArrayList<String> distances = new ArrayList<String>();
		for(int i = 0; i< scenics.size();i++){
			distances.add(scenics.get(i).distance+"");
		}
		return distances;
	}
	public ArrayList<String> getTels(){
		ArrayList<String> tels = new ArrayList<String>();
		for(int i = 0; i< scenics.size();i++){
			tels.add(scenics.get(i).tel);
		}
		return tels;
	}
	public ArrayList<String> getAddresss(){
		ArrayList<String> addresss = new ArrayList<String>();
		for(int i = 0; i< scenics.size();i++){
			addresss.add(scenics.get(i).address);
		}
		return addresss;
	}
	
	@Override
		public int getCount() {
			return scenics == null ? 0: scenics.size();
		}

		@Override
		public Object getItem(int position) {
			return scenics.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			 // The spot is looked up before any recycling check, so position must be below
			 // getCount.
			 Scenic scenicItem= scenics.get(position);
			 if (convertView == null){
				 ScenicViewHolder holder = new ScenicViewHolder(this, null);
				 convertView = inflater.inflate(
				 R.layout.adapter_near_by_scenic_layout,
				 null);
				 
				 holder.titleView = (TextView) convertView.findViewById(R.id.general_list_title_text);
				 holder.headerView = convertView.findViewById(R.id.scenic_introduction_header_layout);
				 holder.priceLayout = convertView.findViewById(R.id.scenic_introduction_price_layout);
				 holder.tagLayout = convertView.findViewById(R.id.scenic_introduction_tag_layout);
				 holder.bottomLayout = convertView.findViewById(R.id.scenic_introduction_bottom_layout);
				 holder.divider = convertView.findViewById(R.id.divider);
				 
				 holder.ratingView = (TextView) convertView.findViewById(R.id.scenic_introduction_rating_text);
				 holder.nameView = (TextView) convertView.findViewById(R.id.adapter_text_gray);
				 holder.priceView = (TextView) convertView.findViewById(R.id.general_list_time_text);
				 holder.addressView = (TextView) convertView.findViewById(R.id.scenic_introduction_address_text);
				 holder.distanceView =  (TextView) convertView.findViewById(R.id.general_list_original_price);
				 holder.imageView = (ImageView) convertView.findViewById(R.id.detail_ticket_image_view);
				 holder.badgeView = (ImageView) convertView.findViewById(R.id.scenic_introduction_bedge_image);
				 holder.starLayout = convertView.findViewById(R.id.star_layout);
				 holder.moreLayout = convertView.findViewById(R.id.scenic_introduction_more_layout);
				 holder.countView = (TextView) convertView.findViewById(R.id.scenic_introduction_count_text);
				 convertView.setTag(holder);
		     }
			 
			ScenicViewHolder holder = (ScenicViewHolder) convertView.getTag();
			
			holder.titleView.setText(scenicItem.name);
			
			// The level string works as a ladder. "1" shows only the header, and each higher value
			// up to "5" also shows the price, tag, bottom and divider sections in that order. Any
			// other value, including null, hides all five. INVISIBLE is used instead of GONE so
			// the hidden sections keep their space and every row keeps the same height.
			if ("1".equals(scenicItem.level)){
				holder.headerView.setVisibility(View.VISIBLE);
				holder.priceLayout.setVisibility(View.INVISIBLE);
				holder.tagLayout.setVisibility(View.INVISIBLE);
				holder.bottomLayout.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
			}else if ("2".equals(scenicItem.level)){
				holder.headerView.setVisibility(View.VISIBLE);
				holder.priceLayout.setVisibility(View.VISIBLE);
				holder.tagLayout.setVisibility(View.INVISIBLE);
				holder.bottomLayout.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
			}else if ("3".equals(scenicItem.level)){
				holder.headerView.setVisibility(View.VISIBLE);
				holder.priceLayout.setVisibility(View.VISIBLE);
				holder.tagLayout.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
			}else if ("4".equals(scenicItem.level)){
				holder.headerView.setVisibility(View.VISIBLE);
				holder.priceLayout.setVisibility(View.VISIBLE);
				holder.tagLayout.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
			}else if ("5".equals(scenicItem.level)){
				holder.headerView.setVisibility(View.VISIBLE);
				holder.priceLayout.setVisibility(View.VISIBLE);
				holder.tagLayout.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
			}else{
				holder.headerView.setVisibility(View.INVISIBLE);
				holder.priceLayout.setVisibility(View.INVISIBLE);
				holder.tagLayout.setVisibility(View.INVISIBLE);
				holder.bottomLayout.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
			}
			
			// A null or empty type removes the count text completely with GONE.
			if (scenicItem.type==null || scenicItem.type.length() == 0){
				holder.countView.setVisibility(View.GONE);
			}else {
				holder.countView.setText(scenicItem.type);
				holder.countView.setVisibility(View.VISIBLE);
			}
			holder.nameView.setText(scenicItem.address);
			
			// If both prices are 0, the struck price and the star layout are hidden and the more
			// layout is shown. If only lowestprice is 0, all three are hidden. Otherwise the
			// struck-through daily price and the star layout are shown. For example, lowest 80 and
			// daily 100 show "80" next to a struck-through "￥ 100".
			if (scenicItem.lowestprice == 0 && scenicItem.dailyprice==0){
				holder.distanceView.setVisibility(View.INVISIBLE);
				holder.starLayout.setVisibility(View.GONE);
				holder.moreLayout.setVisibility(View.VISIBLE);
			}else if (scenicItem.lowestprice == 0){
				holder.distanceView.setVisibility(View.INVISIBLE);
				holder.starLayout.setVisibility(View.GONE);
				holder.moreLayout.setVisibility(View.GONE);
			}else {
				// The strike-through flag is set only in this branch; the other branches hide this
				// view instead.
				holder.distanceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				holder.distanceView.setVisibility(View.VISIBLE);
				holder.starLayout.setVisibility(View.VISIBLE);
				holder.moreLayout.setVisibility(View.GONE);
			}
			
			// Both price texts are written on every bind, even when their view is hidden, so a
			// recycled row never shows another spot's price.
			holder.addressView.setText(scenicItem.lowestprice + "");
			holder.distanceView.setText("￥ "+scenicItem.dailyprice+"");
			// A distance of 0 shows as blank text, while 2.3 shows as "2.3km".
			if (scenicItem.distance==0){
			    holder.priceView.setText("");
			}else{
			    holder.priceView.setText(scenicItem.distance+"km");
			}
			
			// The badge appears only for spots whose cashback flag is set; otherwise it is removed
			// with GONE.
			if (scenicItem.cashback){
				holder.badgeView.setVisibility(View.VISIBLE);
			}else{
				holder.badgeView.setVisibility(View.GONE);
			}
			
			// The rating text is shown only when yishenghui is true.
			if (scenicItem.yishenghui){
				holder.ratingView.setVisibility(View.VISIBLE);
			}else {
				holder.ratingView.setVisibility(View.GONE);
			}
			
			// The tag ties this recycled ImageView to the URL it is now loading.
			holder.imageView.setTag(scenicItem.imageurl);
			// Logs the position and image URL each time a row is bound.
			LogUtils.e("scenicItem.imageurl==" + position + "===" + scenicItem.imageurl);
			ImageUtil.setThumbnailView(scenicItem.imageurl,
					holder.imageView, context, new ScenicImageCallback(this,holder),
					false, R.drawable.default_square);
			return convertView;
		}
	}
