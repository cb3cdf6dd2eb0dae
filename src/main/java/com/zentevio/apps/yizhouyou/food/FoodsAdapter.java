/*
 * Feeds a list view with food places and binds each row's name, rating, type, per-person price,
 * distance, address and thumbnail. The adapter keeps its own list: the constructor copies the
 * given foods, addData appends, clearData empties it and getData returns a fresh copy. None of
 * these notify the view, so the caller must call notifyDataSetChanged for changes to show. getView
 * reuses rows through a FoodViewHolder stored as the row's tag.
 */
package com.zentevio.apps.yizhouyou.food;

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

import unnamed.FoodImageCallback;
import unnamed.FoodViewHolder;

public class FoodsAdapter extends BaseAdapter {
	/**
	 * Created here and never reassigned, so the null checks below always pass.
	 */
	private List<Food> foods =new ArrayList<Food>();
	private LayoutInflater inflater;
	private Context context;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param foods
	 *            显示内容来源
	 */
	public FoodsAdapter(Context context, List<Food> foods) {
		inflater = LayoutInflater.from(context);
		// Passing a null list throws here.
		this.foods.addAll(foods);
		this.context = context;
	}

	public void addData(List<Food> foods) {
		if (this.foods != null) {
			this.foods.addAll(foods);
		}
	}

	public ArrayList<Food> getData() {
		ArrayList<Food> list = new ArrayList<Food>();
		for (int i = 0; i < foods.size(); i++) {
			list.add(foods.get(i));
		}

		return list;
	}

	public void clearData()
	{
		if(foods!=null)
		{
			foods.clear();
		}
	}
	@Override
	public int getCount() {
		return foods == null ? 0 : foods.size();
	}

	@Override
	public Object getItem(int position) {
		return foods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when data is cleared or added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoodViewHolder foodViewHolder = null;
		// Only a fresh row inflates item_food and looks up its views; a recycled row reuses the
		// holder from getTag.
		if (convertView == null) {
			foodViewHolder = new FoodViewHolder(this, null);
			convertView = inflater.inflate(R.layout.item_food, null);
			foodViewHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.food_logo);
			foodViewHolder.nameText = (TextView) convertView
					.findViewById(R.id.title);
			foodViewHolder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.score);
			foodViewHolder.addressText = (TextView) convertView
					.findViewById(R.id.adress2);
			foodViewHolder.countText = (TextView) convertView
					.findViewById(R.id.num);
			foodViewHolder.typeIcon = (ImageView) convertView
					.findViewById(R.id.distanceIcon);
			foodViewHolder.distanceText = (TextView) convertView
					.findViewById(R.id.distance);
			foodViewHolder.levelText = (TextView) convertView
					.findViewById(R.id.adress);
			convertView.setTag(foodViewHolder);
		} else {
			foodViewHolder = (FoodViewHolder) convertView.getTag();
		}
		Food food = foods.get(position);
		foodViewHolder.nameText.setText(food.name);

		float score = 0;
		try {
			// A null or non-numeric level falls back to a rating of 0, while "3.5" gives three and
			// a half stars.
			score = Float.valueOf(food.level);
		} catch (Exception ex) {
		}
		foodViewHolder.ratingBar.setRating(score);
		foodViewHolder.addressText.setText(food.type);

		// A price of "68" shows 人均：￥68, and a null or empty price clears the text.
		if (food.price == null || food.price.isEmpty())
			foodViewHolder.countText.setText("");
		else
			foodViewHolder.countText.setText("人均：￥" + food.price);

		// A distance of 0 clears the text and hides the icon; 1.2 shows as "1.2km".
		if (food.distance == 0) {
			foodViewHolder.distanceText.setText("");
			foodViewHolder.typeIcon.setVisibility(View.INVISIBLE);
		} else
			foodViewHolder.distanceText.setText(food.distance + "km");
		foodViewHolder.levelText.setText(food.address);

		// The thumbnail is tagged with its URL before loading, so the view records the URL it was
		// last bound to.
		foodViewHolder.thumbnail.setTag(food.imageurl);
		ImageUtil.setThumbnailView(food.imageurl, foodViewHolder.thumbnail,
				context, new FoodImageCallback(this, foodViewHolder), false,
				R.drawable.default_img03);
		return convertView;
	}

}
