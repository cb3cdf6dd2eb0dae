/*
 * A dialog in the mydialog style whose whole content is an indeterminate progress bar;
 * createDialog just calls the constructor.
 */
package com.zentevio.apps.yizhouyou.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.zentevio.apps.R;

/**
 * 加载中的对话框
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context, R.style.mydialog);
		setContentView(new ProgressBar(context));
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}
}
