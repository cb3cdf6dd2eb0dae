/*
 * Handles the HTTP reply to a hotel booking request. A JSON body whose code is "1000" stores
 * orderNum in the order segment, opens HotelInternalRoomInfo with it and finishes this screen. Any
 * other code shows a failure message. A body that is not JSON only prints a stack trace. A
 * transport failure shows the no-data tip instead. Success and each failure path except bad JSON
 * send an analytics event.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.unitest.HotelInternalOrderComplete;
import com.zentevio.apps.unitest.HotelInternalRoomInfo;
import com.zentevio.apps.unitest.OrderSegement;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveResponseCallback extends AjaxCallBack {
	final HotelInternalOrderComplete activity;
	private final OrderSegement orderSegment;
	
	public ReserveResponseCallback(HotelInternalOrderComplete context, OrderSegement theSegment) {
		activity = context;
		orderSegment = theSegment;
	}
	
	@Override
	public void onSuccess(Object t) {
		// The cast means a non-String result throws ClassCastException here.
		parseOrderResponse((String)t);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingLayout();
		activity.dismissLoadingLayout();
	}
	
	@Override
	public void onFailure(Throwable t, String strMsg) {
		// 请求失败
		super.onFailure(t, strMsg);
		activity.showNoDataTipLayout();
		activity.dismissLoadingLayout();
		LogUtils.e(strMsg, t);
		MobclickAgent.onEvent(activity, "hotel-editorder-submit-failed");
	}
	
	public void parseOrderResponse(String result) {
		super.onSuccess(result);
		activity.dismissLoadingLayout();
		activity.dismissLoadingLayout();
		LogUtils.i(result);
		// A null body becomes "{}", whose missing code defaults to "-1" and so takes the failure
		// branch.
		if (result == null) {
			result = "{}";
		}
		try {
			JSONObject object = new JSONObject(result);
			// The code is read as a string, so both "1000" and the number 1000 in the JSON match.
			if ("1000".equals(object.optString("code", "-1"))) {
				String orderNumber = object.optString("orderNum", "");
				HotelInternalOrderComplete.showMessage(activity, "预订成功,订单号:"+orderNumber);
				// Set before putExtra so the next screen receives the number; a missing orderNum
				// gives an empty string.
				orderSegment.setOrderNumber(orderNumber);
				Intent intent = new Intent(activity, HotelInternalRoomInfo.class);
				intent.putExtra("ROOM_ORDER_INFO", orderSegment);
				activity.startActivity(intent);
				MobclickAgent.onEvent(activity, "hotel-editorder-submit-success");
				// finish() after startActivity takes this form off the back stack, so Back does
				// not return to it.
				activity.finish();
			} else {
				HotelInternalOrderComplete.showMessage(activity, "预订失败");
				MobclickAgent.onEvent(activity, "hotel-editorder-submit-failed");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
