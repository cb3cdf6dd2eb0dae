/*
 * Binds a list of DomesticHotel entries to hotel rows, reusing recycled rows through a
 * DomesticHotelViewHolder kept in each row's tag. getView fills in name, lowest price, star rating
 * and address. It shows the distance text only when the device location city matches the hotel
 * city, then starts a thumbnail load. The list is held by reference and can be swapped with
 * setData.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DomesticHotelViewHolder;
import unnamed.ThumbnailLoadCallback;

public class DomesticHotelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<DomesticHotel> hotels;
	private Context context;

	public DomesticHotelAdapter(Context context, List<DomesticHotel> objects) {
		inflater = LayoutInflater.from(context);
		this.hotels = objects;
		this.context = context;
	}

	/**
	 * Returns a new ArrayList holding the same elements, so callers can change that list without
	 * touching the adapter's; returns null when no list is set.
	 */
	public ArrayList<DomesticHotel> getData() {
		ArrayList<DomesticHotel> list = new ArrayList<DomesticHotel>();
		if (hotels != null) {
			for (int i = 0; i < hotels.size(); i++) {
				list.add(hotels.get(i));
			}
			return list;
		}

		return null;

	}

	@Override
	public int getCount() {
		return hotels == null ? 0 : hotels.size();
	}

	/**
	 * Replaces the reference only; the caller has to call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setData(List<DomesticHotel> hotels) {
		this.hotels = hotels;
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
		DomesticHotelViewHolder holder = null;
		// A new row is inflated and its child views are looked up once, then kept in the tag; a
		// recycled row just reads the holder back.
		if (convertView == null) {
			holder = new DomesticHotelViewHolder(this, null);
			convertView = inflater.inflate(R.layout.hr_hotel_item, null);
			holder.hotelImage = (ImageView) convertView
					.findViewById(R.id.iv_hotel_temp);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.hotel_price);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingBar);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance);
			convertView.setTag(holder);
		} else {
			holder = (DomesticHotelViewHolder) convertView.getTag();
		}
		DomesticHotel entity = hotels.get(position);
		holder.nameView.setText(entity.name);
		holder.priceView.setText(entity.lowestprice + "");
		holder.ratingBar.setRating(Float.valueOf(entity.type));// 星级评价
		holder.addressView.setText(entity.address);
		// Distance is shown only when the location city is known and one city name contains the
		// other, so a shorter and a longer form of the same name still match.
		if (AppData.locationCityname == null
				|| AppData.locationCityname.equals("")) {
			holder.distanceView.setVisibility(View.GONE);
		} else if ((AppData.hotelCityName.contains(AppData.locationCityname) || AppData.locationCityname.contains(AppData.hotelCityName))) {
			holder.distanceView.setText(entity.distanceDesc);
		} else {
			holder.distanceView.setVisibility(View.GONE);
		}
		// The tag records which URL this reused image view is now bound to; the load then runs
		// through ThumbnailLoadCallback, with tbs_pic_bg_def passed as the default drawable.
		holder.hotelImage.setTag(entity.imageurl);
		ImageUtil.setThumbnailView(entity.imageurl, holder.hotelImage,
				context, new ThumbnailLoadCallback(this, holder), false,
				R.drawable.tbs_pic_bg_def);
		return convertView;
	}

}
