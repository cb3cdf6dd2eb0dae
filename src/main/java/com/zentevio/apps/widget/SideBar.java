/*
 * A vertical letter index drawn as evenly spaced rows. A touch maps the finger's height to one
 * entry of sideList. Each newly touched entry is reported to the listener and redrawn highlighted
 * until the finger lifts.
 */
package com.zentevio.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 侧边字母索引条，触摸到的字母交给监听器
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private String[] sideList = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private OnTouchingLetterChangedListener listener;
	/**
	 * Index of the highlighted entry, or -1 when no finger is down.
	 */
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSideList(String[] sideList) {
		this.sideList = sideList;
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Scales the touch height to an entry. With height 540 and the 27 default entries, y 110
		// gives 110 / 540 * 27 = 5.5, truncated to 5, the entry "E". An index past the list, as
		// from a touch below the view, is dropped by the range check below.
		int index = (int) (event.getY() / getHeight() * sideList.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Clearing the choice means the next touch fires the listener again, even on the same
			// letter.
			choose = -1;
			invalidate();
			break;
		default:
			// The listener fires only when the entry changes, so sliding within one row calls it
			// once.
			if (index != choose && index >= 0 && index < sideList.length) {
				choose = index;
				if (listener != null) {
					listener.onTouchingLetterChanged(sideList[index]);
				}
				invalidate();
			}
			break;
		}
		// Consuming every event keeps the whole gesture on this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (sideList.length == 0) {
			return;
		}
		// Each row is height / length pixels tall, and entry i has its baseline at the bottom of
		// its row. With 540 / 27 = 20, "E" (i 5) sits at y 120.
		int singleHeight = getHeight() / sideList.length;
		for (int i = 0; i < sideList.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#0C3402"));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(20);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(sideList[i], getWidth() / 2, singleHeight * (i + 1), paint);
		}
	}
}
