/*
 * Draws a vertical strip of '#' and A to Z and, while it is touched, shows the letter under the
 * finger in a separate TextView and scrolls a ListView to that letter's section through the
 * adapter's SectionIndexer. setListView and setTextView must both be called before the first
 * touch, and the adapter must implement SectionIndexer.
 */
package com.zentevio.apps.yizhouyou.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * 侧边拖动条，控制列表的索引
 */
public class SideBar extends View {
	/**********A~Z以及#字母************************************************** */
	private char[] letters;
	/******列表********************************************************** */
	private ListView listView;
	/******显示当前字母的提示框*********************************************************** */
	private TextView textView;
	/******分区*************************************************************** */
	private SectionIndexer sectionIndexer = null;
	/******当前选择的item******************************************** */
	private int selectedSection = 0;
	/********该Sidebar的高***************** */
	private int height = 0;

	public SideBar(Context context) {
		super(context);
		initLetters();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLetters();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLetters();
	}
	
	private void initLetters(){
		this.letters = new char[] { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
				'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
				'U', 'V', 'W', 'X', 'Y', 'Z' };
	}

	public void setListView(ListView _list) {
		this.listView = _list;
		// The cast throws if the adapter does not implement SectionIndexer; a null adapter leaves
		// the indexer null, and it is fetched again on the next touch.
		sectionIndexer = (SectionIndexer) _list.getAdapter();
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		final int action = event.getAction();
		final int y = (int) event.getY();
		// height is cached from the first draw or touch; onDraw refreshes it.
		if (height <= 0) {
			height = getHeight();
		}
		// y is cut into bands of height/letters.length pixels, matching the drawn slots. Clamping
		// sends touches above or below the bar to '#' or 'Z'.
		int selectedSection = y / (height / letters.length);

		if (selectedSection >= letters.length){
			selectedSection = letters.length-1;
		}else if (selectedSection < 0) {
			selectedSection = 0;
		}

		switch (action) {
		// ACTION_DOWN and ACTION_MOVE do the same thing
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			textView.setVisibility(View.VISIBLE);
			textView.setText("" + this.letters[selectedSection]);
			if (sectionIndexer == null) {
				sectionIndexer = (SectionIndexer) listView.getAdapter();
			}
			if (sectionIndexer==null) return false;
			// The char is widened to its code, so 'A' is passed as 65 and the adapter must use
			// character codes as section numbers; -1 means no such section and the list is left
			// where it is.
			int position = sectionIndexer.getPositionForSection(this.letters[selectedSection]);
			if (position == -1) {
				return true;
			}
			listView.setSelection(position);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		default:
			// Lifting the finger, or any other action, hides the letter preview.
			textView.setVisibility(View.INVISIBLE);
			break;
		}

		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.parseColor("#0C3402"));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setAntiAlias(true);
		// 获取该View总高度
		height = getHeight();
		float widthCenter = getWidth() / 2;
		for (int i = 0; i < letters.length; i++) {
			// Integer slot height; with a 540-pixel view and 27 letters each slot is 20 pixels and
			// letter i's baseline sits at 20*(i+1), so 'Z' lands on the bottom edge.
			float pointY = (getHeight() / letters.length) * i
					+ (getHeight() / letters.length);
			canvas.drawText(String.valueOf(letters[i]), widthCenter, pointY, paint);
		}
		super.onDraw(canvas);
	}

}
