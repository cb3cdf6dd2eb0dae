/*
 * Lays out one month as a Monday-first grid of seven columns and turns taps into a single-day
 * selection. getHeight builds the cell array from currentYear and currentMonth, padding it with
 * days of the neighbouring months. draw and touch handling both read that array, so getHeight must
 * run before either. Colour and selectability follow the same rules in draw and selectCellAt, with
 * extra limits in modes 2 and 3. Prices are matched by a "yyyy-MM-dd" date string.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.DatePrice;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CalendarCellListener;

/**
 * 主要日历中的网格部分，用来显示日期数字
 *
 */
public class Grid extends CalendarParent {

    /**
     * Set on every draw and reused by selectCellAt to compute the column width.
     */
    float gridTop;
    float gridLeft;

    //日期单元格
    private Cell[] cells;

    /**
     * Receives the cell after every accepted tap, whether it became selected or deselected.
     */
    private CalendarCellListener cellClickListener;

    //设置日历的模式
    private int selectMode = 1;

    //当前显示的日历
    private Calendar displayCalendar = Calendar.getInstance();

    // 当天
    private Calendar today = Calendar.getInstance();

    // 最后可选的日期
    private Calendar lastDay = Calendar.getInstance();
    //本月的价格
    List<DatePrice> prices = null;

    /**颜色**/
    //普通颜色
    private int normalColor;
    //当天
    private int todayColor;
    //不可用
    private int disabledColor;
    //已选中字体颜色
    private int selectedTextColor;
    //正常价格颜色
    private int priceTextColor;
    //选中背景颜色
    private int selectedBackgroundColor;


    /**字体大小**/
     //字体大小
    private float dayTextSize;
    private float smallTextSize;


    //价格字体
    private float priceTextSize;

    private String todayLabel;
    private String reservedLabel;
    private String soldOutLabel;
    private String checkInLabel;

    /**
     * The shown month, with a zero-based month; fillCells and every in-month check read it.
     */
    public int currentYear;
    public int currentMonth;


    public Grid(Context context, View view, Calendar calendar) {
        super(context, view, calendar);

        this.displayCalendar = calendar;
        normalColor = context.getResources().getColor(R.color.calendar_day_color);
        todayColor = context.getResources().getColor(R.color.calendar_today_color);
        disabledColor = context.getResources().getColor(R.color.calendar_disable_olor);
        selectedTextColor = context.getResources().getColor(R.color.calendar_select_color);
        priceTextColor = context.getResources().getColor(R.color.calendar_price_color);
        selectedBackgroundColor = context.getResources().getColor(R.color.calendar_select_background_color);


        dayTextSize = context.getResources().getDimension(R.dimen.calendar_cell_size);
        smallTextSize = context.getResources().getDimension(R.dimen.calendar_cell_title_size);
        priceTextSize = context.getResources().getDimension(R.dimen.calendar_price_size);
        todayLabel = context.getResources().getString(R.string.calendar_today);
        reservedLabel = context.getResources().getString(R.string.calendar_stay_in);
        soldOutLabel = context.getResources().getString(R.string.calendar_leave);
        checkInLabel = context.getResources().getString(R.string.calendar_play);

        this.currentYear = calendar.get(Calendar.YEAR);
        this.currentMonth = calendar.get(Calendar.MONTH);
        Log.d("", "year_month:" + this.currentYear + "-" + this.currentMonth);
    }

    @Override
    public void draw(Canvas canvas) {
        // With a view left offset of 10, gridLeft is -10 and titleWidth becomes (measuredWidth +
        // 20) / 7. Given CalendarView's measured width of the screen width minus 20, that is the
        // screen width / 7.
        gridLeft = 0 - view.getLeft();
        gridTop = titleHeight + headerHeight;

        float titleWidth = (view.getMeasuredWidth() - gridLeft * 2) / 7;
        float x = 0f;


        //5条横线
        int offsetY = (int) (titleHeight + headerHeight);
        // Horizontal dividers sit at the bottom of rows one to five, counted from the grid top;
        // the count is fixed at five whatever the number of rows.
        for (int i = 1; i < 6; i++) {
            common_horizonal.setBounds(0, (int) (cellHeight * i) + offsetY,
                    view.getWidth(), (int) (cellHeight * i) + offsetY + common_horizonal.getIntrinsicHeight());
            common_horizonal.draw(canvas);
        }

        int lineWidth = common_vertical.getIntrinsicWidth();

        int startY = (int) (titleHeight);

        // Six vertical dividers are centred on the column boundaries and run from the title's
        // bottom edge, through the header, to the view bottom.
        for (int i = 1; i < 7; i++) {
            common_vertical.setBounds((int) (gridLeft + i * titleWidth - lineWidth / 2),
                    startY,
                    (int) (gridLeft + i * titleWidth - lineWidth / 2 + lineWidth),
                    view.getMeasuredHeight());
            common_vertical.draw(canvas);
        }

        // 当天和最后可选的日期
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int todayMonth = today.get(Calendar.MONTH);
        int lastDayDay = lastDay.get(Calendar.DAY_OF_MONTH);
        int lastDayMonth = lastDay.get(Calendar.MONTH);
        for (int i = 0; i < cells.length; i++) {
            int row = i / 7;
            int col = i % 7;

            //绘制选中的效果
            if (cells[i].selecetd) {
                Rect rect = new Rect();
                rect.left = (int) (gridLeft + col * titleWidth + 1);

                rect.top = (int) (gridTop + row * cellHeight + 1);

                rect.bottom = (int) (rect.top + cellHeight - 1);

                rect.right = (int) (rect.left + titleWidth - 1);

                paint.setColor(normalColor);
                paint.setTextSize(dayTextSize);
                canvas.drawText("入住", rect.left + (titleWidth - paint.measureText("入住")) / 2, rect.top + 3 * cellHeight / 4, paint);
                paint.setColor(selectedBackgroundColor);
                canvas.drawRect(rect, paint);
            }
            String day = cells[i].day + "";
            float textWidth = 0;

            // Only the first matching branch applies: selected, then other-month days, days after
            // lastDay, days before today, then today; month and day are compared, not year.
            if (cells[i].selecetd) {
                paint.setColor(selectedTextColor);
            } else if (cells[i].month != this.currentMonth) {

                paint.setColor(disabledColor);
            } else if (cells[i].month == lastDayMonth && cells[i].day > lastDayDay) {
                //晚于最后可选日期则不可用
                paint.setColor(disabledColor);
            } else if (cells[i].month == todayMonth && cells[i].day < todayDay) {
                paint.setColor(disabledColor);
            } else if (cells[i].month == todayMonth && cells[i].day == todayDay) {
                paint.setColor(todayColor);
            } else {
                paint.setColor(normalColor);
            }

            // Modes 2 and 3 then override any colour, including for selected cells: mode 2 when
            // the day has no positive sale amount, and mode 3 when it is neither lastDay nor the
            // day before it.
            if (this.selectMode == 2 && !this.hasSalePrice(this.cells[i].year, this.cells[i].month + 1, this.cells[i].day))
                paint.setColor(disabledColor);
            if (this.selectMode == 3 && !this.isTodayOrYesterday(cells[i])) {
                paint.setColor(disabledColor);
            }


            paint.setTextSize(dayTextSize);
            textWidth = paint.measureText(day);
            // The day number is centred horizontally, and its baseline sits two day-text heights
            // below the row top.
            x = gridLeft + col * titleWidth + (titleWidth - textWidth) / 2;
            float y = gridTop + row * cellHeight + paint.getTextSize() * 2;
            paint.setTextSize(smallTextSize);

            if (!cells[i].selecetd && cells[i].month == todayMonth && cells[i].day == todayDay) {
                canvas.drawText(todayLabel, gridLeft + col * titleWidth + 5, gridTop + row * cellHeight + 5 + paint.getTextSize(), paint);
            }

            if (cells[i].selecetd && this.selectMode == 1) {
                canvas.drawText(checkInLabel, gridLeft + col * titleWidth + 5, gridTop + row * cellHeight + 5 + paint.getTextSize(), paint);
            }

            paint.setTextSize(dayTextSize);
            canvas.drawText(day, x, y, paint);

            //绘制价格
            float height = 0f;

            paint.setTextSize(priceTextSize);


            // The price baseline is one price-text height above the row's bottom, with that size
            // truncated to whole pixels.
            height = gridTop + row * cellHeight +
                    cellHeight - (int) paint.getTextSize();
            // Selected cells show the fixed check-in text in place of the price; other cells show
            // getPriceLabel, which is empty when no price matches.
            if (cells[i].selecetd) {
                float marginLeft = (titleWidth - paint.measureText("入住")) / 2;
                canvas.drawText("入住", col * titleWidth + gridLeft + marginLeft, height, paint);
            } else {
                //显示价格
                float marginLeft = (titleWidth - paint.measureText(this.getPriceLabel(cells[i]))) / 2;
                canvas.drawText(this.getPriceLabel(cells[i]), col * titleWidth + gridLeft + marginLeft, height, paint);
            }
        }


        System.out.println(this.currentYear + "-" + this.currentMonth + "!!!!!!!!!!!!!!");
    }

    /**
     * True when the cell's year, month and day equal those of lastDay, or those of the instant
     * exactly 24 hours before lastDay.
     */
    private boolean isTodayOrYesterday(Cell cell) {
        boolean result = false;
        int year = this.lastDay.get(Calendar.YEAR);
        int day = this.lastDay.get(Calendar.DAY_OF_MONTH);
        int month = this.lastDay.get(Calendar.MONTH);
        if (year == cell.year && day == cell.day && month == cell.month) {
            result = true;
        } else {
            Calendar yesterday = Calendar.getInstance();
            // A fresh Calendar is used so lastDay itself is left unchanged.
            yesterday.setTimeInMillis(lastDay.getTimeInMillis() - 24 * 60 * 60 * 1000);
            year = yesterday.get(Calendar.YEAR);
            day = yesterday.get(Calendar.DAY_OF_MONTH);
            month = yesterday.get(Calendar.MONTH);
            if (year == cell.year && day == cell.day && month == cell.month)
                result = true;
        }

        return result;
    }

    /**
     * Builds a zero-padded date from a one-based month (month 3, day 5 give "-03-05"). The first
     * prices entry with that date decides, and the result is true only if its saleamount is
     * positive; null prices give false.
     */
    private boolean hasSalePrice(int year, int month, int day) {
        boolean result = false;
        if (this.prices != null) {
            String CheckDay = year + "-" + (month < 10 ? ("0" + month) : month + "") + "-" + (day < 10 ? ("0" + day) : day + "");
            for (int i = 0; i < this.prices.size(); i++) {
                DatePrice price = this.prices.get(i);
                if (CheckDay.equals(price.date)) {
                    if (price.saleamount > 0)
                        result = true;
                    break;
                }
            }
        }
        return result;

    }

    /**
     * Returns "￥" plus the price of the first entry whose date equals the cell's yyyy-MM-dd
     * string, or "" when prices is null or nothing matches.
     */
    private String getPriceLabel(Cell cell) {
        //获取价格
        SimpleDateFormat sdate = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        // Day 1 first, so that setYear and setMonth cannot roll today's day (e.g. the 31st) into the next month.
        currentDate.setDate(1);
        // Date.setYear takes years since 1900 and setMonth takes a zero-based month, which matches
        // Cell's fields.
        currentDate.setYear(cell.year - 1900);
        currentDate.setMonth(cell.month);
        currentDate.setDate(cell.day);

        String currentStrDate = sdate.format(currentDate);
        String price = "";
        if (prices != null) {
            for (int i = 0; i < prices.size(); i++) {
                if (currentStrDate.equals(prices.get(i).date)) {
                    price = "￥" + prices.get(i).price;
                    break;
                }
            }
        }
        return price;
    }

    private void fillCells() {
        // Under lenient Calendar rules, day 0 is the previous month's last day. Its DAY_OF_WEEK
        // (Sunday 1 to Saturday 7) is one more than the number of leading cells, so a Wednesday
        // gives 4 and three leading cells.
        displayCalendar.set(currentYear, currentMonth, 0);
        int dayOfWeek = displayCalendar.get(Calendar.DAY_OF_WEEK);


        int maxDays = daysInMonth(this.currentYear, this.currentMonth);
        // This is needed / 7 + 1 in integer division: 31 days with dayOfWeek 4 need 34 cells and
        // get 5 rows, while 28 days with dayOfWeek 1 get a whole spare week.
        int rows = (maxDays + dayOfWeek - 1 + 7) / 7;
        cells = new Cell[rows * 7];

        for (int i = 0; i < cells.length; i++) {
            cells[i] = new Cell();
            // Every cell gets currentYear, including the spill-over cells of the adjacent months.
            cells[i].year = this.currentYear;
        }


        int lastMonthDays;
        if (currentMonth == Calendar.JANUARY) {
            lastMonthDays = daysInMonth(currentYear - 1,
                    Calendar.DECEMBER);
        } else {
            lastMonthDays = daysInMonth(this.currentYear, currentMonth - 1);
        }

        // Fills indices dayOfWeek-2 down to 0, so the cell just before day 1 holds the previous
        // month's last day.
        for (int i = dayOfWeek; i > 1; i--) {
            cells[i - 2].day = lastMonthDays;
            cells[i - 2].month = currentMonth == Calendar.JANUARY ? Calendar.DECEMBER : currentMonth - 1;
            lastMonthDays--;
        }
        //本月

        int index = dayOfWeek - 1;
        for (int i = 1; i <= maxDays; i++) {
            cells[index].day = i;
            cells[index].month = currentMonth;
            index++;
        }

        // First index after the month's last day; the rest of the array takes the next month's
        // days counting from 1.
        int currentIndex = dayOfWeek + maxDays - 1;

        int nextMouthDay = 1;

        for (int i = currentIndex; i < cells.length; i++) {
            cells[i].day = nextMouthDay;
            cells[i].month = currentMonth == Calendar.DECEMBER ? Calendar.JANUARY : currentMonth + 1;
            nextMouthDay++;
        }
    }

    /**
     * Takes a zero-based month. February follows the Gregorian leap rule, where a century year is
     * a leap year only if divisible by 400, and any other value gives 0.
     */
    private int daysInMonth(int year, int month) {
        int daysInMonth;
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                daysInMonth = 31;
                break;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                daysInMonth = 30;
                break;
            case Calendar.FEBRUARY:
                daysInMonth = (year % 4 == 0 && year % 100 != 0)
                        || year % 400 == 0 ? 29 : 28;
                break;
            default:
                daysInMonth = 0;
                break;
        }
        return daysInMonth;
    }

    /**
     * 获取单元格子的高度
     */
    public int getHeight() {
        // This is the only place cells is created, and rebuilding it on each call discards any
        // selection.
        this.fillCells();
        return (int) (this.cells.length / 7 * this.cellHeight);
    }


    public boolean onTouchEvent(MotionEvent event) {


        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN must be consumed so that the matching ACTION_UP is delivered.
                return true;
            case MotionEvent.ACTION_UP:
                //找到点击的位置对应的日期
                if (selectCellAt(x, y)) {
                    view.invalidate();
                    return true;
                }

            // An ACTION_UP that selectCellAt rejects falls through to here and returns false.
            default:
                break;
        }
        return false;
    }

    /**
     * 选择或取消选中点击的单元格
     */
    private boolean selectCellAt(float x, float y) {
        // 第一层剔除
        if (y - titleHeight - headerHeight < 0) {
            return false;
        }

        //找到行数和列数
        float titleWidth = (this.view.getMeasuredWidth() - gridLeft * 2) / 7;
        // Both operands are truncated before dividing: with a cellHeight of 60, a tap 130 px below
        // the header lands in row 2.
        int row = (int) (y - titleHeight - headerHeight) / (int) cellHeight;
        int col = (int) x / (int) titleWidth;

        //第二层剔除
        if (cells == null || cells.length <= row * 7 + col) {
            return false;
        }

        // 当天和最后可选的日期
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int todayMonth = today.get(Calendar.MONTH);
        int lastDayDay = lastDay.get(Calendar.DAY_OF_MONTH);
        int lastDayMonth = lastDay.get(Calendar.MONTH);

        int i = row * 7 + col;
        // These are the same rules as draw uses: days outside currentMonth, before today in
        // today's month, or after lastDay in lastDay's month cannot be selected.
        if (cells[i].month != this.currentMonth
                || (cells[i].month == todayMonth && cells[i].day < todayDay)
                || (cells[i].month == lastDayMonth && cells[i].day > lastDayDay)) {


            return false;
        }

        // A day without a sale price (mode 2) or not today or yesterday (mode 3) is not selectable:
        // the false return leaves the selection as it was.
        if (this.selectMode == 2 && !this.hasSalePrice(cells[row * 7 + col].year, cells[row * 7 + col].month + 1, cells[row * 7 + col].day))
            return false;

        if (this.selectMode == 3 && !this.isTodayOrYesterday(cells[row * 7 + col]))
            return false;

        // Clearing every other cell keeps at most one cell selected; toggling the tapped cell
        // means a second tap on it deselects it.
        for (int j = 0; j < cells.length; j++) {
            if (row * 7 + col == j) {
                continue;
            }
            cells[j].selecetd = false;
        }


        cells[row * 7 + col].selecetd = !cells[row * 7 + col].selecetd;

        // The listener fires after the toggle, so it sees the cell's new selecetd value.
        if (this.cellClickListener != null) {
            this.cellClickListener.onClick(cells[row * 7 + col]);
        }


        return true;
    }


    public void setOnCellClickListener(CalendarCellListener listener) {
        this.cellClickListener = listener;
    }

    /**
     * 设置模式
     *
     * @param mode
     */
    public void setType(int mode) {
        // Mode 1 is the default, mode 2 limits choices to days with a positive sale amount, and
        // mode 3 limits them to lastDay and the day before.
        this.selectMode = mode;
    }

    public void clearSelect() {
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i].selecetd = false;
        }
    }

    public void setToday(Calendar today) {
        // Stores the caller's reference, so later changes to that Calendar appear on the next
        // draw.
        this.today = today;
    }

    public void setLastDay(Calendar today) {
        this.lastDay = today;
    }

    public void updatePrice(List<DatePrice> priceArray) {
        this.prices = priceArray;
    }
}
