/*
 * Shows route plans from the current position in AppData.lat/lng to a destination given by the
 * "lat" and "lng" intent extras, then lets the user step through the chosen route on the map. The
 * header button sends a driving search and then switches to cancelling it. Before navigation
 * starts, the prev/next buttons move planMode through 1 to 3 (driving, transit, walking) and
 * search again. After the start button is pressed, the same buttons walk the route's points
 * through nodeClick and showStep. MapNavigationSearchListener receives this activity and every
 * search result; the public fields and static accessors are what it can reach. Stepping does
 * nothing until drivingRoute or transitOverlay, stepType and stepIndex hold usable values.
 */
package com.zentevio.apps.yizhouyou.map;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HKApplication;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.entity.Coordinate;
import com.zentevio.apps.yizhouyou.util.BMapUtil;

import unnamed.MapNavigationSearchListener;
import unnamed.MapNavigationPopupClickListener;

/**
 * 显示驾车、公交或步行导航方案的功能
 * 包含了导航功能
 * 1、调用百度API 来计算导航路径
 * 2、传递起点和终点，开始进行导航路径计算，计算结果为驾车、公交、步行规划
 * 3、响应返回，处理数据，现实规划路径
 *
 */
public class MapNavigationActivity extends Activity implements View.OnClickListener{
	HKApplication app;

	private TextView navButton;
	private RelativeLayout prevStepButton;
	private RelativeLayout nextStepButton;
	private TextView planTitle;
	private TextView modeText;
	private TextView stepText;
	private TextView startButton;

	/**
	 * True once the header button has sent a search; it picks between requesting and cancelling,
	 * and the start button acts only while it is true.
	 */
	private boolean routeRequested = false;
	/**
	 * Switches the prev/next buttons from changing the plan to moving between route steps.
	 */
	private boolean navStarted = false;

	/**
	 * 1 is driving, 2 is transit and 3 is walking; the prev/next handlers keep it between 1 and 3.
	 */
	private int planMode = 1;
	/**
	 * 0 or 2 makes stepping read drivingRoute steps, and 1 makes it read transitOverlay items; the
	 * initial -1 matches neither, so stepping does nothing until setStepType is called.
	 */
	private int stepType = -1;
	/**
	 * The initial -2 fails nodeClick's "stepIndex < -1" guard, so no step is shown until the value
	 * is set to -1 or more.
	 */
	public int stepIndex = -2;

	public MKRoute drivingRoute = null;

	public TransitOverlay transitOverlay = null;

	public RouteOverlay routeOverlay = null;

	private PopupOverlay popup = null;

	private TextView popupView = null;
	private View popupContainer = null;

	private double destLat;
	private double destLng;

	/**
	 * Three-element arrays reachable only through the static getters below.
	 */
	private int[] pixelX = new int[3];
	private int[] pixelY = new int[3];
	
	
	public static TextView getStepText(MapNavigationActivity activity) {
		return activity.stepText;
	}

	public static void setStepType(MapNavigationActivity activity, int stepType) {
		activity.stepType = stepType;
	}

	public static int[] getPixelX(MapNavigationActivity activity) {
		return activity.pixelX;
	}

	public static int[] getPixelY(MapNavigationActivity activity) {
		return activity.pixelY;
	}

	/**
	 * Set true when a route is requested and false on cancel or on starting navigation; exposed
	 * through isAutoCenter.
	 */
	private boolean autoCenter = true;

	public static boolean isAutoCenter(MapNavigationActivity activity) {
		return activity.autoCenter;
	}

	private Coordinate destination;

	
	//获取地图的引用
	public MapView mapView = null;
	MKSearch search = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra gives 0, and that 0 becomes the destination coordinate.
		destLat = getIntent().getDoubleExtra("lat", 0);
		destLng = getIntent().getDoubleExtra("lng", 0);

		Log.i("leo", "addr:" + destLat + "," + destLng);

		app = (HKApplication) this.getApplication();

		setContentView(R.layout.activity_shakesearch);

		LocationHelper.getLocation(this);
		initViews();

		mapView = (MapView) findViewById(R.id.bmapView);

		mapView.setBuiltInZoomControls(false);

		mapView.getController().setZoom(14);
		mapView.getController().enableClick(true);

		// The popup must exist before the cancel or start branches call popup.hidePop().
		createPaopao();

		// 初始化
		search = new MKSearch();
		// Results of every drivingSearch, transitSearch and walkingSearch from this activity come
		// back through this listener, which is handed this activity.
		search.init(app.mBMapManager, new MapNavigationSearchListener(this));
	}

	private void initViews() {
		ImageView backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		TextView pageText = (TextView) findViewById(R.id.page_text);
		pageText.setText(getResources().getString(R.string.map_navigation_title));

		// 隐藏搜索按钮
		ImageView searchButton = (ImageView) findViewById(R.id.search_btn);
		searchButton.setVisibility(View.GONE);

		TextView cityText = (TextView) findViewById(R.id.city_text);
		cityText.setVisibility(View.GONE);

		ImageView cityButton = (ImageView) findViewById(R.id.change_city_btn);
		cityButton.setVisibility(View.GONE);

		navButton = (TextView) findViewById(R.id.right_text);
		navButton.setBackgroundDrawable(null);
		navButton.setOnClickListener(this);
		navButton.setText(getResources().getString(R.string.map_navigation_start));

		prevStepButton = (RelativeLayout) findViewById(R.id.font_button);
		prevStepButton.setOnClickListener(this);

		nextStepButton = (RelativeLayout) findViewById(R.id.next_button);
		nextStepButton.setOnClickListener(this);

		planTitle = (TextView) findViewById(R.id.plan_title);
		modeText = (TextView) findViewById(R.id.mode_text);
		stepText = (TextView) findViewById(R.id.step_text);

		startButton = (Button) findViewById(R.id.start_button);
		startButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.right_text:
			// First press: shows the plan panel and requests plan 1, driving.
			if (routeRequested == false) {
				((RelativeLayout) findViewById(R.id.plan_navi)).setVisibility(View.VISIBLE);
				modeText.setVisibility(View.VISIBLE);
				modeText.setText("自驾到达");
				startButton.setVisibility(View.VISIBLE);
				planTitle.setText("方案一");
				planMode = 1;

				MKPlanNode start = new MKPlanNode();
				// Degrees are scaled to integer microdegrees for GeoPoint and truncated, e.g.
				// 30.1234567 becomes 30123456.
				start.pt = new GeoPoint((int) (AppData.lat * 1E6), (int) (AppData.lng * 1E6));

				MKPlanNode end = new MKPlanNode();
				end.pt = new GeoPoint((int) (destLat * 1E6), (int) (destLng * 1E6));

				search.drivingSearch(AppData.getCityName(), start,
						AppData.getCityName(), end);
				routeRequested = true;
				autoCenter = true;
				navButton.setText("取消");

				// A fresh PopupOverlay is built for each new route request.
				createPaopao();
			}else {
				// Cancel: drops all route results and overlays and clears the map, so the next
				// request starts from an empty map.
				routeRequested = false;
				navStarted = false;
				autoCenter = false;
				navButton.setText("导航");
				drivingRoute = null;
				routeOverlay = null;
				transitOverlay = null;
				popup.hidePop();
				mapView.getOverlays().clear();
				mapView.refresh();
				((RelativeLayout) findViewById(R.id.plan_navi))
						.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.font_button:
			// Before navigation, prev lowers the plan and searches again; at plan 1 it stays at 1
			// but still searches again.
			if (navStarted == false) {
				if (planMode != 1) {
					planMode--;
				}
				searchForPlan();
			}else {
				// The button itself is passed, because nodeClick picks the direction by comparing
				// it with prevStepButton and nextStepButton.
				nodeClick(prevStepButton);
			}
			break;
		case R.id.next_button:
			if (navStarted == false) {
				if (planMode != 3) {
					planMode++;
				}
				searchForPlan();
			}else {
				nodeClick(nextStepButton);
			}
			
			break;
		case R.id.start_button:
			// Ignored until a route has been requested with the header button.
			if (routeRequested) {
				navStarted = true;
				autoCenter = false;
				popup.hidePop();

				planTitle.setText("导航中");
				modeText.setVisibility(View.GONE);
				startButton.setVisibility(View.GONE);

				// 重新搜索一遍路径
				restartSearch();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 重新搜索，调用百度api 来计算路径
	 */
	private void restartSearch() {
		// Clears earlier results so the coming result is the only one stepping can use; nodeClick
		// returns early while these are null.
		drivingRoute = null;
		routeOverlay = null;
		transitOverlay = null;

		//起点
		MKPlanNode start = new MKPlanNode();
		start.pt = new GeoPoint((int) (AppData.lat * 1E6), (int) (AppData.lng * 1E6));
		//终点
		MKPlanNode end = new MKPlanNode();
		end.pt = new GeoPoint((int) (destLat * 1E6), (int) (destLng * 1E6));
		//调用百度api 来获取路径信息
		if (planMode == 1) {
			//驾车规划
			search.drivingSearch(AppData.getCityName(), start,AppData.getCityName(), end);
		} else if (planMode == 2) {
			//公交规划
			search.transitSearch(AppData.getCityName(), start, end);
		} else if (planMode == 3) {
			//步行
			search.walkingSearch(AppData.getCityName(), start,AppData.getCityName(), end);
		}
	}

	/**
	 * Unlike restartSearch, this keeps the current route fields and updates the plan labels; a
	 * planMode outside 1 to 3 does nothing.
	 */
	private void searchForPlan() {

		MKPlanNode start = new MKPlanNode();
		start.pt = new GeoPoint((int) (AppData.lat * 1E6), (int) (AppData.lng * 1E6));

		MKPlanNode end = new MKPlanNode();
		end.pt = new GeoPoint((int) (destLat * 1E6), (int) (destLng * 1E6));

		switch (planMode) {
		case 1:
			planTitle.setText("方案一");
			modeText.setText("自驾到达");
			search.drivingSearch(AppData.getCityName(), start,
					AppData.getCityName(), end);
			break;
		case 2:
			planTitle.setText("方案二");
			modeText.setText("公交到达");
			search.transitSearch(AppData.getCityName(), start, end);
			break;
		case 3:
			planTitle.setText("方案三");
			modeText.setText("步行到达");
			search.walkingSearch(AppData.getCityName(), start,
					AppData.getCityName(), end);
			break;
		default:
			break;
		}
	}

	/**
	 * Inflates a new bubble view on each call, and showStep draws into it, so showStep must only
	 * run after this. For driving steps the index stays within 0 to numSteps-1: with 5 steps, next
	 * at index 4 is ignored, and next from -1 gives 0. For transit items the index stays within 1
	 * to size-2: with 6 items, prev at 1 and next at 4 are ignored.
	 */
	public void nodeClick(View v) {
		popupContainer = getLayoutInflater().inflate(R.layout.poppao, null);
		popupView = (TextView) popupContainer.findViewById(R.id.text_view);
		// Types 0 and 2 both step through drivingRoute.
		if (stepType == 0 || stepType == 2) {
			if (stepIndex < -1 || drivingRoute == null
					|| stepIndex >= drivingRoute.getNumSteps()) {
				return;
			}
			if (prevStepButton.equals(v) && stepIndex > 0) {
				stepIndex--;
				showStep(0);
			}
			if (nextStepButton.equals(v)
					&& stepIndex < (drivingRoute.getNumSteps() - 1)) {
				stepIndex++;
				showStep(0);
			}
		}
		if (stepType == 1) {
			if (stepIndex < -1 || transitOverlay == null
					|| stepIndex >= transitOverlay.getAllItem().size()) {
				return;
			}
			if (prevStepButton.equals(v) && stepIndex > 1) {
				stepIndex--;
				showStep(1);
			}
			if (nextStepButton.equals(v)
					&& stepIndex < (transitOverlay.getAllItem().size() - 2)) {
				stepIndex++;
				showStep(1);
			}
		}
	}

	/**
	 * Replaces the popup overlay; taps on the bubble go to MapNavigationPopupClickListener with
	 * this activity.
	 */
	public void createPaopao() {
		MapNavigationPopupClickListener pop = new MapNavigationPopupClickListener(this);
		popup = new PopupOverlay(mapView, pop);
	}

	/**
	 * Moves the map to the current step's point, puts the step text in both the bubble and the
	 * step label, and shows the bubble rendered as a bitmap at that point. popupView must already
	 * be set by nodeClick.
	 */
	private void showStep(int type) {
		switch (type) {
		case 0:
		case 2:
			mapView.getController().animateTo(drivingRoute.getStep(stepIndex)
					.getPoint());
			popupView.setBackgroundResource(R.drawable.popup);
			popupView.setText(drivingRoute.getStep(stepIndex).getContent());
			stepText.setText(drivingRoute.getStep(stepIndex).getContent());
			popup.showPopup(BMapUtil.getBitmapFromView(popupView),drivingRoute.getStep(stepIndex).getPoint(), 5);
			break;
		case 1:
			mapView.getController().animateTo(transitOverlay.getItem(stepIndex)
					.getPoint());
			popupView.setBackgroundResource(R.drawable.popup);
			popupView.setText(transitOverlay.getItem(stepIndex).getTitle());
			stepText.setText(transitOverlay.getItem(stepIndex).getTitle());
			popup.showPopup(BMapUtil.getBitmapFromView(popupView),
					transitOverlay.getItem(stepIndex).getPoint(), 5);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The map view is released first, then the search object.
		mapView.destroy();
		search.destory();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

}
