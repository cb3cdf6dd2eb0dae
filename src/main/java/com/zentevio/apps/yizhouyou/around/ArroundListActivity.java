/*
 * Requests the list of places near the stored coordinates and binds each scenic or hotel row of
 * the reply. ArroundListResponse handles the reply and calls the static bind methods, which pass
 * through to the private ones. Those set the row's texts and start a thumbnail load into its image
 * view.
 */
package com.zentevio.apps.yizhouyou.around;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import unnamed.ArroundListImageLoader;
import unnamed.ArroundListResponse;
import unnamed.ArroundThumbnailCallback;

/**
 * 周边列表：当前位置附近的两个景点、两个酒店
 */
public class ArroundListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arround_list);
		RequestInfo requestInfo = new RequestInfo();
		// Uses whatever coordinates AppData holds at this moment, such as those LocationHelper
		// last wrote; only the first page is requested.
		requestInfo.url = "http://api.example/yizhouyou/around/list.json?lat=" + AppData.lat + "&lng=" + AppData.lng
				+ "&pageno=1";
		// Asks the request manager to show a waiting dialog during the call.
		requestInfo.showDialog = true;
		RequestManager.newInstance().requestData(this, requestInfo, new ArroundListResponse(this));
	}

	public static void bindScenicView(ArroundListActivity activity, Scenic scenic, View view) {
		activity.bindScenicView(scenic, view);
	}

	public static void bindHotelView(ArroundListActivity activity, Hotel hotel, View view) {
		activity.bindHotelView(hotel, view);
	}

	/**
	 * The distance is shown as the raw number with an m suffix, so 350 becomes 350m.
	 */
	private void bindScenicView(Scenic scenic, View view) {
		((TextView) view.findViewById(R.id.arround_item_name)).setText(scenic.name);
		((TextView) view.findViewById(R.id.arround_item_info)).setText(scenic.distance + "m");
		ImageView imageView = (ImageView) view.findViewById(R.id.arround_item_image);
		// The URL is set as the view's tag before the load starts, so the callback given this view
		// can read which URL the view belongs to.
		imageView.setTag(scenic.imageurl);
		ImageUtil.setThumbnailView(scenic.imageurl, imageView, this, new ArroundThumbnailCallback(this, imageView),
				false, R.drawable.default_square);
	}

	/**
	 * Uses the same row layout as scenic rows. The info line shows the lowest price after a yuan
	 * sign, and the load uses a different callback class.
	 */
	private void bindHotelView(Hotel hotel, View view) {
		((TextView) view.findViewById(R.id.arround_item_name)).setText(hotel.name);
		((TextView) view.findViewById(R.id.arround_item_info)).setText("￥" + hotel.lowestprice);
		ImageView imageView = (ImageView) view.findViewById(R.id.arround_item_image);
		imageView.setTag(hotel.imageurl);
		ImageUtil.setThumbnailView(hotel.imageurl, imageView, this, new ArroundListImageLoader(this, imageView),
				false, R.drawable.default_square);
	}
}
