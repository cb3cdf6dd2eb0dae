/*
 * Drives the home screen: onCreate binds the injected views, shows the stored city name and fires
 * a set of asynchronous requests (favourite cities, ads, location, sale data, city info and the
 * first product group). Their results return through callback and listener objects built with this
 * activity, which reach back in through the public static accessors and call* methods. The second
 * and third product groups are requested one at a time through the static finishProductLoading and
 * callLoadThirdProducts entry points, and are rendered by near-identical row builders. AppData's
 * static isChinaArea flag decides which category tiles are shown and where each tile click leads.
 * The city and location pickers report back through onActivityResult, matched by the two request
 * codes, which refreshes the ads, tiles and city info; onResume repeats the initial requests only
 * while needRefresh is set.
 */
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
import com.zentevio.apps.R;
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
	@ViewInject(R.id.home_view_flow)
	private ViewFlow viewFlow;
	@ViewInject(R.id.home_flow_indicator)
	private CircleFlowIndicator flowIndicator;
	/* 产品模块控制 */
	@ViewInject(R.id.home_travel_tools_layout)
	private RelativeLayout travelToolsLayout;
	@ViewInject(R.id.home_travel_tools_icon)
	private ImageView travelToolsIcon;
	@ViewInject(R.id.home_scenic_layout)
	private RelativeLayout scenicLayout;
	@ViewInject(R.id.home_scenic_text)
	private TextView scenicText;
	@ViewInject(R.id.home_ticket_layout)
	private RelativeLayout ticketLayout;
	@ViewInject(R.id.home_ticket_text)
	private TextView ticketText;
	@ViewInject(R.id.home_food_layout)
	private RelativeLayout foodLayout;
	@ViewInject(R.id.home_food_text)
	private TextView foodText;
	@ViewInject(R.id.home_shopping_layout)
	private RelativeLayout shoppingLayout;
	@ViewInject(R.id.home_shopping_text)
	private TextView shoppingText;
	@ViewInject(R.id.home_shopping_divider)
	private View shoppingDivider;
	@ViewInject(R.id.home_car_rent_layout)
	private RelativeLayout carRentLayout;
	@ViewInject(R.id.home_car_rent_divider)
	private View carRentDivider;
	@ViewInject(R.id.home_car_rent_text)
	private TextView carRentText;
	@ViewInject(R.id.home_amusement_layout)
	private RelativeLayout amusementLayout;
	@ViewInject(R.id.home_amusement_text)
	private TextView amusementText;
	@ViewInject(R.id.home_amusement_divider)
	private View amusementDivider;
	/* 攻略 */
	@ViewInject(R.id.home_strategy_layout)
	private LinearLayout strategyLayout;
	@ViewInject(R.id.home_strategy_image)
	private ImageView strategyIcon;
	/* 各个模块 */
	@ViewInject(R.id.home_module_layout)
	private LinearLayout moduleLayout;
	/* 标题栏 */
	@ViewInject(R.id.home_city_picker)
	LinearLayout cityPickerLayout;
	@ViewInject(R.id.tv_title_city)
	private TextView cityNameView;
	@ViewInject(R.id.iv_title_icon)
	private ImageView titleIconView;
	private BitmapUtils bitmapUtils;

	/**
	 * 第一组精品产品
	 */
	@ViewInject(R.id.home_first_product_list)
	private LinearLayout firstProductList;
	@ViewInject(R.id.home_first_product_top)
	private View firstProductTop;
	@ViewInject(R.id.home_first_product_bottom)
	private View firstProductBottom;
	@ViewInject(R.id.home_first_product_info)
	private TextView firstProductInfo;
	@ViewInject(R.id.home_first_product_more)
	private TextView firstProductMore;

	/**
	 * 第二组精品产品
	 */
	@ViewInject(R.id.home_second_product_list)
	private LinearLayout secondProductList;
	@ViewInject(R.id.home_second_product_top)
	private View secondProductTop;
	@ViewInject(R.id.home_second_product_bottom)
	private View secondProductBottom;
	@ViewInject(R.id.home_second_product_info)
	private TextView secondProductInfo;
	@ViewInject(R.id.home_second_product_more)
	private TextView secondProductMore;

	/**
	 * 第三组精品产品
	 */
	@ViewInject(R.id.home_third_product_list)
	private LinearLayout thirdProductList;
	@ViewInject(R.id.home_third_product_top)
	private View thirdProductTop;
	@ViewInject(R.id.home_third_product_bottom)
	private View thirdProductBottom;
	@ViewInject(R.id.home_third_product_more)
	private TextView thirdProductMore;
	@ViewInject(R.id.home_discount_entry)
	private TextView discountEntry;

	private ArrayList<HashMap<String, String>> imageItems = new ArrayList<HashMap<String, String>>();
	/* 轮播条 */
	private ArrayList<HashMap<String, String>> bannerItems = new ArrayList<HashMap<String, String>>();
	/**
	 * Created in initBanner, so it stays null until onCreate has run that step; getBannerAdapter
	 * returns whatever is held at the time it is called.
	 */
	private BannerAdapter bannerAdapter;
	public List<City> cityList;
	/**
	 * Key under which SharedPreferenceData holds the saved city name that onActivityResult falls
	 * back to when the location picker answers with a tag other than yes.
	 */
	private final String cityKey = "city";
	/**
	 * Spike countdown in seconds, computed by showFirstProducts from the first product's spikeTime
	 * and zeroed in onKeyDown just before the activity finishes.
	 */
	public long spikeCountdownSeconds;
	/**
	 * Starts false, so the first onResume after onCreate does not repeat the requests onCreate has
	 * just issued; onResume reloads them only once this is set true.
	 */
	public boolean needRefresh = false;
	/**
	 * Request codes compared against in onActivityResult; initTvRightWord returns this locate code
	 * (272) and initBtnRightWord the city code (2300), so outside code can start the pickers with
	 * matching values.
	 */
	private static int locateRequestCode = 272;
	private static int cityRequestCode = 2300;
	/**
	 * Created lazily by startLocation; a non-null value marks that location updates were already
	 * requested, which makes later startLocation calls do nothing.
	 */
	private LocationManagerProxy locationManager;
	/**
	 * Built at construction with this activity and handed to the location request in
	 * startLocation.
	 */
	private AMapLocationListener locationListener = new HomeLocationListener(this);
	/**
	 * Location city name; starts as 中国 and is replaced through setCurrentCityName or, in
	 * onActivityResult, by the saved city before being copied into AppData.locationCityname.
	 */
	private String locationCityName = "中国";
	/**
	 * Holds the AppData city name read in onCreate; an empty or null value makes the title show
	 * the choose-city prompt instead.
	 */
	private String cityName = "";

	/**
	 * Static accessors like this one let code outside the class read private injected views and
	 * state by passing the activity in. The stat text getters follow the numbering in the city
	 * statistics comment below: first is scenic, second food, third shopping, fourth amusement and
	 * fifth ticket, which is why this one returns the scenic text.
	 */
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

	/**
	 * Despite its name, it returns the location request code, 272, which onActivityResult matches
	 * in order to handle the location result.
	 */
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

	/**
	 * Returns the city-picker request code, 2300, which onActivityResult matches in order to apply
	 * a newly chosen city.
	 */
	public static int initBtnRightWord() {
		return cityRequestCode;
	}

	/**
	 * Hands out the same handler that the location branch of onActivityResult uses for the city
	 * list, so other code gets identical handling.
	 */
	public static IResponse getLocationCityResponse(HomeActivity activity) {
		return activity.locationCityResponse;
	}








	/* 城市统计：1景点 2美食 3购物 4娱乐 5门票 */






























	/**
	 * 获取收藏城市信息
	 */
	private void requestCollectCities() {
		// useFor=2 is fixed in the query and caching is enabled; the response goes to
		// collectCityResponse.
		RequestInfo request = new RequestInfo();
		request.url = "http://api.travelapp.example/rest/cityCollection/getCitys" + "?bean.useFor=2";
		request.useCache = true;
		RequestManager.newInstance().requestData(this, request, collectCityResponse);
	}
	/**
	 * Field initialisers run at construction regardless of where they sit in the class, so this
	 * handler exists before onCreate first calls requestCollectCities.
	 */
	private IResponse collectCityResponse = new CityListResponse3(this);
	
	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the onCreate requests but not the banner and title setup. Here startLocation
		// does nothing once the location manager exists, so a refresh never registers a second
		// listener. The product request appends rows to the list that is already shown.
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
		// The layout must be set before ViewUtils.inject so the annotated fields find their views;
		// every field read below depends on that injection.
		setContentView(R.layout.home_layout);
		ViewUtils.inject(this);
		// Set before requestAd, requestCityInfo and initTitle read it, so the first ad request
		// uses useFor 2, the city-info URL gets isInland=1 and initTitle takes the domestic
		// branch.
		AppData.isChinaArea = true;
		// Must exist before any product callback reaches the row builders, which display their
		// images through it.
		bitmapUtils = new BitmapUtils(this);
		getIntent();
		cityName = AppData.getCityName();
		Log.v("cityname_home", cityName + "");
		// An empty or null name shows the choose-city prompt in the title.
		if (!TextUtils.isEmpty(cityName)) {
			cityNameView.setText(cityName);
		} else {
			cityNameView.setText("请选择城市");
		}
		Log.v("taskId", getTaskId() + "");
		// These requests are asynchronous and are sent in this order without waiting for one
		// another. initBanner and initTitle only set up views and listeners, apart from the
		// city-info request that initTitle makes itself.
		requestCollectCities();
		requestAd(null);
		startLocation();
		initBanner();
		initTitle();
		cityNameView.setOnClickListener(new CityNameClickListener(this));
		requestSaleSinks();
		requestFirstProducts();
	}

	/**
	 * Static entry point that re-requests city info for the current AppData city id.
	 */
	public static void callLoadCityInfo(HomeActivity activity) {
		activity.requestCityInfo();
	}

	private void requestCityInfo() {
		// The city code comes from AppData.getCityId() at call time. isInland=1 is appended only
		// for the domestic area, so foreign cities are queried with the bare code.
		String url = "http://api.travelapp.example/rest/cityCollection/getCityInfo" + "?bean.cityCode="
				+ AppData.getCityId();
		if (AppData.isChinaArea) {
			url = url + "&isInland=1";
		}
		LogUtils.e("-----" + url);
		http.send(HttpMethod.GET, url, new CityInfoCallback(this));
	}

	/**
	 * A Handler built with only a callback binds to the looper of the thread that creates it, the
	 * main thread for an activity, so its messages are handled there by UiMessageCallback, which
	 * holds this activity.
	 */
	public Handler timeHandler = new Handler(new UiMessageCallback(this));

	/**
	 * 获取首页推荐精品产品信息
	 */
	private void requestFirstProducts() {
		// productLabel selects the group: 1 here, 2 and 3 in the second and third requests.
		// FirstProductsCallback receives the response, and setFollowData is the static route into
		// showFirstProducts.
		String url = "http://api.travelapp.example/rest/specialHolidayProduct/productList?language=CN" + "&productLabel=1";
		http.send(HttpMethod.GET, url, new FirstProductsCallback(this));
	}

	public static void setFollowData(HomeActivity homeActivity, List<ProductMode> pm) {
		homeActivity.showFirstProducts(pm);
	}

	/**
	 * Builds one row per product and appends it to whatever firstProductList already holds, so
	 * calling it again adds rows rather than replacing them. An empty list adds nothing but still
	 * installs the more-link listener.
	 */
	private void showFirstProducts(List<ProductMode> pm) {
		for (int i = 0; i < pm.size(); i++) {
			// Inflated without a parent; the addView call at the end of the loop attaches it.
			View view = LayoutInflater.from(this).inflate(R.layout.index_product_list_item1, null);
			ImageView iv = (ImageView) view.findViewById(R.id.product_image);
			TextView tvTitle = (TextView) view.findViewById(R.id.product_title);
			TextView tvPrice = (TextView) view.findViewById(R.id.product_price);
			TextView tvPriceUnit = (TextView) view.findViewById(R.id.product_org_price);
			TextView tvpname = (TextView) view.findViewById(R.id.product_price_sign);
			TextView tvUnit1 = (TextView) view.findViewById(R.id.product_price_unit);
			TextView tvClickNum = (TextView) view.findViewById(R.id.product_click_num);
			TextView tvRank = (TextView) view.findViewById(R.id.product_rank);
			TextView tvSellNum = (TextView) view.findViewById(R.id.product_sell_num);
			View v = view.findViewById(R.id.product_divider);
			// Only the last row hides its divider, so separators appear between rows but not after
			// the final one.
			if (i == pm.size() - 1) {
				v.setVisibility(View.GONE);
			}
			ProductMode mode = pm.get(i);
			bitmapUtils.display(iv, mode.shortImgPath);
			tvTitle.setText(mode.productName);
			tvRank.setText(mode.productFeature);
			tvClickNum.setText(mode.clicknums);
			// The sold line needs both restNum and cou, and is hidden if either is null or empty.
			// Otherwise both are parsed as integers: restNum 0 gives 已被抢光, while restNum 5 with
			// cou 12 gives 已售12席 | 剩5席.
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
			// The original price is struck through; setFlags replaces the paint's flags with just
			// strike-through and anti-alias.
			if (mode.orgPrice != null) {
				tvPriceUnit.setText(mode.priceUnit + mode.orgPrice);
				tvPriceUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
			// unitPrice is split at index 3: the first three characters go to the sign view and
			// the rest to the price, with one trailing character cut off when 起 is present. For
			// ABC1280起 the sign is ABC, the price 1280 and the unit 起; for ABC1280 the price is
			// 1280 and the unit view keeps its layout text.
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
			// Only the first product drives the section header: with productLabel 1 and
			// spikeTimeFlag 1 it starts a countdown, otherwise its showInfo becomes the header
			// text.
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
					// The remaining time is converted to whole seconds: for 2#03:15:40 the total
					// is 2×86400 + 3×3600 + 15×60 + 40 = 184540.
					spikeCountdownSeconds = day * 24 * 60 * 60 + hour * 60 * 60 + minute * 60 + second;
					LogUtils.e("开始" + spikeCountdownSeconds);
					// Runs on a new background thread with this activity and the first product;
					// the public spikeCountdownSeconds field and timeHandler are the shared state
					// reachable from there.
					new Thread(new SpikeCountdownRunnable(this, mode)).start();
				} else {
					firstProductInfo.setText(mode.showInfo);
				}
			}
			firstProductList.addView(view);
		}
		firstProductMore.setOnClickListener(new FirstMoreClickListener(this));
	}

	/**
	 * Static route that issues the second-group request, so the groups are fetched one after
	 * another rather than all from onCreate.
	 */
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


	/**
	 * Same row logic as showFirstProducts with a different row layout that also shows invalidDate.
	 * The first product's showInfo always becomes the header, since this group has no countdown
	 * path.
	 */
	private void showSecondProducts(List<ProductMode> pm) {
		for (int i = 0; i < pm.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.index_product_list_item2, null);
			ImageView iv = (ImageView) view.findViewById(R.id.product_image);
			TextView tvTitle = (TextView) view.findViewById(R.id.product_title);
			TextView tvPrice = (TextView) view.findViewById(R.id.product_price);
			TextView tvPriceUnit = (TextView) view.findViewById(R.id.product_org_price);
			TextView tvpname = (TextView) view.findViewById(R.id.product_price_sign);
			TextView tvUnit1 = (TextView) view.findViewById(R.id.product_price_unit);
			TextView tvTime = (TextView) view.findViewById(R.id.product_time);
			TextView tvRank = (TextView) view.findViewById(R.id.product_rank);
			TextView tvSellNum = (TextView) view.findViewById(R.id.product_sell_num);
			View v = view.findViewById(R.id.product_divider);
			TextView tvClickNum = (TextView) view.findViewById(R.id.product_click_num);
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



	/**
	 * Same row logic as the other groups with its own layout, but no product sets any header text,
	 * and every row, including the last, keeps its click listener.
	 */
	private void showThirdProducts(List<ProductMode> pm) {
		for (int i = 0; i < pm.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.index_product_list_item3, null);
			ImageView iv = (ImageView) view.findViewById(R.id.product_image);
			TextView tvTitle = (TextView) view.findViewById(R.id.product_title);
			TextView tvPrice = (TextView) view.findViewById(R.id.product_price);
			TextView tvPriceUnit = (TextView) view.findViewById(R.id.product_org_price);
			TextView tvpname = (TextView) view.findViewById(R.id.product_price_sign);
			TextView tvUnit1 = (TextView) view.findViewById(R.id.product_price_unit);
			TextView tvClickNum = (TextView) view.findViewById(R.id.product_click_num);
			TextView tvRank = (TextView) view.findViewById(R.id.product_rank);
			TextView tvSellNum = (TextView) view.findViewById(R.id.product_sell_num);
			View v = view.findViewById(R.id.product_divider);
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
		// A GET with HQTRequestParams built from this activity; SaleSinksCallback receives the
		// result.
		HQTRequestParams params = new HQTRequestParams(this);
		http.send(HttpMethod.GET, "http://api.travelapp.example/rest/flightApply/searchSaleSinks", params,
				new SaleSinksCallback(this));
	}

	/**
	 * Time of the last back press that showed the exit toast. Because it starts at 0, the first
	 * press only ever shows the toast.
	 */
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
			// A second press within 2000 ms finishes the activity. Presses at 10000 and 11500 ms
			// differ by 1500, so the second one exits; a gap of 2500 would show the toast again
			// and restart the window.
			if (curTime - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
                // Zeroes the public countdown value before finishing, so anything reading it
                // through this activity sees no time left.
                spikeCountdownSeconds = 0;
				finish();
			}
			// Back is always consumed here; other keys fall through to the default handling.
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
		// Domestic tile set: shopping and amusement are hidden along with their dividers, and car
		// rental is shown. initTitle and onActivityResult apply the reverse for foreign cities and
		// there also make the strategy tile clickable.
		shoppingLayout.setVisibility(View.GONE);
		amusementLayout.setVisibility(View.GONE);
		carRentLayout.setVisibility(View.VISIBLE);
		shoppingDivider.setVisibility(View.GONE);
		amusementDivider.setVisibility(View.GONE);
		carRentDivider.setVisibility(View.VISIBLE);
	}

	private void initBanner() {
		// The indicator is attached to the flow here; the adapter is created with this activity
		// and kept in bannerAdapter for later use through getBannerAdapter.
		viewFlow.setFlowIndicator(flowIndicator);
		// 轮播条
		bannerAdapter = new BannerAdapter(this, this);
	}

	private void initTitle() {
		cityNameView.setVisibility(View.VISIBLE);
		cityPickerLayout.setOnClickListener(new CityPickerClickListener(this));
		titleIconView.setVisibility(View.VISIBLE);
		titleIconView.setBackgroundResource(R.drawable.title_phone);
		titleIconView.setOnClickListener(new CityIconClickListener(this));
		// City info is requested before the tile set is chosen; the branch below reads
		// AppData.isChinaArea as it stands at this point.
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
			strategyIcon.setImageResource(R.drawable.home_strategy_icon);
		}
	}

	/**
	 * 旅游工具
	 *
	 * @param v
	 */
	@OnClick(R.id.home_travel_tools_layout)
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
	@OnClick(R.id.home_strategy_layout)
	private void onStrategyClick(View v) {
		// Domestic cities open the strategy page only if AppData.gonglueCitysBeans holds an entry
		// whose city code equals AppData.nowcityId, using that entry's id as the cityId. An empty
		// list or no match opens ConstructionActivity instead.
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
					intent.putExtra("TITLE", getString(R.string.strategy_trip));
					startActivity(intent);
					MobclickAgent.onEvent(this, "home-strategy");
					// Returns after the first match so the fallback below is not also started.
					return;
				}
			}
			Intent intent = new Intent(this, ConstructionActivity.class);
			startActivity(intent);
			return;
		}
		// Foreign cities skip the lookup and use AppData.nowcityid directly as the cityId, with
		// the same extras and analytics event as the domestic match.
		Intent intent = new Intent(this, WebViewPage.class);
		String url = "http://web.travelapp.example/html/strategy/index.html?cityId=" + AppData.nowcityid + "&cityName="
				+ AppData.nowcityName + "&cityCode=" + AppData.nowcityId;
		intent.putExtra("flag", "STRATEGY");
		intent.putExtra("URL", url);
		Log.v("strategyUrl", url);
		intent.putExtra("TITLE", getString(R.string.strategy_trip));
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-strategy");
	}

	/**
	 * 特价促销
	 *
	 * @param v
	 */
	@OnClick(R.id.home_special_layout)
	private void onSpecialPriceClick(View v) {
		// Opens the same page with the same extras and analytics event as onDiscountEntryClick, so
		// the two entries behave identically.
		Intent intent = new Intent(this, SPECNEWWebViewActivity.class);
		intent.putExtra("URL", "http://web.travelapp.example/html/spec/index.html");
		intent.putExtra("TITLE", getString(R.string.spec));
		intent.putExtra("flag", "spec");
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-discount");

	}
	@OnClick(R.id.home_discount_entry)
	private void onDiscountEntryClick(View view){
		Intent intent = new Intent(this, SPECNEWWebViewActivity.class);
		intent.putExtra("URL", "http://web.travelapp.example/html/spec/index.html");
		intent.putExtra("TITLE", getString(R.string.spec));
		intent.putExtra("flag", "spec");
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-discount");

	}

	 /**
	 * 汽车租赁
	 *
	 * @param v
	 */
	@OnClick(R.id.home_car_rent_layout)
	private void onCarRentClick(View v) {
		// The car page gets only URL and TITLE extras, with no flag, unlike the strategy and spec
		// pages.
		Intent intent = new Intent(this, WebViewPageForCar.class);
		String url = "http://web.travelapp.example/html/car/car.html";
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", getString(R.string.usecar));
		startActivity(intent);
		MobclickAgent.onEvent(this, "home-rent");
	 }
	/**
	 * 景点
	 *
	 * @param v
	 */
	@OnClick(R.id.home_scenic_layout)
	private void onScenicClick(View v) {
		Intent intent = new Intent();
		// Domestic cities use the native scenic list. Foreign ones share
		// InternationalListActivity, which is told the category through the type extra (1 scenic,
		// 2 food, 3 shopping, 4 amusement), with the title extra as its heading.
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
	@OnClick(R.id.home_shopping_layout)
	private void onShoppingClick(View v) {
		Intent intent = new Intent();
		// In the domestic area this tile leads to HotelBaseInfoInputActivity, as do amusement and
		// ticket; showChinaModules hides the shopping and amusement tiles there.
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
	@OnClick(R.id.home_amusement_layout)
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
	@OnClick(R.id.home_ticket_layout)
	private void onTicketClick(View v) {
		Intent intent = new Intent();
		// Opens HotelBaseInfoInputActivity in either area, and records no analytics event.
		intent.setClass(this, HotelBaseInfoInputActivity.class);
		startActivity(intent);
	}

	/**
	 * 美食
	 *
	 * @param v
	 */
	@OnClick(R.id.home_food_layout)
	private void onFoodClick(View v) {
		Intent intent = new Intent();
		if (AppData.isChinaArea) {
			intent.setClass(this, FoodActivity.class);
		} else {
			intent.setClass(this, InternationalListActivity.class);
			intent.putExtra("type", "2");
			intent.putExtra("title", "美食");
			// Only the foreign branch records the analytics event.
			MobclickAgent.onEvent(this, "home-delicacy");
		}
		startActivity(intent);
	}

	/**
	 * 周边
	 *
	 * @param v
	 */
	@OnClick(R.id.home_nearby_layout)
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
		// Only successful results are handled, and the two request codes are checked independently
		// of each other.
		if (resultCode == Activity.RESULT_OK) {
		if (requestCode == cityRequestCode) {
				String city = intent.getStringExtra("city_selected");
				LogUtils.e("city_selected"+ "==" + city);
				// The ad request now passes the current AppData city id as the code, unlike the
				// null passed from onCreate and onResume.
				requestAd(AppData.getCityId());
				cityNameView.setText(city);
				if (AppData.isChinaArea) {
					showChinaModules();
					// Enables the strategy tile only when the chosen city appears in the strategy
					// list; with no match or an empty list the tile is left in its current state.
					if (AppData.gonglueCitysBeans.size() != 0) {
						for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
							GbsCityQueryBean gonglueCitysBean = AppData.gonglueCitysBeans.get(i);
							if (AppData.nowcityId.equals(gonglueCitysBean.getCityCode())) {
								strategyLayout.setClickable(true);
								strategyIcon.setImageResource(R.drawable.home_strategy_icon);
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
					strategyIcon.setImageResource(R.drawable.home_strategy_icon);
				}
				// City info is refetched last, after the title and tiles reflect the new city.
				requestCityInfo();
			}
		if (requestCode == locateRequestCode) {
				String islocation = intent.getStringExtra("tag");
			// A tag of yes keeps the name already held in locationCityName, and any other tag
			// reloads the saved name under cityKey. Either way the name goes to
			// AppData.locationCityname and the cached city list is requested, with
			// locationCityResponse handling the reply.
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

	/**
	 * Shared handler for the city-list request made from the location branch;
	 * getLocationCityResponse also hands it out.
	 */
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
		// code is sent only for a non-null city, so a call with null asks for ads without a city.
		// useFor is 2 for the domestic area and 0 otherwise, following the area flag at the time
		// of the call.
		if (city!=null) {
			params.addBodyParameter("code", city);
		}
		params.addBodyParameter("useFor", AppData.isChinaArea ? "2" : "0");
		// The body is turned into a string only for the log; a parse or I/O failure is printed,
		// and the POST below is still sent.
		try {
			LogUtils.e("urlhttp://api.travelapp.example/rest/common/ad" + EntityUtils.toString(params.getEntity()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Posted with params built from the application context and memberId; AdResponseCallback
		// receives the result along with this activity.
		http.send(HttpMethod.POST, "http://api.travelapp.example/rest/common/ad", params,
		new AdResponseCallback(this));
		}
}
