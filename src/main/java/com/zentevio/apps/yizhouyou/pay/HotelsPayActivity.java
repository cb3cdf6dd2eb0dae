/*
 * Drives a hotel order payment screen. On creation it loads the order and, for a logged-in user,
 * the account; both answers go to one shared response callback, and a handler is also built from
 * this activity. The user then picks one of two listed payment ways, or toggles paying from
 * balance. The pay button then sends a balance payment request, requests a server-side order, or
 * opens a wap payment screen. Public static helpers let outside classes read or set the order and
 * trigger the later steps, such as building the order and sign strings and requesting a signature;
 * these steps reuse the single payRequest object.
 */
package com.zentevio.apps.yizhouyou.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.CommonTipDialog;
import com.zentevio.apps.yizhouyou.entity.Account;
import com.zentevio.apps.yizhouyou.entity.HotelOrder;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;

import java.net.URLEncoder;

import unnamed.PayResponse;
import unnamed.PayHandler2;

public class HotelsPayActivity extends BaseActivity implements View.OnClickListener{
	
	public static final String PAY_ID = "id";

	private HotelOrder order;
	private String orderId = "";
	/**
	 * Quoted into out_trade_no by both string builders below, so it must be assigned before they
	 * run; it is empty otherwise.
	 */
	public String outTradeNo = "";
	
	
	/**
	 * Null until assigned from outside this class; while it or the order is null, the balance
	 * toggle does nothing.
	 */
	public Account account;

	/**
	 * Shared by the order-info load, the server order request and the sign request; each of them
	 * overwrites its url, method and flags before sending.
	 */
	private RequestInfo payRequest = new RequestInfo();
	
	CommonTipDialog tipDialog = null;
	public Toast toast = null;
	public boolean useBalance = false; //是否使用余额
	public int payType = -1; //选中的支付方式，-1 为未选
	/**
	 * Sent as balanceP in the balance payment request; it stays 0 unless assigned from outside.
	 */
	public int balance = 0;
	
	
	/**
	 * Every request in this class reports to this one callback, which is given the activity
	 * itself.
	 */
	IResponse responseCallback = new PayResponse(this);
	
	public Handler handler = new PayHandler2(this);
	
	/**
	 * These static accessors expose the private order fields to classes outside this one, such as
	 * the callback and handler.
	 */
	public static void setOrder(HotelsPayActivity activity, HotelOrder order){
		activity.order = order;
	}
	
	public static HotelOrder getOrder(HotelsPayActivity activity){
		return activity.order;
	}
	
	public static String getOrderId(HotelsPayActivity activity){
		return activity.orderId;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotel_pay_layout);
		findViewById(R.id.btn_ahpl_selectBalance).setOnClickListener(this);
		
		// If the starting intent lacks the extra this is null, and string concatenation then puts
		// the text null into every URL that uses it.
		orderId = getIntent().getStringExtra(PAY_ID);
		
		initTvRightWord();
		findViewById(R.id.btn_est_pay).setOnClickListener(this);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		
		((TextView)findViewById(R.id.txt_ahpl_title)).setText("第三方支付工具");
		
		LinearLayout groupsLayout = (LinearLayout) findViewById(R.id.ll_ahpl_payWayContainer);
		// Builds two payment items tagged 0 and 1 for onClick; a divider is added before the
		// second, so the container children are item, divider, item at indices 0, 1 and 2.
		for(int i = 0; i < 2; i++){
			LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.hotel_pay_item, null);
	   		itemLayout.setOnClickListener(this);
	   		
	   		itemLayout.setTag(i);
	   		
	    		if(i > 0)groupsLayout.addView(inflater.inflate(R.layout.line_layout, null));
	    		groupsLayout.addView(itemLayout);
	    		
	    		ImageView ivLogoImageView = (ImageView) itemLayout.findViewById(R.id.iv_ahpi_logo);
	    		TextView txtTitleTextView = (TextView) itemLayout.findViewById(R.id.txt_ahpi_pay);
	    		if(i == 3){
	    			ivLogoImageView.setImageResource(R.drawable.pay_quick_logo_selector);
	    			txtTitleTextView.setText(R.string.ticket_pay_union);
	    		}else if(i == 0){
	    			ivLogoImageView.setImageResource(R.drawable.pay_alipay_logo_selector);
	    			txtTitleTextView.setText(R.string.ticket_pay_alipay);
	    		}else if(i == 1){
	    			ivLogoImageView.setImageResource(R.drawable.pay_alipay_logo_selector);
	    			txtTitleTextView.setText(R.string.hotel_pay_zhifubao);
	    		}
	    	}
	
		payRequest.url = "http://travel.example/travel/hotel/orderinfo.json";
		payRequest.showDialog = true;
		payRequest.method = "GET";
		
		User user = AppData.getUser(this);
		if(user != null) {
			// With a user, the user id is sent along with the order id; without one, only the
			// order id is sent.
			payRequest.url += "?userid=" + user.userid + "&id=" + orderId;
		} else {
			payRequest.url += "?id=" + orderId;
		}
		RequestManager.newInstance().requestData(this, payRequest, responseCallback);
		
		RequestInfo iRequestInfo = new RequestInfo();
		iRequestInfo.url = "http://travel.example/travel/personal/account.json";
		
		// Account details are fetched only for a logged-in user; without one, account stays null
		// and balance payment cannot be toggled.
		if(user != null){
			iRequestInfo.url += "?id=" + user.userid;
			RequestManager.newInstance().requestData(this, iRequestInfo,responseCallback);	
		}
	}
	
	private void initTvRightWord() {
		findViewById(R.id.btn_right_back).setOnClickListener(this);
		findViewById(R.id.btn_right_img).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.txt_top_title)).setText(R.string.HotelsPayActivity_title);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the screen directly; it opens the same confirmation dialog as the
		// top back button.
		initBtnRightWord();
	};
	
	private void initBtnRightWord() {
		tipDialog = new CommonTipDialog(this);
		tipDialog.setDialogType(4);
		tipDialog.show();
		tipDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
		tipDialog.findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right_back:
			initBtnRightWord();
			break;
		case R.id.btn_dialog_cancel:
			if(tipDialog != null){
				tipDialog.dismiss();
			}
			break;
		case R.id.btn_dialog_ok:
			if(tipDialog != null){
				tipDialog.dismiss();
			}
			// Confirming leaves payment and returns to the main tabs, clearing the activities
			// above them and passing the breakpoint extra.
			Intent intent = new Intent(this, TabMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("breakpoint", "ticketorder");
			startActivity(intent);
			break;
		case R.id.btn_ahpl_selectBalance:
			
			if(account != null && order != null){
				useBalance = !useBalance;
				
				ImageView imageView = (ImageView) findViewById(R.id.iv_ahpl_goBalance);
				
				View ahpl_rl_balance = findViewById(R.id.ahpl_rl_balance);
				View ahpl_rl_houseKeeping = findViewById(R.id.ahpl_rl_houseKeeping);
				TextView paymentText = (TextView) findViewById(R.id.txt_ahpl_paymentText);
				if(useBalance) {
					imageView.setImageResource(R.drawable.common_selected_icon);
					ahpl_rl_balance.setVisibility(View.VISIBLE);
					ahpl_rl_houseKeeping.setVisibility(View.VISIBLE);
				} else {
					ahpl_rl_houseKeeping.setVisibility(View.GONE);
					ahpl_rl_balance.setVisibility(View.GONE);
					// Turning balance off resets the shown amount to the full actual price;
					// turning it on leaves the text unchanged.
					paymentText.setText("￥" + order.actualprice);
					imageView.setImageResource(R.drawable.common_unselected_icon);
				}
			}
			break;
		case R.id.btn_est_pay:
			// Without balance, payType 0 requests a server-side order and 2 opens the wap payment
			// screen, both only once the order is loaded; -1 shows a prompt instead.
			if(!useBalance){
				if(payType == 0){
					if(order != null){
						
						this.isSdCardMounted();
					}
				}else if(payType == 2){//支付宝wap支付
					if(order != null){
						initImageRight();
					}
				}else{
					if(toast == null){
						toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
					}
					toast.setText("请选择支付方式");
					toast.show();
				}
			}else{//使用余额
				String pwd = ((TextView)findViewById(R.id.txt_ahpl_password)).getText().toString();
				// An empty password stops here: break leaves the switch without sending anything.
				if(pwd.isEmpty()){
					if(toast == null){
						toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
					}
					toast.setText(R.string.hotel_pay_hint_input_passwd);
					toast.show();
					break;
				}
				RequestInfo iRequestInfo = new RequestInfo();
				iRequestInfo.url = "https://travel.example/web/phone/pay/netPhonePay.jsp?";
				iRequestInfo.showDialog = true;
				User user = AppData.getUser(this);
				// The balance payment is sent only for a logged-in user; otherwise the click does
				// nothing.
				if(user != null){
					iRequestInfo.url += "prodType=03&source=android&payType=webpay&version=1&orderCode=" 
						+ orderId + "&balanceP=" + balance + "&payPassword=" + pwd + "&memberId=" + user.userid;	
					
					RequestManager.newInstance().requestData(this, iRequestInfo,responseCallback);	
				}
			}
			break;
		case R.id.ll_ahpi_payWayItem:
			ImageView imageView;
			// Tag 0 maps to payType 0 and tag 1 to payType 2; tapping the already selected item
			// clears it back to -1.
			switch((Integer)(v.getTag())){
			case 0:
				if(payType == 0 ){//支付宝原本选中
					payType = -1;
				}else{
					payType = 0;
				}
				break;
			case 1:
				if(payType == 2){
					payType = -1;
				}else{
					payType = 2;
				}
				break;
				
			}
			LinearLayout groupsLayout = (LinearLayout) findViewById(R.id.ll_ahpl_payWayContainer);
			// Indicators are matched by child index, which counts the divider: payType 2 lights
			// child 2, the second item, payType 0 lights child 0, and -1 lights none. The null
			// check skips children without an indicator view.
			for(int pos = 0; pos < groupsLayout.getChildCount(); pos++){
				View view = groupsLayout.getChildAt(pos);
				if((imageView = (ImageView) view.findViewById(R.id.iv_ahpi_selectSate)) != null){
					if(payType == pos){
						imageView.setImageResource(R.drawable.pay_way_selected_icon);
					}else{
						imageView.setImageResource(R.drawable.pay_way_unselected_icon);
					}
				}
			}
			break;
		}
	}
	
	public static void startWapPay(HotelsPayActivity activity){
		activity.initImageRight();
	}
	
	
	/**
	 * Reads the order and the user without checks, so both must be present; the device id is added
	 * to the post data as hwId.
	 */
	private void initImageRight ( ) {
		User user = AppData.getUser(this);
		StringBuffer postData = new StringBuffer();
		postData.append("goodsName=").append(order.roomtype);
		postData.append("&goodsPrice=").append(order.actualprice);
		postData.append("&memberId=").append(user.userid);
		postData.append("&orderNum=").append(orderId);
		postData.append("&source=").append("android");
		
		TelephonyManager TelephonyMgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);  
		String szImei = TelephonyMgr.getDeviceId(); 
		
		postData.append("&hwId=").append(szImei);
		postData.append("&serviceCode=").append("01");
		postData.append("&prodType=").append("03");
		
		// Request code 0 links this launch to onActivityResult.
		Intent itx = new Intent(this, ZhifubaoWapActivity.class);
		Log.d("", postData.toString());
		itx.putExtra("postData", postData.toString());
		
		startActivityForResult(itx, 0);
	}
	
	
	//返回订单字符串
	public static String buildAlipayOrderInfo(HotelsPayActivity activity){
		return activity.initImageRightSecond();
	}
	
	//组合订单字符串
	private String initImageRightSecond(){
		// Each field is written as key="value" and joined by &; the result is identical to what
		// initShareButton builds.
		StringBuilder string = new StringBuilder();
		string.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID").append("\"");
		string.append("&seller=\"").append("YOUR_ALIPAY_PARTNER_ID").append("\"");
		string.append("&out_trade_no=\"").append(outTradeNo).append("\"");
		string.append("&subject=\"").append(order.name).append("\"");
		string.append("&body=\"").append(order.checkin).append("\"");
		string.append("&total_fee=\"").append(order.actualprice).append("\"");
		string.append("&notify_url=\"").append("http://travel.example/web/phone/pay/fPhonePayRt.jsp").append("\"");
		return new String(string);
	}
	
	//返回sign_source
	public static String buildAlipaySignSource(HotelsPayActivity activity){
		return activity.initShareButton();
	}
	
	//组合成sign_source
	private String initShareButton(){
		// Builds the same string as initImageRightSecond; requestAlipaySign sends it as the plain
		// text to be signed.
		StringBuilder string = new StringBuilder();
		string.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID").append("\"");
		string.append("&seller=\"").append("YOUR_ALIPAY_PARTNER_ID").append("\"");
		string.append("&out_trade_no=\"").append(outTradeNo).append("\"");
		string.append("&subject=\"").append(order.name).append("\"");
		string.append("&body=\"").append(order.checkin).append("\"");
		string.append("&total_fee=\"").append(order.actualprice).append("\"");
		string.append("&notify_url=\"").append("http://travel.example/web/phone/pay/fPhonePayRt.jsp").append("\"");
		return new String(string);		
	}
	
	
	public static void requestAlipayOrder(HotelsPayActivity activity){
		activity.isSdCardMounted();
	}
	
	//请求支付宝订单
	private void isSdCardMounted() {
		String memberId = this.memberId;
		
		String result2="prodType=03&payType=alipayphone&orderCode="+orderId+"&actualPay=0&memberId="+memberId;
		// Reuses payRequest, switching it from the order-info request to an external GET on the
		// payment order endpoint.
		payRequest.url="http://travel.example/web/phone/pay/fPhonePay.jsp?"+result2;

		payRequest.external = true;
		payRequest.showDialog = true;
		payRequest.method = "GET";
		
		RequestManager.newInstance().requestData(this, payRequest, responseCallback);
	}
	
	//获取签名
	public static void requestAlipaySign(HotelsPayActivity activity){
		activity.requestAlipaySign();
	}
	private void requestAlipaySign(){
		// Overwrites the shared payRequest again, this time as an external POST to the sign
		// endpoint.
		payRequest.url = "http://paysign.example/web/phone/pay/fPhonePaySign.jsp?";
		payRequest.external = true;
		payRequest.showDialog = true;
		payRequest.method = "POST";
		String result = initShareButton();
		
		Log.i("123", "sign = "+result);
	
		// The sign source is URL-encoded, wrapped in quotes as the plain field, and set as the
		// POST body in json.
		result = "plain=\"" + URLEncoder.encode(result) + "\"&partnerId=YOUR_ALIPAY_PARTNER_ID";
		payRequest.json = result;
		
		RequestManager.newInstance().requestData(this, payRequest, responseCallback);
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result of request 0, including cancellation, returns to the main tabs the same way
		// as confirming the back dialog.
		if(requestCode == 0){
			Intent itx = new Intent(this, TabMain.class);
			itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			itx.putExtra("breakpoint", "ticketorder");
			startActivity(itx);
		}
	};
	
}
