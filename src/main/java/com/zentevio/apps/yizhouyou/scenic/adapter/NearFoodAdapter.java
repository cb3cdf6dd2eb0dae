/*
 * Feeds a list of nearby food results to an AdapterView. setData swaps in the backing list, and
 * getData returns a fresh copy of it. getView reuses recycled rows through a NearFoodViewHolder
 * kept as the row's tag. It fills each row with the name, type, rating, address and distance, then
 * starts an image load through ImageUtil with a callback that holds both the adapter and the
 * holder.
 */
package com.zentevio.apps.yizhouyou.scenic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearFoodImageCallback;
import unnamed.NearFoodViewHolder;

/***********************************************************
 * @Title: [周边]模块 -美食搜索结果列表Adapter
 * @Description:
 * 					1. Adapter(美食...)
 ***********************************************************/

	public class NearFoodAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		/**
		 * This can become null through setData; getCount and getData guard against that, and with
		 * a count of 0 the list never calls getItem or getView.
		 */
		List<Food> foods = new ArrayList<Food>();
		
		public NearFoodAdapter(Context context) {
			super();
			this.context = context;
			inflater = LayoutInflater.from(context);
		}
	    
		/**
		 * Returns a new list so callers can change it without touching the adapter; the Food
		 * objects themselves are still shared.
		 */
		public ArrayList<Food> getData(){
			ArrayList<Food> foods1 = new ArrayList<Food>();
			for(int i =0; foods != null && i<foods.size();i++){
				foods1.add(foods.get(i));
			}
			return foods1;
		}
		/**
		 * Stores the caller's reference without copying it. Nothing is redrawn here, so a
		 * BaseAdapter needs notifyDataSetChanged before the list shows the change.
		 */
		public void setData(List<Food> foods){
			this.foods = foods;
		}

		@Override
		public int getCount() {
			return foods == null ? 0: foods.size();
		}

		@Override
		public Object getItem(int position) {
			return foods.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			 Food food = foods.get(position);
			 // A view holder and a new inflation are made only when no recycled row is offered;
			 // after that, a row's views are looked up through its tag.
			 if (convertView == null){
				 NearFoodViewHolder holder = new NearFoodViewHolder(this, null);
				 convertView = inflater.inflate(
				 R.layout.adapter_near_food_layout, null);
				 holder.imageView = (ImageView) convertView.findViewById(R.id.detail_ticket_image_view);
				 holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
				 holder.titleView = (TextView) convertView.findViewById(R.id.general_list_title_text);
				 holder.priceView = (TextView) convertView.findViewById(R.id.general_list_price_text);
				 holder.timeView  = (TextView) convertView.findViewById(R.id.general_list_time_text);
				 holder.countView = (TextView) convertView.findViewById(R.id.adapter_text_gray);
				 convertView.setTag(holder);
			}
			NearFoodViewHolder holder = (NearFoodViewHolder) convertView.getTag();
			holder.titleView.setText(food.name);
			holder.priceView.setText(food.type);
			
			float goodRate=0;
			try {
				// A level such as "4.5" gives 4.5 stars. A null or non-numeric level throws, the
				// exception is swallowed, and the rating stays at 0.
				goodRate = Float.valueOf(food.level);
			} catch (Exception e) {
			}
			holder.ratingBar.setRating(goodRate);
			holder.countView.setText(food.address);
			// The distance is shown with an "M" suffix, so 350 becomes "350M".
			holder.timeView.setText(food.distance+"M");
			// The tag records which URL this possibly recycled ImageView was last bound to.
			holder.imageView.setTag(food.imageurl);
			// default_square is passed as the placeholder drawable for this row's image.
			ImageUtil.setThumbnailView(food.imageurl,
			holder.imageView, context, new NearFoodImageCallback(this,holder),
			false, R.drawable.default_square);
			return convertView;
		}
		
	}
