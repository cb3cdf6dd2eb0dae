/*
 * Same rows and data handling as SearchCityAdapter, unchanged.
 */
package com.zentevio.apps.yizhouyou.city;

import android.content.Context;

/**
 * 热门城市（网格）：与城市列表同样的行
 */
public class SelectCityAdapter extends SearchCityAdapter {

	public SelectCityAdapter(Context context) {
		super(context);
	}
}
