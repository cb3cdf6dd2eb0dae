/*
 * Shows a modal alert with the given icon, title and message, and one confirm button that only
 * closes it.
 */
package com.zentevio.apps.schedule.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 支付结果提示框
 */
public class BaseHelper {

	public static void showDialog(Activity context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
