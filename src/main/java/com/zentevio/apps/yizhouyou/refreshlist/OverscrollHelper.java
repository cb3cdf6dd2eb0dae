/*
 * When a fling (not a touch) overscrolls a PullToRefreshBase that is enabled, not refreshing and
 * offset from 0, the container is animated back to 0 over 200 ms.
 */
package com.zentevio.apps.yizhouyou.refreshlist;

/**
 * 列表/网页越界滚动：手指拖动时越过顶部或底部，交给外层显示头部或底部
 */
public class OverscrollHelper {

	public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			boolean isTouchEvent) {
		// Short form: passes range 0, threshold 0 and scale 1 on to the full form.
		overScrollBy(view, deltaX, scrollX, deltaY, scrollY, 0, 0, 1.0f, isTouchEvent);
	}

	public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			int scrollRange, int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
		// 只处理惯性滚动越界：回弹到原位
		if (!isTouchEvent && !view.isRefreshing() && view.getMode() != PullToRefreshBase.Mode.DISABLED
				&& view.getScrollY() != 0) {
			// Target 0, 200 ms, no delay, no finish callback. smoothScrollTo stops any scroll
			// already running first.
			PullToRefreshBase.smoothScrollTo(view, 0, 200, 0, null);
		}
	}
}
