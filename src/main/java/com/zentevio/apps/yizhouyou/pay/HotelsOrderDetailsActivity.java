/*
 * Shows one hotel order. onCreate reads the order id and the dontback flag from the launching
 * Intent and wires the buttons; getdetail then posts the order number with the member id and hands
 * the reply to OrderDetailsCallback. updataUI fills every text view from a HotelOrder and uses
 * cancelStatus to decide whether the cancel view is usable. The cancel view opens a confirmation
 * dialog whose positive button goes to CancelConfirmListener, and cancelOrder posts the
 * cancellation to CancelOrderCallback. The system back key and the back button share dontBack,
 * which sends the user to TabMain instead of the previous screen when set.
 */
package com.zentevio.apps.yizhouyou.pay;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.entity.HotelOrder;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import unnamed.OrderDetailsResponse;
import unnamed.OrderDetailsCallback;
import unnamed.CancelConfirmListener;
import unnamed.CancelOrderCallback;

/**
 * 
 * @文件名：HotelsOrderDetailsActivity.java
 * @功能描述：查看订单详情
 *
 */
public class HotelsOrderDetailsActivity extends BaseActivity implements View.OnClickListener{

	private static final String[] statusNames = {"0", "等待确认", "待支付", "已完成","满房","已取消"};
	private static final int MAX_STATUS_INDEX = 5;
	private TextView cancelButton;
	private String orderId;
	private RequestInfo requestInfo = new RequestInfo(); 
	public Toast toast = null;
	/**
	 * When true, back actions clear the stack down to TabMain rather than finishing this screen.
	 */
	private boolean dontBack;
	
	// 返回结果处理
	public IResponse responseCallback = new OrderDetailsResponse(this);
	
	/**
	 * Static accessors give code outside this class read access to the private orderId and
	 * requestInfo fields.
	 */
	public static String getOrderId(HotelsOrderDetailsActivity activity){
		return activity.orderId;
	}
	
	public static RequestInfo getRequestInfo(HotelsOrderDetailsActivity activity){
		return activity.requestInfo;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// orderId must be read before getdetail below, which sends it as orderNum; a missing extra
		// leaves it null.
		orderId = getIntent().getStringExtra("orderid");
		// Defaults to true, so an Intent without the extra makes every back action return to
		// TabMain.
		dontBack = getIntent().getBooleanExtra("dontback", true);
		setContentView(R.layout.hotels_orderdetails_activity);

		initBtnRightWord();
		// This must run before any updataUI call, because updataUI enables or disables
		// cancelButton without a null check.
		initTvRightWord();
		
		getdetail();
	}
	
	/** 取消按钮点击事件 **/
	private void initTvRightWord() {
		cancelButton = (TextView) findViewById(R.id.btn_dialog_cancel);
		cancelButton.setOnClickListener(this);
	}

	public void getdetail(){
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		// The order is looked up by orderNum; the member id travels inside HQTRequestParams.
		params.addBodyParameter("orderNum", orderId);
		
		// The reply is handled asynchronously by OrderDetailsCallback, which is given this
		// activity.
		http.send(HttpMethod.POST,
				"http://booking.example/rest/ehotel/orderDetail", params, 
				new OrderDetailsCallback(this));
	}
	
	/**
	 * Fills the screen from one order. It relies on status, cancelStatus and customers being
	 * present: status is compared with equals when showStatus is empty, cancelStatus is compared
	 * twice, and the first customer's name is read with get(0).
	 */
	public void updataUI(HotelOrder hotelOrder){
		
		TextView orderNumber = (TextView) findViewById(R.id.txt_ahod_number);
		orderNumber.setText(StringUtil.trimAllNull(hotelOrder.id));
		orderNumber = (TextView) findViewById(R.id.txt_ahod_createtime);
		orderNumber.setText(StringUtil.trimAllNull(hotelOrder.createdate));
		
		TextView statusText = (TextView) findViewById(R.id.txt_ahod_status);
		View resetView = findViewById(R.id.btn_ahod_reset);
		
		//订单状态
		if(hotelOrder.showStatus != null && !hotelOrder.showStatus.equals("")){
			try{
				// A numeric showStatus is looked up in BaseConfig.HotelYLStatus, and its text is
				// taken from HotelYLStatusStr at the same index. With no match the text is left
				// unchanged; with several matches the last one wins.
				long the_status=Long.parseLong(hotelOrder.showStatus);
				for(int i = 0; i < BaseConfig.HotelYLStatus.length; i++){
					if(BaseConfig.HotelYLStatus[i] == the_status){
						statusText.setText(StringUtil.trimAllNull(BaseConfig.HotelYLStatusStr[i]));
					}
				}

			}catch(NumberFormatException exception){
				statusText.setText(StringUtil.trimAllNull(hotelOrder.showStatus));
			}
			
		}else{
			// Example: status "03" shows the cancelled text, and any code outside 01 to 04 shows
			// the error text.
			if(hotelOrder.status.equals("01")){//已完成
				statusText.setText("已完成");
			}else if(hotelOrder.status.equals("02")){//预订失败
				statusText.setText("预订失败");
			}else if(hotelOrder.status.equals("03")){//已取消
				statusText.setText("已取消");
			}else if(hotelOrder.status.equals("04")){//取消失败
				statusText.setText("取消失败");
			}else{
				statusText.setText("错误");
			}
		}
		
		// cancelStatus "1" reveals the reset view. Any other value makes the cancel view
		// unclickable here, before its enabled state is set at the end of this method.
		if (hotelOrder.cancelStatus.equals("1")){
			resetView.setVisibility(View.VISIBLE);
		}else{
			Button cancelBtn=(Button)findViewById(R.id.btn_dialog_cancel);
			cancelBtn.setClickable(false);
		}
		
		
		TextView hotelname = (TextView) findViewById(R.id.hotelname);
		hotelname.setText(StringUtil.trimAllNull(hotelOrder.name));
		
		TextView checkindate = (TextView) findViewById(R.id.checkindate);
		checkindate.setText(StringUtil.trimAllNull(hotelOrder.checkin+"至"+hotelOrder.checkout));
		TextView customersname = (TextView) findViewById(R.id.customersname);//入住人
		// Only the first customer is shown; an empty list makes get(0) throw.
		customersname.setText(StringUtil.trimAllNull(hotelOrder.customers.get(0).name));
		customersname = (TextView) findViewById(R.id.roomname);//房型
		customersname.setText(StringUtil.trimAllNull(hotelOrder.roomtype));
		TextView count = (TextView) findViewById(R.id.count);
		count.setText(StringUtil.trimAllNull(hotelOrder.count+"间"));
		TextView contact = (TextView) findViewById(R.id.contact);//联系人
		contact.setText(StringUtil.trimAllNull(hotelOrder.contact+" "+hotelOrder.phone));
		
		TextView payTV=(TextView) findViewById(R.id.pay);
		payTV.setText(StringUtil.trimAllNull(hotelOrder.charge));
		TextView getTV=(TextView) findViewById(R.id.get);
		getTV.setText(StringUtil.trimAllNull(hotelOrder.use));
		
		//总价
		TextView orderprice = (TextView) findViewById(R.id.txt_ahod_price);
		// Example: total "300" is shown as "￥300". The booking total further down uses the order's
		// own currency prefix instead.
		orderprice.setText(StringUtil.trimAllNull("￥"+hotelOrder.total));
		
		//错误提示
		LogUtils.e("-----"+hotelOrder.errMsg);
		// A null or empty errMsg hides the whole payerror area. Otherwise only the message text is
		// set, and the area keeps its layout visibility.
		if(hotelOrder.errMsg==null||hotelOrder.errMsg.equals("")){
			findViewById(R.id.payerror).setVisibility(View.GONE);
		}else{
		TextView errMsg = (TextView) findViewById(R.id.txt_ahod_errMsg);
		errMsg.setText(hotelOrder.errMsg);
		
		}
		//备注
		TextView remarkTV=(TextView)findViewById(R.id.txt_ahod_comment);
		remarkTV.setText(StringUtil.trimAllNull(hotelOrder.note));
		
		//预订总额
		TextView moneysTextView=(TextView)findViewById(R.id.txt_ahod_moneys);                        
		moneysTextView.setText(StringUtil.trimAllNull(hotelOrder.currency+hotelOrder.total));
		TextView unpayedprice = (TextView) findViewById(R.id.unpayedprice);
		TextView actualprice = (TextView) findViewById(R.id.actualprice);//应支付
		actualprice.setText(StringUtil.trimAllNull(hotelOrder.actualprice));
		TextView ReMark=(TextView)findViewById(R.id.remark);
		ReMark.setText(StringUtil.trimAllNull(hotelOrder.note));

		// Only cancelStatus "0" greys out and disables the cancel view; every other value enables
		// it with black text.
		if(hotelOrder.cancelStatus.equals("0")){
			cancelButton.setEnabled(false);
			cancelButton.setTextColor(getResources().getColor(R.color.hqt_common_disabled_text));
		}else{
			cancelButton.setEnabled(true);
			cancelButton.setTextColor(Color.BLACK);
		}
	}
	
	private void initBtnRightWord() {
		View backButton=findViewById(R.id.btn_right_img);
		backButton.setOnClickListener(this);
		if(getIntent().getBooleanExtra("STATUS", false)){
		}
		backButton.setVisibility(View.VISIBLE);
		findViewById(R.id.btn_est_pay).setOnClickListener(this);
		findViewById(R.id.btn_atod_back).setOnClickListener(this);
		((TextView) findViewById(R.id.txt_top_title)).setText(R.string.HotelsOrderDetailsActivity_title_text);
		((TextView) findViewById(R.id.txt_top_home)).setText(R.string.common_top_bar_home);
	}

	@Override
	public void onBackPressed() {
		// With dontBack set, back starts TabMain with FLAG_ACTIVITY_CLEAR_TOP, which finishes the
		// activities above an existing TabMain in the task instead of returning to the previous
		// screen.
		if(dontBack){
			Intent itx = new Intent(this, TabMain.class);
			itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(itx);
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The home image always clears back to TabMain, whatever dontBack holds.
		case R.id.btn_right_img:{
			Intent itx = new Intent(this, TabMain.class);
			itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(itx);
			break;
		}
		case R.id.btn_right_back:
			finish();
			break;
		case R.id.btn_est_pay:{
			Intent pay = new Intent(
					HotelsOrderDetailsActivity.this,
					HotelsPayActivity.class);
			// The order id travels under HotelsPayActivity.PAY_ID, the key HotelsPayActivity reads
			// in its onCreate.
			pay.putExtra(HotelsPayActivity.PAY_ID,
					orderId);
			startActivity(pay);
			break;
		}
		case R.id.btn_dialog_cancel:{
			// Nothing is sent here. The cancel request depends on the positive button, whose
			// CancelConfirmListener is given this activity; the negative button only dismisses the
			// dialog.
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定取消订单").setPositiveButton("确定", new CancelConfirmListener(this)).setNegativeButton("取消", null).show();
			break;
		}
		case R.id.btn_atod_back:
			// Mirrors onBackPressed, so the on-screen back button and the system back key behave
			// alike.
			if(dontBack){
				Intent itx = new Intent(this, TabMain.class);
				itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(itx);
			}else{
				finish();
			}
			break;
		default:
			break;
		}

	}
	
	

	
	/**
	 * Posts the order number with fixed cancelCode and reason values; CancelOrderCallback handles
	 * the outcome.
	 */
	public void cancelOrder(){
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		params.addBodyParameter("hotelOrderNum", orderId);
		params.addBodyParameter("cancelCode", "其他");
		params.addBodyParameter("reason", "无");
		
		http.send(HttpMethod.POST,
				"http://booking.example/rest/ehotel/cancelOrder", params, 
				new CancelOrderCallback(this));
	}

}
