/*
 * Feeds a list of nearby hotel results to an AdapterView, with the same data handling as the food
 * list. setData replaces the backing list, and getData copies it out. getView recycles rows
 * through a NearSleepViewHolder stored as the row's tag, fills it with the hotel's name, type,
 * price, discount, address and distance, and starts an image load through ImageUtil with a
 * callback that holds the holder.
 */
package com.zentevio.apps.yizhouyou.scenic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearSleepImageCallback;
import unnamed.NearSleepViewHolder;

/***********************************************************
 * @Title: [周边]模块 -住宿搜索结果列表Adapter
 * @Description:
 * 					1. Adapter(住宿...)
 ***********************************************************/

	public class NearSleepAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		/**
		 * This can become null through setData; getCount and getData guard against that.
		 */
		List<Hotel> hotels = new ArrayList<Hotel>();
		
		
		public NearSleepAdapter(Context context) {
			super();
			this.context = context;
			inflater = LayoutInflater.from(context);
		}
	    
		/**
		 * Keeps the caller's list itself, not a copy, and does not refresh the list view.
		 */
		public void setData(List<Hotel> hotels){
			this.hotels = hotels;
		}
		/**
		 * Builds a new list with the same Hotel objects, so the caller can add or remove items
		 * without changing the adapter.
		 */
		public  ArrayList<Hotel> getData(){
			ArrayList<Hotel> hotels1 =  new ArrayList<Hotel>();
			for(int i=0;hotels!=null && i<hotels.size();i++){
				hotels1.add(hotels.get(i));
			}
			return hotels1;
		}
		@Override
		public int getCount() {
			return hotels == null ? 0: hotels.size();
		}

		@Override
		public Object getItem(int position) {
			return hotels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			 Hotel hotel = hotels.get(position);
			 // The row is inflated and its views are looked up only when no recycled view is
			 // passed in.
			 if (convertView == null){
				 NearSleepViewHolder holder = new NearSleepViewHolder(this, null);
				 convertView = inflater.inflate(
				 R.layout.adapter_near_sleep_layout, null);
				 holder.imageView = (ImageView) convertView.findViewById(R.id.detail_ticket_image_view);
				 holder.distanceView = (TextView) convertView.findViewById(R.id.near_sleep_dicount);
				 holder.nameView = (TextView) convertView.findViewById(R.id.general_list_title_text);
				 holder.scoreView = (TextView) convertView.findViewById(R.id.general_list_price_text);
				 holder.addressView = (TextView) convertView.findViewById(R.id.general_list_time_text);
				 holder.priceView  = (TextView) convertView.findViewById(R.id.general_list_original_price);
				 holder.commentView = (TextView) convertView.findViewById(R.id.adapter_text_gray);
				 convertView.setTag(holder);
			}
			NearSleepViewHolder holder =(NearSleepViewHolder) convertView.getTag();
			holder.nameView.setText(hotel.name);
			// scoreView shows the hotel type and addressView shows the distance, so the holder
			// field names do not match what each field displays.
			holder.scoreView.setText(hotel.type);
			// The lowest price gets a "￥" prefix, so 188 shows as ￥188.
			holder.priceView.setText("￥"+hotel.lowestprice);
			// The discount is followed by 折, so 8.5 shows as 8.5折.
			holder.distanceView.setText(hotel.discount+"折");
			holder.commentView.setText(hotel.address);
			holder.addressView.setText(hotel.distance+"M");
			// The tag ties this ImageView to the URL it is being loaded for, because rows are
			// reused while scrolling.
			holder.imageView.setTag(hotel.imageurl);
			ImageUtil.setThumbnailView(hotel.imageurl,
			holder.imageView, context, new NearSleepImageCallback(this,holder),
			false, R.drawable.default_square);
			return convertView;
		}
		
	}
