/*
 * Puts the current city name into a title view; a null name leaves the view's text unchanged.
 */
package com.zentevio.apps.yizhouyou.common;

import android.content.Context;
import android.widget.TextView;

/**
 * 标题上显示当前城市
 */
public class SetCity {

	public static void setCity(TextView textView, Context context) {
		if (AppData.getCityName() != null) {
			textView.setText(AppData.getCityName());
		}
	}
}
