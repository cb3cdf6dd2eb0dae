/*
 * Lists the order categories a member can open and launches the screen for the chosen one.
 * loadViewAndData builds one map per category from two parallel string arrays, finds each icon
 * bitmap by looking up its drawable name through reflection, and binds the maps to
 * OrderCategoryAdapter. onResume requests the member's user info on every return, and
 * OrderCategoryCallback gets the response along with the static accessors for the stored order and
 * counts. The tapped row position picks a target activity or web page. When the screen is opened
 * with flag "main", the back key needs a second press within two seconds.
 */
package com.zentevio.apps.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OrderCategoryAdapter;
import unnamed.OrderCategoryCallback;

public class OrderCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	/**
	 * These are row positions and follow the order of the category arrays, so reordering those
	 * arrays changes which screen each row opens.
	 */
	private static final int ITEM_DOMESTIC_FLIGHT = 0;
	private static final int ITEM_INTERNATIONAL_FLIGHT = 1;
	private static final int ITEM_HOTEL = 2;
	private static final int ITEM_CAR_RENTAL = 3;
	private static final int ITEM_HOLIDAY = 4;
	private static final int ITEM_ANNUAL_TICKET = 5;

	private ListView categoryList;
	private OrderCategoryAdapter categoryAdapter;
	private List<Map<String, Object>> categoryItems;
	private long lastBackPressTime;
	private OrderBean orderBean;
	/**
	 * This is set only from outside, through setOrderIds.
	 */
	private List<Integer> orderCounts;
	private static final String NAME_KEY = "name";
	private static final String ICON_KEY = "icon";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ght_activity_my_order_category);
		setTitle(R.string.order_platnumber);
		// A missing or empty flag extra shows the back button, and any other flag leaves it
		// hidden.
		if (getIntent().getStringExtra("flag") == null || getIntent().getStringExtra("flag").equals("")) {
			initTitleBackView();
		}
		loadViewAndData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchUserInfo(AppData.memberId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		String flag = getIntent().getStringExtra("flag");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 主界面第一次执行BACK时显示提示信息
			if ("main".equals(flag) && System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				result = true;
			} else {
				finish();
				result = true;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * 请求用户信息
	 * 
	 * @param memberId
	 */
	public void searchUserInfo(String memberId) {
		HQTRequestParams params = new HQTRequestParams(
				this.getApplicationContext());
		params.addBodyParameter("memberId", memberId);
		// The loading layout is shown before the request, and nothing in this class hides it
		// again.
		showLoadingLayout();
		http.send(HttpRequest.HttpMethod.POST, "http://tbs.travelapp.example/rest/"
				+ "gbsUser/searchUserInfo", params, new OrderCategoryCallback(this));

	}
	public void loadViewAndData() {
		categoryList = (ListView) findViewById(R.id.order_category_list);
		
		String[] name = getResources().getStringArray(R.array.order_category_names);
		
		// iconName is read with the same index as name, so it needs at least as many entries as
		// name or the loop throws ArrayIndexOutOfBoundsException.
		String[] iconName = getResources().getStringArray(R.array.order_category_icons);
		categoryItems = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
		Map<String, Object> item;
		Bitmap icon;
		for (int i = 0; name != null && i < name.length; i++) {
			item = new HashMap<String, Object>();
			icon = loadIcon(iconName[i]);
			item.put(NAME_KEY, name[i]);
			item.put(ICON_KEY, icon);
			categoryItems.add(item);
		}
		Log.i("CATEGORY_LIST", categoryItems.toString());
		categoryAdapter = new OrderCategoryAdapter(this,categoryItems,getLayoutInflater());
		// With no categories the adapter is created but never attached, and the rows get no click
		// listener.
		if (categoryItems.size() > 0) {
			categoryList.setAdapter(categoryAdapter);
			categoryAdapter.notifyDataSetChanged();
			categoryList.setOnItemClickListener(this);
		}
	}
	@Override
	protected void onDestroy() {
		if (categoryItems != null) {
			categoryItems.clear();
		}
		super.onDestroy();
	}
	/**
	 * Reads the static int field of R.drawable named by the string, so icon names must match
	 * drawable resource names exactly. An unknown name prints a stack trace, leaves resourceId at
	 * 0 and makes the method return null instead of a bitmap.
	 */
	private Bitmap loadIcon(String name) {
		int resourceId = 0;
		try {
			R.drawable drawable = R.drawable.class.newInstance();
			Field field = R.drawable.class.getDeclaredField(name);
			resourceId = field.getInt(drawable);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return resourceId > 0 ? BitmapFactory.decodeResource(getResources(), resourceId) : null;
	}
	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5,
	 * which becomes 15.
	 */
	public int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public int px2dip(float pxValue) {
		// The same rounding runs in reverse: 45 px at density 1.5 gives 30.5, which becomes 30.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtils.e("url"+position);
		String url = "" ;
		Intent intent;
		switch (position) {
		case ITEM_DOMESTIC_FLIGHT:
			intent = new Intent(this, DomesticTicketOrderPage.class);
			MobclickAgent.onEvent(this, "list-myorder-domesticflight");
			break;
		case ITEM_INTERNATIONAL_FLIGHT:
			intent = new Intent(this, TicketOrderPage.class);
			MobclickAgent.onEvent(this, "list-myorder-interflight");
			break;
		case ITEM_HOTEL:
			intent = new Intent(this, HotelOrderListActivity.class);
			MobclickAgent.onEvent(this, "list-myorder-hotel");
			break;
		case ITEM_CAR_RENTAL:
			// Car and holiday orders are web pages that take memberId as a query parameter, and
			// they are opened in WebViewPage with URL, TITLE and flag extras.
			url = "http://htm.travelapp.example/html/car/orders.html?memberId="+memberId;
			intent = new Intent(this, WebViewPage.class);
			intent.putExtra("URL", url);
			intent.putExtra("TITLE", "用车订单");
			intent.putExtra("flag", "CAR_TICKET_ORDER");
			MobclickAgent.onEvent(this, "list-myorder-rent");
			break;
		case ITEM_HOLIDAY:
			url = "http://htm.travelapp.example/html/holiday/order_list.html?memberId="+memberId;
			intent = new Intent(this, WebViewPage.class);
			intent.putExtra("URL", url);
			intent.putExtra("TITLE", "度假订单");
			intent.putExtra("flag", "DUJIA_TICKET_ORDER");
			MobclickAgent.onEvent(this, "list-myorder-holidays");
			break;
		case ITEM_ANNUAL_TICKET:
			intent = new Intent(this, AnnualTicketOrderListPage.class);
			MobclickAgent.onEvent(this, "list-myorder-annual");
			break;
		// Any position beyond the six known rows opens OrderListActivity.
		default:
			intent = new Intent(this, OrderListActivity.class);
			break;
		}
		startActivity(intent);
	}

	public static OrderCategoryAdapter getCategoryAdapter(OrderCategoryActivity activity) {
		return activity.categoryAdapter;
	}

	public static List<Integer> getOrderIds(OrderCategoryActivity activity) {
		return activity.orderCounts;
	}

	public static void setOrderIds(OrderCategoryActivity activity, List<Integer> orderIds) {
		activity.orderCounts = orderIds;
	}

	public static OrderBean getSelectedOrder(OrderCategoryActivity activity) {
		return activity.orderBean;
	}

	public static void setSelectedOrder(OrderCategoryActivity activity, OrderBean order) {
		activity.orderBean = order;
	}
}
