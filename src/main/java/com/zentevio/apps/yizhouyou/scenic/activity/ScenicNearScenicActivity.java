/*
 * Lists scenic spots around a given spot and filters them by type, distance and order. onCreate
 * reads the ScenicDetail from the "content" bundle and sets the header and filter labels. It then
 * asks for the spot types with caching on and requests the first page of nearby spots, and both
 * requests report to the same NearScenicResponse. The type popup is built from the fetched types,
 * and each popup pick goes through onBottomClick into a new requestScenics call. Public static
 * accessors let other classes read and replace the private list, map data, adapter, types and page
 * number.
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
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.hotel.BombBox;
import com.zentevio.apps.yizhouyou.hotel.BombBox.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.map.CommonMapActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearScenicResponse;

/**
 * 景区-附近景点
 *
 */
public class ScenicNearScenicActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, BombBox.OnBottomItemClickListener {
	BombBox categoryBox = null;
	BombBox distanceBox = null;
	BombBox sortBox = null;
	
	private ScenicDetail detail;
	/**
	 * Spot types from the server. The popup shows them after a leading 全部 row, so row i maps to
	 * types.get(i - 1).
	 */
	private List<Type> types;
	private List<Scenic> scenics;
	
	/**
	 * List handed to the map screen. If it is still null, the map intent carries a null "scenics"
	 * extra.
	 */
	private ArrayList<Scenic> mapScenics;
	
	private ScenicAdapter adapter;
	ListView listView;
	LinearLayout noDataLayout;
	private IResponse responseCallback = new NearScenicResponse(this);
	
	private int categoryIndex = 0;	// category index
	private int distanceIndex = 0;	// distance index
	private int sortIndex = 0;		// sort index
	/** The distance choices in km, by distanceIndex; 全部 (0) is sent empty, for no limit. */
	private static final int[] DISTANCE_KM = {0, 5, 15, 35};
	/**
	 * Sent as typeid, where an empty value means all types.
	 */
	private String typeId = "";
	private int pageNo = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenic_near);

		Bundle b = this.getIntent().getBundleExtra("content");
		if (b != null) {
			detail = (ScenicDetail) b.getSerializable("detail");
		}
		// detail must be present here, because initBtnRightWord reads detail.name without a null
		// check.
		initBtnRightWord();
		initTvRightWord();
		// The first load sends no type, no distance limit, default order and page 1.
		requestScenics(typeId, 0, 0, 1);
	}

	private void initTvRightWord() {
		
		// 获取景点类型
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "http://api.tripguide.example/trip/scenic/types.json";
		requestInfo.useCache = true;
		RequestManager.newInstance().requestData(ScenicNearScenicActivity.this,
				requestInfo, responseCallback);
	}
	
	private void initBtnRightWord() {
		initImageRight();
		TextView mTopRightWord = (TextView) this
				.findViewById(R.id.near_top_right_word);
		mTopRightWord
				.setText(getResources().getString(R.string.around_scenic));

		TextView mTopTitle = (TextView) this.findViewById(R.id.near_top_title);
		String name = detail.name;
		if (name != null) {
			mTopTitle.setText(name);
		}
		
		ImageView mTopImageView = (ImageView) this.findViewById(R.id.near_top_back);
		mTopImageView.setOnClickListener(this);
		TextView mTopRightTextView = (TextView) this
				.findViewById(R.id.near_top_map);
		mTopRightTextView.setOnClickListener(this);
	}
	
	private void initImageRight() {
		View view03 = this.findViewById(R.id.near_filter_type);
		TextView tvFilterTitle = (TextView) this
				.findViewById(R.id.near_filter_type_text);
		tvFilterTitle.setText("景区类型");
		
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

	// 获取景区周边的景点
	private void requestScenics(String scenictypeId, int latType, int sortType, int pageNo){
		// The pageno value comes from the pageNo argument, not the field, and every call here
		// passes 1. latType indexes DISTANCE_KM, so latType 3 sends distance=35. With no detail or
		// a 0 coordinate, the device position from AppData is used.
		RequestInfo requestInfo = new RequestInfo();
		String params = "?cityid=" + AppData.getCityId() + "&typeid=" + scenictypeId;
		double lat = 0.0;
		double lng = 0.0;
		if (detail != null) {
			lat = detail.lat;
			lng = detail.lng;
		}
		lat = lat == 0 ? AppData.lat : lat;
		lng = lng == 0 ? AppData.lng : lng;
		
		// latType is the distance choice's index, sent in km; sortType the sort choice's index.
		requestInfo.url = "http://api.tripguide.example/trip/around/scenic.json"
				+ params 
				+ "&lat=" + lat
				+ "&lng=" + lng
				+ "&pageno=" + pageNo
				+ "&distance=" + (latType == 0 ? "" : DISTANCE_KM[latType]) + "&order=" + sortType;
		Log.i("TAG", "---->bbbb----" + requestInfo.url);
		requestInfo.useCache = true ;
		// This request asks for a dialog and allows the cache. The no-data tip is hidden before
		// each request goes out.
		requestInfo.showDialog = true;
		showLoadingLayout();
		dismissNoDataLayout();
		RequestManager.newInstance().requestData(ScenicNearScenicActivity.this,
				requestInfo, responseCallback);
	}

	public static void setTypes(ScenicNearScenicActivity activity,
			List types) {
		activity.types = types;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(ScenicNearScenicActivity.this, ScenicInfoActivity.class);
		// scenics stays null until setScenics fills it, and the intent then goes out without a
		// scenicId. Otherwise position indexes scenics directly.
		if (scenics != null) {
			Scenic scenic = scenics.get(position);
			intent.putExtra("scenicId", scenic.id);
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View mView) {
		switch (mView.getId()) {
		case R.id.near_filter_type:
			List<String> strs = new ArrayList<String>();
			// 全部 takes row 0, so each fetched type sits one row below its place in types. While
			// types is null, only 全部 is offered.
			strs.add("全部");
			if (types != null) {
				for (int i = 0; i < types.size(); i++) {
					strs.add(types.get(i).name);
				}
			}
			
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
			Intent intent = new Intent(ScenicNearScenicActivity.this, CommonMapActivity.class);
			// type 6 goes with the scenic list, where the food screen sends 1 and the hotel screen
			// sends 2.
			intent.putExtra("type", 6);
			intent.putParcelableArrayListExtra("scenics", mapScenics);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Handles the popup the same way as the food screen. A null box is built and wired to
	 * onBottomClick, and a box that is showing is closed and the call ends. Otherwise type 1 to 3
	 * places the box left, centred or right under the bar.
	 */
	private void showBombBox(List<String> strs, View mView, int type, BombBox bombBox, int index) {
		if (bombBox == null) {
			bombBox = new BombBox(ScenicNearScenicActivity.this, mView, strs, type, index);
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
			// Row 0 clears the type filter, and row n takes types.get(n - 1).id, so row 2 picks
			// the second fetched type. If types is still null, the previous typeId stays.
			if(index == 0) {
				typeId = "";
			} else {
				if(types != null) {
					typeId = types.get(index - 1).id;
				}
			}
			// Only a category change resets the pageNo field. All three branches request page 1.
			pageNo = 1;
			requestScenics(typeId, distanceIndex, sortIndex, 1);
			break;
		case 2:
			distanceIndex = index;
			Log.i("TAG", "-----type---center---->" + index);
			requestScenics(typeId, distanceIndex, sortIndex, 1);
			break;
		case 3:
			sortIndex = index;
			Log.i("TAG", "-----type---right---->" + index);
			requestScenics(typeId, distanceIndex, sortIndex, 1);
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
	 * The no-data layout is looked up once and cached in noDataLayout, and both show and dismiss
	 * share it.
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

	/**
	 * These static accessors act on the given activity's private fields. The setters take a raw
	 * List or ArrayList, so element types are not checked on assignment.
	 */
	public static List getScenics(ScenicNearScenicActivity activity) {
		return activity.scenics;
	}

	public static void setScenics(ScenicNearScenicActivity activity,
			List list) {
		activity.scenics = list;
	}

	public static void setPageNo(ScenicNearScenicActivity activity,
			int i) {
		activity.pageNo = i;
	}

	public static ArrayList getMapScenics(
			ScenicNearScenicActivity activity) {
		return activity.mapScenics;
	}

	public static void setMapScenics(ScenicNearScenicActivity activity,
			ArrayList mapScenics) {
		activity.mapScenics = mapScenics;
	}

	public static void setAdapter(ScenicNearScenicActivity activity,
			ScenicAdapter adapter) {
		activity.adapter = adapter;
	}
	
	public static ScenicAdapter getAdapter(ScenicNearScenicActivity activity) {
		return activity.adapter;
	}
}
