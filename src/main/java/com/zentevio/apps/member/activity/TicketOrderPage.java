/*
 * Shows the flight orders of the current member, or of the device uid when nobody is logged in.
 * onCreate wires the list, buttons and layouts. An AsyncTask then builds a one-element XML
 * request, sends it through HttpUtils, and pull-parses the reply into an OL4PResponse holding
 * orders and their flights. Back on the UI thread, the result picks either the empty-result layout
 * or the list, whose adapter shares the orders list with this activity. Two comparators order
 * items by creation day or by first departure day, and static accessors let other classes read and
 * set the page's state.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.FlightsOfOrder;
import com.zentevio.apps.member.bean.OL4PResponse;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;
import com.zentevio.apps.member.common.HttpUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.OrderListAdapter;

public class TicketOrderPage extends BaseActivity{
	private final static String TAG = "TicketOrderPage";
	private final static String REMOVE_ORDER_URL="http://tbs.booking.example/rest/flight/removeOrderByNum?orderNums=";
	private ListView orderListView;
	/**
	 * Backing list shared with orderAdapter; items are appended in place, so the adapter shows
	 * them after notifyDataSetChanged.
	 */
	private ArrayList<OrderList4PassengerInfo> orders;
	private OrderListAdapter orderAdapter;
	/**
	 * Last parsed reply, written from the worker thread in doInBackground.
	 */
	private OL4PResponse response;
	private Button  leftButton,rightButton;
	private LinearLayout layoutFirst = null;
	private LinearLayout layoutSecond = null;
	private LinearLayout layoutThird = null;//用于放置搜索结果
	private Button cancelButton = null;
	private String fromPage = null;
	private HashMap<String, String> cityMap = null;
	/**
	 * Paging counters, read and written only through the static accessors below.
	 */
	private int pageIndex = 0, pageSize = 0, totalCount = 0;
	/**
	 * Passed to the pay page by rightButton; in this class they are set only through the static
	 * setters.
	 */
	private String selectedMemberId = null;
	private String selectedOrderNum = null;//页面跳转需要的各项值
	private Comparator<OrderList4PassengerInfo> createTimeComparator = new CreateTimeComparator();
	private Comparator<OrderList4PassengerInfo> departureDateComparator = new DepartureDateComparator();
	private GlobalUtils airportUtils = new GlobalUtils();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_order_page);
		setTitle(R.string.flight_order);
		initTitleBackView();
		initTvRightWord();
		// memberId comes from BaseActivity; when memberState reports no login, the device uid is
		// sent as the request's member id instead.
		String loginEmail =memberId;
		if(!memberState.isLogin(this)){
			loginEmail = SystemUtils.getDeviceUid(this);
		}
		LogUtils.e("用户的邮箱是多少啊？11111" + loginEmail);
		//获取从哪个页面过来的
		fromPage = getIntent().getStringExtra("from");
		cityMap = GlobalCache.getInstance(TicketOrderPage.this).getCityMap();
		// The request runs off the main thread; onPostExecute then switches layouts, so
		// initTvRightWord must already have run.
		new OrderList4PassengerAsyncTask().execute(loginEmail);
	}
	/**
	 * Looks up the three state layouts, creates the adapter over the still-empty orders list, and
	 * wires item clicks and the two bottom buttons.
	 */
	private void initTvRightWord() {
		// 获取显示查询状态以及结果的布局
		layoutSecond = (LinearLayout) getViewById(R.id.ticket_order_empty_result_layout);
		layoutThird = (LinearLayout) getViewById(R.id.ticket_order_last_content_layout);
		layoutFirst = (LinearLayout) getViewById(R.id.ticket_order_init_for_test);
		
		orders = new ArrayList<OrderList4PassengerInfo>();
		orderListView = (ListView)getViewById(R.id.ticket_order_list_view_cell);
		
		orderAdapter = new OrderListAdapter(this, this, orders); 
		orderListView.setAdapter(orderAdapter);
		
		orderListView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped order is passed whole as an extra to TicketOrderDialog, so
				// OrderList4PassengerInfo must be Serializable or Parcelable for putExtra to
				// accept it.
				OrderList4PassengerInfo orderList = (OrderList4PassengerInfo) orderAdapter.getItem(position);
				Intent intent = new Intent(TicketOrderPage.this, TicketOrderDialog.class);
				intent.putExtra("orderInfo", orderList);
				startActivity(intent);
			}
		});
		leftButton = (Button) findViewById(R.id.ticket_order_detail_btn_refund);
		rightButton = (Button) findViewById(R.id.ticket_order_detail_btn_refund_send);
		
		//设置按钮的监听事件
		leftButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Only redraws the list from the current data; it does not fetch anything from the
				// server.
				orderAdapter.notifyDataSetChanged();
			}
			
		});
		rightButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				//订单支付
				Intent payIntent = new Intent(TicketOrderPage.this, TicketBookticketPayWebPage.class);
    			// selectedMemberId and selectedOrderNum stay null unless they were set beforehand
    			// through the static setters.
    			payIntent.putExtra("memberId", selectedMemberId);
    			payIntent.putExtra("orderNum", selectedOrderNum);
    			payIntent.putExtra("from", "order_confirm");
    			startActivity(payIntent);
			}
			
		});
	}
	/**
	 * Builds the request, makes the network call and parses on a worker thread, then hands the
	 * OL4PResponse to the UI thread.
	 */
	private class OrderList4PassengerAsyncTask extends AsyncTask<String, Void, OL4PResponse>{
		@Override
		protected OL4PResponse doInBackground(String... args) {
			//将用户的登录邮箱转化为请求的字串
			String reqStr=OrderList4PassengerRequest2Xml(args[0]);
			//发送给后台得到查询订单的结果
			String orderListResponse = HttpUtils.getHttpClientOL4PR(reqStr, TicketOrderPage.this);
			//将webservice返回的xml格式的字符串转化为想要的结构
			response=parserOL4PRespone(orderListResponse);
			// The reply is also stored in the response field, so getResponse sees the latest one.
			return response;
		}

		// 将查询的mo结果进行赋值
		@Override
		protected void onPostExecute(OL4PResponse response) {
			// 若是查询没有结果，就显示其他的页面
			if ("2".equals(response.result)||"3".equals(response.result)) {
				// Result "2" or "3" shows only the empty-result layout; any other value shows the
				// list layout and appends the parsed orders.
				layoutFirst.setVisibility(View.GONE);
				layoutSecond.setVisibility(View.VISIBLE);
		    	layoutThird.setVisibility(View.GONE);
			} else {
				layoutFirst.setVisibility(View.GONE);
				layoutSecond.setVisibility(View.GONE);
		    	layoutThird.setVisibility(View.VISIBLE);
		    	// Appends rather than replaces, so items already in the list stay; the task is
		    	// started once per onCreate.
		    	orders.addAll(response.OrderListInfos);
				orderAdapter.notifyDataSetChanged();
				
			}
		}

	}
	/**
	 * htmlEncode escapes quotes, ampersands and angle brackets so the value stays inside the
	 * quoted attribute; e.g. a&b is sent as memberID="a&amp;b". A null argument becomes the text
	 * "null" through String.valueOf.
	 */
	public String OrderList4PassengerRequest2Xml(String email){
		// 转义后再放入XML属性
		return "<OrderList4PassengerRequestBody memberID=\"" + TextUtils.htmlEncode(String.valueOf(email)) + "\"/>";
	}
	/**
	 * Returns a new OL4PResponse in every case: result "false" for an empty reply, otherwise
	 * whatever was parsed before the document ended or an error stopped the loop.
	 */
	public OL4PResponse parserOL4PRespone(String orderListResponse){
		OL4PResponse response = new OL4PResponse();
		//如果请求结果为空，则不调用pull解析器
		if(orderListResponse.equals("")){
			response.result="false";
		}else{
			//创建xml文件解析器的输入流
			ByteArrayInputStream xmlInput=new ByteArrayInputStream(orderListResponse.getBytes());
			XmlPullParser parser =Xml.newPullParser();
			try {
				//使用pull解析器
				parser.setInput(xmlInput,"utf-8");
				//获取当前解析事件的事件类型，即开始解析事件
				int eventType =parser.getEventType(); 
				//用于数据存放的bean，有时是两个
				OrderList4PassengerInfo orderListOfPassengerInfo4parser = null;
				// These two holders track the open elements: the current order while inside its
				// element, and the current flight inside that; each is cleared at its end tag.
				FlightsOfOrder flightOfOrder4parser =null;
				//当事件类型为文档结束时，则解析结束
				while(eventType !=XmlPullParser.END_DOCUMENT){
					//根据获取到的事件类型，添加事件
					switch(eventType){
						case XmlPullParser.START_DOCUMENT:{
							break;
						}
						case XmlPullParser.START_TAG:{
							String nodeName=parser.getName();
							//判断获取的节点名字是否为我请求解析的名称，如果是，则将对应节点的文本，复制给对应的成员变量
							if(nodeName.equalsIgnoreCase("Result")){
								// nextText reads the element's text and leaves the parser on its
								// end tag, which the next() at the bottom of the loop then steps
								// past.
								response.result=parser.nextText();
							}
							//如果这个节点为相关联的两个标签中的一个，则创建成员变量为list的对象
							else if(nodeName.equalsIgnoreCase("OrderListInfos")){
								// The list is created only when this tag appears, so a reply
								// without OrderListInfos leaves the field as it was.
								response.OrderListInfos=new ArrayList<OrderList4PassengerInfo>();
							}
							//此时为两个内部类中的一个之一，创建对应的内部类，并精确筛选
							else if(nodeName.equalsIgnoreCase("OrderList4PassengerInfo")){
								// Order fields come from attributes with no namespace;
								// getAttributeValue returns null for any attribute that is
								// missing.
								orderListOfPassengerInfo4parser=new OrderList4PassengerInfo();
								orderListOfPassengerInfo4parser.currencyType=parser.getAttributeValue("", "currencyType");
								orderListOfPassengerInfo4parser.orderNum=parser.getAttributeValue("", "orderNum");
								orderListOfPassengerInfo4parser.orderCreateTime=parser.getAttributeValue("", "orderCreateTime");
								orderListOfPassengerInfo4parser.payAmount=parser.getAttributeValue("", "payAmount");
								orderListOfPassengerInfo4parser.payStatus=parser.getAttributeValue("", "payStatus");
								orderListOfPassengerInfo4parser.orderStatus=parser.getAttributeValue("", "orderStatus");
								orderListOfPassengerInfo4parser.tripType=parser.getAttributeValue("", "tripType");
								//关联一个list
								orderListOfPassengerInfo4parser.lstFlightOfOrder= new ArrayList<FlightsOfOrder>();
							}
							//此时为两个内部类中的另外一个
							else if(nodeName.equalsIgnoreCase("FlightsOfOrder")){
								flightOfOrder4parser=new FlightsOfOrder();
								flightOfOrder4parser.arrivalAirport=parser.getAttributeValue("", "arrivalAirport");
								flightOfOrder4parser.departureAirport=parser.getAttributeValue("", "departureAirport");
								flightOfOrder4parser.departureDate=parser.getAttributeValue("", "departureDate");
								flightOfOrder4parser.flightNo=parser.getAttributeValue("", "flightNo");
								flightOfOrder4parser.carrier=parser.getAttributeValue("", "carrier");
								flightOfOrder4parser.departureTime=parser.getAttributeValue("", "departureTime");
							}
							break;
						}
						case XmlPullParser.END_TAG: {
							String nodeName=parser.getName();
							// Tag names are compared without regard to case. An order joins the
							// list at its closing tag, and a flight joins the order currently
							// open, so FlightsOfOrder must be nested inside
							// OrderList4PassengerInfo.
							if(nodeName.equalsIgnoreCase("OrderList4PassengerInfo")){
								response.OrderListInfos.add(orderListOfPassengerInfo4parser);
								orderListOfPassengerInfo4parser=null;
							}else if(nodeName.equalsIgnoreCase("FlightsOfOrder")){
								orderListOfPassengerInfo4parser.lstFlightOfOrder.add(flightOfOrder4parser);
								flightOfOrder4parser=null;
							}
							break;
						}
							
				default:break;
				}
				// Advances to the next parse event; the loop ends at END_DOCUMENT.
				eventType =parser.next();
			}
		}catch (XmlPullParserException e) {
			// Parse or read errors are only logged, and the partly filled response is still
			// returned.
			if (e != null && e.getMessage() != null)
				// 在Logcat中打印出错误提示。
				Log.e(TAG, e.getMessage());
		} catch (IOException e) {
			if (e != null && e.getMessage() != null)
				Log.e(TAG, e.getMessage());
		}
		}
		
		return response;
	}
	
	/**
	 * 按下单时间排序，最新的在前
	 */
	private class CreateTimeComparator implements Comparator<OrderList4PassengerInfo>{
		/**
		 * Orders by creation day, newest first: the millisecond difference oI minus nI is positive
		 * when oI is later, and -1 then puts oI ahead. A null or empty time is overwritten on the
		 * item itself with "1900-", and a time that fails to parse leaves result 0, so the pair
		 * compares as equal.
		 */
		@Override
		public int compare(OrderList4PassengerInfo oI, OrderList4PassengerInfo nI) {
			if(null == oI.orderCreateTime || "".equals(oI.orderCreateTime)){
				oI.orderCreateTime = "1900-";
			}
			if(null == nI.orderCreateTime || "".equals(nI.orderCreateTime)){
				nI.orderCreateTime = "1900-";
			}
			// Only the yyyy-MM-dd prefix is parsed, so two times on the same day compare as equal.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			long result = 0;
			try {
				result = df.parse(oI.orderCreateTime).getTime()-df.parse(nI.orderCreateTime).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(result > 0){
				return -1;
			}
			if(result < 0){
				return 1;
			}
			return 0;
		}
		
	}

	/**
	 * 按首段航班的起飞日期排序，最早的在前，没有航班的排在最后
	 */
	private class DepartureDateComparator implements Comparator<OrderList4PassengerInfo>{
		/**
		 * Orders without flights move to the end; nI is checked first, so when both lack flights
		 * the result is -1. Otherwise the first flights' departure days are compared as nI minus
		 * oI, so an earlier oI gives a positive difference and -1, placing it first.
		 */
		@Override
		public int compare(OrderList4PassengerInfo oI, OrderList4PassengerInfo nI) {
			if(null == nI.lstFlightOfOrder || nI.lstFlightOfOrder.size() <= 0){
				return -1;
			}
			if(null == oI.lstFlightOfOrder || oI.lstFlightOfOrder.size() <= 0){
				return 1;
			}
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			long result = 0;
			try {
				// Only the first flight, lstFlightOfOrder.get(0), counts; a parse failure leaves
				// result 0, so the two compare as equal.
				result = df.parse(nI.lstFlightOfOrder.get(0).departureDate).getTime()-df.parse(oI.lstFlightOfOrder.get(0).departureDate).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(result > 0){
				return -1;
			}
			if(result < 0){
				return 1;
			}
			return 0;
		}
	}

	/**
	 * These static accessors expose the page's private state to classes holding the instance;
	 * getComparatorA returns the creation-time order and getComparatorB the departure order.
	 */
	public static ArrayList<OrderList4PassengerInfo> getOrders(TicketOrderPage page) {
		return page.orders;
	}

	public static OrderListAdapter getOrderAdapter(TicketOrderPage page) {
		return page.orderAdapter;
	}

	public static OL4PResponse getResponse(TicketOrderPage page) {
		return page.response;
	}

	public static void setResponse(TicketOrderPage page, OL4PResponse response) {
		page.response = response;
	}

	public static LinearLayout getLayoutFirst(TicketOrderPage page) {
		return page.layoutFirst;
	}

	public static LinearLayout getLayoutSecond(TicketOrderPage page) {
		return page.layoutSecond;
	}

	public static LinearLayout getLayoutThird(TicketOrderPage page) {
		return page.layoutThird;
	}

	public static String getFromPage(TicketOrderPage page) {
		return page.fromPage;
	}

	public static GlobalUtils getAirportUtils(TicketOrderPage page) {
		return page.airportUtils;
	}

	public static int getPageIndex(TicketOrderPage page) {
		return page.pageIndex;
	}

	public static void setPageIndex(TicketOrderPage page, int pageIndex) {
		page.pageIndex = pageIndex;
	}

	public static int getPageSize(TicketOrderPage page) {
		return page.pageSize;
	}

	public static void setPageSize(TicketOrderPage page, int pageSize) {
		page.pageSize = pageSize;
	}

	public static int getTotalCount(TicketOrderPage page) {
		return page.totalCount;
	}

	public static void setTotalCount(TicketOrderPage page, int totalCount) {
		page.totalCount = totalCount;
	}

	public static String getSelectedMemberId(TicketOrderPage page) {
		return page.selectedMemberId;
	}

	public static void setSelectedMemberId(TicketOrderPage page, String memberId) {
		page.selectedMemberId = memberId;
	}

	public static String getSelectedOrderNum(TicketOrderPage page) {
		return page.selectedOrderNum;
	}

	public static void setSelectedOrderNum(TicketOrderPage page, String orderNum) {
		page.selectedOrderNum = orderNum;
	}

	public static Comparator<OrderList4PassengerInfo> getComparatorA(TicketOrderPage page) {
		return page.createTimeComparator;
	}

	public static Comparator<OrderList4PassengerInfo> getComparatorB(TicketOrderPage page) {
		return page.departureDateComparator;
	}
}
