/*
 * Builds the month view from three elements that share one Context, View and Calendar. It draws
 * them in list order (weekday header, year-month title, then the day grid) and reports the total
 * height used when the view is measured.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 月历的主要内容，包含头部，标题和日历网格
 *
 */
public class CalendarContent extends CalendarParent {

    private ArrayList<CalendarElement> elements = new ArrayList<CalendarElement>();

    public Grid grid;


    public CalendarContent(Context context, View view, Calendar calendar) {
        super(context, view, calendar);
        elements.add(new CalendarHeader(context, view, calendar));
        elements.add(new CalendarTitle(context, view, calendar));
        grid = new Grid(context, view, calendar);
        elements.add(grid);
    }

    @Override
    public void draw(Canvas canvas) {
        for (CalendarElement ce : elements) {
            ce.draw(canvas);
        }
    }

    /**
     * Sums the title, header and grid heights; grid.getHeight also rebuilds the grid's cells.
     */
    public int getHeight() {
        return (int) (this.titleHeight + this.headerHeight + this.grid.getHeight());
    }
}
