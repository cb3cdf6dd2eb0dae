package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

/** Stand-in for the AMap 2D marker image. */
public class BitmapDescriptor {

	final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
