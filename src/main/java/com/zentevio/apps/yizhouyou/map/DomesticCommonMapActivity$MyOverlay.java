package com.zentevio.apps.yizhouyou.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;

/**
 * Marker overlay for DomesticCommonMapActivity. Tapping item i opens the detail screen for entry i
 * of the list the activity picked by its type.
 */
public class DomesticCommonMapActivity$MyOverlay extends ItemizedOverlay {
	final DomesticCommonMapActivity activity;

	// 用MapView构造ItemizedOverlay
	public DomesticCommonMapActivity$MyOverlay(DomesticCommonMapActivity activity, Drawable mark, MapView mapView) {
		super(mark, mapView);
		this.activity = activity;
	}

	@Override
	public boolean onTap(int index) {
		// 在此处理item点击事件
		Intent i = null;

		// index matches the position in the activity's list, because addOverlays adds one item per
		// entry in order.
		switch (activity.type) {
		case 1:
		case 5/* 美食 */:
			i = new Intent(activity,
					FoodDetailActivity.class);

			// Without a food list no screen opens, and the tap is not consumed.
			if (activity.foods != null) {
				i.putExtra("foodId", activity.foods.get(index).id);
			} else {
				return false;
			}

			break;
		case 2:
		case 7:/* 住宿 */
			i = new Intent(activity, DomesticHotelDetailsActivity.class);
			// The hotel reaches the detail screen through the static AppData.aRoom, not through an
			// intent extra.
			AppData.aRoom.hotel = activity.hotels.get(index);
			break;
		case 6/* 景点 */:
			i = new Intent(activity,
					ScenicInfoActivity.class);
			i.putExtra("scenicId", activity.scenics.get(index).id);
			break;
		}

		activity.startActivity(i);

		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// 点击地图时隐藏弹出层
		if (activity.popupOverlay != null) {

			activity.popupOverlay.hidePop();
		}
		// Returns false so the tap on the map itself is not consumed after the popup is hidden.
		return false;
	}
}
