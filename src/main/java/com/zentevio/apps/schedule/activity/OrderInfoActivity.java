/*
 * Shows one trip order (total amount, validity time, flight number and order number) and starts
 * FindTripOrderTask to fetch its data. onCreate reads the flight type and order number from the
 * launching Intent, binds the views, attaches the listeners and only then runs the task. The
 * static accessors below are how the task and listener classes, each built with this activity,
 * read the bound views and write back the response, detail text and loaded flag. The back key
 * returns to TabMain instead of the previous screen.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.schedule.bean.OrderAndPayResponse;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.widget.ProgressView;

import unnamed.FindTripOrderTask;
import unnamed.HomeClickListener;
import unnamed.HotlineClickListener;
import unnamed.OrderDetailClickListener;
import unnamed.ShareClickListener;

public class OrderInfoActivity extends BaseActivity {

	private Button payButton;				// 支付按钮
	private Button secondButton;
	private TextView totalView;				// 总金额
	private TextView orderTimeView;			// 有效期
	private TextView flightNoView;			// 航班号
	private TextView orderNumView;			// 订单号

	private RelativeLayout detailLayout;		// 明细

	private String flightType;		// 航程类型

	private String orderNum = "";		// 订单号

	private OrderAndPayResponse orderAndPayResponse = new OrderAndPayResponse();

	private String detailText;			// 明细

	/**
	 * Written from outside through setLoaded; starts false for every new instance.
	 */
	private boolean loaded= false;

	/**
	 * The task and listener classes take this activity as a parameter and use these static
	 * accessors to reach its private fields; each one only returns or assigns a field.
	 */
	public static ProgressView getProgressDialog(OrderInfoActivity activity) {
		return activity.progressdialog;
	}

	public static GlobalUtils getGlobalUtils(OrderInfoActivity activity) {
		return activity.globalUtils;
	}

	public static Button getPayButton(OrderInfoActivity activity) {
		return activity.payButton;
	}

	public static TextView getOrderTimeView(OrderInfoActivity activity) {
		return activity.orderTimeView;
	}

	public static TextView getFlightNoView(OrderInfoActivity activity) {
		return activity.flightNoView;
	}

	public static TextView getTotalView(OrderInfoActivity activity) {
		return activity.totalView;
	}

	public static String getFlightType(OrderInfoActivity activity) {
		return activity.flightType;
	}

	public static String getOrderNum(OrderInfoActivity activity) {
		return activity.orderNum;
	}

	/**
	 * Replaces the empty response created at field initialisation, so getOrderAndPayResponse
	 * returns null only if a caller stores null here.
	 */
	public static void setOrderAndPayResponse(OrderInfoActivity activity, OrderAndPayResponse orderAndPayResponse) {
		activity.orderAndPayResponse = orderAndPayResponse;
	}

	public static OrderAndPayResponse getOrderAndPayResponse(OrderInfoActivity activity) {
		return activity.orderAndPayResponse;
	}

	public static void setLoaded(OrderInfoActivity activity, boolean loaded) {
		activity.loaded = loaded;
	}

	public static void setDetailText(OrderInfoActivity activity, String detailText) {
		activity.detailText = detailText;
	}

	public static String getDetailText(OrderInfoActivity activity) {
		return activity.detailText;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_info);
		// the failure path of FindTripOrderTask dismisses this overlay
		createProgressDialog();

		//初始化顶部标题
		setTitle(R.string.order_info_title);   		//设置标题
		enableRightImageSecond(R.drawable.title_share,"", new ShareClickListener(this));
		enableRightImage(R.drawable.title_home,"", new HomeClickListener(this));

		// Must run before initTvRightWord, which copies orderNum into orderNumView; in the other
		// order the view would show the initial empty string.
		initBtnRightWord();

		initImageRight();

		initTvRightWord();

		// Started last, after every view the accessors hand out has been bound; before the
		// findViewById calls those accessors return null.
		new FindTripOrderTask(this).execute();
	}

	/**
	 * 初始化TextView
	 */
	private void initTvRightWord(){

		orderTimeView = (TextView)findViewById(R.id.order_datetime);
		flightNoView = (TextView)findViewById(R.id.flightno);
		orderNumView = (TextView)findViewById(R.id.order_number);
		orderNumView.setText(orderNum);
		totalView = (TextView)findViewById(R.id.total_amount);
	}
	/**
	 * 读取Intent传入的参数
	 */
	private void initBtnRightWord(){
		// 获取航班类型 判断是单程 还是 去程 返程
		Intent intent = getIntent();
		flightType = intent.getStringExtra("flight_type");
		//获取订单号
		orderNum = intent.getStringExtra("order_num");
	}

	/**
	 * 初始化支付按钮和明细栏
	 */
	private void initImageRight(){

		payButton = (Button)findViewById(R.id.pay_button);
		payButton.setOnClickListener(new OrderDetailClickListener(this));

		detailLayout = (RelativeLayout)findViewById(R.id.price_detail_layout);

		detailLayout.setOnClickListener(new HotlineClickListener(this));

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens TabMain with FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities stacked
		// above an existing TabMain in the task rather than only this screen; returning true
		// consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(OrderInfoActivity.this, TabMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
