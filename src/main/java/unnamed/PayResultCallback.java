/*
 * Opens the next screen on PayTypePage once a payment callback request returns. The requestType
 * given at construction picks the branch. A value of 1 treats any response as success and opens
 * the order-info, annual-ticket success or domestic order screen according to the pay type. A
 * value of 2 opens the failure screen, and any other value does nothing. The response body is only
 * logged, never parsed.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;
import com.zentevio.apps.member.activity.OrderFail;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class PayResultCallback extends RequestCallBack<String>{
	
	final PayTypePage page;
	/**
	 * 1 means success and 2 means failure; any other value makes onSuccess do nothing.
	 */
	private final int requestType;
	
	public PayResultCallback(PayTypePage page,int requestType){
		this.page = page;
		this.requestType=requestType;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.d("快钱支付回调结果："+arg0.result);
        if(requestType==1){
        	// Matching is exact and case-sensitive; an unrecognised pay type opens no screen.
        	if(PayTypePage.getPayWhich(page).equals("International")){
        		Intent intent = new Intent();
				// International and Domestic pass order_num and flight_type; the annual ticket
				// screen takes the order number under annualOrderNum instead.
				intent.putExtra("order_num", PayTypePage.getOrderNum(page));
				intent.putExtra("flight_type", PayTypePage.getFlightType(page));
				intent.setClass(page, OrderInfoActivity.class);
				page.startActivity(intent);
        	}else if(PayTypePage.getPayWhich(page).equals("AnnualTicket")){
        		Intent intent = new Intent();
				intent.putExtra("annualOrderNum", PayTypePage.getOrderNum(page));
				intent.setClass(page, AnnualTicketOrderSuccessPage.class);
				page.startActivity(intent);
        	}else if(PayTypePage.getPayWhich(page).equals("Domestic")){
        		Intent intent = new Intent();
        		intent.putExtra("order_num", PayTypePage.getOrderNum(page));
        		intent.putExtra("flight_type", PayTypePage.getFlightType(page));
        		intent.setClass(page, DomesticOrderInfo.class);
				page.startActivity(intent);
        	}
        }else if(requestType==2){
        	// Annual ticket orders never get the failure screen, whether here or in onFailure.
        	if(!PayTypePage.getPayWhich(page).equalsIgnoreCase("AnnualTicket")) {
        		//支付失败
        		Intent it = new Intent();
				it.putExtra("order_num", PayTypePage.getOrderNum(page));
				it.putExtra("flight_type", PayTypePage.getFlightType(page));
        		it.setClass(page, OrderFail.class);
        		page.startActivity(it);
        	}
        }
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// A transport failure is handled like requestType 2, whatever type was requested.
		if(!PayTypePage.getPayWhich(page).equalsIgnoreCase("AnnualTicket")) {
			//支付失败
			Intent it = new Intent();
			it.putExtra("order_num", PayTypePage.getOrderNum(page));
			it.putExtra("flight_type", PayTypePage.getFlightType(page));	
			it.setClass(page, OrderFail.class);
			page.startActivity(it);
		}
	}
}
