/*
 * Shows msg as a long-duration toast in the given context.
 */
package com.brilavia.tools.log;

import android.content.Context;
import android.widget.Toast;

/**
 * 弹窗提示信息，方便测试使用
 */
public class ShowMessage {
	public static void show(Context activity, String msg) {
		Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
	}
}
