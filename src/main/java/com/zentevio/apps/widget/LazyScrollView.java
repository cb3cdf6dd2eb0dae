package com.zentevio.apps.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.LazyScrollHandler;
import unnamed.LazyScrollViewTouchListener;

/**
 * ScrollView that tells its listener when the content reaches the top or the bottom and when
 * scrolling stops. getView() must run once after the content is inflated: it takes the first
 * child as the content and starts watching touches.
 */
public class LazyScrollView extends ScrollView {

	public interface OnScrollListener {
		void onBottom();

		void onTop();

		void onScroll();

		void onScrollStop();

		void onActionDown();

		void onActionMove();
	}

	private View view;
	private OnScrollListener onScrollListener;
	private final Handler handler = new LazyScrollHandler(this);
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

	public void getView() {
		this.view = getChildAt(0);
		if (view != null) {
			setOnTouchListener(new LazyScrollViewTouchListener(this));
		}
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public static OnScrollListener getOnScrollListener(LazyScrollView view) {
		return view.onScrollListener;
	}

	public static Handler getScrollHandler(LazyScrollView view) {
		return view.handler;
	}

	public static View getContentView(LazyScrollView view) {
		return view.view;
	}

	public static void setTouching(LazyScrollView view, boolean touching) {
		view.touching = touching;
	}

	public static boolean isTouching(LazyScrollView view) {
		return view.touching;
	}

	public static void setLastScrollY(LazyScrollView view, int lastScrollY) {
		view.lastScrollY = lastScrollY;
	}

	public static int getLastScrollY(LazyScrollView view) {
		return view.lastScrollY;
	}
}
