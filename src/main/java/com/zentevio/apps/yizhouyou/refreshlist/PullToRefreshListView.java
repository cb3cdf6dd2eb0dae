/*
 * Pull-to-refresh list. It builds the inner ListView through OverscrollInternalListView, defines
 * the top and bottom edge tests the base class uses to start a drag, and passes adapter and
 * click-listener calls through to the list.
 */
package com.zentevio.apps.yizhouyou.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.OverscrollInternalListView;

/**
 * 可下拉刷新、上拉加载的列表
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// The inner list is given this container so its overscroll can be passed back to it.
		ListView listView = new OverscrollInternalListView(this, context, attrs);
		// Given the standard list id so code looking for android.R.id.list finds it.
		listView.setId(android.R.id.list);
		// 列表头（下拉刷新区）：列表项的位置因此从1起
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		// An empty list counts as being at both edges, so pulling is always allowed.
		if (list.getCount() == 0) {
			return true;
		}
		View first = list.getChildAt(0);
		// At the top only if position 0 is the first visible row and its top edge is not above the
		// top padding.
		return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		if (list.getCount() == 0) {
			return true;
		}
		// At the bottom only if the last position is visible and its bottom edge fits inside the
		// height minus the bottom padding.
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() == list.getCount() - 1 && last != null
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	/** 刷新结束并显示更新时间 */
	public void onHeaderRefreshComplete(String lastUpdated) {
		// The label is set before the collapse starts, so it shows while the header scrolls away.
		setLastUpdatedLabel(lastUpdated);
		onRefreshComplete();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/** false 时关闭下拉刷新和上拉加载 */
	public void setPullToRefreshEnabled(boolean enabled) {
		// Enabling restores PULL_FROM_START only from DISABLED; any other mode already set is
		// kept.
		if (!enabled) {
			setMode(Mode.DISABLED);
		} else if (getMode() == Mode.DISABLED) {
			setMode(Mode.PULL_FROM_START);
		}
	}

	/**
	 * 列表本身
	 */
	public static class InternalListView extends ListView {

		public InternalListView(PullToRefreshListView parent, Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}
}
