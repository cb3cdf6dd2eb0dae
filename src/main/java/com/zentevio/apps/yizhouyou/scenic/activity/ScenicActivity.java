/*
 * Shows a pull-to-refresh list of scenic spots for one city, with three popup filters for type,
 * distance and sort order. onCreate picks the city, sets up the list and adapter, and issues a
 * list request and a scenic-type request. Results go to handler objects built around this
 * activity, which read and change its fields through the static accessors at the bottom. Choosing
 * a filter entry in a BombBox calls onBottomClick, which turns the index into a request value,
 * resets the page to 1 and reloads through loadScenics. Coming back from city selection re-reads
 * the city from AppData and reloads.
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.common.SetCity;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.hotel.BombBox;
import com.zentevio.apps.yizhouyou.hotel.BombBox.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.map.ScenicsMapActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScenicListResponseHandler;
import unnamed.ScenicListResponse;
import unnamed.ScenicRefreshListener;

/**
 * 景点列表页
 */
public class ScenicActivity extends BaseActivity implements OnClickListener ,OnItemClickListener,OnBottomItemClickListener{

	private PullToRefreshListView refreshListView;
	private ListView listView;
	
	/**
	 * Wraps the scenics list, so code that changes that list through getScenics changes what the
	 * adapter holds.
	 */
	private ScenicAdapter adapter = null;
	private List<Scenic> scenics = new ArrayList<Scenic>();
	
	BombBox typeBox = null;
	BombBox distanceBox = null;
	BombBox sortBox = null;
	
	/**
	 * The selected entry of each popup, passed to BombBox as its current choice.
	 */
	private int typeIndex = 0;
	private int distanceIndex = 0;
	private int sortIndex = 0;
	
	/**
	 * Filter values sent with each list request. An empty typeId, or a zero distance or order,
	 * means no filter.
	 */
	private String typeId = "";
	private int distanceKm = 0;
	private int sortOrder = 0;
	/**
	 * Zero means unknown; loadList and loadScenics replace zero with AppData.lat and AppData.lng.
	 */
	private double latitude = 0;
	private double longitude = 0;
	
	/**
	 * The page being requested. loadList and every filter change reset it to 1, and other pages
	 * are set through setPageNo.
	 */
	private int pageNo = 1 ;
	
	private TextView titleView ;
	
	/**
	 * Starts true and is cleared in initTvRightWord before the type request goes out. It can be
	 * read and set through isFirstLoad and setFirstLoad.
	 */
	private boolean initialLoad = true;
	
	LinearLayout noDataLayout;
	
	/**
	 * Both handlers are given this activity. The startup, filter and city-change requests in this
	 * class all pass typesResponse.
	 */
	private IResponse listResponse = new ScenicListResponseHandler(this);
	private IResponse typesResponse = new ScenicListResponse(this);
	
	/**
	 * Filled from outside this class and null until then. While null, the type popup offers only
	 * its first entry.
	 */
	public List<Type> typeList;
	
	private String cityId = "";
	
	public void showNoDataTipLayout(){
		// The tip layout is looked up once and then reused.
		if(noDataLayout == null){
			noDataLayout = (LinearLayout) findViewById(R.id.no_data_tip_layout);
		}
		noDataLayout.setVisibility(View.VISIBLE);
	}
	public void dismissNoDataLayout(){
		if(noDataLayout == null){
			noDataLayout = (LinearLayout) findViewById(R.id.no_data_tip_layout);
		}
		noDataLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic);
		initBtnRightWord();
		try {
			// Location errors are printed and ignored; the list then falls back to AppData
			// coordinates.
			LocationHelper.getLocation(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 先赋值AppData中缓存的ID，再获取页面跳转设置的值
		cityId = AppData.getCityId();
		// A valid CITYID extra from the launching intent overrides the city stored in AppData.
		String cId = getIntent().getStringExtra("CITYID");
		if (StringUtil.valid(cId)) {
			cityId = cId;
		}
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH enables pulling at both ends of the list, and ScenicRefreshListener handles each
		// pull.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new ScenicRefreshListener(this));
		
		listView = refreshListView.getRefreshableView();
		if(adapter == null){
			adapter = new ScenicAdapter(this, scenics);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}		
		showLoadingLayout();
		// Sends the first list request without cache but with the dialog flag set, then the type
		// request.
		loadList(typesResponse,false, true);
		initTvRightWord();
	}
	
	private void initTvRightWord() {
		initialLoad = false;
		RequestInfo info = new RequestInfo();
		info.url = "https://api.travel.example/trip/scenic/types.json";
		info.useCache = false;
		RequestManager.newInstance().requestData(this, info, typesResponse);
	}
	private void loadList(IResponse response,boolean useCache,boolean progressDialogShow) {
		RequestInfo info = new RequestInfo();
		// For example, with city "12" and no type, the URL carries "?cityid=12&pageno=1&typeid="
		// followed by the coordinates.
		pageNo =1;
		String urlbody = "?cityid="+cityId+"&pageno="+pageNo+"&typeid="+typeId;

		// Only fills coordinates that are still zero, so once set they stay until the activity is
		// recreated.
		if(latitude==0) {
			latitude = AppData.lat;
		}
		if(longitude == 0) {
			longitude = AppData.lng;
		}
		info.url = "https://api.travel.example/trip/scenic/list.json"+urlbody+"&lat="+latitude+"&lng="+longitude;
		Log.i("TAG", "---->url---->" +info.url );
		info.useCache = useCache;
		info.showDialog = progressDialogShow;
		
		RequestManager.newInstance().requestData(this, info, response);
	}
	public static void loadScenics(ScenicActivity activity,IResponse response,String cityId,String typeid,int distancekm,int order,int pageNo,boolean useCache,boolean progressDialogShow){
		activity.loadScenics(response, cityId, typeid, distancekm, order, pageNo, useCache, progressDialogShow);
	}
	
	private void loadScenics(IResponse response,String cityId,String typeid,int distancekm,int order,int pageNo,boolean useCache,boolean progressDialogShow) {
		RequestInfo info = new RequestInfo();
		// For example, distancekm 15 and order 2 give "&distance=15&order=2", while 0 and 0 give
		// "&distance=&order=" with empty values.
		String urlbody = "?cityid="+cityId+"&typeid="+typeid+"&pageno="+pageNo+"&distance="+(distancekm==0?"":distancekm)+"&order="+(order==0?"":order+"");
		if(latitude==0) {
			latitude = AppData.lat;
		}
		if(longitude == 0) {
			longitude = AppData.lng;
		}
		info.url = "https://api.travel.example/trip/scenic/list.json"+urlbody+"&lat="+latitude+"&lng="+longitude;
		Log.i("TAG", "---->aaaa---"+info.url);
		info.useCache = useCache;
		info.showDialog = progressDialogShow;
		RequestManager.newInstance().requestData(this, info, response);
	}

	private void initBtnRightWord() {
		initImageRight();
		// This local shows the screen title. The field assigned just below is the left header
		// text, which onStart fills with the city.
		TextView titleView = (TextView) findViewById(R.id.tv_header_title);
		titleView.setText(getResources().getString(R.string.scenic_title));
		this.titleView = (TextView) findViewById(R.id.tv_header_title_left);
		ImageView iv_home = (ImageView) findViewById(R.id.iv_header_home);
		iv_home.setVisibility(View.INVISIBLE);
		
		ImageView ivHeaderBack = (ImageView) findViewById(R.id.iv_header_back);
		TextView tvRightWord = (TextView) findViewById(R.id.tv_right_map);
		FrameLayout flHeaderRight = (FrameLayout) findViewById(R.id.fl_tickets_map);
		ivHeaderBack.setOnClickListener(this);
		tvRightWord.setOnClickListener(this);
		flHeaderRight.setOnClickListener(this);
		findViewById(R.id.title_city_layout).setOnClickListener(this);
	}
	
	private void initImageRight() {
		View outLayoutt = findViewById(R.id.middleinclude);
		TextView tvLeft = (TextView) findViewById(R.id.tv_left_type);
		// Sets fixed label texts for the three filter buttons.
		tvLeft.setText("\u666f\u533a\u7c7b\u578b");
		View middleMonth = findViewById(R.id.ll_middle_distance);
		TextView tvMonth = (TextView) findViewById(R.id.tv_middle_distance);
		tvMonth.setText("\u4f4d\u7f6e\u8ddd\u79bb");
		View  rightView = findViewById(R.id.ll_right_sort);
		TextView tvRightWord = (TextView) findViewById(R.id.tv_right_sort);
		tvRightWord.setText("\u9ed8\u8ba4\u6392\u5e8f");
		outLayoutt.setOnClickListener(this);
		middleMonth.setOnClickListener(this);
		rightView.setOnClickListener(this);
	}
	
	@Override
	protected void onStart() {
		// Runs on every start, so the city label is refreshed after returning from
		// CitySelectActivity.
		super.onStart();
		//设置城市
		SetCity.setCity(titleView,this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this,ScenicInfoActivity.class);
		if(scenics!=null){
			// The index is position minus one; for example, position 1 opens the first scenic in
			// the list.
			Scenic hotel = scenics.get(position-1);
			intent.putExtra("scenicId", hotel.id);
		}
		startActivity(intent);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 matches the request code used for CitySelectActivity. The city is re-read from AppData
		// rather than from the returned intent, and the list reloads with cache allowed.
		if(requestCode==0){
			cityId = AppData.getCityId();
			loadList(typesResponse,true,true);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.iv_header_back:
			this.finish(); 
			break;
			
		case R.id.fl_tickets_map:
			Intent intent1 = new Intent(ScenicActivity.this,TicketsSearchActivity.class);
			intent1.putExtra(TicketsSearchActivity.SEARCHTYPE, TicketsSearchActivity.TYPE_SECNIC_SEARCH);
			startActivity(intent1);
			break;
			
		case R.id.title_city_layout:
			Intent intentcity = new Intent(this,CitySelectActivity.class);
			intentcity.putExtra("tag", "scenic");
			this.startActivityForResult(intentcity, 0);
			break;
		case R.id.tv_right_map:
			Intent intent = new Intent(this,ScenicsMapActivity.class);
			intent.putExtra("tag", 1);
			ArrayList<Scenic> scenics = null;
			if(adapter!= null){
				// Only the adapter's data is passed to the map, and only when the adapter exists.
				scenics = adapter.getData();
			}
			if(scenics != null) {
				intent.putParcelableArrayListExtra("scenics", scenics);
			}
			startActivity(intent);
			break;
		case R.id.middleinclude:
		{
			// Entry 0 stands for all types, and the loaded types follow in typeList order.
			// onBottomClick therefore maps index n to typeList.get(n-1).
			List<String> leftItemLists = new ArrayList<String>();
			leftItemLists.add("\u5168\u90e8");
			if(typeList != null) {
				for(int i = 0; i <typeList.size(); i++) {
					leftItemLists.add(typeList.get(i).name);
				}
			}
			
			// Any open filter popup is closed before another is shown.
			initImageRightSecond();
			showBombBox(leftItemLists,v,1,typeBox,typeIndex);
			break;
		}
		case R.id.ll_middle_distance:
		{
			// Indices 0 to 3 become 0, 5, 15 and 35 km in onBottomClick.
			List<String> middleItemLists = new ArrayList<String>();
			middleItemLists.add("\u5168\u90e8");
			middleItemLists.add("5km\u5185");
			middleItemLists.add("15km\u5185");
			middleItemLists.add("35km\u5185");
			initImageRightSecond();
			showBombBox(middleItemLists,v,2,distanceBox, distanceIndex);
			break;
		}
		case R.id.ll_right_sort:
		{
			// Indices 0 to 2 become sortOrder 0 to 2, and an order of 0 is sent as an empty value.
			List<String> rightItemLists = new ArrayList<String>();
			rightItemLists.add("\u9ed8\u8ba4\u6392\u5e8f");
			rightItemLists.add("\u4eba\u5747\u7531\u9ad8\u5230\u4f4e");
			rightItemLists.add("\u4eba\u5747\u7531\u4f4e\u5230\u9ad8");
			initImageRightSecond();
			showBombBox(rightItemLists,v,3,sortBox,sortIndex);
			break;
		}
		}
	}
	
	private void showBombBox(List<String> itemLists, View v,int tag,BombBox box,int currentIndex) {
		// A new box opens with the current index marked. An existing box that is showing is
		// dismissed and the method returns, so a repeat tap closes it.
		if(box==null){
			box = new BombBox(ScenicActivity.this, v,itemLists,tag,currentIndex);
			box.setTouchable(true);
			box.setOutsideTouchable(true);
			box.setFocusable(true);
			box.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			box.setOnBottomItemClickListener(this);
			Log.i("TAG", "-----type---ssaaasa---->" );
		}else{
			if(box.isShowing()){
				box.dismiss();
				return;
			}
		}
		// Tag 1, 2 or 3 aligns the popup left, center or right, offset by the clicked view's
		// height.
		switch (tag) {
		case 1:
			box.showAtLocation(v, Gravity.LEFT|Gravity.BOTTOM, 0, v.getHeight());
			break;
		case 2:
			box.showAtLocation(v, Gravity.CENTER|Gravity.BOTTOM, 0, v.getHeight());
			break;
		case 3:
			box.showAtLocation(v, Gravity.RIGHT|Gravity.BOTTOM, 0, v.getHeight());
			break;
		}
		
	}
	
	@Override
	public void onBottomClick(int number,int tag) {
		switch (tag) {
		case 1:
			typeIndex = number;
			Log.i("TAG", "-----type---left---->" +number);
			// Index 0 clears the type filter. When typeList is null and the index is above 0, the
			// previous typeId is kept.
			if(number == 0) {
				typeId = "";
			}
			else {
				if(typeList != null) {
					typeId = typeList.get(number-1).id;
				}
			}
			// 条件改变，从第一页开始查
			pageNo = 1;
			showLoadingLayout();
			loadScenics(typesResponse,cityId, typeId, distanceKm, sortOrder, pageNo,false, false);
			break;
		case 2:
			distanceIndex = number;
			
			Log.i("TAG", "-----type---center---->" +number);
			pageNo = 1 ;
			// Indices outside 0 to 3 leave the distance at 0.
			distanceKm = 0;
			switch (number) {
			case 0:
				distanceKm = 0;
				break;
			case 1:
				distanceKm =5 ;
				break;
			case 2:
				distanceKm =15 ;
				break;
			case 3:
				distanceKm =35;
				break;
			}
			showLoadingLayout();
			loadScenics(typesResponse,cityId, typeId, distanceKm, sortOrder, pageNo,false,false);
			break;
		case 3:
			sortIndex = number;
			Log.i("TAG", "-----type---right---->" +number);
			pageNo = 1;
			switch (number) {
			case 0:
				sortOrder = 0;
				break;
			case 1:
				sortOrder = 1;
				break;
			case 2:
				sortOrder = 2;
				break;
			}
			// Each filter change shows the loading layout and asks for page 1 without cache or
			// dialog, keeping the other two filters as they were.
			showLoadingLayout();
			loadScenics(typesResponse,cityId, typeId, distanceKm, sortOrder, pageNo, false,false);
			break;
		}
	}
	/**
	 * Static accessors through which the response handlers and refresh listener read and update
	 * this activity's list, filters and paging.
	 */
	public static PullToRefreshListView getRefreshListView(ScenicActivity activity) {
		return activity.refreshListView;
	}
	public static ListView getListView(ScenicActivity activity) {
		return activity.listView;
	}
	public static void setAdapter(ScenicActivity activity,ScenicAdapter adapter) {
		activity.adapter = adapter;
	}
	public static ScenicAdapter getAdapter(ScenicActivity activity) {
		return activity.adapter;
	}
	 public static List getScenics(ScenicActivity activity) {
		return activity.scenics;
	}
	 public static String getLastTypeId(ScenicActivity activity) {
		return activity.typeId;
	}
	 public static int getDistanceKm(ScenicActivity activity) {
		return activity.distanceKm;
	}
	 public static int getSortOrder(ScenicActivity activity) {
		return activity.sortOrder;
	}
	 public static int getPageNo(ScenicActivity activity) {
		return activity.pageNo;
	}
	 public static void setPageNo(ScenicActivity activity,int pageno) {
		activity.pageNo = pageno;
	}
	 public static void setFirstLoad(ScenicActivity activity,boolean initialload) {
		activity.initialLoad = initialload;
	}
	 public static boolean isFirstLoad(ScenicActivity activity) {
		return activity.initialLoad;
	}
	 public static IResponse getListResponse(ScenicActivity activity) {
		return activity.listResponse;
	}
	 public static IResponse getTypesResponse(ScenicActivity activity) {
		return activity.typesResponse;
	}
	 public static String getCityId(ScenicActivity activity) {
		return activity.cityId;
	}
	 /**
	 * 关闭筛选弹出菜单
	 */
	private void initImageRightSecond() {
		// Each of the three popups is dismissed only if it exists.
		if(typeBox!=null){
			typeBox.dismiss();
		}
		if(distanceBox!=null){
			distanceBox.dismiss();
		}
		if(sortBox!=null){
			sortBox.dismiss();
		}
	}
}
