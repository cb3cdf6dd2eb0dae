/*
 * ScrollView that keeps scroll state for a touch listener and a Handler created in getView, and
 * passes events to an OnScrollListener. getView must be called once the content child has been
 * added; before that no handler or touch listener exists and getScrollHandler returns null. The
 * static accessors expose the listener, handler, content, touching flag and last scroll position
 * to those helper classes.
 */
package com.zentevio.apps.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.LazyScrollHandler;
import unnamed.LazyScrollViewTouchListener;

/**
 * ScrollView that reports touches, scrolling, top, bottom and stop to an OnScrollListener.
 */
public class LazyScrollView extends ScrollView {

	private View contentView;
	private OnScrollListener onScrollListener;
	private Handler scrollHandler;
	private boolean touching;
	private int lastScrollY;

	public LazyScrollView(Context context) {
		super(context);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes the first child as the content and starts listening to touches.
	 */
	public void getView() {
		// Only the first child counts as the content; with no child nothing is set up.
		contentView = getChildAt(0);
		if (contentView != null) {
			scrollHandler = new LazyScrollHandler(this);
			setOnTouchListener(new LazyScrollViewTouchListener(this));
		}
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	/**
	 * Returns null until setOnScrollListener has been called.
	 */
	public static OnScrollListener getOnScrollListener(LazyScrollView view) {
		return view.onScrollListener;
	}

	public static Handler getScrollHandler(LazyScrollView view) {
		return view.scrollHandler;
	}

	public static View getContentView(LazyScrollView view) {
		return view.contentView;
	}

	public static boolean isTouching(LazyScrollView view) {
		return view.touching;
	}

	public static void setTouching(LazyScrollView view, boolean touching) {
		view.touching = touching;
	}

	public static int getLastScrollY(LazyScrollView view) {
		return view.lastScrollY;
	}

	public static void setLastScrollY(LazyScrollView view, int lastScrollY) {
		view.lastScrollY = lastScrollY;
	}

	/**
	 * Callbacks for touch down and move, scrolling, reaching the top or bottom, and stopping.
	 */
	public interface OnScrollListener {
		void onBottom();

		void onTop();

		void onScroll();

		void onScrollStop();

		void onActionDown();

		void onActionMove();
	}
}
