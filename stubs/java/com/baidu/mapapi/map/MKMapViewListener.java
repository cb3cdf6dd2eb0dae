package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Stand-in for the Baidu Map 2.x map-view listener. */
public interface MKMapViewListener {

	void onMapMoveFinish();

	void onClickMapPoi(MapPoi mapPoi);

	void onGetCurrentMap(Bitmap bitmap);

	void onMapAnimationFinish();

	void onMapLoadFinish();
}
