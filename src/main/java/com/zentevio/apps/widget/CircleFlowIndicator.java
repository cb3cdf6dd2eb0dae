package com.zentevio.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import unnamed.FadeOutTask;

/**
 * A row of circles under a ViewFlow; the filled one marks the current screen. It fades out a
 * while after the last switch.
 */
public class CircleFlowIndicator extends View {

	private static final int FADE_OUT_DELAY = 2000;
	private static final float RADIUS = 4f;

	private ViewFlow viewFlow;
	private int currentScreen;
	private Animation fadeOutAnimation;
	private FadeOutTask fadeOutTask;
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			setVisibility(View.GONE);
		}
	};

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		activePaint.setColor(0xFFFFFFFF);
		inactivePaint.setColor(0x66FFFFFF);
	}

	public void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		invalidate();
	}

	public void onSwitched(View view, int position) {
		currentScreen = position;
		setVisibility(View.VISIBLE);
		if (fadeOutTask == null || !FadeOutTask.isRunning(fadeOutTask)) {
			fadeOutTask = new FadeOutTask(this, null);
			fadeOutTask.execute();
		} else {
			fadeOutTask.reset();
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
		float d = getResources().getDisplayMetrics().density;
		float r = RADIUS * d;
		float step = 3 * r;
		float start = (getWidth() - count * step) / 2 + r;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(start + i * step, getHeight() / 2f, r, i == currentScreen ? activePaint : inactivePaint);
		}
	}

	public static Animation getFadeOutAnimation(CircleFlowIndicator indicator) {
		return indicator.fadeOutAnimation;
	}

	public static void setFadeOutAnimation(CircleFlowIndicator indicator, Animation animation) {
		indicator.fadeOutAnimation = animation;
	}

	public static int getFadeOutDelay(CircleFlowIndicator indicator) {
		return FADE_OUT_DELAY;
	}
}
