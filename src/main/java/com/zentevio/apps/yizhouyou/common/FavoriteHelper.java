/*
 * Sends an add-follow request for one item, choosing the endpoint by type. It keeps the context so
 * FavoriteResponse can reach it through getContext.
 */
package com.zentevio.apps.yizhouyou.common;

import android.content.Context;

import com.zentevio.apps.yizhouyou.request.HttpUrls;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;

import unnamed.FavoriteResponse;

/**
 * 添加关注：type 1 景点，2 酒店，3 美食
 */
public class FavoriteHelper {

	private Context context;

	public static Context getContext(FavoriteHelper helper) {
		return helper.context;
	}

	public void addFav(int type, String id, String memberId, Context context) {
		this.context = context;
		String url;
		// Types 1 and 2 pick scenic and hotel; any other value, not only 3, goes to the food
		// endpoint.
		if (type == 1) {
			url = HttpUrls.URL_SCENIC_ADDCARE;
		} else if (type == 2) {
			url = HttpUrls.URL_HOTEL_ADDCARE;
		} else {
			url = HttpUrls.URL_FOOD_ADDCARE;
		}
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = url + "?id=" + id + "&userid=" + memberId;
		RequestManager.newInstance().requestData(context, requestInfo, new FavoriteResponse(this));
	}
}
