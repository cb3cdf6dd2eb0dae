/*
 * Pull-to-refresh container that stacks a header, a content view made by the subclass and a footer
 * vertically. onInterceptTouchEvent takes over a vertical drag only when the content is at the
 * matching edge and the mode allows that direction. onTouchEvent then shows the header or footer
 * and relabels it as the damped distance passes 60 dp. A release past that distance enters the
 * refreshing state and calls whichever listener is set, and the caller must then call
 * onRefreshComplete to scroll back and reset. The static methods give helper classes access to
 * private state.
 */
package com.zentevio.apps.yizhouyou.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.HeaderResetCallback;
import unnamed.SmoothScrollListener;
import unnamed.SmoothScrollRunnable;

/**
 * 下拉刷新、上拉加载的容器：头部提示、可刷新的视图、底部提示纵向排列，
 * 拉过头部（或底部）的高度后松手即刷新，onRefreshComplete 后收回。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * DISABLED blocks both directions; BOTH allows both.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/**
	 * Only one of the two listener types is kept at a time.
	 */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * 头部/底部的提示：一行状态，一行“最近更新”
	 */
	public static class LoadingLayout extends LinearLayout {
		/**
		 * Package-visible so onTouchEvent can rewrite the status line.
		 */
		final TextView label;
		private final TextView lastUpdated;

		public LoadingLayout(Context context, String text) {
			super(context);
			setOrientation(VERTICAL);
			setGravity(Gravity.CENTER);
			// 12 dp converted to pixels: at density 2 this is 24 px of padding above and below.
			int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
			setPadding(0, pad, 0, pad);
			label = new TextView(context);
			label.setText(text);
			lastUpdated = new TextView(context);
			lastUpdated.setVisibility(View.GONE);
			addView(label);
			addView(lastUpdated);
		}

		public void setLastUpdatedLabel(CharSequence text) {
			lastUpdated.setText(text);
			// A null or empty text hides the second line rather than leaving a blank row.
			lastUpdated.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Finger travel is divided by this, so the 60 dp threshold needs 120 dp of real movement.
	 */
	private static final float FRICTION = 2.0f;
	private static final int SCROLL_DURATION = 200;
	/**
	 * Given in dp and multiplied by display density where it is used.
	 */
	private static final int PULL_THRESHOLD_DP = 60;

	private final T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private final Interpolator scrollInterpolator = new DecelerateInterpolator();
	/**
	 * At most one animation is kept; starting a new one stops this one.
	 */
	private SmoothScrollRunnable currentSmoothScroll;
	private boolean refreshing;
	private float initialY;
	private boolean beingDragged;
	private boolean pullingFromStart;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerLayout = new LoadingLayout(context, "下拉刷新");
		footerLayout = new LoadingLayout(context, "上拉加载更多");
		// Called from this constructor, before the subclass's own field initialisers run. A
		// subclass must not rely on its own fields here, and a subclass field with an initialiser
		// would overwrite what this call assigns.
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 gives the content all the space left between header and footer.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Both stay hidden until a drag reveals one of them.
		headerLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新的视图是否在顶部 */
	protected abstract boolean isReadyForPullStart();

	/** 可刷新的视图是否在底部 */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * Only the header is returned; the footer is not reachable through this method.
	 */
	public LoadingLayout getLoadingLayoutProxy() {
		return headerLayout;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		headerLayout.setLastUpdatedLabel(label);
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * Setting one kind of listener clears the other.
	 */
	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** 刷新结束：收起头部和底部 */
	public void onRefreshComplete() {
		refreshing = false;
		// HeaderResetCallback runs when the scroll back to 0 ends, or at once if the container is
		// already at 0.
		smoothScrollTo(0, SCROLL_DURATION, 0, new HeaderResetCallback(this));
	}

	public void setHeaderScroll(int value) {
		// Scrolls the whole container, header, content and footer together.
		scrollTo(0, value);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While disabled or refreshing, every touch passes straight to the content.
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down event is never taken, so the child still gets it and can scroll or handle
			// clicks normally.
			initialY = event.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive dy means the finger moved down. With dy 0, or the content not at the
			// edge, no drag is decided and the check repeats on the next move.
			float dy = event.getY() - initialY;
			if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
				beingDragged = true;
				pullingFromStart = true;
			} else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
				beingDragged = true;
				pullingFromStart = false;
			}
			break;
		}
		// Once this returns true, the rest of the gesture goes to onTouchEvent.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach here without a drag were not started by this container and are left
		// unconsumed.
		if (!beingDragged) {
			return false;
		}
		// At density 2 the threshold is 120 px: a 150 px finger move gives 75 (below it), and 240
		// px gives 120 (past it).
		float distance = Math.abs(event.getY() - initialY) / FRICTION;
		boolean overThreshold = distance >= PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// During the drag only visibility and label change; no scroll offset is applied.
			LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
			layout.setVisibility(View.VISIBLE);
			layout.label.setText(overThreshold ? "松开刷新" : (pullingFromStart ? "下拉刷新" : "上拉加载更多"));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// CANCEL is treated like UP, so a cancelled gesture past the threshold also starts a
			// refresh.
			beingDragged = false;
			if (overThreshold) {
				(pullingFromStart ? headerLayout : footerLayout).label.setText("正在加载...");
				setRefreshing();
			} else {
				// Below the threshold both panels are hidden, as long as no refresh is running.
				handleScrollFinished(this);
			}
			return true;
		}
		return true;
	}

	/** 进入刷新状态并通知监听器 */
	private void setRefreshing() {
		// The flag is set before the listener runs, so a listener that finishes at once and calls
		// onRefreshComplete leaves it cleared. While it is set, onInterceptTouchEvent ignores new
		// drags.
		refreshing = true;
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (pullingFromStart) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	/**
	 * Any running animation is stopped first. If the scroll is already at the target, no runnable
	 * is posted and the listener is called at once on this thread. A delay above 0 posts the
	 * runnable late; otherwise it goes on the next message-loop turn.
	 */
	private void smoothScrollTo(int newScrollValue, long duration, long delayMillis, SmoothScrollListener listener) {
		if (currentSmoothScroll != null) {
			currentSmoothScroll.stop();
		}
		if (getScrollY() != newScrollValue) {
			currentSmoothScroll = new SmoothScrollRunnable(this, getScrollY(), newScrollValue, duration, listener);
			if (delayMillis > 0) {
				postDelayed(currentSmoothScroll, delayMillis);
			} else {
				post(currentSmoothScroll);
			}
		} else if (listener != null) {
			listener.onSmoothScrollFinished();
		}
	}

	/**
	 * Static bridge for helpers outside this class, such as OverscrollHelper.
	 */
	public static void smoothScrollTo(PullToRefreshBase base, int newScrollValue, long duration, long delayMillis,
			SmoothScrollListener listener) {
		base.smoothScrollTo(newScrollValue, duration, delayMillis, listener);
	}

	/**
	 * Lets the scroll runnable reuse this container's decelerating curve.
	 */
	public static Interpolator getScrollInterpolator(PullToRefreshBase base) {
		return base.scrollInterpolator;
	}

	/** 收回后隐藏头部和底部 */
	public static void handleScrollFinished(PullToRefreshBase base) {
		// While refreshing, the panels stay visible so the loading text remains on screen.
		if (!base.refreshing) {
			base.headerLayout.setVisibility(View.GONE);
			base.footerLayout.setVisibility(View.GONE);
		}
	}
}
