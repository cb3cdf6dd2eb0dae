/*
 * Base for every calendar element. Each instance gets its own Paint and its own Calendar holding
 * the passed calendar's time. It loads the title, header and cell heights from dimension
 * resources, and loads the two divider drawables, taking line thickness from their intrinsic
 * sizes. draw does nothing here, and subclasses override it.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zentevio.apps.R;

import java.util.Calendar;

/**
 * 月历组件的父类，包含常用的属性和方法
 *
 */
public class CalendarParent implements CalendarElement {


    protected Paint paint = new Paint();
    protected Calendar currentCalendar = Calendar.getInstance();

    protected Context context;
    protected Resources resource;
    protected View view;

    // 日历的头部高度
    protected float headerHeight;
    // 标题的高度
    protected float titleHeight;

    /**
     * Height of one grid row in pixels, used both for drawing the grid and for hit-testing taps.
     */
    protected float cellHeight;

    protected Drawable common_horizonal = null;

    protected Drawable common_vertical = null;

    // 横线的高度
    protected float horizonalLineHeight;

    protected float verticalLineWidth;

    public CalendarParent(Context context, View view, Calendar calendar) {
        this.context = context;
        this.view = view;
        // Only the time is copied into a separate instance, so later changes to the caller's
        // Calendar do not reach currentCalendar.
        currentCalendar.setTimeInMillis(calendar.getTimeInMillis());
        this.resource = context.getResources();
        this.titleHeight = resource.getDimension(R.dimen.calendar_title_height);
        this.headerHeight = resource.getDimension(R.dimen.calendar_header_height);
        this.cellHeight = resource.getDimension(R.dimen.calendar_cell_height);

        this.common_vertical = context.getResources().getDrawable(R.drawable.common_vertical);
        this.common_horizonal = context.getResources().getDrawable(R.drawable.common_horizonal);

        this.horizonalLineHeight = common_horizonal.getIntrinsicHeight();
        this.verticalLineWidth = common_vertical.getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas) {

    }


}
