/*
 * Shows the signed-in member's annual ticket orders one page at a time. onCreate binds the views
 * and then posts the request for the first page. AnnualTicketOrderQueryCallback handles the
 * response and AnnualTicketOrderScrollListener handles scrolling. Both reach this page's views,
 * page counters and last response only through the static accessors below. To load another page, a
 * helper sets currentPage and then calls requestOrderList, which sends the same request again with
 * the new page number.
 */
package com.zentevio.apps.schedule.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderListResponse;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.widget.LazyScrollView;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.util.EntityUtils;

import unnamed.AnnualTicketOrderScrollListener;
import unnamed.AnnualTicketOrderQueryCallback;

public class AnnualTicketOrderListPage extends BaseActivity {
	
	private TextView titleText;
	
	private LinearLayout orderContainer;
	
	private LinearLayout loadingLayout;
	private ProgressBar loadingProgress;
	private TextView loadingText;
	
	private LinearLayout emptyLayout;
	
	private LayoutInflater inflater;
	
	private LazyScrollView scrollView;
	
	private AnnualTicketOrderListResponse orderResponse;
	
	private HashMap<String, String> cityMap;
	
	// 当前页
	private int currentPage = 1;
	/**
	 * Starts at 1, like currentPage. The page request reads only currentPage; totalPages changes
	 * only through setTotalPages.
	 */
	private int totalPages = 1;
	
	/**
	 * The views are bound before the request goes out, so any accessor called once a response
	 * arrives returns a bound view rather than null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list);
		setTitle("年票订单");
		
		initTitleBackView();
		initTvRightWord();
		initBtnRightWord();
	}
	  
	
	/**
	 * Binds the order container, the footer loading row and the empty-state view, and hides the
	 * last two so neither shows until a response handler makes it visible. memberState is
	 * inherited from BaseActivity and refreshed here.
	 */
	private void initTvRightWord() {
		memberState = MemberState.current(this);
		inflater = getLayoutInflater();
		// The city map is read once from GlobalCache and later handed out by getCityAirportList.
		cityMap = GlobalCache.getInstance(this).getCityMap();
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout_is_null);
		emptyLayout.setVisibility(View.GONE);
		
		orderContainer = (LinearLayout) getViewById(R.id.order_container_layout);
		
		loadingLayout = (LinearLayout) getViewById(R.id.loading_layout);
		loadingProgress = (ProgressBar) loadingLayout.findViewById(R.id.loading_process_dialog_progressBar);
		loadingText = (TextView) loadingLayout.findViewById(R.id.loading_process_dialog_progress_text);
		loadingLayout.setVisibility(View.GONE);
		
		scrollView = (LazyScrollView) getViewById(R.id.scrollView);
		scrollView.getView();
		
		// The listener gets this page so it can reach the static accessors while scrolling.
		scrollView.setOnScrollListener(new AnnualTicketOrderScrollListener(this));
	} 
	
	
	/**
	 * Builds the POST body from the inherited memberId, the device language, the device id and
	 * currentPage as a decimal string (page 2 is sent as "2"). It then sends the body with the
	 * inherited http client, and AnnualTicketOrderQueryCallback receives the result.
	 */
	private void initBtnRightWord() {
		// 登录用户
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("auth.memberId", memberId);
		params.addBodyParameter("language", SystemUtils.getLanguageEnvironment(this));
		params.addBodyParameter("auth.device", "android");
		params.addBodyParameter("auth.clientToken", SystemUtils.getDeviceUid(this));
		params.addBodyParameter("pageInfo.toPage", currentPage+"");
		// 打印参数信息
		try {
			LogUtils.d("查询年票订单：http://api.travel-service.example/rest/annualTicket/orderList?"
					+ EntityUtils.toString(params.getEntity()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		http.send(HttpRequest.HttpMethod.POST, "http://api.travel-service.example/rest/annualTicket/orderList",
				params, new AnnualTicketOrderQueryCallback(this));
	}
	
	
	public static LinearLayout getOrderContainer(AnnualTicketOrderListPage page) {
		return page.orderContainer;
	}


	public static LayoutInflater getInflater(AnnualTicketOrderListPage page) {
		return page.inflater;
	}
 
	public static LinearLayout getFooterView(AnnualTicketOrderListPage page) {
		return page.loadingLayout;
	}


	public static ProgressBar getProgressBar(AnnualTicketOrderListPage page) {
		return page.loadingProgress;
	}


	public static TextView getFooterText(AnnualTicketOrderListPage page) {
		return page.loadingText;
	}


	/**
	 * Returned as a raw HashMap, so callers get no key or value types.
	 */
	public static HashMap getCityAirportList(AnnualTicketOrderListPage page) {
		return page.cityMap;
	}


	public static int getCurrentPage(AnnualTicketOrderListPage page) {
		return page.currentPage;
	}


	/**
	 * Only stores the counter; nothing is requested until requestOrderList is called.
	 */
	public static void setCurrentPage(AnnualTicketOrderListPage page, int currentPage) {
		page.currentPage = currentPage;
	}


	public static int getTotalPages(AnnualTicketOrderListPage page) {
		return page.totalPages;
	}


	public static void setTotalPages(AnnualTicketOrderListPage page, int totalPages) {
		page.totalPages = totalPages;
	}


	public static LinearLayout getEmptyView(AnnualTicketOrderListPage page) {
		return page.emptyLayout;
	}


	public static void setResponse(AnnualTicketOrderListPage page,
			AnnualTicketOrderListResponse orderResponse) {
		page.orderResponse = orderResponse;
	}


	public static AnnualTicketOrderListResponse getResponse(
			AnnualTicketOrderListPage page) {
		return page.orderResponse;
	}


	/**
	 * Sends the order request again with whatever currentPage holds at that moment, so callers
	 * must update it first.
	 */
	public static void requestOrderList(AnnualTicketOrderListPage page) {
		page.initBtnRightWord();
	}
	
	
}
