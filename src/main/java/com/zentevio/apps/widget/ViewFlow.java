/*
 * A horizontal pager that lays every adapter item side by side, one view width each, and shows one
 * by scrolling to it. Drags scroll directly. On release a Scroller animates to the same, next or
 * previous screen, and the circle indicator is told of every switch. The static accessors give the
 * helper handler, data observer and layout listener access to private state. The timer methods
 * post message 0 to the handler after timeSpan.
 */
package com.zentevio.apps.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import unnamed.ViewFlowAutoScrollHandler;
import unnamed.ViewFlowDataObserver;
import unnamed.ViewFlowLayoutListener;

/**
 * 横向滑动的轮播控件：每个适配器项一屏，可自动播放，并通知圆点指示器
 */
public class ViewFlow extends AdapterView<Adapter> {
	private Adapter mAdapter;
	private DataSetObserver mDataSetObserver;
	private ViewTreeObserver.OnGlobalLayoutListener orientationChangeListener = new ViewFlowLayoutListener(this);
	/**
	 * Receives the delayed message 0 posted by startAutoFlowTimer.
	 */
	private Handler handler = new ViewFlowAutoScrollHandler(this);
	private Scroller mScroller;
	private CircleFlowIndicator mIndicator;
	private int mSideBuffer = 0;
	private int mCurrentScreen = 0;
	private int mCurrentAdapterIndex = 0;
	private int mCurrentBufferIndex = 0;
	/**
	 * Delay in milliseconds before message 0 is delivered; 3000 unless setTimeSpan changes it.
	 */
	private long timeSpan = 3000;
	/**
	 * mLastMotionX is the x of the previous event and drives step-by-step scrolling. mDownX is the
	 * x of the down event and measures the whole drag.
	 */
	private float mLastMotionX;
	private float mDownX;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	public static Adapter getFlowAdapter(ViewFlow flow) {
		return flow.mAdapter;
	}

	public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(ViewFlow flow) {
		return flow.orientationChangeListener;
	}

	public static int getSelectedIndex(ViewFlow flow) {
		return flow.mCurrentAdapterIndex;
	}

	public static int getCurrentScreen(ViewFlow flow) {
		return flow.mCurrentScreen;
	}

	public static Handler getAutoScrollHandler(ViewFlow flow) {
		return flow.handler;
	}

	public static long getAutoScrollDelay(ViewFlow flow) {
		return flow.timeSpan;
	}

	public static int getCurrentBufferIndex(ViewFlow flow) {
		return flow.mCurrentBufferIndex;
	}

	public static void setCurrentAdapterIndex(ViewFlow flow, int index) {
		flow.mCurrentAdapterIndex = index;
	}

	public static void refreshViews(ViewFlow flow) {
		flow.resetViews();
	}

	public static void showScreen(ViewFlow flow, int screen) {
		flow.snapToScreen(screen);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		mIndicator = indicator;
		// The indicator is given a reference back to this view.
		mIndicator.setViewFlow(this);
	}

	/** 实际图片张数 */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	/**
	 * Returns the value given to setmSideBuffer, not the number of children.
	 */
	public int getViewsCount() {
		return mSideBuffer;
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		// Removing pending message 0 first keeps at most one queued, so repeated calls restart the
		// delay instead of stacking ticks.
		handler.removeMessages(0);
		handler.sendMessageDelayed(handler.obtainMessage(0), timeSpan);
	}

	public void stopAutoFlowTimer() {
		handler.removeMessages(0);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The old observer is unregistered before the swap, so the previous adapter no longer
		// notifies this view.
		if (mAdapter != null && mDataSetObserver != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mDataSetObserver = new ViewFlowDataObserver(this);
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		resetViews();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(mCurrentBufferIndex);
	}

	@Override
	public void setSelection(int position) {
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		// Clamps into the adapter's range: with 4 items, position 9 becomes 3 and -2 becomes 0.
		// All three indices are then set to the same child.
		position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
		mCurrentAdapterIndex = position;
		mCurrentScreen = position;
		mCurrentBufferIndex = position;
		// Before the first layout the width is 0, so the scroll below lands at 0. onLayout then
		// scrolls to mCurrentScreen with the real width.
		if (getWidth() == 0) { // 尚未布局，布局完成后再定位
			getViewTreeObserver().addOnGlobalLayoutListener(orientationChangeListener);
		}
		// Stops any running snap animation, so computeScroll does not pull the view back to its
		// old target.
		mScroller.forceFinished(true);
		scrollTo(position * getWidth(), 0);
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), position);
		}
	}

	private void resetViews() {
		// Rebuilds one child per adapter item with no recycled views, so every data change
		// inflates all items again.
		removeAllViewsInLayout();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				// Children without layout params get MATCH_PARENT on both axes.
				if (params == null) {
					params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		requestLayout();
	}

	private void snapToScreen(int screen) {
		if (getChildCount() == 0) {
			return;
		}
		// Clamps to the existing children, so swiping past the first or last screen snaps back to
		// it.
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int delta = screen * getWidth() - getScrollX();
		// The duration in milliseconds equals the distance in pixels. With width 720, scrollX 900
		// after a drag and target screen 1, delta is 720 - 900 = -180, giving a 180 ms animation.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		mCurrentScreen = screen;
		mCurrentBufferIndex = screen;
		mCurrentAdapterIndex = screen;
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), screen);
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Called during drawing. Each step scrolls to the Scroller's position and asks for another
		// frame until the animation ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Children get the same measure specs as this view, so each one can fill a full page.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i spans x from i * width to (i + 1) * width, and scrollX selects which one is
			// visible.
			child.layout(left, 0, left + (r - l), b - t);
			left += r - l;
		}
		if (changed) {
			// After a size change, such as rotation, the scroll is recomputed from the screen
			// index so the same page stays in view.
			scrollTo(mCurrentScreen * (r - l), 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = mLastMotionX = ev.getX();
			return false;
		}
		// Only a move more than 10 px from the down point is taken from the children, so taps
		// still reach them.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Scrolls by the finger's step since the last event; moving the finger left raises
			// scrollX.
			scrollBy((int) (mLastMotionX - ev.getX()), 0);
			mLastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dx = ev.getX() - mDownX;
			// A release more than a quarter width from the down point turns the page. With width
			// 720, dx below -180 goes to the next screen and above 180 to the previous; anything
			// between snaps back.
			if (dx < -getWidth() / 4) {
				snapToScreen(mCurrentScreen + 1);
			} else if (dx > getWidth() / 4) {
				snapToScreen(mCurrentScreen - 1);
			} else {
				snapToScreen(mCurrentScreen);
			}
			break;
		}
		return true;
	}
}
