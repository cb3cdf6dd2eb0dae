/*
 * Draws a vertical column of index labels, a leading Chinese label then A to Z, near the right
 * edge, and bends the labels near the finger leftward into a bulge whose shape comes from two
 * precomputed Bezier point tables. Touch events record the finger position and report label
 * changes to a listener. onDraw then asks letterOffset for each label's shift, and that shift also
 * sets the label's text size. On release a Scroller runs from 0 to spread over two seconds and
 * computeScroll feeds its progress into scrollOffset. letterOffset adds that to the cached
 * offsets, so the bulge eases back to the edge before the handler is messaged.
 */
package com.zentevio.apps.yizhouyou.city;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zentevio.apps.R;

import unnamed.LetterListHandler;

public class LetterListView extends View {
	
	/**
	 * Distance from the right edge to the center of the label column; a touch that goes down left
	 * of this strip is ignored.
	 */
	float rightMargin = 30;
	int minTextSize = 24;
	int maxTextSize = 48;
	int selectedTextSize = 52;
	float selectedOffset = 20;
	
	/**
	 * spread is the widest leftward shift of the bulge in pixels; range is the vertical distance
	 * above and below the finger over which labels bend.
	 */
	float spread = 150f;
	float range = 240f;
	int pointCount = 32;
	
	int textColor = 0xFFFFFFFF;
	int selectedColor = 0xFFD33E48;

	private final String[] letters = new String[] {"热门","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X","Y","Z"};
	/**
	 * -1 means no label is highlighted.
	 */
	int selectedIndex = -1;
	

	Paint paint = new Paint();
	
	PointF touchPoint = new PointF();
	/**
	 * Last offset computed for each label while the finger is down, replayed during the release
	 * animation.
	 */
	float offsets[] = new float[letters.length];

	PointF topCurve[];
	PointF bottomCurve[];
	
	/**
	 * Where the highlighted copy was last drawn; it stays frozen there while released or
	 * resetPending is set.
	 */
	PointF selectedPoint = new PointF();
	
	public Scroller scroller;
	
	public boolean released = false;
	public boolean resetPending = false;
	float scrollOffset;
	
	/**
	 * Zero suppresses all drawing.
	 */
	int alpha = 0xFF;
	
	Handler handler = new LetterListHandler(this);
	
	public LetterListView(Context context) {
		super(context);
		init(null, null);
	}
	
	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public LetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (context != null && attrs != null) {
			TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LetterListView, 0, 0);
			rightMargin = arr.getDimension(0, rightMargin);
			minTextSize = arr.getInteger(1, minTextSize);
			maxTextSize = arr.getColor(2, maxTextSize);
			selectedTextSize = arr.getInteger(3, selectedTextSize);
			spread = arr.getDimension(4, spread);
			range = arr.getDimension(5, range);
			pointCount = arr.getInteger(6, pointCount);
			selectedOffset = arr.getDimension(7, selectedOffset);
			textColor = arr.getColor(8, textColor);
			selectedColor = arr.getColor(9, selectedColor);
			arr.recycle();
		}
		scroller = new Scroller(getContext());
		
		touchPoint.x = 0;
		// Starts the touch point ten ranges above the view so curveOffset returns 0 and no label
		// is bent before the first touch.
		touchPoint.y = -range * 10;
		
		// The tables are sized after the attributes are read because pointCount may come from XML,
		// and buildCurves needs them allocated.
		topCurve = new PointF[pointCount];
		bottomCurve = new PointF[pointCount];
		
		buildCurves();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		int height = getHeight();
		int width = getWidth();
		int y = 0;
		// Each label gets an equal band; with a 1080-pixel view and 27 labels every band is 40
		// pixels and label i is centered at 40*i+20.
		float hei = height / (float)letters.length;
		if(alpha == 0) {
			return;
		}

		paint.reset();
		for(int i = 0; i < letters.length; i ++) {
			paint.setColor(textColor);
			paint.setAntiAlias(true);
			float x = width - rightMargin - 0;
			float posY = y + hei/2;
			int letterTextSize = textSize(i, posY);
			paint.setTextSize((float) letterTextSize);
			y += hei;
			float offset = letterOffset(i, posY);
			drawLetter(canvas, letters[i], x + offset, posY);
			// The selected label is drawn twice: once in the column, then again larger and in the
			// highlight color beside the finger, selectedOffset further left.
			if(i == selectedIndex) {
				paint.setColor(selectedColor);
				paint.setFakeBoldText(true);
				paint.setTextSize(selectedTextSize);
				float py = touchPoint.y;
				float px;
				// During release the copy stays at its last position instead of following
				// touchPoint.
				if(released || resetPending) {
					px = selectedPoint.x;
					py = selectedPoint.y;
				}else{
					px = x + letterOffset(i, py) - selectedOffset;
					selectedPoint.x = px;
					selectedPoint.y = py;
				}
				drawLetter(canvas, letters[i], px, py);
			}
			paint.reset();
		}
	}
	
	private void drawLetter(Canvas canvas, String letter, float posX, float posY) {
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Shifts the baseline so the text is centered vertically on posY, then clamps it so the
		// top label's glyphs are not cut off above and the bottom label's not below.
		float textY = posY + paint.getFontSpacing()/2 - fontMetrics.descent;
		if(textY < -fontMetrics.ascent - fontMetrics.descent) textY = -fontMetrics.ascent - fontMetrics.descent;
		if(textY > getHeight()) textY = getHeight();
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(letter, posX, textY, paint);
	}
	
	private int textSize(int index, float y) {
		float offset = letterOffset(index, y);
		// Text grows linearly with the shift: with the defaults 24 to 48 and spread 150, an offset
		// of -112.5 gives 112.5*24/150+24 = 42.
		int dis = (int) (Math.abs(offset) * (maxTextSize - minTextSize) / spread) + minTextSize;
		return dis;
	}
	
	private float letterOffset(int index, float y) {
		// After release the cached offset is moved right by scrollOffset and capped at 0; for
		// example -112.5 plus a scrollOffset of 150 becomes 0, so every bent label is back at the
		// edge when the scroll ends.
		if(released || resetPending){
			float offset = offsets[index];
			if(offset != 0) {
				offset += scrollOffset;
				if(offset > 0)
					return 0;
			}
			return offset;
		}

		float offset = curveOffset(y);
		float xMax = touchPoint.x;
		float ww = getWidth() - rightMargin - 60;
		// When the finger drags right past a point 60 pixels inside the margin, the bulge is
		// pulled back toward the edge by the excess.
		if(offset != 0 && xMax > ww){
			offset += (xMax - ww);
		}
		// Positive offsets are clamped so labels never move right of the column.
		if(offset > 0)
			offset = 0;

		offsets[index] = offset;
		return offset;
	}
	
	private float curveOffset(float y) {
		// value is the label's vertical distance from the finger; the top table covers -range to
		// -range/4, its mirror covers range/4 to range, and the bottom table covers the middle.
		float value = y - touchPoint.y;
		if(value <= -range || value >= range) return 0;
		if(value < -range/4) {
			for(int i = 0; i < pointCount - 1; i ++) {
				// Step lookup: returns the x of the table point whose y interval contains value,
				// falling back to the last point.
				if(value >= topCurve[i].y && value < topCurve[i+1].y) {
					return topCurve[i].x;
				}
			}
			return topCurve[pointCount - 1].x;
		}
		if(value > range/4) {
			// the lower part mirrors the top curve
			for(int i = pointCount - 1; i > 0; i --) {
				if(value >= -topCurve[i].y && value < -topCurve[i-1].y) {
					return topCurve[i].x;
				}
			}
			return topCurve[0].x;
		}
		// With the defaults the middle curve runs from (-75,-60) through control (-150,0) to
		// (-75,60), so a label level with the finger shifts by -112.5.
		for(int i = 0; i < pointCount - 1; i ++) {
			if(value >= bottomCurve[i].y && value < bottomCurve[i+1].y) {
				return bottomCurve[i].x;
			}
		}
		return bottomCurve[pointCount - 1].x;
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int index = 0;
		float y = event.getY();
		int lastIndex = selectedIndex;
		OnTouchLetterChangedListener listener = touchListener;
		// Band index of the touch; with height 1080 and 27 labels, y=100 maps to 2, the label B.
		// It can fall outside the array when the finger leaves the view, hence the bounds checks
		// below.
		index = (int) (y / getHeight() * letters.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Returning false on a down outside the right strip leaves the whole gesture to other
			// views.
			if(getWidth() > rightMargin && event.getX() < getWidth() - rightMargin) return false;
			// Cancels any pending message and release animation so a new touch restarts the bulge
			// at the finger.
			handler.removeMessages(1);
			scroller.abortAnimation();
			released = false;
			resetPending = false;
			alpha = 0xFF;
			touchPoint.x = event.getX();
			touchPoint.y = event.getY();
			if(lastIndex != index){
				// selectedIndex changes only when a listener is set and the index differs, so the
				// listener fires once per new label.
				if(listener != null && index >= 0 && index < letters.length){
					listener.onTouchLetterChanged(letters[index]);
					selectedIndex = index;
				}
			}
			invalidate();
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchPoint.x = event.getX();
			touchPoint.y = event.getY();
			// Animates x from 0 to spread over 2000 ms; computeScroll turns that into
			// scrollOffset.
			scroller.startScroll(0, 0, (int) spread, 0, 2000);
			released = true;
			postInvalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touchPoint.x = event.getX();
			touchPoint.y = event.getY();
			invalidate();
			if(lastIndex != index) {
				if(listener != null && index >= 0 && index < letters.length){
					listener.onTouchLetterChanged(letters[index]);
					selectedIndex = index;
				}
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	public void computeScroll() {
		super.computeScroll();
		// computeScroll runs during drawing, so each invalidate here advances the release
		// animation one frame.
		if (scroller.computeScrollOffset()) {
			if(released)
				scrollOffset = scroller.getCurrX();
        	invalidate();
        } else {
        	if (scroller.isFinished()) {
        		if(released){
        			// Once the scroll completes the handler gets message 1, which the next
        			// ACTION_DOWN removes if it is still pending.
        			handler.sendEmptyMessage(1);
        		}else if(resetPending){
        			// Clearing the selection and parking the touch point far outside the view
        			// returns every label to zero offset.
        			resetPending = false;
        			selectedIndex = -1;
        			touchPoint.x = -10000;
        			touchPoint.y = -10000;
        		}
        	}
        }
	}
	
	public interface OnTouchLetterChangedListener {
		public void onTouchLetterChanged(String s);
	}
	
	private OnTouchLetterChangedListener touchListener;
	
	public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener){
		this.touchListener = listener;
	}
	
	/**
	 * Fills topCurve from (0,-range) to (-spread/2,-range/4) with control (0,-range/2), and
	 * bottomCurve from (-spread/2,-range/4) to (-spread/2,range/4) with control (-spread,0); x
	 * values are offsets and y values are distances from the finger.
	 */
	private void buildCurves() {
		PointF p1 = new PointF();
		PointF p2 = new PointF();
		PointF p3 = new PointF();
		
		//top curve
		
		p1.x = 0;
		p1.y = -range;
		
		p3.x = 0;
		p3.y = -range/2;
		
		p2.x = -spread/2;
		p2.y = -range/4;
		
		topCurve[0] = new PointF();
		topCurve[pointCount - 1] = new PointF();
		
		topCurve[0].set(p1);
		topCurve[pointCount - 1].set(p2);
		
		// Interior points use t=i/pointCount; the last slot holds the exact end point rather than
		// the point at t=(pointCount-1)/pointCount.
		for(int i = 1; i < pointCount - 1; i ++) {
			float t = (float)i/pointCount;
			topCurve[i] = new PointF();
			topCurve[i].x = quadraticPoint(p1.x, p2.x, p3.x, t);
			topCurve[i].y = quadraticPoint(p1.y, p2.y, p3.y, t);
		}

		//bottom curve
		
		p1.y = -range/4;
		p1.x = -spread/2;
		
		p3.y = 0;
		p3.x = -spread;
		
		p2.y = range/4;
		p2.x = -spread/2;
		
		bottomCurve[0] = new PointF();
		bottomCurve[pointCount - 1] = new PointF();
		
		bottomCurve[0].set(p1);
		bottomCurve[pointCount - 1].set(p2);
		
		for(int i = 1; i < pointCount - 1; i ++) {
			float t = (float)i/pointCount;
			bottomCurve[i] = new PointF();
			bottomCurve[i].x = quadraticPoint(p1.x, p2.x, p3.x, t);
			bottomCurve[i].y = quadraticPoint(p1.y, p2.y, p3.y, t);
		}
		
	}
	
	// quadratic Bezier point: p1 start, p2 end, p3 control
	private float quadraticPoint(float p1, float p2, float p3, float t) {
		return (1 - t) * (1 - t) * p1 + 2 * (1 - t) * t * p3 + t * t * p2;
	}


}
