/*
 * Draws one dot per page of a ViewFlow, with the current page's dot opaque and the rest partly
 * transparent white. onSwitched records the page and shows the indicator. When a fade delay is
 * set, it also starts or restarts a FadeOutTask. As its own animation listener, the indicator
 * hides itself when the fade animation ends. Size and dot positions follow from the page count and
 * the radius.
 */
package com.zentevio.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import unnamed.FadeOutTask;

/**
 * ViewFlow 的圆点指示器：每张图片一个圆点，当前图片的圆点实心
 */
public class CircleFlowIndicator extends View implements Animation.AnimationListener {
	private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius = 8;
	private int fadeOutTime = 0;
	private int currentPosition = 0;
	private ViewFlow viewFlow;
	private Animation animation;
	private FadeOutTask timer;
	/**
	 * Defaults to this view, whose onAnimationEnd hides the indicator.
	 */
	public Animation.AnimationListener animationListener = this;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaintInactive.setColor(0x88FFFFFF);
		mPaintActive.setColor(0xFFFFFFFF);
	}

	public static Animation getFadeOutAnimation(CircleFlowIndicator indicator) {
		return indicator.animation;
	}

	public static void setFadeOutAnimation(CircleFlowIndicator indicator, Animation animation) {
		indicator.animation = animation;
	}

	public static int getFadeOutDelay(CircleFlowIndicator indicator) {
		return indicator.fadeOutTime;
	}

	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		invalidate();
	}

	public void onSwitched(View view, int position) {
		currentPosition = position;
		setVisibility(View.VISIBLE);
		resetTimer();
		invalidate();
	}

	/** 淡出延迟（毫秒），0 表示一直显示 */
	public void setFadeOutDelay(int fadeOutTime) {
		this.fadeOutTime = fadeOutTime;
	}

	private void resetTimer() {
		// A delay of 0 or less keeps the indicator visible and starts no task.
		if (fadeOutTime <= 0) {
			return;
		}
		// Starts a new task when none exists or the last one has stopped; otherwise resets the
		// running one.
		if (timer == null || !FadeOutTask.isRunning(timer)) {
			timer = new FadeOutTask(this, null);
			timer.execute();
		} else {
			timer.reset();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = viewFlow != null ? viewFlow.getViewsCount() : 0;
		// Each dot takes four radii of width. With 3 pages and radius 8, the width is 96 plus
		// horizontal padding and the height is 16 plus vertical padding; resolveSize then fits
		// these to the parent's constraints.
		int width = (int) (count * 4 * radius + getPaddingLeft() + getPaddingRight());
		int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewFlow != null ? viewFlow.getViewsCount() : 0;
		for (int i = 0; i < count; i++) {
			// Dot centres start one radius in from the left padding and step by 4 radii, which
			// leaves a gap of two radii between dots.
			float cx = getPaddingLeft() + radius + i * 4 * radius;
			// currentPosition is reduced modulo the page count, so position 5 with 3 pages marks
			// dot 2. Math.max(count, 1) keeps the divisor from being 0.
			canvas.drawCircle(cx, getHeight() / 2f, radius, i == currentPosition % Math.max(count, 1) ? mPaintActive : mPaintInactive);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
