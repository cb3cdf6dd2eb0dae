package com.zentevio.apps.yizhouyou.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.international.activity.InternationalDetailActivity;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;

public class CommonMapActivity$MyOverlay extends ItemizedOverlay{
		private final CommonMapActivity activity;
		public CommonMapActivity$MyOverlay(CommonMapActivity activity, Drawable defaultMarker,	MapView mapView) {
			super(defaultMarker, mapView);
			this.activity = activity;
		}

		/**
		 * The index is the marker's position, which is also its position in the list picked by
		 * type.
		 */
		@Override
		public boolean onTap(int index) {
			Intent intent = null;
			switch (activity.type) {
			case 1:
			case 5:
				intent = new Intent(activity, FoodDetailActivity.class);
				// With no food list there is nothing to open, so false is returned and no activity
				// starts.
				if(activity.foods != null){
					intent.putExtra("foodId", activity.foods.get(index).id);
				}else{
					return false;
				}
				break;
			case 2:
			case 7:
				intent = new Intent(activity, HotelDetailsActivity.class);
				intent.putExtra("com.haihang.yizhouyou.hotel.HOTELID", activity.hotels.get(index).id);
				break;
			case 6:
				intent = new Intent(activity, ScenicInfoActivity.class);
				intent.putExtra("scenicId", activity.scenics.get(index).id);
				break;
			case 21:
			case 22:
			case 23:
			case 24:
				intent = new Intent(activity, InternationalDetailActivity.class);
				IntenrnationalBean bean = activity.internationalBeans.get(index);
				intent.putExtra("code", bean.itemCode);
				// The type is sent as a string.
				intent.putExtra("type", activity.type+"");
				intent.putExtra("name", bean.chinesename);
				break;
			default:
				break;
			}
			activity.startActivity(intent);
			return true;
		}
		
		/**
		 * A tap on the map itself hides any open popup. Returning false leaves the tap unconsumed.
		 */
		public boolean onTap(GeoPoint pt, MapView mapView){
			if(activity.popupOverlay != null){
				activity.popupOverlay.hidePop();
			}
			return false;
		}
		
	}
