/*
 * Starts one payment at a time through the bound payment service. pay refuses while a payment is
 * running, and when no service is connected it checks for the service through
 * MobileSecurePayHelper. It binds through PayServiceConnection when needed, then runs PayTask on a
 * new thread with the order text, message code and handler. The fields are public so those helper
 * classes can read and set the service, the flag and the activity.
 */
package com.zentevio.apps.schedule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

import unnamed.PayServiceConnection;
import unnamed.PayTask;

/**
 * 支付宝安全支付服务：绑定服务后在后台线程调用 Pay，结果以 what 消息发给 handler（obj 为结果串）
 */
public class MobileSecurePayer {
	public final Object lock = new Object();
	public IAlixPay payService = null;
	public boolean paying = false;
	public Activity context = null;

	private ServiceConnection connection = new PayServiceConnection(this);
	private IRemoteServiceCallback callback = new IRemoteServiceCallback.Stub() {
	};

	public static IRemoteServiceCallback getCallback(MobileSecurePayer payer) {
		return payer.callback;
	}

	public static ServiceConnection getConnection(MobileSecurePayer payer) {
		return payer.connection;
	}

	/**
	 * 发起支付；正在支付或未安装安全支付服务时返回 false
	 */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		// The flag is set before the background thread starts, so a second call during a payment
		// returns false.
		if (paying) {
			return false;
		}
		// 未安装安全支付服务时与机票支付页相同：提示安装，不发起支付
		if (payService == null && !new MobileSecurePayHelper(activity).detectMobile_sp()) {
			return false;
		}
		paying = true;
		context = activity;
		if (payService == null) {
			// Binding uses the application context, so the connection is tied to the application
			// rather than to the activity passed in.
			context.getApplicationContext().bindService(new Intent(IAlixPay.class.getName()).setPackage("com.alipay.android.app"), connection,
					Context.BIND_AUTO_CREATE);
		}
		new Thread(new PayTask(this, orderInfo, what, handler)).start();
		return true;
	}
}
