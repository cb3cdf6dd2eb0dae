/*
 * Draws a centred row of page dots, one per page, with the dot at the current page shown in the
 * selected image. setTotalPage and setCurrentPage share the currentPage and totalPage state, and
 * only setCurrentPage requests a redraw, so callers set the total before choosing a page.
 */
package com.zentevio.apps.yizhouyou.scenic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zentevio.apps.R;

/**
 * 描述：页面指示器
 * 
 */
public class PageIndicatorView extends View {

	@SuppressWarnings("unused")
	private String logTag = PageIndicatorView.class.getSimpleName();

	/**
	 * -1 means no dot is selected until setCurrentPage is called with an index in range.
	 */
	private int currentPage = -1;
	private int totalPage = 0;

	public PageIndicatorView(Context context) {
		super(context);
	}

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置总的页数
	 * 
	 * @param totalPage
	 */
	public void setTotalPage(int totalPage) {
		// 确定总的页面，不能小于当前页面
		this.totalPage = totalPage;
		// Keeps the current page in range. With a total of 0 it becomes -1, so nothing is
		// selected, and no redraw is requested here.
		if (currentPage >= this.totalPage) {
			currentPage = this.totalPage - 1;
		}
	}

	/**
	 * 返回当前页
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * 设置当前页
	 * 
	 * @param currentPage
	 */
	public void setCurrentPage(int currentPage) {
		// Out-of-range and unchanged indexes return without redrawing.
		if (currentPage < 0 || currentPage >= totalPage
				|| this.currentPage == currentPage) {
			// 不是合适的页面不进行绘制
			return;
		}
		this.currentPage = currentPage;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 实例化画笔
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);

		// 图片间距
		int spacing = 19;
		// 保存图片大小(正方形)
		int imgWidth = 10;
		// 确定自己的绘制区域
		Rect myRect = new Rect();
		this.getDrawingRect(myRect);

		// 第一个绘制点的位置
		int firstDotX = (myRect.width() - spacing * (totalPage - 1) - imgWidth * totalPage) / 2;
		int dotY = (myRect.height() - imgWidth) / 2;

		for (int i = 0; i < totalPage; i++) {
			int resId;
			if (i == currentPage) {
				// 选中颜色
				resId = R.drawable.scenicdetailsview_page_selected;
			} else {
				// 未选中
				resId = R.drawable.scenicdetailsview_page_nonselected;
			}

			Rect rect = new Rect();
			rect.left = firstDotX;
			rect.top = dotY;
			rect.right = rect.left + imgWidth;
			rect.bottom = rect.top + imgWidth;

			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
			canvas.drawBitmap(bitmap, null, rect, paint);
			firstDotX += imgWidth + spacing;
		}
	}
}
