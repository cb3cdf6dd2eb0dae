package com.zentevio.apps.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.home.bean.ProductMode;
import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.traveltools.activity.TravelToolsActivity;
import com.zentevio.apps.widget.CircleFlowIndicator;
import com.zentevio.apps.widget.ViewFlow;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.hotel.HotelBaseInfoInputActivity;
import com.zentevio.apps.yizhouyou.map.AroundMapGaoDeActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

import unnamed.AdResponseCallback;
import unnamed.BannerAdapter;
import unnamed.CityIconClickListener;
import unnamed.CityInfoCallback;
import unnamed.CityListResponse3;
import unnamed.CityNameClickListener;
import unnamed.CityPickerClickListener;
import unnamed.FirstMoreClickListener;
import unnamed.FirstProductClickListener;
import unnamed.FirstProductsCallback;
import unnamed.HomeLocationListener;
import unnamed.LocationCityResponse;
import unnamed.SaleSinksCallback;
import unnamed.SecondMoreClickListener;
import unnamed.SecondProductClickListener;
import unnamed.SecondProductsCallback;
import unnamed.SpikeCountdownRunnable;
import unnamed.ThirdMoreClickListener;
import unnamed.ThirdProductClickListener;
import unnamed.ThirdProductsCallback;
import unnamed.UiMessageCallback;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity{
	/* 轮播条 */
	@ViewInject(2131428053)
	private ViewFlow viewFlow;
	@ViewInject(2131428054)
	private CircleFlowIndicator flowIndicator;
	/* 产品模块控制 */
	@ViewInject(2131428077)
	private RelativeLayout travelToolsLayout;
	@ViewInject(2131428078)
	private ImageView travelToolsIcon;
	@ViewInject(2131428060)
	private RelativeLayout scenicLayout;
	@ViewInject(2131428063)
	private TextView scenicText;
	@ViewInject(2131428064)
	private RelativeLayout ticketLayout;
	@ViewInject(2131428065)
	private TextView ticketText;
	@ViewInject(2131428066)
	private RelativeLayout foodLayout;
	@ViewInject(2131428067)
	private TextView foodText;
	@ViewInject(2131428069)
	private RelativeLayout shoppingLayout;
	@ViewInject(2131428070)
	private TextView shoppingText;
	@ViewInject(2131428068)
	private View shoppingDivider;
	@ViewInject(2131428072)
	private RelativeLayout carRentLayout;
	@ViewInject(2131428071)
	private View carRentDivider;
	@ViewInject(2131428073)
	private TextView carRentText;
	@ViewInject(2131428075)
	private RelativeLayout amusementLayout;
	@ViewInject(2131428076)
	private TextView amusementText;
	@ViewInject(2131428074)
	private View amusementDivider;
	/* 攻略 */
	@ViewInject(2131428056)
	private LinearLayout strategyLayout;
	@ViewInject(2131428057)
	private ImageView strategyIcon;
	/* 各个模块 */
	@ViewInject(2131428079)
	private LinearLayout moduleLayout;
	/* 标题栏 */
	@ViewInject(2131428055)
	LinearLayout cityPickerLayout;
	@ViewInject(2131427715)
	private TextView cityNameView;
	@ViewInject(2131427718)
	private ImageView titleIconView;
	private BitmapUtils bitmapUtils;

	/**
	 * 第一组精品产品
	 */
	@ViewInject(2131428081)
	private LinearLayout firstProductList;
	@ViewInject(2131428080)
	private View firstProductTop;
	@ViewInject(2131428001)
	private View firstProductBottom;
	@ViewInject(2131428082)
	private TextView firstProductInfo;
	@ViewInject(2131428083)
	private TextView firstProductMore;

	/**
	 * 第二组精品产品
	 */
	@ViewInject(2131428085)
	private LinearLayout secondProductList;
	@ViewInject(2131428084)
	private View secondProductTop;
	@ViewInject(2131428088)
	private View secondProductBottom;
	@ViewInject(2131428086)
	private TextView secondProductInfo;
	@ViewInject(2131428087)
	private TextView secondProductMore;

	/**
	 * 第三组精品产品
	 */
	@ViewInject(2131428090)
	private LinearLayout thirdProductList;
	@ViewInject(2131428089)
	private View thirdProductTop;
	@ViewInject(2131428092)
	private View thirdProductBottom;
	@ViewInject(2131428091)
	private TextView thirdProductMore;
	@ViewInject(2131428093)
	private TextView discountEntry;

	private ArrayList<HashMap<String, String>> imageItems = new ArrayList<HashMap<String, String>>();
	/* 轮播条 */
	private ArrayList<HashMap<String, String>> bannerItems = new ArrayList<HashMap<String, String>>();
	private BannerAdapter bannerAdapter;
	public List<City> cityList;
	private final String cityKey = "city";
	public long spikeCountdownSeconds;
	public boolean needRefresh = false;
	private static int locateRequestCode = 272;
	private static int cityRequestCode = 2300;
	private LocationManagerProxy locationManager;
	private AMapLocationListener locationListener = new HomeLocationListener(this);
	private String locationCityName = "中国";
	private String cityName = "";

	public static TextView getFirstStatText(HomeActivity activity) {
		return activity.scenicText;
	}

	public static TextView getFifthStatText(HomeActivity activity) {
		return activity.ticketText;
	}

	public static TextView getSecondStatText(HomeActivity activity) {
		return activity.foodText;
	}

	public static RelativeLayout getShoppingButton(HomeActivity activity) {
		return activity.shoppingLayout;
	}

	public static TextView getThirdStatText(HomeActivity activity) {
		return activity.shoppingText;
	}

	public static View getShoppingDivider(HomeActivity activity) {
		return activity.shoppingDivider;
	}

	public static RelativeLayout getRentButton(HomeActivity activity) {
		return activity.carRentLayout;
	}

	public static View getRentDivider(HomeActivity activity) {
		return activity.carRentDivider;
	}

	public static RelativeLayout getEntertainmentButton(HomeActivity activity) {
		return activity.amusementLayout;
	}

	public static TextView getFourthStatText(HomeActivity activity) {
		return activity.amusementText;
	}

	public static View getEntertainmentDivider(HomeActivity activity) {
		return activity.amusementDivider;
	}

	public static ImageView getTravelToolsIcon(HomeActivity activity) {
		return activity.travelToolsIcon;
	}

	public static LinearLayout getStrategyContainer(HomeActivity activity) {
		return activity.strategyLayout;
	}

	public static ImageView getStrategyIcon(HomeActivity activity) {
		return activity.strategyIcon;
	}

	public static ViewFlow getViewFlow(HomeActivity activity) {
		return activity.viewFlow;
	}

	public static BitmapUtils getBitmapUtils(HomeActivity activity) {
		return activity.bitmapUtils;
	}

	public static LinearLayout getProductPanel(HomeActivity activity) {
		return activity.firstProductList;
	}

	public static View getProductHeader(HomeActivity activity) {
		return activity.firstProductTop;
	}

	public static View getProductDivider(HomeActivity activity) {
		return activity.firstProductBottom;
	}

	public static TextView getFirstShowInfoText(HomeActivity activity) {
		return activity.firstProductInfo;
	}

	public static LinearLayout getSecondProductContainer(HomeActivity activity) {
		return activity.secondProductList;
	}

	public static View getSecondSectionBadge(HomeActivity activity) {
		return activity.secondProductTop;
	}

	public static View getSecondSectionDivider(HomeActivity activity) {
		return activity.secondProductBottom;
	}

	public static LinearLayout getThirdProductContainer(HomeActivity activity) {
		return activity.thirdProductList;
	}

	public static View getThirdSectionBadge(HomeActivity activity) {
		return activity.thirdProductTop;
	}

	public static View getThirdSectionDivider(HomeActivity activity) {
		return activity.thirdProductBottom;
	}

	public static CircleFlowIndicator getBannerIndicator(HomeActivity activity) {
		return activity.flowIndicator;
	}

	public static BannerAdapter getBannerAdapter(HomeActivity activity) {
		return activity.bannerAdapter;
	}

	public static ArrayList getBannerList(HomeActivity activity) {
		return activity.bannerItems;
	}

	public static int initTvRightWord() {
		return locateRequestCode;
	}

	public static String getCurrentCityName(HomeActivity activity) {
		return activity.locationCityName;
	}

	public static void setCurrentCityName(HomeActivity activity, String name) {
		activity.locationCityName = name;
	}

	public static TextView getCityNameText(HomeActivity activity) {
		return activity.cityNameView;
	}

	public static int initBtnRightWord() {
		return cityRequestCode;
	}

	public static IResponse getLocationCityResponse(HomeActivity activity) {
		return activity.locationCityResponse;
	}








	/* 城市统计：1景点 2美食 3购物 4娱乐 5门票 */






























	/**
	 * 获取收藏城市信息
	 */
	private void requestCollectCities() {
		RequestInfo request = new RequestInfo();
		request.url = "http://api.travelapp.example/rest/cityCollection/getCitys" + "?bean.useFor=2";
		request.useCache = true;
		RequestManager.newInstance().requestData(this, request, collectCityResponse);
	}
	private IResponse collectCityResponse = new CityListResponse3(this);
	
	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			requestCollectCities();
			requestAd(null);
			startLocation();
			requestSaleSinks();
			requestFirstProducts();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903132);
		ViewUtils.inject(this);
		AppData.isChinaArea = true;
		bitmapUtils = new BitmapUtils(this);
		getIntent();
		cityName = AppData.getCityName();
		Log.v("cityname_home", cityName + "");
		if (!TextUtils.isEmpty(cityName)) {
			cityNameView.setText(cityName);
		} else {
			cityNameView.setText("请选择城市");
		}
		Log.v("taskId", getTaskId() + "");
		requestCollectCities();
		requestAd(null);
		startLocation();
		initBanner();
		initTitle();
		cityNameView.setOnClickListener(new CityNameClickListener(this));
		requestSaleSinks();
		requestFirstProducts();
	}

	public static void callLoadCityInfo(HomeActivity activity) {
		activity.requestCityInfo();
	}

	private void requestCityInfo() {
		String url = "http://api.travelapp.example/rest/cityCollection/getCityInfo" + "?bean.cityCode="
				+ AppData.getCityId();
		if (AppData.isChinaArea) {
			url = url + "&isInland=1";
		}
		LogUtils.e("-----" + url);
		http.send(HttpMethod.GET, url, new CityInfoCallback(this));
	}

	public Handler timeHandler = new Handler(new UiMessageCallback(this));

	/**
	 * 获取首页推荐精品产品信息
	 */
	private void requestFirstProducts() {
		String url = "http://api.travelapp.example/rest/specialHolidayProduct/productList?language=CN" + "&productLabel=1";
		http.send(HttpMethod.GET, url, new FirstProductsCallback(this));
	}

	public static void setFollowData(HomeActivity homeActivity, List<ProductMode> pm) {
		homeActivity.showFirstProducts(pm);
	}

	private void showFirstProducts(List<ProductMode> pm) {
		for (int i = 0; i < pm.size(); i++) {
			View view = LayoutInflater.from(this).inflate(2130903166, null);
			ImageView iv = (ImageView) view.findViewById(2131428294);
			TextView tvTitle = (TextView) view.findViewById(2131428296);
			TextView tvPrice = (TextView) view.findViewById(2131428299);
			TextView tvPriceUnit = (TextView) view.findViewById(2131428297);
			TextView tvpname = (TextView) view.findViewById(2131428298);
			TextView tvUnit1 = (TextView) view.findViewById(2131428300);
			TextView tvClickNum = (TextView) view.findViewById(2131428303);
			TextView tvRank = (TextView) view.findViewById(2131428304);
			TextView tvSellNum = (TextView) view.findViewById(2131428295);
			View v = view.findViewById(2131428305);
			if (i == pm.size() - 1) {
				v.setVisibility(View.GONE);
			}
			ProductMode mode = pm.get(i);
			bitmapUtils.display(iv, mode.shortImgPath);
			tvTitle.setText(mode.productName);
			tvRank.setText(mode.productFeature);
			tvClickNum.setText(mode.clicknums);
			if (mode.restNum == null || mode.cou == null || mode.restNum.equals("") || mode.cou.equals("")) {
				tvSellNum.setVisibility(View.GONE);
			} else {
				int resNum = Integer.parseInt(mode.restNum);
				int counts = Integer.parseInt(mode.cou);
				if (resNum < 1) {
					tvSellNum.setText("已被抢光");
				} else {
					tvSellNum.setText("已售" + counts + "席 | 剩" + resNum + "席");
				}
			}
			if (mode.orgPrice != null) {
				tvPriceUnit.setText(mode.priceUnit + mode.orgPrice);
				tvPriceUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
			if (mode.unitPrice != null && !mode.unitPrice.equals("")) {
				String price = mode.unitPrice;
				tvpname.setText(mode.unitPrice.substring(0, 3));
				if (price.contains("起")) {
					tvUnit1.setText("起");
					tvPrice.setText(price.substring(3, (price.length() - 1)));
				} else {
					tvPrice.setText(price.substring(3, price.length()));
				}
			}
			view.setOnClickListener(new FirstProductClickListener(this, mode));
			if (i == 0) {
				if (mode.productLabel.equals("1") && mode.spikeTimeFlag.equals("1")) {
					// 秒杀剩余时间格式：天#时:分:秒
					String[] times = mode.spikeTime.split("#");
					long day = Integer.parseInt(times[0]);
					long hour;
					long minute;
					long second;
					String[] time = times[1].split(":");
					hour = Integer.parseInt(time[0]);
					minute = Integer.parseInt(time[1]);
					second = Integer.parseInt(time[2]);
					spikeCountdownSeconds = day * 24 * 60 * 60 + hour * 60 * 60 + minute * 60 + second;
					LogUtils.e("开始" + spikeCountdownSeconds);
					new Thread(new SpikeCountdownRunnable(this, mode)).start();
				} else {
					firstProductInfo.setText(mode.showInfo);
				}
			}
			firstProductList.addView(view);
		}
		firstProductMore.setOnClickListener(new FirstMoreClickListener(this));
	}

	public static void finishProductLoading(HomeActivity activity) {
		activity.requestSecondProducts();
	}
	/**
	 * 获取第二版精品产品信息
	 */
	private void requestSecondProducts() {
		String url = "http://api.travelapp.example/rest/specialHolidayProduct/productList?language=CN" + "&productLabel=2";
		http.send(HttpMethod.GET, url, new SecondProductsCallback(this));
	}

	public static void callShowSecondProducts(HomeActivity homeActivity, List<ProductMode> pm) {
		homeActivity.showSecondProducts(pm);
	}


	private void showSecondProducts(List<ProductMode> pm) {
		for (int i = 0; i < pm.size(); i++) {
			View view = LayoutInflater.from(this).inflate(2130903167, null);
			ImageView iv = (ImageView) view.findViewById(2131428294);
			TextView tvTitle = (TextView) view.findViewById(2131428296);
			TextView tvPrice = (TextView) view.findViewById(2131428299);
			TextView tvPriceUnit = (TextView) view.findViewById(2131428297);
			TextView tvpname = (TextView) view.findViewById(2131428298);
			TextView tvUnit1 = (TextView) view.findViewById(2131428300);
			TextView tvTime = (TextView) view.findViewById(2131428306);
			TextView tvRank = (TextView) view.findViewById(2131428304);
			TextView tvSellNum = (TextView) view.findViewById(2131428295);
			View v = view.findViewById(2131428305);
			TextView tvClickNum = (TextView) view.findViewById(2131428303);
			if (i == pm.size() - 1) {
				v.setVisibility(View.GONE);
			}
			ProductMode mode = pm.get(i);
			bitmapUtils.display(iv, mode.shortImgPath);
			tvTitle.setText(mode.productName);
			tvRank.setText(mode.productFeature);
			tvTime.setText(mode.invalidDate);
			tvClickNum.setText(mode.clicknums);
			if (mode.restNum == null || mode.cou == null || mode.restNum.equals("") || mode.cou.equals("")) {
				tvSellNum.setVisibility(View.GONE);
			} else {
				int resNum = Integer.parseInt(mode.restNum);
				int counts = Integer.parseInt(mode.cou);
				if (resNum < 1) {
					tvSellNum.setText("已被抢光");
				} else {
					tvSellNum.setText("已售" + counts + "席 | 剩" + resNum + "席");
				}
			}
			if (mode.orgPrice != null) {
				tvPriceUnit.setText(mode.priceUnit + mode.orgPrice);
				tvPriceUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
			if (mode.unitPrice != null && !mode.unitPrice.equals("")) {
				String price = mode.unitPrice;
				tvpname.setText(mode.unitPrice.substring(0, 3));
				if (price.contains("起")) {
					tvUnit1.setText("起");
					tvPrice.setText(price.substring(3, (price.length() - 1)));
				} else {
					tvPrice.setText(price.substring(3, price.length()));
				}
			}
			view.setOnClickListener(new SecondProductClickListener(this, mode));
			if (i == 0) {
				secondProductInfo.setText(mode.showInfo);
			}
			secondProductList.addView(view);
		}
		secondProductMore.setOnClickListener(new SecondMoreClickListener(this));
	}
	

	public static void callLoadThirdProducts(HomeActivity activity) {
		activity.requestThirdProducts();
	}
	/**
	 * 获取第三版精品产品信息
	 */
	private void requestThirdProducts() {
		String url = "http://api.travelapp.example/rest/specialHolidayProduct/productList?language=CN" + "&productLabel=3";
		http.send(HttpMethod.GET, url, new ThirdProductsCallback(this));
	}

	public static void callShowThirdProducts(HomeActivity homeActivity, List<ProductMode> pm) {
		homeActivity.showThirdProducts(pm);
	}



	private void showThirdProducts(List<ProductMode> pm) {
		for (int i = 0; i < pm.size(); i++) {
			View view = LayoutInflater.from(this).inflate(2130903168, null);
			ImageView iv = (ImageView) view.findViewById(2131428294);
			TextView tvTitle = (TextView) view.findViewById(2131428296);
			TextView tvPrice = (TextView) view.findViewById(2131428299);
			TextView tvPriceUnit = (TextView) view.findViewById(2131428297);
			TextView tvpname = (TextView) view.findViewById(2131428298);
			TextView tvUnit1 = (TextView) view.findViewById(2131428300);
			TextView tvClickNum = (TextView) view.findViewById(2131428303);
			TextView tvRank = (TextView) view.findViewById(2131428304);
			TextView tvSellNum = (TextView) view.findViewById(2131428295);
			View v = view.findViewById(2131428305);
			if (i == pm.size() - 1) {
				v.setVisibility(View.GONE);
			}
			ProductMode mode = pm.get(i);
			bitmapUtils.display(iv, mode.shortImgPath);
			tvTitle.setText(mode.productName);
			tvRank.setText(mode.productFeature);
			tvClickNum.setText(mode.clicknums);
			if (mode.restNum == null || mode.cou == null || mode.restNum.equals("") || mode.cou.equals("")) {
				tvSellNum.setVisibility(View.GONE);
			} else {
				int resNum = Integer.parseInt(mode.restNum);
				int counts = Integer.parseInt(mode.cou);
				if (resNum < 1) {
					tvSellNum.setText("已被抢光");
				} else {
					tvSellNum.setText("已售" + counts + "席 | 剩" + resNum + "席");
				}
			}
			if (mode.orgPrice != null) {
				tvPriceUnit.setText(mode.priceUnit + mode.orgPrice);
				tvPriceUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
			if (mode.unitPrice != null && !mode.unitPrice.equals("")) {
				String price = mode.unitPrice;
				tvpname.setText(mode.unitPrice.substring(0, 3));
				if (price.contains("起")) {
					tvUnit1.setText("起");
					tvPrice.setText(price.substring(3, (price.length() - 1)));
				} else {
					tvPrice.setText(price.substring(3, price.length()));
				}
			}
			view.setOnClickListener(new ThirdProductClickListener(this, mode));
			thirdProductList.addView(view);
		}
		thirdProductMore.setOnClickListener(new ThirdMoreClickListener(this));
	}

	private void requestSaleSinks() {
		HQTRequestParams params = new HQTRequestParams(this);
		http.send(HttpMethod.GET, "http://api.travelapp.example/rest/flightApply/searchSaleSinks", params,
				new SaleSinksCallback(this));
	}

	private long lastBackPressTime;
	/**
	 * 开始网络定位
	 */
	private void startLocation() {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData("lbs", -1L, 10.0F, locationListener);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long curTime = System.currentTimeMillis();
			if (curTime - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
                spikeCountdownSeconds = 0;
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void callShowChinaLayout(HomeActivity activity) {
		activity.showChinaModules();
	}
	/**
	 * 国内城市的产品模块显示
	 */
	private void showChinaModules() {
		shoppingLayout.setVisibility(View.GONE);
		amusementLayout.setVisibility(View.GONE);
		carRentLayout.setVisibility(View.VISIBLE);
		shoppingDivider.setVisibility(View.GONE);
		amusementDivider.setVisibility(View.GONE);
		carRentDivider.setVisibility(View.VISIBLE);
	}

	private void initBanner() {
		viewFlow.setFlowIndicator(flowIndicator);
		// 轮播条
		bannerAdapter = new BannerAdapter(this, this);
	}

	private void initTitle() {
		cityNameView.setVisibility(View.VISIBLE);
		cityPickerLayout.setOnClickListener(new CityPickerClickListener(this));
		titleIconView.setVisibility(View.VISIBLE);
		titleIconView.setBackgroundResource(2130838456);
		titleIconView.setOnClickListener(new CityIconClickListener(this));
		requestCityInfo();
		if (AppData.isChinaArea) {
			showChinaModules();
		} else {
			shoppingLayout.setVisibility(View.VISIBLE);
			amusementLayout.setVisibility(View.VISIBLE);
			carRentLayout.setVisibility(View.GONE);
			shoppingDivider.setVisibility(View.VISIBLE);
			amusementDivider.setVisibility(View.VISIBLE);
			carRentDivider.setVisibility(View.GONE);
			strategyLayout.setClickable(true);
			strategyIcon.setImageResource(2130837914);
		}
	}

	/**
	 * 旅游工具
	 *
	 * @param v
	 */
	@OnClick(2131428077)
	private void onTravelToolsClick(View v) {
		Intent intent = new Intent(this, TravelToolsActivity.class);
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-tools");
	}

	/**
	 * 攻略
	 *
	 * @param v
	 */
	@OnClick(2131428056)
	private void onStrategyClick(View v) {
		if (AppData.isChinaArea) {
			for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
				GbsCityQueryBean gonglueCitysBean = AppData.gonglueCitysBeans.get(i);
				if (AppData.nowcityId.equals(gonglueCitysBean.getCityCode())) {
					Intent intent = new Intent(this, WebViewPage.class);
					String url = "http://web.travelapp.example/html/strategy/index.html?cityId="
							+ gonglueCitysBean.getId() + "&cityName=" + AppData.nowcityName + "&cityCode="
							+ AppData.nowcityId;
					intent.putExtra("flag", "STRATEGY");
					intent.putExtra("URL", url);
					Log.v("strategyUrl", url);
					intent.putExtra("TITLE", getString(2131167192));
					startActivity(intent);
					MobclickAgent.onEvent(this, "home-strategy");
					return;
				}
			}
			Intent intent = new Intent(this, ConstructionActivity.class);
			startActivity(intent);
			return;
		}
		Intent intent = new Intent(this, WebViewPage.class);
		String url = "http://web.travelapp.example/html/strategy/index.html?cityId=" + AppData.nowcityid + "&cityName="
				+ AppData.nowcityName + "&cityCode=" + AppData.nowcityId;
		intent.putExtra("flag", "STRATEGY");
		intent.putExtra("URL", url);
		Log.v("strategyUrl", url);
		intent.putExtra("TITLE", getString(2131167192));
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-strategy");
	}

	/**
	 * 特价促销
	 *
	 * @param v
	 */
	@OnClick(2131428059)
	private void onSpecialPriceClick(View v) {
		Intent intent = new Intent(this, SPECNEWWebViewActivity.class);
		intent.putExtra("URL", "http://web.travelapp.example/html/spec/index.html");
		intent.putExtra("TITLE", getString(2131167194));
		intent.putExtra("flag", "spec");
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-discount");

	}
	@OnClick(2131428093)
	private void onDiscountEntryClick(View view){
		Intent intent = new Intent(this, SPECNEWWebViewActivity.class);
		intent.putExtra("URL", "http://web.travelapp.example/html/spec/index.html");
		intent.putExtra("TITLE", getString(2131167194));
		intent.putExtra("flag", "spec");
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-discount");

	}

	 /**
	 * 汽车租赁
	 *
	 * @param v
	 */
	@OnClick(2131428072)
	private void onCarRentClick(View v) {
		Intent intent = new Intent(this, WebViewPageForCar.class);
		String url = "http://web.travelapp.example/html/car/car.html";
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", getString(2131167193));
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-rent");
	 }
	/**
	 * 景点
	 *
	 * @param v
	 */
	@OnClick(2131428060)
	private void onScenicClick(View v) {
		Intent intent = new Intent();
		if (AppData.isChinaArea) {
			intent.setClass(this, ScenicActivity.class);
		} else {
			intent.setClass(this, InternationalListActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("title", "景点");
		}
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-scenicspot");
	}

	/**
	 * 购物
	 *
	 * @param v
	 */
	@OnClick(2131428069)
	private void onShoppingClick(View v) {
		Intent intent = new Intent();
		if (AppData.isChinaArea) {
			intent.setClass(this, HotelBaseInfoInputActivity.class);
		} else {
			intent.setClass(this, InternationalListActivity.class);
			intent.putExtra("type", "3");
			intent.putExtra("title", "购物");
		}
		startActivity(intent);
	}

	/**
	 * 娱乐
	 *
	 * @param v
	 */
	@OnClick(2131428075)
	private void onAmusementClick(View v) {
		Intent intent = new Intent();
		if (AppData.isChinaArea) {
			intent.setClass(this, HotelBaseInfoInputActivity.class);
		} else {
			intent.setClass(this, InternationalListActivity.class);
			intent.putExtra("type", "4");
			intent.putExtra("title", "娱乐");
		}
		startActivity(intent);
	}

	/**
	 * 门票
	 *
	 * @param v
	 */
	@OnClick(2131428064)
	private void onTicketClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this, HotelBaseInfoInputActivity.class);
		startActivity(intent);
	}

	/**
	 * 美食
	 *
	 * @param v
	 */
	@OnClick(2131428066)
	private void onFoodClick(View v) {
		Intent intent = new Intent();
		if (AppData.isChinaArea) {
			intent.setClass(this, FoodActivity.class);
		} else {
			intent.setClass(this, InternationalListActivity.class);
			intent.putExtra("type", "2");
			intent.putExtra("title", "美食");
			MobclickAgent.onEvent(this, "home-delicacy");
		}
		startActivity(intent);
	}

	/**
	 * 周边
	 *
	 * @param v
	 */
	@OnClick(2131428058)
	private void onNearbyClick(View v) {
		Intent intent = new Intent(this, AroundMapGaoDeActivity.class);
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-nearby");
	}

	/**
	 * 城市选择与定位设置回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
		if (requestCode == cityRequestCode) {
				String city = intent.getStringExtra("city_selected");
				LogUtils.e("city_selected"+ "==" + city);
				requestAd(AppData.getCityId());
				cityNameView.setText(city);
				if (AppData.isChinaArea) {
					showChinaModules();
					if (AppData.gonglueCitysBeans.size() != 0) {
						for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
							GbsCityQueryBean gonglueCitysBean = AppData.gonglueCitysBeans.get(i);
							if (AppData.nowcityId.equals(gonglueCitysBean.getCityCode())) {
								strategyLayout.setClickable(true);
								strategyIcon.setImageResource(2130837914);
								break;
							}
						}
					}
				} else {
					shoppingLayout.setVisibility(View.VISIBLE);
					amusementLayout.setVisibility(View.VISIBLE);
					carRentLayout.setVisibility(View.GONE);
					shoppingDivider.setVisibility(View.VISIBLE);
					amusementDivider.setVisibility(View.VISIBLE);
					carRentDivider.setVisibility(View.GONE);
					strategyLayout.setClickable(true);
					strategyIcon.setImageResource(2130837914);
				}
				requestCityInfo();
			}
		if (requestCode == locateRequestCode) {
				String islocation = intent.getStringExtra("tag");
			if (islocation.equals("yes")) {
					LogUtils.e("lat" + AppData.lat + "lng" + AppData.lng + locationCityName);
					AppData.locationCityname = locationCityName;
					RequestInfo request = new RequestInfo();
					String url="http://cities.tripdata.example/yizhouyou/common/citylist.json";
					request.url = url;
					request.useCache = true;
					RequestManager.newInstance().requestData(this, request, locationCityResponse);
				} else {
					locationCityName = new SharedPreferenceData(this).getCity(
						cityKey);
					LogUtils.e("lat" + AppData.lat + "lng" + AppData.lng + locationCityName);
					AppData.locationCityname = locationCityName;
					RequestInfo request = new RequestInfo();
					String url="http://cities.tripdata.example/yizhouyou/common/citylist.json";
					request.url = url;
					request.useCache = true;
					RequestManager.newInstance().requestData(this, request, locationCityResponse);
				}

			}
		}
	}

	private IResponse locationCityResponse = new LocationCityResponse(this);

	public static void callLoadAd(HomeActivity activity, String city) {
		activity.requestAd(city);
	}

	/**
	 * 获取广告信息
	 */
	private void requestAd(String city) {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext(), memberId);
		params.addBodyParameter("publishMarket", "taobaoyingyong");
		if (city!=null) {
			params.addBodyParameter("code", city);
		}
		params.addBodyParameter("useFor", AppData.isChinaArea ? "2" : "0");
		try {
			LogUtils.e("urlhttp://api.travelapp.example/rest/common/ad" + EntityUtils.toString(params.getEntity()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, "http://api.travelapp.example/rest/common/ad", params,
		new AdResponseCallback(this));
		}
}
