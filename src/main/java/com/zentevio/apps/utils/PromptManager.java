/*
 * Dismisses a progress dialog held in a static field if it is showing, and always clears the
 * reference.
 */
package com.zentevio.apps.utils;

import android.app.ProgressDialog;

/**
 * 提示框管理：关闭正在显示的进度对话框
 */
public class PromptManager {

	private static ProgressDialog dialog;

	public static void closeProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
