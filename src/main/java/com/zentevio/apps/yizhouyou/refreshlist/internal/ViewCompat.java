/*
 * Runs the runnable on the view's next animation frame through View.postOnAnimation, which needs
 * API 16 or later.
 */
package com.zentevio.apps.yizhouyou.refreshlist.internal;

import android.view.View;

/**
 * 在下一帧执行
 */
public class ViewCompat {

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
