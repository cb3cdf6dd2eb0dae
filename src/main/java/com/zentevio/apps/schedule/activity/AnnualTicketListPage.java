/*
 * Shows a paged list of annual tickets and, when one is picked, a rule popup that must be agreed
 * to before booking goes on. Loading, paging and row taps are handled by external tasks and
 * listeners that reach this activity's views and state through static accessors. openTicket
 * records the chosen ticket and starts AnnualTicketRuleTask, and showRuleDescription overlays the
 * popup with the rule text and agreement. The page counters, the loading flag and the agreement
 * flag are shared fields that only their accessors change.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AnnualTicket;
import com.zentevio.apps.schedule.bean.AnnualTicketListResponse;
import com.zentevio.apps.schedule.bean.AnnualTicketRule;
import com.zentevio.apps.widget.LazyScrollView;
import com.zentevio.apps.widget.ProgressView;

import java.util.HashMap;

import unnamed.TicketClickListener;
import unnamed.ListScrollListener;
import unnamed.HideViewClickListener;
import unnamed.AgreementCheckListener;
import unnamed.AgreementCheckClickListener;
import unnamed.ConfirmBookingClickListener;
import unnamed.AnnualTicketListLoader;
import unnamed.AnnualTicketRuleTask;

/**
 * 年票列表页
 * 
 *
 */
public class AnnualTicketListPage extends BaseActivity {
	
	private final static int REQUEST_CODE = 1001;
	
	/**
	 * 滚动视图
	 */
	private LazyScrollView scrollView;
	/**
	 * 年票列表
	 */
	private LinearLayout listLayout;
	/**
	 * 加载更多
	 */
	private LinearLayout loadMoreLayout;
	/**
	 * 加载进度图标
	 */
	private ProgressBar loadMoreProgress;
	/**
	 * 加载更多文字
	 */
	private TextView loadMoreText;
	
	/**
	 * Last list response, stored and read by the list-loading code through setListResp and
	 * getListResp.
	 */
	private AnnualTicketListResponse listResponse;
	private AnnualTicketRule ticketRule;
	/**
	 * 选择的年票
	 */
	private AnnualTicket selectedTicket;
	/**
	 * 信息提示视图
	 */
	private ProgressView popupView;
	private HashMap<String, String> cityMap = null;
	
	/**
	 * Both counters start at 1 and change only through setCurrentPage and setTotalPage.
	 */
	private int pageNo = 1;
	private int totalPages = 1;
	/**
	 * Both cities start empty, are not changed in this class, and are only read through their
	 * getters.
	 */
	private String departureCity = "";
	private String arrivalCity = "";
	
	/**
	 * Public shared click handler, bound to this activity.
	 */
	public View.OnClickListener ticketClickListener = new TicketClickListener(this);

	/**
	 * Agreement flag; false until setAgreed changes it.
	 */
	private boolean agreed = false;

	/**
	 * 是否正在加载
	 */
	private boolean isLoading = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.annual_ticket_layout);
		this.setTitle(R.string.wonderful_service);// 设置标题

		// The progress dialog is created before the views are set up and the first load starts.
		createProgressDialog();
		this.initTitleBackView();// 左边的关闭按钮事件
		this.initTitleHomeView();// 右边的返回按钮事件
		this.initTvRightWord();

		// Starts the first list load with an empty argument array.
		new AnnualTicketListLoader(this).execute(new String[0]);
	}

	/**
	 * 初始化数据
	 */
	private void initTvRightWord() 
	{
		cityMap = GlobalCache.getInstance(this).getCityMap();
		
		listLayout = (LinearLayout)getViewById(R.id.ticket_list);
		loadMoreLayout = (LinearLayout)getViewById(R.id.load_more_1);
		// The progress and text views are looked up inside the load-more footer, which starts
		// hidden.
		loadMoreProgress = (ProgressBar)loadMoreLayout.findViewById(R.id.progress);
		loadMoreText = (TextView)loadMoreLayout.findViewById(R.id.load_more_text);
		loadMoreLayout.setVisibility(View.GONE);
		scrollView = (LazyScrollView)getViewById(R.id.lazyscrollview);
		scrollView.getView();
		// Scroll events go to ListScrollListener.
		scrollView.setOnScrollListener(new ListScrollListener(this));
	}
	
	public static void openTicket(AnnualTicketListPage activity, AnnualTicket ticket) {
		activity.showTicketDetail(ticket);
	}

	private void showTicketDetail(AnnualTicket ticket) {
		// The ticket is stored before the rule task starts, so getSelectedTicket returns it while
		// the task runs.
		selectedTicket = ticket;
		new AnnualTicketRuleTask(this).execute();
	}
	
	public static ProgressView getRuleDescriptionView(AnnualTicketListPage activity) {
		return activity.popupView;
	}

	public static void setLoading(AnnualTicketListPage activity, boolean b) {
		activity.isLoading = b;
	}
	
	public static boolean isLoading(AnnualTicketListPage activity) {
		return activity.isLoading;
	}
	
	
	public static void showRuleDescription(AnnualTicketListPage activity, String describe, String agreement) {
		activity.showPopupView(describe, agreement);
	}

	private void showPopupView(String describe, String agreement) {
		LayoutInflater inflate = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates a new full-screen overlay on every call, and popupView always points at the
		// latest one.
		popupView = (ProgressView) inflate.inflate(R.layout.popup_ticket_describe_layout, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Being clickable, the overlay consumes touches instead of passing them to the list
		// underneath.
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setClickable(true);
		
		ImageButton closeButton = (ImageButton)popupView.findViewById(R.id.btn_back_layout);
		TextView titleText = (TextView)popupView.findViewById(R.id.title);
		ImageView agreeView = (ImageView)popupView.findViewById(R.id.agreement_check);
		TextView agreementText = (TextView)popupView.findViewById(R.id.ticket_describe_agreement_text);
		Button agreeButton = (Button)popupView.findViewById(R.id.submit);
		
		titleText.setText(describe);
		
		closeButton.setOnClickListener(new HideViewClickListener(this));
		// The check image and the agreement text each get a handler that receives both the check
		// image and the confirm button.
		agreeView.setOnClickListener(new AgreementCheckListener(this, agreeView, agreeButton));
		agreementText.setOnClickListener(new AgreementCheckClickListener(this, agreeView, agreeButton));
		// The confirm handler receives the agreement string that was passed in.
		agreeButton.setOnClickListener(new ConfirmBookingClickListener(this, agreement));
		
		// Adds the overlay on top of the existing content rather than replacing it.
		addContentView(popupView, layoutParams);
	}

	/**
	 * 获取年票列表视图布局
	 * @return
	 */
	public static LinearLayout getTicketContainer(AnnualTicketListPage activity) {
		return activity.listLayout;
	}

	/**
	 * 获取年票加载视图布局
	 * @return
	 */
	public static LinearLayout getFooterLayout(AnnualTicketListPage activity) {
		return activity.loadMoreLayout;
	}

	/**
	 * 获取年票加载进度视图
	 * @return
	 */
	public static ProgressBar getLoadingLayout(AnnualTicketListPage activity) {
		return activity.loadMoreProgress;
	}
	
	/**
	 * 获取年票加载提示文字
	 * @return
	 */
	public static TextView getLoadMoreText(AnnualTicketListPage activity) {
		return activity.loadMoreText;
	}

	/**
	 * 获取年票列表信息
	 * @return
	 */
	public static AnnualTicketListResponse getListResp(AnnualTicketListPage activity) {
		return activity.listResponse;
	}
	
	/**
	 * 年票列表信息
	 * @param listResponse
	 */
	public static void setListResp(AnnualTicketListPage activity, AnnualTicketListResponse listResponse) {
		activity.listResponse = listResponse;
	}

	/**
	 * 年票规则信息
	 * @param ticketRule
	 */
	public static void setRule(AnnualTicketListPage activity, AnnualTicketRule ticketRule) {
		activity.ticketRule = ticketRule;
	}
	
	public static AnnualTicketRule getRule(AnnualTicketListPage activity) {
		return activity.ticketRule;
	}

	/**
	 * 获取选择的年票
	 * @return
	 */
	public static AnnualTicket getSelectedTicket(AnnualTicketListPage activity) {
		return activity.selectedTicket;
	}

	/**
	 * 获取城市Map
	 * @return
	 */
	public static HashMap getCityMap(AnnualTicketListPage activity) {
		return activity.cityMap;
	}

	/**
	 * 设置年票列表页数
	 * @param pageNo
	 */
	public static void setCurrentPage(AnnualTicketListPage activity, int pageNo) {
		activity.pageNo = pageNo;
	}

	/**
	 * 获取年票列表页数
	 * @return
	 */
	public static int getCurrentPage(AnnualTicketListPage activity) {
		return activity.pageNo;
	}
	
	/**
	 * 设置年票总页数
	 * @param totalPages
	 */
	public static void setTotalPage(AnnualTicketListPage activity, int totalPages) {
		activity.totalPages = totalPages;
	}

	/**
	 * 获取年票总页数
	 * @return
	 */
	public static int getTotalPages(AnnualTicketListPage activity) {
		return activity.totalPages;
	}

	/**
	 * 获取起飞地
	 * @return
	 */
	public static String getDepartureCity(AnnualTicketListPage activity) {
		return activity.departureCity;
	}

	/**
	 * 获取抵达地
	 * @return
	 */
	public static String getArrivalCity(AnnualTicketListPage activity) {
		return activity.arrivalCity;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {// Activity返回数据
		// Only delegates to the superclass; no result is handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}


	public static boolean isAgreed(AnnualTicketListPage activity) {
		return activity.agreed;
	}

	public static void setAgreed(AnnualTicketListPage activity, boolean value) {
		activity.agreed = value;
	}
}
