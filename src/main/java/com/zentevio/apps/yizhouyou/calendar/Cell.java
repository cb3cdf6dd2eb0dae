/*
 * Holds one grid day: the year, the zero-based Calendar month and the day, all -1 until filled,
 * plus a price string and a selection flag.
 */
package com.zentevio.apps.yizhouyou.calendar;

import java.io.Serializable;

/**
 *
 * 日历单元格对象
 *
 */
public class Cell implements Serializable {
    private static final long serialVersionUID = 4706631414458029163L;
    //公历日期，包含年月日
    public int year = -1;
    public int day = -1;
    public int month = -1;

    //价格
    public String price = "";

    public boolean selecetd = false;

    @Override
    public String toString() {
        return super.toString();
    }

}
