package com.zentevio.apps.yizhouyou.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;

/**
 * 景区覆盖物图层，处理覆盖物的点击
 */
public class ScenicsMapActivity$MyOverlay extends ItemizedOverlay {
	final ScenicsMapActivity activity;

	public ScenicsMapActivity$MyOverlay(ScenicsMapActivity activity, Drawable drawable, MapView mapView) {
		super(drawable, mapView);
		this.activity = activity;
	}

	/**
	 * 点击事件，打开景区详情
	 */
	@Override
	public boolean onTap(int index) {
		// index is the tapped item's position. Because markers are added in scenics order, it
		// selects the matching scenic. A null entry opens the detail screen without a scenicId.
		Intent intent = new Intent(activity, ScenicInfoActivity.class);
		Scenic scenic = activity.scenics.get(index);
		if (scenic != null) {
			intent.putExtra("scenicId", scenic.id);
		}
		activity.startActivity(intent);
		return true;
	}

	/**
	 * Returning false leaves a tap on empty map space unconsumed. The popup is still hidden.
	 */
	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// 点击地图时隐藏泡泡
		if (activity.popup != null) {
			activity.popup.hidePop();
		}
		return false;
	}
}
