/*
 * Draws the displayed year and month centred in the title strip, then a divider along the strip's
 * bottom edge.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.zentevio.apps.R;

import java.util.Calendar;

/**
 * 标题，显示年月，如2010-10
 *
 */
public class CalendarTitle extends CalendarParent {
    private int titleColor;
    protected float titleSize;

    public CalendarTitle(Context context, View view, Calendar calendar) {
        super(context, view, calendar);
        titleSize = resource.getDimension(R.dimen.calendar_title_size);

        titleColor = resource.getColor(R.color.calendar_title_color);

        paint.setTextSize(titleSize);
        paint.setColor(titleColor);

    }

    @Override
    public void draw(Canvas canvas) {
        int year = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; the month is not zero-padded, so index 9
        // prints as 10 and index 0 as 1.
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        String title = year + "-" + month;
        float titleWidth = paint.measureText(title);
        float x = (view.getMeasuredWidth() - titleWidth) / 2;
        // The text size equals titleSize, so this puts the baseline at (titleHeight + titleSize) /
        // 2.
        float y = (titleHeight - titleSize) / 2 + paint.getTextSize();
        canvas.drawText(title, x, y, paint);

        int offsetY = (int) titleHeight;
        common_horizonal.setBounds(0, offsetY, view.getWidth(),
                offsetY + common_horizonal.getIntrinsicHeight());
        common_horizonal.draw(canvas);
    }
}
