/*
 * Contract for each calendar piece: draw itself onto the given canvas.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.graphics.Canvas;

/**
 * 管理月历的每一个元素
 */
public interface CalendarElement {


    public void draw(Canvas canvas);


}
