/*
 * Draws a vertical picker wheel of five rows around the current item and moves it by pixel deltas.
 * Touch events go to a GestureDetector whose listener, together with a scroll Handler, drives the
 * wheel through the static accessors; both are created from this view. doScroll adds up a pixel
 * offset and turns each full item height into a change of currentItem. justify then uses the
 * Scroller to animate the leftover offset to the nearest item. Messages pass through sendMessage,
 * so only one animation message is pending at a time.
 */
package com.zentevio.apps.unitest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import unnamed.WheelGestureListener;
import unnamed.WheelScrollHandler;

/**
 * 时间选择滚轮：选中项居中，上下各显示两项，可带单位标签；拖动、甩动后停在最近的一项上。
 * 动画消息：0 为滚动，1 为对齐到最近一项。
 */
public class WheelView extends View {

	private static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;
	private static final int SCROLL_DURATION = 400;
	private static final int VISIBLE_ITEMS = 5;

	/** 文字大小（px） */
	public int TEXT_SIZE = 24;
	/** 是否循环滚动 */
	public boolean isCyclic = false;

	private WheelAdapter adapter;
	private String label;
	private int currentItem = 0;
	/** 当前项相对中线的偏移 */
	private int itemOffset;
	/** 滚动动画上一次的位置 */
	private int lastScrollY;
	private boolean isScrollingPerformed;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Uses decelerating interpolation. justify starts it at position 0, and getScroller exposes it
	 * outside the class.
	 */
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Handler animationHandler = new WheelScrollHandler(this);

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		// Long press is off so that a held finger does not become a long-press gesture.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter starts again at the first item with no partial offset.
		itemOffset = 0;
		currentItem = 0;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		isCyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Out-of-range indexes are ignored unless the wheel is cyclic, where they wrap: with 12
		// items, -1 becomes 11 and 13 becomes 1.
		if (index < 0 || index >= adapter.getItemsCount()) {
			if (!isCyclic) {
				return;
			}
			int count = adapter.getItemsCount();
			index = ((index % count) + count) % count;
		}
		currentItem = index;
		itemOffset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int getItemHeight() {
		// One fifth of the view height, and at least 1, so the divisions in doScroll never divide
		// by zero before layout, when the height is 0.
		return Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	/** 滚动完全停止 */
	public void onScrollSettled() {
		isScrollingPerformed = false;
		invalidate();
	}

	private void doScroll(int delta) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		itemOffset += delta;
		// Integer division drops partial items, so only whole item heights change the item. With
		// item height 100, offset 0 and delta 250, the offset becomes 250 and itemsMoved 2;
		// currentItem drops by 2 and the offset ends at 50.
		int itemsMoved = itemOffset / getItemHeight();
		int pos = currentItem - itemsMoved;
		if (isCyclic) {
			pos = ((pos % count) + count) % count;
		} else if (pos < 0 || pos >= count) {
			pos = Math.max(0, Math.min(count - 1, pos));
			itemsMoved = currentItem - pos;
			if (pos == 0 || pos == count - 1) {
				itemOffset = itemsMoved * getItemHeight();
			}
		}
		currentItem = pos;
		itemOffset -= itemsMoved * getItemHeight();
		invalidate();
	}

	/** 停在最近的一项：偏移超过半项时滚到下一项 */
	private void justify() {
		// Reset to match the scroller's start position of 0 used below.
		lastScrollY = 0;
		int offset = itemOffset;
		int half = getItemHeight() / 2;
		// Rounds to the nearest item. With item height 100 (half 50), offset 70 becomes -30,
		// offset -70 becomes 30 and offset 30 stays 30, and that distance is then animated.
		if (offset > half) {
			offset -= getItemHeight();
		} else if (offset < -half) {
			offset += getItemHeight();
		}
		if (offset != 0) {
			scroller.startScroll(0, 0, 0, offset, SCROLL_DURATION);
			sendMessage(MESSAGE_JUSTIFY);
		} else {
			// Already aligned, so the wheel settles at once without an animation.
			onScrollSettled();
		}
	}

	private void sendMessage(int what) {
		// Pending messages of both kinds are dropped first, so only one animation message is ever
		// queued.
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
		animationHandler.sendEmptyMessage(what);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		// A lift that the gesture detector does not report as handled starts justify. Returning
		// true keeps the whole gesture coming to this view.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		int itemHeight = getItemHeight();
		int center = getHeight() / 2;
		paint.setTextSize(TEXT_SIZE);
		paint.setTextAlign(Paint.Align.CENTER);
		// Draws rows -2 to 2 relative to the current item, one item height apart and shifted by
		// itemOffset. Adding TEXT_SIZE/3 lowers the baseline so the text sits roughly centred in
		// its row.
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentItem + i;
			// In non-cyclic mode the index can fall outside the adapter's range near the ends, and
			// rows whose text comes back null are skipped.
			if (isCyclic && adapter.getItemsCount() > 0) {
				index = ((index % adapter.getItemsCount()) + adapter.getItemsCount()) % adapter.getItemsCount();
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			// Only the centre row carries the label and is drawn black; the other rows are grey.
			if (i == 0 && label != null) {
				text = text + label;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			float y = center + i * itemHeight + itemOffset + TEXT_SIZE / 3f;
			canvas.drawText(text, getWidth() / 2f, y, paint);
		}
	}

	/**
	 * These static accessors give code in other classes direct access to private state, with no
	 * checks.
	 */
	public static Scroller getScroller(WheelView view) {
		return view.scroller;
	}

	public static int getScrollOffset(WheelView view) {
		return view.lastScrollY;
	}

	public static void setScrollOffset(WheelView view, int lastScrollY) {
		view.lastScrollY = lastScrollY;
	}

	public static void scrollBy(WheelView view, int delta) {
		view.doScroll(delta);
	}

	public static int getItemHeight(WheelView view) {
		return view.getItemHeight();
	}

	public static int getItemOffset(WheelView view) {
		return view.itemOffset;
	}

	public static int getCurrentIndex(WheelView view) {
		return view.currentItem;
	}

	public static WheelAdapter getAdapter(WheelView view) {
		return view.adapter;
	}

	public static Handler getHandler(WheelView view) {
		return view.animationHandler;
	}

	public static boolean isScrolling(WheelView view) {
		return view.isScrollingPerformed;
	}

	/** 开始拖动 */
	public static void notifyScrollStarted(WheelView view) {
		view.isScrollingPerformed = true;
	}

	/** 按下时停住正在进行的滚动 */
	public static void notifyScrollStopped(WheelView view) {
		// Removes pending animation messages but leaves isScrollingPerformed as it is.
		view.animationHandler.removeMessages(MESSAGE_SCROLL);
		view.animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}

	/** 甩动后开始滚动动画 */
	public static void setScrollState(WheelView view, int what) {
		// what is MESSAGE_SCROLL (0) or MESSAGE_JUSTIFY (1), and it replaces any pending message.
		view.sendMessage(what);
	}

	/** 滚动动画结束，对齐到最近一项 */
	public static void finishScrolling(WheelView view) {
		view.justify();
	}
}
