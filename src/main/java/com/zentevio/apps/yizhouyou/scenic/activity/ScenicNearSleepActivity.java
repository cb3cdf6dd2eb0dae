/*
 * Lists hotels near a scenic spot and filters them by category, distance and order. onCreate reads
 * the ScenicDetail from the "content" bundle, sets up the header and filter bars, and requests the
 * first page only when a detail is present. requestHotels builds the query from the spot's
 * coordinates, pageNo and the filter indexes, and sends it with the NearSleepResponse callback.
 * onBottomClick stores each popup pick and calls requestHotels again. This class extends Activity
 * directly, so it shows no loading or no-data layout.
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.hotel.BombBox;
import com.zentevio.apps.yizhouyou.hotel.BombBox.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.map.CommonMapActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.adapter.NearSleepAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearSleepResponse;

/**
 * 景区-附近住宿-详情
 * 
 */
public class ScenicNearSleepActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, BombBox.OnBottomItemClickListener {
	BombBox categoryBox = null;
	BombBox distanceBox = null;
	BombBox sortBox = null;
	
	/**
	 * Null when the intent has no "content" bundle or no "detail" entry. The title and the first
	 * request are then skipped.
	 */
	private ScenicDetail detail;

	/**
	 * No code in this class assigns it. onItemClick reads it with no null check, while the map
	 * button checks it first.
	 */
	public NearSleepAdapter adapter;
	private ListView listView;
	
	private int categoryIndex = 0;	// category index
	private int distanceIndex = 0;	// distance index
	private int sortIndex = 0;		// sort index
	/** The distance choices in km, by distanceIndex; 全部 (0) is sent empty, for no limit. */
	private static final int[] DISTANCE_KM = {0, 5, 15, 35};
	/**
	 * Page sent as pageno. It is package-visible, and no code in this class changes it.
	 */
	int pageNo = 1;
	
	private IResponse responseCallback = new NearSleepResponse(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenic_near);

		Bundle b = this.getIntent().getBundleExtra("content");
		if (b != null) {
			detail = (ScenicDetail) b.getSerializable("detail");
		}
		// The views are set up, then the first page of hotels is requested.
		initViews();
		// requestHotels reads detail.lat and detail.lng directly, so it is called only when a
		// detail exists.
		if (detail != null) {
			requestHotels();
		}
	}

	private void initViews() {
		initFilterLabels();
		
		TextView mTopRightWordTextView = (TextView) findViewById(R.id.near_top_right_word);
		mTopRightWordTextView.setText(getResources().getString(R.string.around_hotel));
		TextView mTopTitle = (TextView) findViewById(R.id.near_top_title);
		if (detail != null) {
			String name = detail.name;
			if (name != null) {
				mTopTitle.setText(name);
			}
		}
		listView = (ListView) this.findViewById(R.id.common_list);
		ImageView mTopBtTextView = (ImageView) this.findViewById(R.id.near_top_back);
		mTopBtTextView.setOnClickListener(this);
		TextView mTopRightTextView = (TextView) this
				.findViewById(R.id.near_top_map);
		mTopRightTextView.setOnClickListener(this);
	}
	
	private void requestHotels() {
		/**
		 * 景区附近酒店
		 */
		double lat = detail.lat;
		// A 0 coordinate falls back to AppData, so a spot stored without a position is searched
		// around the device. For example, distanceIndex 1 adds distance=5 and sortIndex 2 adds
		// order=2.
		double lng = detail.lng;
		lat = lat == 0 ? AppData.lat : lat;
		lng = lng == 0 ? AppData.lng : lng;
		
		String queryString = "cityid=" + AppData.getCityId()
				+ "&lat=" + lat
				+ "&lng=" + lng
				+ "&pageno=" + pageNo;
		RequestInfo requestInfo = new RequestInfo();
		// The distance choice is sent in km and the sort choice as its index (0 default, 1 price
		// high to low, 2 low to high). The category list holds no categories, so none is sent.
		requestInfo.url = "http://api.tripguide.example/trip/hotel/list.json?" + queryString
				+ "&distance=" + (distanceIndex == 0 ? "" : DISTANCE_KM[distanceIndex]) + "&order=" + sortIndex;
		RequestManager.newInstance().requestData(
				ScenicNearSleepActivity.this, requestInfo,
				responseCallback);
	}

	private void initFilterLabels() {
		View categoryBoxView = this.findViewById(R.id.near_filter_type);
		TextView categoryBoxTextView = (TextView) this.findViewById(R.id.near_filter_type_text);
		categoryBoxTextView.setText("客栈类型");
		
		View distanceBoxView = this.findViewById(R.id.near_filter_distance);
		TextView distanceBoxTextView = (TextView) this.findViewById(R.id.near_filter_distance_text);
		distanceBoxTextView.setText("位置距离");
		
		View sortBoxView = this.findViewById(R.id.near_filter_sort);
		TextView sortBoxTextView = (TextView) this.findViewById(R.id.near_filter_sort_text);
		sortBoxTextView.setText("默认排序");

		categoryBoxView.setOnClickListener(this);
		distanceBoxView.setOnClickListener(this);
		sortBoxView.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes straight into the adapter data: the list has no header rows.
		startActivity(new Intent(ScenicNearSleepActivity.this, HotelDetailsActivity.class)
				.putExtra(HotelDetailsActivity.HOTEL_ID, adapter.getData().get(position).id));
	}

	@Override
	public void onClick(View mView) {
		// One list reference serves whichever popup is opened.
		List<String> strs = null;
		switch (mView.getId()) {
		case R.id.near_filter_type:
			strs = new ArrayList<String>();
			strs.add("没给分类");
			strs.add("没给分类");
			strs.add("没给分类");
			strs.add("没给分类");
			strs.add("没给分类");
			
			dismissAllBoxes();
			showBombBox(strs, mView, 1, categoryBox, categoryIndex);
			break;
		case R.id.near_filter_distance:
			strs = new ArrayList<String>();
			strs.add("全部");
			strs.add("5km内");
			strs.add("15km内");
			strs.add("35km内");
			
			dismissAllBoxes();
			showBombBox(strs, mView, 2, distanceBox, distanceIndex);
			break;
		case R.id.near_filter_sort:
			strs = new ArrayList<String>();
			strs.add("默认排序");
			// Rows 1 and 2 sort by price, which matches the order codes noted in requestHotels.
			strs.add("价格降序");
			strs.add("价格升序");
			
			dismissAllBoxes();
			showBombBox(strs, mView, 3, sortBox, sortIndex);
			break;
		case R.id.near_top_back:
			finish();
			break;
		case R.id.near_top_map:
			Intent mapIntent = new Intent(ScenicNearSleepActivity.this,
					CommonMapActivity.class);
			// Hotels go inside a "content" bundle with type 2, while the other near screens put
			// their list on the intent itself. Without an adapter the bundle is sent empty.
			mapIntent.putExtra("type", 2);
			Bundle bundle = new Bundle();
			if (adapter != null) {
				bundle.putParcelableArrayList("hotels", adapter.getData());
			}
			mapIntent.putExtra("content", bundle);
			startActivity(mapIntent);
			break;
		}
	}

	/**
	 * 底部弹出筛选框
	 * @param strs	选项内容
	 */
	private void showBombBox(List<String> strs, View mView, int type, BombBox bombBox, int index) {
		if (bombBox == null) {
			bombBox = new BombBox(ScenicNearSleepActivity.this, mView, strs, type, index);
			bombBox.setTouchable(true);
			bombBox.setOutsideTouchable(true);
			bombBox.setFocusable(true);
			bombBox.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			bombBox.setOnBottomItemClickListener(this);
			Log.i("TAG", "-----type---ssaaasa---->");
		} else {
			if (bombBox.isShowing()) {
				bombBox.dismiss();
				return;
			}
		}
		switch (type) {
		case 1:
			bombBox.showAtLocation(mView, Gravity.BOTTOM
					| Gravity.LEFT, 0, mView.getHeight());
			break;
		case 2:
			bombBox.showAtLocation(mView, Gravity.BOTTOM
					| Gravity.CENTER_HORIZONTAL, 0, mView.getHeight());
			break;
		case 3:
			bombBox.showAtLocation(mView, Gravity.BOTTOM
					| Gravity.RIGHT, 0, mView.getHeight());
			break;
		}
	}

	@Override
	public void onBottomClick(int index, int type) {
		switch (type) {
		case 1:
			categoryIndex = index;
			Log.i("TAG", "-----type---left---->" + index);
			requestHotels();
			break;
		case 2:
			distanceIndex = index;
			Log.i("TAG", "-----type---center---->" + index);
			requestHotels();
			break;
		case 3:
			sortIndex = index;
			Log.i("TAG", "-----type---right---->" + index);
			requestHotels();
			break;
		}
	}
	
	/**
	 * Closes each of the three popup fields that is non-null.
	 */
	private void dismissAllBoxes() {
		if (categoryBox != null) {
			categoryBox.dismiss();
		}
		if (distanceBox != null) {
			distanceBox.dismiss();
		}
		if (sortBox != null) {
			sortBox.dismiss();
		}
	}

	/**
	 * Static accessor that gives other classes the private list view of the given activity.
	 */
	public static ListView getListView(ScenicNearSleepActivity scenicNearSleepActivity) {
		return scenicNearSleepActivity.listView;
	}
}
