/*
 * Lists places to eat around a scenic spot and lets the user narrow the list. onCreate reads the
 * ScenicDetail from the "content" bundle and fills the header and filter labels. initImageRight
 * then builds the food query from the spot's coordinates and the filter indexes, and sends it
 * through RequestManager with the NearFoodResponse callback. Each filter bar opens a BombBox
 * popup, and a pick comes back through onBottomClick, which stores the new index and sends the
 * query again. Row taps open FoodDetailActivity, and the map button passes the adapter's foods to
 * CommonMapActivity.
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.hotel.BombBox;
import com.zentevio.apps.yizhouyou.hotel.BombBox.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.map.CommonMapActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.adapter.NearFoodAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearFoodResponse;

/**
 * 景区-美食-详情
 * 
 */
public class ScenicNearFoodActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, BombBox.OnBottomItemClickListener {
	BombBox categoryBox = null;
	BombBox distanceBox = null;
	BombBox sortBox = null;
	
	/**
	 * Null when the intent has no "content" bundle or no "detail" entry. initImageRight reads its
	 * fields directly, so it must be set before that runs.
	 */
	private ScenicDetail detail;

	public NearFoodAdapter adapter;
	public ListView listView;
	LinearLayout noDataLayout;
	private String scenicName;
	
	/**
	 * These three hold the row last picked in each popup, with 0 meaning the first row.
	 * onBottomClick updates them, and they are handed to showBombBox when a popup opens.
	 */
	private int categoryIndex = 0;	// category index
	private int distanceIndex = 0;	// distance index
	private int sortIndex = 0;		// sort index
	/** The distance choices in km, by distanceIndex; 全部 (0) is sent empty, for no limit. */
	private static final int[] DISTANCE_KM = {0, 5, 15, 35};
	/**
	 * Page number sent as pageno. It starts at 1 and no code in this class changes it.
	 */
	private int pageNo = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenic_near);

		Bundle b = this.getIntent().getBundleExtra("content");
		if (b != null) {
			detail = (ScenicDetail) b.getSerializable("detail");
		}
		if (detail != null) {
			scenicName = detail.name;
		}
		// initImageRight runs last because it reads detail and sends the first request.
		initTvRightWord();
		initImageRight();
	}

	private void initTvRightWord() {
		initBtnRightWord();
		TextView tvRightWord = (TextView) findViewById(R.id.near_top_right_word);
		tvRightWord.setText(getResources().getString(R.string.around_food));

		TextView tvCenterWord = (TextView) findViewById(R.id.near_top_title);
		
		if (scenicName != null) {
			tvCenterWord.setText(scenicName);
		}

		listView = (ListView) findViewById(R.id.common_list);
		ImageView mTopImageView = (ImageView) this.findViewById(R.id.near_top_back);
		mTopImageView.setOnClickListener(this);
		TextView mTopRightTextView = (TextView) this
				.findViewById(R.id.near_top_map);
		mTopRightTextView.setOnClickListener(this);

	}

	private void initBtnRightWord() {
		View view03 = this.findViewById(R.id.near_filter_type);
		TextView tvFilterTitle = (TextView) this
				.findViewById(R.id.near_filter_type_text);
		tvFilterTitle.setText("菜品类型");
		
		View view0 = this.findViewById(R.id.near_filter_distance);
		TextView tvFilterTitle0 = (TextView) this
				.findViewById(R.id.near_filter_distance_text);
		tvFilterTitle0.setText("位置距离");
		
		View view1 = this.findViewById(R.id.near_filter_sort);
		TextView tvFilterTitle1 = (TextView) this
				.findViewById(R.id.near_filter_sort_text);
		tvFilterTitle1.setText("默认排序");

		view03.setOnClickListener(this);
		view0.setOnClickListener(this);
		view1.setOnClickListener(this);
	}

	/**
	 * Builds and sends the food-list query. A 0 coordinate in detail is replaced by the device
	 * position in AppData, so detail.lat 0 with AppData.lat 26.5 sends lat=26.5. It runs on create
	 * and again after each filter pick.
	 */
	private void initImageRight() {
		Log.i("TAG", "---->id---->" + detail.id);
		double lat = detail.lat;
		double lng = detail.lng;
		lat = lat == 0 ? AppData.lat : lat;
		lng = lng == 0 ? AppData.lng : lng;
		
		// Page number is sent as the current pageNo, which starts at 1. The distance choice goes
		// in km and the sort choice as its index (0 default, 1 per person high to low, 2 low to
		// high). The category list holds no categories, so none is sent.
		String params = "cityid=" + AppData.getCityId() + "&lat=" + lat
						+ "&lng=" + lng + "&pageno=" + pageNo
						+ "&distance=" + (distanceIndex == 0 ? "" : DISTANCE_KM[distanceIndex]) + "&order=" + sortIndex;
		
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "http://api.tripguide.example/trip/scenic/food.json?" + params;
		
		Log.i("TAG", "---->" + requestInfo.url);
		showLoadingLayout();
		
		RequestManager.newInstance().requestData(
				ScenicNearFoodActivity.this, requestInfo, responseCallback);
	}
	
	/**
	 * As a field initializer it exists before onCreate first calls initImageRight, even though it
	 * is declared below that method. The same instance serves every request.
	 */
	private IResponse responseCallback = new NearFoodResponse(this);
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(ScenicNearFoodActivity.this,
				FoodDetailActivity.class);
		Bundle bundle = new Bundle();
		// position indexes the adapter's list directly, so adapter must be set before any row is
		// tapped. Only the food id goes to the detail screen.
		Food food = adapter.getData().get(position);
		intent.putExtra("foodId", food.id);

		startActivity(intent);
	}

	@Override
	public void onClick(View mView) {
		switch (mView.getId()) {
		case R.id.near_filter_type:
			List<String> strs = new ArrayList<String>();
			strs.add("没给分类");
			strs.add("没给分类");
			strs.add("没给分类");
			strs.add("没给分类");
			strs.add("没给分类");

			initImageRightSecond();
			showBombBox(strs, mView, 1, categoryBox, categoryIndex);
			break;
		case R.id.near_filter_distance:
			List<String> strs2 = new ArrayList<String>();
			strs2.add("全部");
			strs2.add("5km内");
			strs2.add("15km内");
			strs2.add("35km内");
			
			initImageRightSecond();
			showBombBox(strs2, mView, 2, distanceBox, distanceIndex);
			break;
		case R.id.near_filter_sort:
			List<String> strs3 = new ArrayList<String>();
			strs3.add("默认排序");
			strs3.add("人均由高到低");
			strs3.add("人均由低到高");
			
			initImageRightSecond();
			showBombBox(strs3, mView, 3, sortBox, sortIndex);
			break;
		case R.id.near_top_back:
			finish();
			break;
		case R.id.near_top_map : 
			Intent intent = new Intent(ScenicNearFoodActivity.this, CommonMapActivity.class);
			// type 1 is passed with the food list. The "foods" extra is left out when adapter or
			// its data is null, and the map still opens.
			intent.putExtra("type", 1);
			ArrayList<Food> foods = null;
			if (adapter != null) {
				foods = adapter.getData();
			}
			if (foods != null) {
				intent.putParcelableArrayListExtra("foods", foods);
			}
			startActivity(intent);
			break;
		}
	}

	/**
	 * Opens a filter popup under the tapped bar. A null bombBox is built, made touchable,
	 * focusable and closable by outside touches, and wired to onBottomClick. A box that is already
	 * showing is closed and the call ends, so a second tap toggles it. type 1, 2 or 3 places it
	 * left, centred or right, and any other type shows nothing.
	 */
	private void showBombBox(List<String> strs, View mView, int type, BombBox bombBox, int index) {
		if (bombBox == null) {
			bombBox = new BombBox(ScenicNearFoodActivity.this, mView, strs, type, index);
			bombBox.setTouchable(true);
			bombBox.setOutsideTouchable(true);
			bombBox.setFocusable(true);
			bombBox.setBackgroundDrawable(new ColorDrawable(
					Color.BLACK));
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
			initImageRight();
			break;
		case 2:
			distanceIndex = index;
			Log.i("TAG", "-----type---center---->" + index);
			initImageRight();
			break;
		case 3:
			sortIndex = index;
			Log.i("TAG", "-----type---right---->" + index);
			initImageRight();
			break;
		}
	}

	private void initImageRightSecond() {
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
	 * The no-data layout is looked up on first use and kept, so either method can run first.
	 */
	public void showNoDataTipLayout(){
		if (noDataLayout == null) {
			noDataLayout = (LinearLayout) this.findViewById(R.id.near_no_data_layout);
		}
		noDataLayout.setVisibility(View.VISIBLE);
	}
	
	public void dismissNoDataLayout(){
		if (noDataLayout == null) {
			noDataLayout = (LinearLayout) this.findViewById(R.id.near_no_data_layout);
		}
		noDataLayout.setVisibility(View.GONE);
	}
}
