/*
 * Base screen for the app's activities: it drops the window title, runs network work on a separate
 * thread and keeps one reusable waiting dialog. request checks connectivity and either posts
 * message 1110 to activityHandler or starts a RequestContentThread. Subclasses receive results
 * through handlerMessage and requestContent. The static getters expose the latest request thread
 * and the broker service to helper classes that are given the activity.
 */
package com.brilavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.tools.CommonUtils;

import unnamed.BaseActivityHandler;
import unnamed.HttpRequestAbortHandler;
import unnamed.RequestContentThread;

public abstract class BaseActivity extends Activity {

	/**
	 * 管理Activity
	 */
	protected MyActivityManager mActivityManager = MyActivityManager
			.getScreenManager();

	private Handler activityHandler = new BaseActivityHandler(this);
	private Handler abortHandler = new HttpRequestAbortHandler(this);

	private Thread requestThread;
	private BaseXmlOaBrokerService<BaseRequest, BaseResponse> brokerService;

	public static Thread getRequestThread(BaseActivity baseActivity) {
		return baseActivity.requestThread;
	}

	public static BaseXmlOaBrokerService getBrokerService(
			BaseActivity baseActivity) {
		return baseActivity.brokerService;
	}

	/** 消息等待对话框 */
	protected ProgressDialog mProgressDialog;

	protected AlertDialog.Builder mMsgDialogBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is added, so subclasses should call
		// super.onCreate before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Activity标题
	}

	/**
	 * 执行网络操作
	 */
	public void request(Object baseRequest, String callbackUrl, int mBizType) {
		// With no network, no thread is created and requestThread keeps its previous value.
		if (!CommonUtils.isNetAvailable(getApplicationContext())) {
			sendEmptyMessage(1110);
		} else {
			// Each call replaces requestThread, so getRequestThread returns only the most recently
			// started thread.
			requestThread = new RequestContentThread(this, baseRequest, mBizType);
			requestThread.start();
		}
	}

	/**
	 * 发送消息
	 * 
	 * @param msg
	 */
	public void sendMessage(Message msg) {
		this.activityHandler.sendMessage(msg);
	}

	/**
	 * 发送消息
	 * 
	 * @param msgId
	 */
	public void sendEmptyMessage(int msgId) {
		this.activityHandler.sendEmptyMessage(msgId);
	}

	/**
	 * 处理发送过来的消息
	 * 
	 * @param msg
	 */
	public abstract void handlerMessage(Message msg);

	/**
	 * 子类必须实现的， 根据不同的action 处理 响应的内容
	 * 
	 * @param baseResp
	 * @param action
	 */
	public abstract void requestContent(Object baseResp, int action);

	/**
	 * 隐藏系统键盘
	 */
	public void hideSysKeyboard() {
		// getCurrentFocus is null when no view has focus, and getWindowToken would then throw.
		if (this.getCurrentFocus() != null) {
			InputMethodManager inputmanger = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	protected void showWaitingDialog(String title) {
		// The dialog is created once and reused, so the title from the first call seeds its
		// message.
		if (mProgressDialog == null) {
			mProgressDialog = CommonUtils.getWaitingDialog(this, title);
		}
		// A null or empty title keeps the previous message: showWaitingDialog("") after
		// showWaitingDialog("Loading") still shows Loading.
		if (!TextUtils.isEmpty(title)) {
			mProgressDialog.setMessage(title);
		}
		// The isShowing check keeps show from being called again on a dialog that is already
		// visible.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	protected void dismissWaitingDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	protected void setWaitingDialogMsg(String msg) {
		// The text is dropped when the dialog is absent or hidden, so it has to be set through
		// showWaitingDialog instead.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.setMessage(msg);
		}
	}
}
