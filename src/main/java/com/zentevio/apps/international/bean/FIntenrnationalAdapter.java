/*
 * Binds IntenrnationalBean records to list rows, showing name, rating, visit count, a must-go
 * marker, overall score, distance and a thumbnail. The constructor copies the given list into a
 * private one, so later changes to the caller's list do not change the rows; addData, clearData
 * and getData all work on that copy. getView reuses row views through a holder kept as the view
 * tag. It hides the visit count, score and distance when their source fields are null, empty or
 * the text "null".
 */
package com.zentevio.apps.international.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterImageCallback;
import unnamed.ItemViewHolder2;

@SuppressLint("NewApi")
public class FIntenrnationalAdapter extends BaseAdapter {
	private List<IntenrnationalBean> items = new ArrayList<IntenrnationalBean>();
	private LayoutInflater inflater;
	private Context context;

	public FIntenrnationalAdapter(Context context,
			List<IntenrnationalBean> items) {
		inflater = LayoutInflater.from(context);
		// Copies the element references, so the activity can clear its own list without emptying
		// this adapter.
		this.items.addAll(items);
		this.context = context;
	}

	public void addData(List<IntenrnationalBean> items) {
		if (this.items != null) {
			this.items.addAll(items);
		}
	}

	/**
	 * Returns a new list on each call; adding to or removing from it leaves the adapter unchanged.
	 */
	public ArrayList<IntenrnationalBean> getData() {
		ArrayList<IntenrnationalBean> data = new ArrayList<IntenrnationalBean>();
		for (int i = 0; i < items.size(); i++) {
			data.add(items.get(i));
		}
		return data;
	}

	public void clearData() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder2 holder;
		// A new row is inflated and its child views looked up once; recycled rows take the holder
		// from their tag and skip the lookups.
		if (convertView == null) {
			holder = new ItemViewHolder2(this, null);
			convertView = inflater.inflate(R.layout.item_irecommend, null);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.iview_fcItemIcon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tview_fcItemName);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.iview_fcItemRating);
			holder.commentView = (TextView) convertView
					.findViewById(R.id.tview_fcItemReviews);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tview_fcItemPrice);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.tview_fcItemDistance);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.iview_fcCityImage);
			holder.cityView = (TextView) convertView
					.findViewById(R.id.tview_fcCity);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.tview_fcItemType);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder2) convertView.getTag();
		}
		IntenrnationalBean item = items.get(position);
		holder.nameView.setText(item.chinesename);
		float rating = 0.0F;
		// A null or non-numeric grade throws, and the empty catch leaves the rating at 0.
		try {
			rating = Float.valueOf(item.grade).floatValue();
		} catch (Exception e) {
		}
		holder.ratingBar.setRating(rating);
		if ((item.beennumber != null) && (!item.beennumber.equals(""))
				&& (!item.beennumber.equals("null"))) {
			// htmlEncode escapes markup characters in the server value, so Html.fromHtml shows it
			// as text inside the colored font tag.
			String beenre = "<font color='#f79708'>"
					+ TextUtils.htmlEncode(item.beennumber) + "</font>人去过";
			holder.priceView.setText(Html.fromHtml(beenre));
			holder.priceView.setVisibility(View.VISIBLE);
		} else {
			holder.priceView.setVisibility(View.GONE);
		}
		if ((item.recommendstr != null) && (!item.recommendstr.equals(""))
				&& (item.recommendstr.equals("必去"))) {
			holder.distanceView.setVisibility(View.VISIBLE);
		} else {
			holder.distanceView.setVisibility(View.GONE);
		}
		if ((item.gradescores != null) && (!item.gradescores.equals(""))
				&& (!item.gradescores.equals("null"))) {
			String graders = "综合评分<font color='#f79708'>"
					+ TextUtils.htmlEncode(item.gradescores) + "</font>分";
			holder.typeView.setText(Html.fromHtml(graders));
			holder.typeView.setVisibility(View.VISIBLE);
		} else {
			holder.typeView.setVisibility(View.GONE);
		}
		// INVISIBLE rather than GONE keeps the review view's space in the layout.
		holder.commentView.setVisibility(View.INVISIBLE);
		LogUtils.e(item.lat+"---"+item.lng);
		// Distance is shown only when both coordinates are present and not the text "null";
		// otherwise the distance view is hidden.
		if ((item.lat == null) || (item.lat.equals("")) || (item.lng == null)
				|| (item.lng.equals(""))||item.lng.equals("null")||item.lat.equals("null")) {
			holder.cityView.setVisibility(View.GONE);
		} else {
			Float lat = Float.parseFloat(item.lat);
			Float lng = Float.parseFloat(item.lng);
			float detailLat = ((float) AppData.lat);
			float detailLng = ((float) AppData.lng);
			double hd = distanceMeters(lat, lng, detailLat, detailLng);
			// Casting truncates toward zero: 1999 m shows as 1km, and anything under 1000 m shows
			// as 0km.
			int i = (int) (hd / 1000.0);
			holder.cityView.setText(i + "km");
			holder.cityView.setVisibility(View.VISIBLE);
		}
		holder.photoView.setTag(item.photo);
		ImageUtil.setThumbnailView(item.photo, holder.photoView, context,
				new AdapterImageCallback(this,holder), false,R.drawable.ic_default);
		return convertView;
	}

	// Great-circle distance in meters between two points given in degrees.
	private double distanceMeters(float lat_a, float lng_a, float lat_b,
			float lng_b) {
		// Dividing by this constant, about the number of degrees in one radian, converts degrees
		// to radians.
		float radLa_a = lat_a / 57.294003f;
		float radLo_a = lng_a / 57.294003f;
		float radLa_b = lat_b / 57.294003f;
		float radLo_b = lng_b / 57.294003f;
		// Spherical law of cosines: the first two terms sum to cos(latA)·cos(latB)·cos(lngA −
		// lngB), and the third adds sin(latA)·sin(latB), giving the cosine of the central angle.
		float cost = FloatMath.cos(radLa_a) * FloatMath.cos(radLo_a)
				* FloatMath.cos(radLa_b) * FloatMath.cos(radLo_b)
				+ FloatMath.cos(radLa_a) * FloatMath.sin(radLo_a)
				* FloatMath.cos(radLa_b) * FloatMath.sin(radLo_b)
				+ FloatMath.sin(radLa_a) * FloatMath.sin(radLa_b);
		double lo = Math.acos(cost);
		// acos returns the angle in radians, and multiplying by a 6,366,000 m radius turns it into
		// meters; two points one degree apart on the same meridian give about 111,111 m, shown as
		// 111km.
		return 6366000.0D * lo;
	}
}
