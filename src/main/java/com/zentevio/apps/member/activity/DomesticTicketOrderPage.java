/*
 * Lists the member's flight orders and lets the user reorder them with two sort tabs. onCreate
 * sets up the views and listeners, loads city, airline and airport name maps from GlobalCache, and
 * then starts OrderListLoadTask with this activity. Sorting reorders the orders list in place and
 * notifies orderAdapter, which must be set through setOrderAdapter before any sort runs. Public
 * static getters and setters let outside code read and replace private state such as the request,
 * response, adapter, sort counters and current selection.
 */
package com.zentevio.apps.member.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.FlightOrder;
import com.zentevio.apps.member.bean.OrderInfoRequest;
import com.zentevio.apps.member.bean.OrderInfoResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import unnamed.OrderDateComparator;
import unnamed.OrderAmountComparator;
import unnamed.FirstTabClickListener;
import unnamed.SecondTabClickListener;
import unnamed.OrderItemClickListener;
import unnamed.OrderSortPrimaryClickListener;
import unnamed.OrderSortSecondaryClickListener;
import unnamed.FlightOrderAdapter;
import unnamed.OrderListLoadTask;

/**
 * 机票订单列表
 */
public class DomesticTicketOrderPage extends BaseActivity {

	/**
	 * memberId is inherited from BaseActivity. This and the other static methods give outside code
	 * access to the activity's private state.
	 */
	public static String getMemberId(DomesticTicketOrderPage activity) {
		return activity.memberId;
	}

	private ListView orderListView;
	private FlightOrderAdapter orderAdapter;
	/**
	 * Created empty in initTvRightWord. sortOrders refills this same object, so a reference taken
	 * from getOrders stays current after sorting.
	 */
	private ArrayList<FlightOrder> orders;

	private LinearLayout contentLayout = null;
	private RelativeLayout headerLayout = null;
	private LinearLayout noResultLayout = null;
	private LinearLayout filterLayout = null;

	private Button retryButton = null;

	private LinearLayout hiddenLayout;
	private LinearLayout sortFirstLayout;
	private ImageView sortFirstIcon;
	private TextView sortFirstText;
	private LinearLayout sortSecondLayout;
	private ImageView sortSecondIcon;
	private TextView sortSecondText;

	private Button footerFirstLeftButton, footerFirstRightButton;

	int currentTab = 0;
	/**
	 * Each counter records completed sorts for one tab. Each sortOrders call adds one to the tab
	 * it handles, and outside code can read or overwrite the counts.
	 */
	private int firstSortCount = 0;
	private int secondSortCount = 0;
	/**
	 * Both comparators are created during construction with this activity, before onCreate runs.
	 * Tab 0 sorts with the first and tab 1 with the second.
	 */
	private Comparator<FlightOrder> firstSortComparator = new OrderDateComparator(
			this);
	private Comparator<FlightOrder> secondSortComparator = new OrderAmountComparator(
			this);

	public static ListView getOrderListView(DomesticTicketOrderPage activity) {
		return activity.orderListView;
	}

	public static void setOrderAdapter(DomesticTicketOrderPage activity,
			FlightOrderAdapter adapter) {
		activity.orderAdapter = adapter;
	}

	public static FlightOrderAdapter getOrderAdapter(
			DomesticTicketOrderPage activity) {
		return activity.orderAdapter;
	}

	public static ArrayList getOrders(DomesticTicketOrderPage activity) {
		return activity.orders;
	}

	public static LinearLayout getContentLayout(DomesticTicketOrderPage activity) {
		return activity.contentLayout;
	}

	public static RelativeLayout getHeaderLayout(
			DomesticTicketOrderPage activity) {
		return activity.headerLayout;
	}

	public static LinearLayout getFilterLayout(DomesticTicketOrderPage activity) {
		return activity.filterLayout;
	}

	public static LinearLayout getNoResultLayout(
			DomesticTicketOrderPage activity) {
		return activity.noResultLayout;
	}

	private OrderInfoRequest orderRequest;
	private OrderInfoResponse orderResponse;

	private HashMap<String, String> cityNameMap, airlineNameMap;
	private HashMap<String, String> airportNameMap;

	public static void setOrderRequest(DomesticTicketOrderPage activity,
			OrderInfoRequest request) {
		activity.orderRequest = request;
	}

	public static OrderInfoRequest getOrderRequest(
			DomesticTicketOrderPage activity) {
		return activity.orderRequest;
	}

	public static void setOrderResponse(DomesticTicketOrderPage activity,
			OrderInfoResponse response) {
		activity.orderResponse = response;
	}

	public static OrderInfoResponse getOrderResponse(
			DomesticTicketOrderPage activity) {
		return activity.orderResponse;
	}

	public static HashMap getAirportNameMap(DomesticTicketOrderPage activity) {
		return activity.airportNameMap;
	}

	public static int getFirstSortCount(DomesticTicketOrderPage activity) {
		return activity.firstSortCount;
	}

	public static void setFirstSortCount(DomesticTicketOrderPage activity,
			int num) {
		activity.firstSortCount = num;
	}

	public static int getSecondSortCount(DomesticTicketOrderPage activity) {
		return activity.secondSortCount;
	}

	public static void setSecondSortCount(DomesticTicketOrderPage activity,
			int num) {
		activity.secondSortCount = num;
	}

	private String fromPage;

	public static String getFromPage(DomesticTicketOrderPage activity) {
		return activity.fromPage;
	}
	
	public static Comparator getFirstSortComparator(DomesticTicketOrderPage activity) {
		return activity.firstSortComparator;
	}
	
	public static Comparator getSecondSortComparator(DomesticTicketOrderPage activity) {
		return activity.secondSortComparator;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fligtorder_order_page);
		// 标题
		this.setTitle(R.string.bookingNumberOrder);
		// 添加返回按钮
		this.initTitleBackView();
		// Runs before the maps are loaded and before the load task starts, so the views and
		// listeners exist before the task is started.
		this.initTvRightWord();

		// Holds the value of the "from" extra, or null when the extra is absent. It is exposed
		// through getFromPage.
		fromPage = getIntent().getStringExtra("from");

		cityNameMap = GlobalCache.getInstance(this).getInlandCityMap();
		airlineNameMap = GlobalCache.getAirLineMap(this);
		airportNameMap = GlobalCache.getInstance(this).getInlandAirportMap();

		new OrderListLoadTask(this, null).execute();
	}

	private void initTvRightWord() {
		hiddenLayout = (LinearLayout) this.getViewById(R.id.order_sort_layout);
		// The sort bar starts hidden.
		hiddenLayout.setVisibility(View.GONE);
		sortFirstLayout = (LinearLayout) this.getViewById(R.id.order_sort_first_layout);
		sortFirstLayout.setOnClickListener(new FirstTabClickListener(this));
		sortFirstIcon = (ImageView) this.getViewById(R.id.order_sort_first_icon);
		sortFirstText = (TextView) this.getViewById(R.id.order_sort_first_text);
		sortSecondLayout = (LinearLayout) this.getViewById(R.id.order_sort_second_layout);
		sortSecondLayout.setOnClickListener(new SecondTabClickListener(this));
		sortSecondIcon = (ImageView) this.getViewById(R.id.order_sort_second_icon);
		sortSecondText = (TextView) this.getViewById(R.id.order_sort_second_text);
		// 默认选中第一个tab
		sortFirstLayout.setBackgroundResource(R.drawable.order_list_tab1_bg);
		sortFirstIcon.setImageResource(R.drawable.order_list_tab1_sel);
		sortFirstText.setTextColor(Color.GRAY);
		sortSecondLayout.setBackgroundResource(R.drawable.order_list_tab2_bg);
		sortSecondIcon.setImageResource(R.drawable.order_list_tab2_nor);
		sortSecondText.setTextColor(Color.WHITE);

		noResultLayout = (LinearLayout) this
				.getViewById(R.id.flightorder_linearlayout_no_result);
		filterLayout = (LinearLayout) this
				.getViewById(R.id.flightorder_relativelayout_item_order);
		contentLayout = (LinearLayout) this
				.getViewById(R.id.flightorder_linearlayout_result);
		headerLayout = (RelativeLayout) this.getViewById(R.id.comment_header);
		// Allocated here and not reassigned anywhere in this class, so orders is non-null once
		// onCreate has run.
		orders = new ArrayList<FlightOrder>();

		orderListView = (ListView) this.getViewById(R.id.mFlightOrderListview);
		orderListView.setOnItemClickListener(new OrderItemClickListener(this));

		footerFirstLeftButton = (Button) findViewById(R.id.orderfirst_left);
		footerFirstRightButton = (Button) findViewById(R.id.orderfirst_right);
		footerFirstLeftButton.setOnClickListener(new OrderSortPrimaryClickListener(this));
		footerFirstRightButton.setOnClickListener(new OrderSortSecondaryClickListener(this));
	}

	private int selectedIndex = 0; // 记录当前选中的位置下标
	private FlightOrder selectedOrder; // 记录当前选中的机票订单

	public static void setSelectedIndex(DomesticTicketOrderPage activity,
			int index) {
		activity.selectedIndex = index;
	}

	public static int getSelectedIndex(DomesticTicketOrderPage activity) {
		return activity.selectedIndex;
	}
	
	public static void setSelectedOrder(DomesticTicketOrderPage activity, FlightOrder order) {
		activity.selectedOrder = order;
	}
	
	public static FlightOrder getSelectedOrder(DomesticTicketOrderPage activity) {
		return activity.selectedOrder;
	}
	
	public static void callSortOrders(DomesticTicketOrderPage activity, int tabIndx) {
		activity.sortOrders(tabIndx);
	}
	
	/**
	 * Copies orders, sorts the copy, then clears and refills orders from it, so the list object
	 * stays the same and the adapter is told through notifyDataSetChanged. Collections.sort is
	 * stable, so orders that compare equal keep their current relative order. Example: tabIndex 1
	 * restyles the second tab as selected, sorts with secondSortComparator and adds one to
	 * secondSortCount. Any value other than 0 or 1 changes nothing, and orderAdapter must be
	 * non-null.
	 */
	private void sortOrders(int tabIndex) {
		ArrayList<FlightOrder> flightOrderLists = new ArrayList<FlightOrder>();
		switch (tabIndex) { // 0为第一个tab，1为第二个tab
		case 0:
			sortFirstLayout.setBackgroundResource(R.drawable.order_list_tab1_bg);
			sortFirstIcon.setImageResource(R.drawable.order_list_tab1_sel);
			sortFirstText.setTextColor(Color.GRAY);
			
			sortSecondLayout.setBackgroundResource(R.drawable.order_list_tab2_bg);
			sortSecondIcon.setImageResource(R.drawable.order_list_tab2_nor);
			sortSecondText.setTextColor(Color.WHITE);
			
			flightOrderLists.addAll(orders);
			Collections.sort(flightOrderLists, firstSortComparator);
			orders.clear();
			orders.addAll(flightOrderLists);
			orderAdapter.notifyDataSetChanged();
			firstSortCount++;
			break;
		case 1:
			
			// Tab 1 reuses the two backgrounds swapped, so whichever tab is selected shows tab1_bg
			// and gray text.
			sortSecondLayout.setBackgroundResource(R.drawable.order_list_tab1_bg);
			sortSecondIcon.setImageResource(R.drawable.order_list_tab2_sel);
			sortSecondText.setTextColor(Color.GRAY);
			
			sortFirstLayout.setBackgroundResource(R.drawable.order_list_tab2_bg);
			sortFirstIcon.setImageResource(R.drawable.order_list_tab1_nor);
			sortFirstText.setTextColor(Color.WHITE);

			flightOrderLists.addAll(orders);
			Collections.sort(flightOrderLists, secondSortComparator);
			orders.clear();
			orders.addAll(flightOrderLists);
			orderAdapter.notifyDataSetChanged();
			secondSortCount++;
			break;
		}
	}
	
}
