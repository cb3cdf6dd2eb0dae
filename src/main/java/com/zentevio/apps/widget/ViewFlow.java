package com.zentevio.apps.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;

import unnamed.ViewFlowAutoScrollHandler;
import unnamed.ViewFlowDataObserver;
import unnamed.ViewFlowLayoutListener;

/**
 * Shows the views of an adapter one screen at a time, side by side, and can flip through them
 * on a timer. A CircleFlowIndicator follows the current screen.
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int AUTO_SCROLL_DELAY = 3000;

	private Adapter flowAdapter;
	private DataSetObserver dataObserver = new ViewFlowDataObserver(this);
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewFlowLayoutListener(this);
	private Handler autoScrollHandler = new ViewFlowAutoScrollHandler(this);
	private CircleFlowIndicator indicator;
	private int sideBuffer = 2;
	private int currentScreen;
	private int currentAdapterIndex;
	private int selectedIndex;

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return flowAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (flowAdapter != null) {
			flowAdapter.unregisterDataSetObserver(dataObserver);
		}
		flowAdapter = adapter;
		if (flowAdapter != null) {
			flowAdapter.registerDataSetObserver(dataObserver);
		}
		refresh();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentScreen);
	}

	@Override
	public void setSelection(int position) {
		selectedIndex = position;
		if (flowAdapter == null || getChildCount() == 0) {
			return;
		}
		showFlowScreen(Math.max(0, Math.min(position, getChildCount() - 1)));
	}

	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		if (indicator != null) {
			indicator.setViewFlow(this);
		}
	}

	public int getViewsCount() {
		return flowAdapter == null ? 0 : flowAdapter.getCount();
	}

	public void startAutoFlowTimer() {
		autoScrollHandler.removeMessages(0);
		autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(0), AUTO_SCROLL_DELAY);
	}

	public void stopAutoFlowTimer() {
		autoScrollHandler.removeMessages(0);
	}

	private void refresh() {
		removeAllViewsInLayout();
		if (flowAdapter != null) {
			for (int i = 0; i < flowAdapter.getCount(); i++) {
				View child = flowAdapter.getView(i, null, this);
				addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
			}
		}
		requestLayout();
	}

	private void showFlowScreen(int screen) {
		currentScreen = screen;
		currentAdapterIndex = screen;
		scrollTo(screen * getWidth(), 0);
		if (indicator != null) {
			indicator.onSwitched(getChildAt(screen), screen);
		}
		invalidate();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			child.layout(left, 0, left + w, child.getMeasuredHeight());
			left += w;
		}
		scrollTo(currentScreen * (r - l), 0);
	}

	public static void showScreen(ViewFlow flow, int screen) {
		flow.showFlowScreen(screen);
	}

	public static int getCurrentScreen(ViewFlow flow) {
		return flow.currentScreen;
	}

	public static Handler getAutoScrollHandler(ViewFlow flow) {
		return flow.autoScrollHandler;
	}

	public static int getAutoScrollDelay(ViewFlow flow) {
		return AUTO_SCROLL_DELAY;
	}

	public static int getCurrentBufferIndex(ViewFlow flow) {
		return flow.currentScreen;
	}

	public static Adapter getFlowAdapter(ViewFlow flow) {
		return flow.flowAdapter;
	}

	public static void setCurrentAdapterIndex(ViewFlow flow, int index) {
		flow.currentAdapterIndex = index;
	}

	public static void refreshViews(ViewFlow flow) {
		flow.refresh();
	}

	public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(ViewFlow flow) {
		return flow.layoutListener;
	}

	public static int getSelectedIndex(ViewFlow flow) {
		return flow.selectedIndex;
	}
}
