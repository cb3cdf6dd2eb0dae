/*
 * Draws the weekday names in seven columns below the title strip, then a divider along the bottom
 * of the header band.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zentevio.apps.R;

import java.util.Calendar;

/**
 * 日历的头部，主要显示星期
 *
 */
public class CalendarHeader extends CalendarParent {
    private int weekendColor;
    private int weekdayColor;
    protected float weekSize;

    private String[] weekLabels;


    public CalendarHeader(Context context, View view, Calendar calendar) {
        super(context, view, calendar);
        weekdayColor = resource.getColor(R.color.calendar_weekname_color);
        weekendColor = resource.getColor(R.color.calendar_sunday_saturday_color);
        weekLabels = resource.getStringArray(R.array.week_name);
        weekSize = resource.getDimension(R.dimen.calendar_title_size);
        paint.setTextSize(weekSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;


        // Top of a label box centred in the header band below the title; drawText adds the text
        // size to this to reach the baseline.
        float y = titleHeight + (headerHeight - labelHeight) / 2;

        // Seven columns share the width left over after six vertical dividers.
        float titleWidth = (view.getMeasuredWidth() - 6 * verticalLineWidth) / 7;


        for (int i = 0; i < weekLabels.length; i++) {
            // Indices 5 and 6 take the weekend colour, which matches the grid's Monday-first
            // columns.
            if (i >= 5) {
                paint.setColor(weekendColor);
            } else {
                paint.setColor(weekdayColor);
            }
            // Column i starts after i columns and i dividers, and the label is centred inside that
            // column.
            float x = (titleWidth + verticalLineWidth) * i + (titleWidth - paint.measureText(weekLabels[i])) / 2;
            canvas.drawText(weekLabels[i], x, y + paint.getTextSize(), paint);
        }
        int offsetY=(int) (titleHeight+headerHeight);
        common_horizonal.setBounds(0, offsetY, view.getWidth(),
                offsetY + common_horizonal.getIntrinsicHeight());
        common_horizonal.draw(canvas);
    }

}
