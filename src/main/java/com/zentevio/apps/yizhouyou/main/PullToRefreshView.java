/*
 * Vertical container that watches vertical drags over its first list child without taking the
 * touch events away from it. A drag longer than the pull distance downward while the list is at
 * its top calls the header listener. The same distance upward while the list is at its bottom
 * calls the footer listener. The refreshing flag then blocks any further callback until the
 * matching complete method clears it.
 */
package com.zentevio.apps.yizhouyou.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * 包住一个列表的容器：列表在顶端时下拉触发头部刷新，在底端时上拉触发加载更多
 * （useHeader / useFooter 为 false 时不触发）。刷新完由调用者通知 complete。
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	/**
	 * Measured in the same pixel units as MotionEvent.getY.
	 */
	private static final int PULL_DISTANCE = 60;

	public boolean useHeader = true;
	public boolean useFooter = true;
	/**
	 * Set when a callback fires and cleared only by the two complete methods. A caller that never
	 * reports completion therefore disables both pulls.
	 */
	private boolean refreshing;
	private float downY;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
			// Example: down at y=100 and a move to 170 gives dy=70, which is over 60, so a header
			// refresh. A move to 30 gives dy=-70, so a footer refresh.
			float dy = e.getY() - downY;
			AbsListView list = findList();
			// Without a list child the position check is skipped, and any drag that is long enough
			// triggers.
			if (dy > PULL_DISTANCE && useHeader && headerListener != null && (list == null || atTop(list))) {
				refreshing = true;
				headerListener.onHeaderRefresh(this);
			} else if (-dy > PULL_DISTANCE && useFooter && footerListener != null && (list == null || atBottom(list))) {
				refreshing = true;
				footerListener.onFooterRefresh(this);
			}
		}
		// Always false, so the child keeps receiving the whole gesture and scrolls normally.
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Also called here because a ViewGroup skips onInterceptTouchEvent for some events, for
		// example after a child asks not to be intercepted.
		onInterceptTouchEvent(e);
		return super.dispatchTouchEvent(e);
	}

	public void onHeaderRefreshComplete(String lastUpdated) {
		refreshing = false;
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
	}

	private AbsListView findList() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView) {
				return (AbsListView) child;
			}
		}
		return null;
	}

	private static boolean atTop(AbsListView list) {
		// An empty list counts as at the top. Otherwise the first item must be visible, with its
		// top not above the list's top edge.
		return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
	}

	private static boolean atBottom(AbsListView list) {
		int count = list.getChildCount();
		// The last item must be visible, with its bottom within the list's height. An empty list
		// counts as at the bottom.
		return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(count - 1).getBottom() <= list.getHeight());
	}
}
