/*
 * Searches and lists domestic hotels with paging and filters. onCreate builds a FinalHttp client,
 * wires the pull-to-refresh list and title views, and fires the first page request; requestHotels
 * posts city, dates, keyword, location, filters and device details as form fields, handing
 * HotelListCallback the reply. Three BombBox popups pick star level, distance and sort order, and
 * each pick in onBottomClick resets to page 1 and requests again. Public static accessors let
 * outside code read and change the paging state, the shared hotels list and the adapter, and end a
 * refresh. Tapping a row opens that hotel's details.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.hotel.beans.HotelSegments;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotel;
import com.zentevio.apps.yizhouyou.map.CommonMapActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import unnamed.HotelListCallback;
import unnamed.HotelViewHolder;
import unnamed.LayerResetListener;
import unnamed.RefreshListener;
import unnamed.ThumbnailLoadCallback2;

/**
 * 查询国内酒店
 */
public class HotelInternalActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, BombBox.OnBottomItemClickListener {
	private TextView headerTitle = null;
	/**
	 * The same list object is handed to HotelAdapter in initImageRight, so filling it and calling
	 * notifyDataSetChanged updates the rows.
	 */
	private final List<InternalHotel> hotels = new ArrayList<InternalHotel>(); // 酒店数据集
	private TextView mapButton;
	private static final int REQUEST_CITY = 1;
	/**
	 * typeIndex, distanceIndex and orderIndex hold the values sent as typeid, distance and order
	 * when a filter triggers a request.
	 */
	private int typeIndex = 0; // 酒店星级
	private int distanceIndex = 0; // 酒店距离
	private int orderIndex = 0; // 酒店排序
	private BombBox starPopup = null;
	private BombBox distancePopup = null;
	private BombBox orderPopup = null;
	/**
	 * starIndex, distanceChoice and orderChoice hold the selected popup row positions, passed back
	 * as the checked row when a popup is shown.
	 */
	private int starIndex = 0;
	private int distanceChoice = 0;
	private int orderChoice = 0;
	private List<Type> types = null; // 酒店类型
	private HotelAdapter adapter = null;
	private FinalHttp http = null;
	private PullToRefreshListView refreshList = null;
	/**
	 * Page numbers start at 1; every refresh request resets this to 1.
	 */
	private int pageNo = 1; // 分页加载，页码
	private int totalPages = 0; // 分页加载，总页数
	private View noDataLayout;
	private ListView listView = null;

    /**
     * Renders InternalHotel rows into the grid item layout with a holder per row, showing the
     * distance only for the current location's city and playing a bounce fade-in on the thumbnail
     * each time a row is bound.
     */
    public class HotelAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<InternalHotel> hotels;
		private Context context;

		public HotelAdapter(Context ctx, List hotels) {
			this.inflater = LayoutInflater.from(ctx);
			this.hotels = hotels;
			context = ctx;
		}

		/**
		 * Returns a fresh ArrayList with the same InternalHotel references, or null if the adapter
		 * holds no list.
		 */
		public ArrayList<InternalHotel> getData() {
			ArrayList<InternalHotel> result = new ArrayList<InternalHotel>();
			if (hotels != null) {
				for (int i = 0; i < hotels.size(); i++) {
					result.add(hotels.get(i));
				}
			} else {
				return null;
			}
			return result;
		}

		public int getCount() {
			return hotels == null ? 0 : hotels.size();
		}

		public void setData(List<InternalHotel> entityList) {
			this.hotels = entityList;
		}

		public Object getItem(int position) {
			return hotels.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@SuppressWarnings("deprecation")
		public View getView(int position, View convertView, ViewGroup parent) {
			HotelViewHolder holder;
			// New rows get a holder whose annotated view fields are injected from the inflated
			// layout; recycled rows take the holder back from the tag.
			if (convertView == null) {
				holder = new HotelViewHolder(this, null);
				convertView = inflater
						.inflate(R.layout.yizy_grid_item, null);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (HotelViewHolder) convertView.getTag();
			}
			InternalHotel hotel = hotels.get(position);
			holder.nameView.setText(hotel.getName());
			holder.priceView.setText(hotel.getLowestprice() + "");
			holder.typeView.setText(hotel.getType());
			// The level string must be a plain integer, since Integer.parseInt throws
			// NumberFormatException otherwise; for example "4" gives a rating of 4.
			holder.ratingBar.setRating(Integer.parseInt(hotel.getLevel()));
			holder.discountView.setText(hotel.getDiscount() + "折");
			holder.addressView.setText(hotel.getAddress());
			// Distance is shown only when a location city is known and it and the hotel city name
			// contain one another, e.g. location "Sanya" with hotel city "Sanya City"; a blank
			// location or unrelated cities hide it.
			if (AppData.locationCityname == null || AppData.locationCityname.equals("")) {
				holder.distanceView.setVisibility(View.GONE);
			} else if (AppData.hotelCityName.contains(AppData.locationCityname)
					|| AppData.locationCityname.contains(AppData.hotelCityName)) {
				holder.distanceView.setVisibility(View.VISIBLE);
				holder.distanceView.setText(hotel.getDistance());
			} else {
				holder.distanceView.setVisibility(View.GONE);
			}
			holder.imageView.setTag(hotel.getImageurl());
			// 加载缩略图
			ImageUtil.setThumbnailView(hotel.getImageurl(), holder.imageView,
					context, new ThumbnailLoadCallback2(this, holder), false,
					R.drawable.yizy_default_app_image);

			// Each bind clears any earlier animation, then scales height up from 0.6 and fades
			// alpha up from 0.5 to full over 500 ms with a bounce curve.
			holder.imageView.clearAnimation();
			ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(
					holder.imageView, "alpha", 0.5f, 1.0f);
			ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(
					holder.imageView, "scaleY", 0.6f, 1.0f);
			AnimatorSet setAnimator = new AnimatorSet();
			setAnimator.playTogether(animatorAlpha, animatorScaleY);
			setAnimator.setInterpolator(new BounceInterpolator());
			setAnimator.setDuration(500);
			// Hardware layers exist only from API 11; on a hardware-accelerated view the layer
			// type is switched before the animation starts and LayerResetListener is attached to
			// the set.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				if (holder.imageView.isHardwareAccelerated()) {
					holder.imageView.setLayerType(View.LAYER_TYPE_HARDWARE,
							null);
					setAnimator
							.addListener(new LayerResetListener(this, holder));
				}
			}
			setAnimator.start();

			return convertView;
		}
	}

	/**
	 * Static accessors that take an activity instance and read or write its private fields, for
	 * use by code outside this class.
	 */
	public static List getHotels(HotelInternalActivity at) {
		return at.hotels;
	}

	public static int getTypeIndex(HotelInternalActivity at) {
		return at.typeIndex;
	}

	public static int getDistanceIndex(HotelInternalActivity at) {
		return at.distanceIndex;
	}

	public static int getOrderIndex(HotelInternalActivity at) {
		return at.orderIndex;
	}

	public static HotelAdapter getAdapter(HotelInternalActivity at) {
		return at.adapter;
	}

	public static void setPageNo(HotelInternalActivity at, int pg) {
		at.pageNo = pg;
	}

	public static int getPageNo(HotelInternalActivity at) {
		return at.pageNo;
	}

	public static void setTotalPages(HotelInternalActivity at, int tPages) {
		at.totalPages = tPages;
	}

	public static int getTotalPages(HotelInternalActivity at) {
		return at.totalPages;
	}

	public static void refreshListWithTime(HotelInternalActivity at) {
		at.initTvRightWord();
	}


    /**
     * Ends the refresh, sets the header label to "最近更新:" plus the current time formatted as
     * yyyy-MM-dd HH:mm:ss, then notifies the adapter so rows reflect the current hotels list.
     */
    private void initTvRightWord() {
        if (refreshList != null) {
            Date dt = new Date();
            java.text.SimpleDateFormat format = (SimpleDateFormat) DateFormat
                    .getDateFormat(this);
            format.applyPattern("yyyy-MM-dd HH:mm:ss");
            String timeStr = format.format(dt);
            refreshList.onRefreshComplete();
            refreshList.onHeaderRefreshComplete("最近更新:" + timeStr);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static void refreshListOnly(HotelInternalActivity at) {
        at.initBtnRightWord();
    }

    /**
     * Same as initTvRightWord but ends the refresh without updating the header time.
     */
    private void initBtnRightWord() {
        if (refreshList != null) {
            refreshList.onRefreshComplete();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yizy_hotel);
		// Order matters: the http client must exist before initImageRight, which calls
		// requestHotels at once, and listView must be taken from refreshList before initImageRight
		// sets its adapter.
		initImageRightSecond(); // 初始化http
		noDataLayout = findViewById(R.id.yizy_no_data_layout);
		mapButton = (TextView) findViewById(R.id.hotel_title_map);
		mapButton.setVisibility(View.GONE);
		refreshList = (PullToRefreshListView) findViewById(R.id.yizy_filter_list_lv);
		refreshList.setMode(Mode.BOTH);
		listView = refreshList.getRefreshableView();
		initImageRight();
		refreshList.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Looks the no-data view up again if the field is still null, then shows it;
	 * dismissNoDataLayout does the same but hides it.
	 */
	public void showNoDataTipLayout() {
		if (noDataLayout == null) {
			noDataLayout = (RelativeLayout) findViewById(R.id.yizy_no_data_layout);
		}
		noDataLayout.setVisibility(View.VISIBLE);
	}

	public void dismissNoDataLayout() {
		if (noDataLayout == null) {
			noDataLayout = (RelativeLayout) findViewById(R.id.yizy_no_data_layout);
		}
		noDataLayout.setVisibility(View.GONE);
	}

	private void initImageRight() {
		findViewById(R.id.hotel_title_search).setOnClickListener(this);
        TextView mTitleText = (TextView) findViewById(R.id.hotel_title_text);
        mTitleText.setText("酒店");
        headerTitle = (TextView) findViewById(R.id.header_title);
        findViewById(R.id.iv_local_city).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.hotel_title_back)).setOnClickListener(this);
        findViewById(R.id.yizy_hotel_star_tv).setOnClickListener(this);
        findViewById(R.id.yizy_hotel_distance_tv).setOnClickListener(this);
        findViewById(R.id.yizy_hotel_order_tv).setOnClickListener(this);

		adapter = new HotelAdapter(this, hotels);
		listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The first load uses AppData.hotelType with distance and order 0 as a refresh, so it
        // always requests page 1.
        requestHotels(AppData.hotelType, 0, 0, pageNo, true); // 请求酒店

	}
	/**
	 * Creates the HTTP client with a 15000 ms timeout and the system http.agent user agent,
	 * falling back to the fixed browser string when that property is unset.
	 */
	private void initImageRightSecond() {
		http = new FinalHttp();
		http.configTimeout(15000);
		String userAgent = System
				.getProperty(
						"http.agent",
						"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.124 Safari/537.36");
		http.configUserAgent(userAgent);
	}

	public static void requestHotels(HotelInternalActivity ac,
			int hotelType, int distance, int order, int pageno,
			boolean isRefresh) {
		ac.requestHotels(hotelType, distance, order, pageno, isRefresh);
	}

	private void requestHotels(int hotelType, int distance, int order,
			int pageno, boolean isRefresh) {
		// A refresh forces both the field and the argument to page 1, so any pageno passed in is
		// ignored; otherwise the caller's pageno is sent unchanged.
		if (isRefresh) {
			pageNo = 1;
			pageno = pageNo;
		}

		// All values go as form fields; the city id is sent twice, as cityid and as
		// bean.cityStatus.
		AjaxParams params = new AjaxParams();
		params.put("cityid", AppData.hotelCityId);
		params.put("typeid", hotelType + "");
		params.put("pageno", pageno + "");
		params.put("keyword", AppData.hotelSearchWord); // 酒店名参数
		params.put("firstday", AppData.hotelFirstDay.getStr());
		params.put("lastday", AppData.hotelLastDay.getStr());
		params.put("distance", distance + "");
		params.put("order", order + "");
		params.put("lat", String.valueOf(AppData.lat)); // 纬度
		params.put("lng", String.valueOf(AppData.lng)); // 经度
		params.put("channelid", AppData.getChannelid());
		params.put("deviceid", getDeviceID());// 客户端标识
		params.put("device", valueOrDefault(Build.DEVICE, "Android"));// 使用的设备
		params.put("osVersion", valueOrDefault(Build.VERSION.RELEASE, "2.2.0"));// 操作系统版本
		params.put("appVersion", isSdCardMounted());
		params.put("bean.cityStatus", AppData.hotelCityId);

		LogUtils.i("hotelRequestParam=" + params.toString()); // ajax日志
		http.post("http://api.travel.example/rest/ghotel/list",
				params, new HotelListCallback(this, isRefresh));
	}

    /* 去掉网络活动链接 */
    private void initShareButton() {
        // Shuts down the client's connection manager and drops the client; runs from onDestroy
        // before the superclass teardown.
        if (http != null) {
            http.getHttpClient().getConnectionManager().shutdown();
            http = null;
            LogUtils.i(">>>ConnectionManager.shutdown<<<");
        }
    }

	protected void onDestroy() {
		initShareButton();
		super.onDestroy();
	}

	private void postDelayed2(Runnable r, long delay) {
		Handler handler = new Handler();
		handler.postDelayed(r, delay);
	}

	/**
	 * Returns "" when both are empty, else the trimmed value if it is non-empty, else the trimmed
	 * default; e.g. (" 9 ", "2.2.0") gives "9" and (null, "Android") gives "Android".
	 */
	private String valueOrDefault(String value, String defaultVal) {
		return TextUtils.isEmpty(value) && TextUtils.isEmpty(defaultVal) ? ""
				: !TextUtils.isEmpty(value) ? value.trim() : defaultVal.trim();
	}

	/**
	 * Returns this app's versionName from PackageManager, or "1.0.0" when the package lookup
	 * throws NameNotFoundException.
	 */
	private String isSdCardMounted() {
		PackageManager pm = getPackageManager();
		try {
			PackageInfo pi = null;

			pi = pm.getPackageInfo(getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "1.0.0";
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// headerTitle is looked up in initImageRight during onCreate, which runs before onStart,
		// so it is set by now.
		headerTitle.setText("酒店");
	}

	// 获取客户端标识(IMEI+MAC),md5加密
	public String getDeviceID() {
		// Either manager may be missing, in which case its part becomes empty; the IMEI and MAC
		// strings are joined and passed through GlobalUtils.getMD5.
		TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
        String imei = tm == null ? "" : tm.getDeviceId(); //  获取IMEI
        WifiManager wfm = (WifiManager) this.getSystemService(this.WIFI_SERVICE);
        String mac = wfm == null ? "" : wfm.getConnectionInfo().getMacAddress(); //  获取MAC
        return GlobalUtils.getMD5(imei + mac);
    }

    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        Intent intent = new Intent(this, HotelInternalDetailsActivity.class);
        // The clicked position is one ahead of the hotels index, so position 1 maps to the first
        // hotel.
        InternalHotel object = hotels.get(position - 1);

        // Only the id, coordinates, name and image URL are copied into the HotelSegments passed to
        // the details screen under the extra key below.
        HotelSegments hotel = new HotelSegments();
        hotel.setId(object.getId());
        hotel.setLat(object.getLat());
        hotel.setLng(object.getLng());
        hotel.setName(object.getName());
        hotel.setImageUrl(object.getImageurl());

        intent.putExtra("com.haihang.yizhouyou.hotel.internal.HOTEL", hotel);
        // An analytics event "hotel-item" records the chosen hotel's name before the details
        // screen opens.
        Map<String, String> content = new HashMap<String, String>();
        content.put("酒店-产品选择", object.getName());
        MobclickAgent.onEvent(this, "hotel-item", content);
        startActivity(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a city is picked, distance and order go back to 0 and page 1 is reloaded with
        // AppData.hotelType; any other result goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
            distanceIndex = 0;
            orderIndex = 0;
            pageNo = 1;
            requestHotels(AppData.hotelType, distanceIndex, orderIndex, pageNo, true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_title_back:
			finish();
			break;
		case R.id.hotel_title_search:
			startActivity(new Intent(this, HotelSearchActivity.class));
			break;
		case R.id.title_city_layout:
			// 选择酒店城市
			Intent intent = new Intent(HotelInternalActivity.this,
					CitySelectActivity.class);
			intent.putExtra("tag", "hotel");
			startActivityForResult(intent, REQUEST_CITY);
			break;
        // Each filter button builds its option labels, closes every open popup, then shows its own
        // with tag 1, 2 or 3 and its saved checked row; onBottomClick reads the same tag.
        case R.id.yizy_hotel_star_tv:
            List<String> stars = new ArrayList<String>();
            stars.add("不限");
            stars.add("一星级");
            stars.add("二星级");
            stars.add("三星级");
            stars.add("四星级");
            stars.add("五星级");
            dismissPopups();
            showPopup(stars, v, 1, starPopup, starIndex);
            break;
        case R.id.yizy_hotel_distance_tv:
            List<String> ranges = new ArrayList<String>();
            ranges.add("全部");
            ranges.add("5km内");
            ranges.add("15km内");
            ranges.add("35km内");
            dismissPopups();
            showPopup(ranges, v, 2, distancePopup, distanceChoice);
            break;
        case R.id.yizy_hotel_order_tv:
            List<String> orderType = new ArrayList<String>();
            orderType.add("默认排序");
            orderType.add("价格降序");
            orderType.add("价格升序");
            dismissPopups();
            showPopup(orderType, v, 3, orderPopup, orderChoice);
            break;
        case R.id.hotel_title_map:
            Intent mapintent = new Intent(this, CommonMapActivity.class);
            mapintent.putExtra("type", 7);
            Bundle mapbundle = new Bundle();
            if (adapter != null) {
                adapter.getData();
            }
            mapintent.putExtra("content", mapbundle);
            startActivity(mapintent);
            break;
		}
	}

	private void dismissPopups() {
		if (starPopup != null)
			starPopup.dismiss();
		if (distancePopup != null)
			distancePopup.dismiss();
		if (orderPopup != null)
			orderPopup.dismiss();
	}

	/**
	 * Maps the chosen row to a request value by tag: stars keep the row as typeid (0 to 5),
	 * distance maps rows 0 to 3 onto 0, 5, 15 and 35 km, and order keeps the row (0 to 2). All
	 * three saved values go in every request, so earlier filters stay applied; e.g. picking
	 * "15km内" (row 2) sends distance=15 with the current typeIndex and orderIndex on page 1.
	 */
	public void onBottomClick(int position, int tag) {

		switch (tag) {
		case 1:
			
			starIndex = position;
			switch (position) {

			case 0:
				typeIndex = 0;
				break;
			case 1:
				typeIndex = 1;
				break;
			case 2:
				typeIndex = 2;
				break;
			case 3:
				typeIndex = 3;
				break;
			case 4:
				typeIndex = 4;
				break;
			case 5:
				typeIndex = 5;
				break;
			}

			break;
		case 2:
			
			distanceChoice = position;
			switch (position) {
			case 0:
				distanceIndex = 0;
				break;
			case 1:
				distanceIndex = 5;
				break;
			case 2:
				distanceIndex = 15;
				break;
			case 3:
				distanceIndex = 35;
				break;
			}
			break;
		case 3:
			
			orderChoice = position;
			switch (position) {
			case 0:
				orderIndex = 0;
				break;
			case 1:
				orderIndex = 1;
				break;
			case 2:
				orderIndex = 2;
				break;

			}
			break;
		}
		// Any selection restarts paging at 1 before the new request.
		pageNo = 1;
		requestHotels(typeIndex, distanceIndex, orderIndex, pageNo, true);

	}

	/**
	 * With no popup given, a new BombBox is built, made touchable, focusable and closable by
	 * outside touches over a black background, with this activity as its item listener; a given
	 * popup that is already showing is dismissed and nothing else happens, so a second tap closes
	 * it.
	 */
	private void showPopup(final List<String> it, View attachWith, int tag,
			BombBox pop, int checked) {
		if (pop == null) {
			pop = new BombBox(this, attachWith, it, tag, checked);
			pop.setWidth(getResources().getDimensionPixelSize(R.dimen.common_boxlist_width));
			pop.setTouchable(true);
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);
			pop.setBackgroundDrawable(new ColorDrawable(
					android.graphics.Color.BLACK));
			pop.setOnBottomItemClickListener(this);
		} else {
			if (pop.isShowing()) {
				pop.dismiss();
				return;
			}
		}
		// The tag picks the horizontal placement, left, center or right along the window bottom,
		// offset vertically by the anchor view's height.
		switch (tag) {
		case 1:
			pop.showAtLocation(attachWith, Gravity.BOTTOM | Gravity.LEFT, 0,
					attachWith.getHeight());
			break;
		case 2:
			pop.showAtLocation(attachWith, Gravity.BOTTOM | Gravity.CENTER, 0,
					attachWith.getHeight());
			break;
		case 3:
			pop.showAtLocation(attachWith, Gravity.BOTTOM | Gravity.RIGHT, 0,
					attachWith.getHeight());
			break;
		}
	}

}
