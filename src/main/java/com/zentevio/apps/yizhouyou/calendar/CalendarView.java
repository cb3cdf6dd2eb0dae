/*
 * Custom view hosting a CalendarContent. It measures itself as the screen width minus 20 by the
 * content height, and paints a white box background and then the content. Touches are forwarded to
 * the grid, and mode, date bounds, prices and the click listener are passed on to it.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.DatePrice;

import java.util.Calendar;
import java.util.List;

import unnamed.CalendarCellListener;

/**
 * 自定义日历控件
 *
 */
public class CalendarView extends View {
    public static String Tag = "CalendarView";

    public CalendarContent ce;

    Paint paint = new Paint();
    Calendar calendar = Calendar.getInstance();

    Context context;

    CalendarCellListener clickListener;

    public CalendarView(Context context, Calendar calendar) {
        super(context);
        // Keeps its own Calendar with the same time, while the content is given the caller's
        // object instead.
        this.calendar.setTimeInMillis(calendar.getTimeInMillis());
        this.context = context;
        ce = new CalendarContent(context, this, calendar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制背景和内容
        Drawable background = context.getResources().getDrawable(
                R.drawable.common_white_box);
        // The box starts at the parent's left edge, which is -getLeft() in this view's
        // coordinates.
        background.setBounds(0 - this.getLeft(), 0, this.getRight(),
                this.getHeight());
        background.draw(canvas);

        ce.draw(canvas);
    }

    /**
     * 设置模式选择方式
     */
    public void setType(int type) {
        // setType, setToday and setLastDay only store values and, unlike updatePrice, do not
        // invalidate, so a redraw is needed before they show.
        if (ce != null && ce.grid != null)
            this.ce.grid.setType(type);
    }


    public void setToday(Calendar today) {
        if (ce != null && ce.grid != null)
            this.ce.grid.setToday(today);
    }

    public void setLastDay(Calendar today) {
        if (ce != null && ce.grid != null)
            this.ce.grid.setLastDay(today);
    }

    /**
     * 更新价格
     */
    public void updatePrice(List<DatePrice> priceArray) {
        if (ce != null && ce.grid != null)
            this.ce.grid.updatePrice(priceArray);
        invalidate();
    }

    /**
     * 日历点击监听
     */
    public void setOnCellClickListener(CalendarCellListener clickListener) {


        this.ce.grid.setOnCellClickListener(clickListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**获得设备的宽（单位是像素）**/
        WindowManager manager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = manager.getDefaultDisplay().getWidth();
        // ce.getHeight also rebuilds the grid's cells, so drawing and taps rely on a measure pass
        // having run first, and each remeasure drops the selection.
        setMeasuredDimension(screenWidth - 20, ce.getHeight());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go wholly to the grid, which consumes ACTION_DOWN so that the ACTION_UP that
        // selects a cell still arrives.
        return ce.grid.onTouchEvent(event);
    }


    public Calendar getCalendar() {
        return calendar;
    }

    public void clearSelect() {
        if (ce != null)
            this.ce.grid.clearSelect();
        invalidate();
    }


}
