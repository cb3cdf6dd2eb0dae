/*
 * Shows a member's hotel orders in two tabs, valid and invalid, through one pull-to-refresh list.
 * The adapter is bound to displayedOrders, while validOrders and invalidOrders hold each tab's
 * loaded orders, and each tab keeps its own page number. onClick copies the chosen tab's list into
 * displayedOrders and sends a request when that list is empty. The response callback, refresh
 * listener and item listener reach the lists, pages and status through the static accessors at the
 * bottom, and redraw through refreshOrderViewOf.
 */
package com.zentevio.apps.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.order.bean.HotelListBean;
import com.zentevio.apps.order.bean.MyOrderHotelAdapter;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotelOrderItemClickListener;
import unnamed.HotelOrderListCallback;
import unnamed.HotelOrderRefreshListener;

public class HotelOrderListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * These values are sent as the validStatus parameter and handed to the callback, so they must
	 * match what the server returns for each tab.
	 */
	private final static String STATUS_VALID = "1";
	private final static String STATUS_INVALID = "0";

	private int totalCount;
	private int totalPages;
	private View headerView;
	private ListView listView;

	/**
	 * Only displayedOrders is given to the adapter, so the other two lists reach the screen only
	 * after being copied into it.
	 */
	private List<HotelListBean> validOrders = new ArrayList<HotelListBean>();// 有效订单
	private List<HotelListBean> invalidOrders = new ArrayList<HotelListBean>();// 无效订单
	private List<HotelListBean> displayedOrders = new ArrayList<HotelListBean>();

	/**
	 * Pages start at 1 and are kept per status, so paging one tab does not move the other; outside
	 * classes change them through setValidPage and setInvalidPage.
	 */
	private int validPage = 1; // 有效订单的页码
	private int invalidPage = 1; // 无效订单的页码
	private String currentStatus = STATUS_VALID; // 默认显示有效订单

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.ght_activity_hotel_list);
		setTitle("酒店订单");
		initTitleBackView();

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

		initTab();
		
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.hotel_order_refreshableview);
		// Mode.BOTH enables both the pull-down and the pull-up gesture, and
		// HotelOrderRefreshListener handles both.
		pullToRefreshList.setMode(Mode.BOTH);
		pullToRefreshList.setOnRefreshListener(new HotelOrderRefreshListener(this));
		listView = pullToRefreshList.getRefreshableView();
		// The adapter holds the displayedOrders list itself, so later clear and addAll calls on
		// that list change what it shows once notifyDataSetChanged runs.
		orderAdapter = new MyOrderHotelAdapter(this, displayedOrders);
		listView.setAdapter(orderAdapter);
		listView.setOnItemClickListener(new HotelOrderItemClickListener(this));
	}

	private PullToRefreshListView pullToRefreshList;
	private MyOrderHotelAdapter orderAdapter;

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every return to the screen, not only the first, and sends the current
		// validPage.
		sendOrderRequest(STATUS_VALID, true);
	}

	private void sendOrderRequest(String orderStatus, boolean show) {
		// memberId is inherited from BaseActivity.
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		// Any status other than the valid one uses invalidPage. For example, page 2 of the invalid
		// tab sends pageno "2" with validStatus "0".
		if (orderStatus.equals(STATUS_VALID)) {
			params.addBodyParameter("pageno", String.valueOf(validPage));
		} else {
			params.addBodyParameter("pageno", String.valueOf(invalidPage));
		}
		params.addBodyParameter("validStatus", orderStatus);
		// 发送请求
		String url = "http://tbs.travelapp.example/rest/ehotel/orderList";
		// The callback receives the status, so it can tell which tab a response belongs to when
		// both tabs have requests pending.
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new HotelOrderListCallback(this, orderStatus));
	}

	// 刷新
	private void refreshOrderView(String validStatus) {
		if (validStatus.equals(STATUS_VALID)) {

		} else {

		}
		// Ends the pull gesture's spinner before redrawing. It then toggles the empty view: an
		// empty displayedOrders hides the list and shows emptyLayout, and any other size does the
		// reverse.
		pullToRefreshList.onRefreshComplete();
		orderAdapter.notifyDataSetChanged();
		if (displayedOrders.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			pullToRefreshList.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	RelativeLayout tab1Layout;
	ImageView tab1Icon;
	TextView tab1Text;
	RelativeLayout tab2Layout;
	ImageView tab2Icon;
	TextView tab2Text;
	LinearLayout emptyLayout;

	public void initTab() {
		tab1Layout = (RelativeLayout) findViewById(R.id.hotel_order_tab1_layout);
		tab1Icon = (ImageView) findViewById(R.id.hotel_order_tab1_icon);
		tab1Text = (TextView) findViewById(R.id.hotel_order_tab1_text);
		tab2Layout = (RelativeLayout) findViewById(R.id.hotel_order_tab2_layout);
		tab2Icon = (ImageView) findViewById(R.id.hotel_order_tab2_icon);
		tab2Text = (TextView) findViewById(R.id.hotel_order_tab2_text);

		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_order_tab1_layout:
			// The list is made visible first and switched to the empty view only if the copied
			// list is empty. A request sent here answers later through its callback, so the empty
			// view can stay up until refreshOrderView runs.
			emptyLayout.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.VISIBLE);
			currentStatus = STATUS_VALID;
			if (validOrders.size() == 0) {
				sendOrderRequest(STATUS_VALID, true);
			}
			// A white icon and blue text mark the selected tab, while the other tab gets the tab
			// bar colour and black text.
			tab1Icon.setBackgroundColor(getResources().getColor(R.color.white));
			tab1Text.setTextColor(getResources().getColor(R.color.orderblue1));
			tab2Icon.setBackgroundColor(getResources().getColor(
					R.color.tabbarview));
			tab2Text.setTextColor(getResources().getColor(R.color.textblack1));
			displayedOrders.clear();
			displayedOrders.addAll(validOrders);
			orderAdapter.notifyDataSetChanged();
			if(displayedOrders.size()==0){
				emptyLayout.setVisibility(View.VISIBLE);
				pullToRefreshList.setVisibility(View.GONE);
			}
			break;
		case R.id.hotel_order_tab2_layout:
			emptyLayout.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.VISIBLE);
			if (invalidOrders.size() == 0) {
				sendOrderRequest(STATUS_INVALID, true);
			}
			currentStatus = STATUS_INVALID;
			tab1Icon.setBackgroundColor(getResources().getColor(
					R.color.tabbarview));
			tab1Text.setTextColor(getResources().getColor(R.color.textblack1));
			tab2Icon.setBackgroundColor(getResources().getColor(R.color.white));
			tab2Text.setTextColor(getResources().getColor(R.color.orderblue1));
			displayedOrders.clear();
			displayedOrders.addAll(invalidOrders);
			orderAdapter.notifyDataSetChanged();
			LogUtils.e("size" + displayedOrders.size());
			if(displayedOrders.size()==0){
				emptyLayout.setVisibility(View.VISIBLE);
				pullToRefreshList.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * These static accessors hand private state to the listener and callback classes. The lists
	 * come back as live references, so changes made through them alter the adapter's data.
	 */
	public static List<HotelListBean> getDisplayedOrders(HotelOrderListActivity activity) {
		return activity.displayedOrders;
	}

	public static List<HotelListBean> getValidOrders(HotelOrderListActivity activity) {
		return activity.validOrders;
	}

	public static List<HotelListBean> getInvalidOrders(HotelOrderListActivity activity) {
		return activity.invalidOrders;
	}

	public static String getCurrentStatus(HotelOrderListActivity activity) {
		return activity.currentStatus;
	}

	public static int getValidPage(HotelOrderListActivity activity) {
		return activity.validPage;
	}

	public static void setValidPage(HotelOrderListActivity activity, int page) {
		activity.validPage = page;
	}

	public static int getInvalidPage(HotelOrderListActivity activity) {
		return activity.invalidPage;
	}

	public static void setInvalidPage(HotelOrderListActivity activity, int page) {
		activity.invalidPage = page;
	}

	public static void loadOrdersOf(HotelOrderListActivity activity, String orderStatus, boolean show) {
		activity.sendOrderRequest(orderStatus, show);
	}

	public static void refreshOrderViewOf(HotelOrderListActivity activity, String validStatus) {
		activity.refreshOrderView(validStatus);
	}
}
