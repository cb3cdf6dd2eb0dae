/*
 * Order failure screen: shows the failed-order layout with a close button and a home image in the
 * title bar. A back press asks for confirmation first: the leave choice goes through
 * GoToTabDialogListener, and cancel just dismisses the dialog.
 */
package com.zentevio.apps.member.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.GoHomeClickListener;
import unnamed.CloseClickListener;
import unnamed.GoToTabDialogListener;

public class OrderFail extends BaseActivity{
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_fail);
		setTitle(R.string.order_confirm_text);
		int imageRsd = R.drawable.menu_list_img;
		enableRightImage(imageRsd, "", new GoHomeClickListener(this));
		initTvRightWord();
	}
	
	private void initTvRightWord() {
		Button close_btn = (Button) findViewById(R.id.close_btn);
		close_btn.setOnClickListener(new CloseClickListener(this));
	}
	
	/**
	 * Every key event returns false without calling super, so default key handling never runs for
	 * this activity. Only a back key-down is acted on, by showing the dialog, and the matching
	 * key-up is ignored.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle("提示");
	        adb.setMessage("您的订单尚未完成，是否确定要取消本次支付");
	        adb.setPositiveButton("离开", new GoToTabDialogListener(this));
			adb.setNegativeButton("取消", null);
			adb.create().show();
		}
		return false;
		
	}

}
