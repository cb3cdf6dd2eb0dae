/*
 * Shows a run of month calendars starting at a server-supplied date, lets the user pick one day,
 * and returns that day to the caller. onCreate reads the date type, ids and an optional hotel-day
 * cell from the launching intent and sets up the title bar. It then requests the current date
 * through RequestManager, using a SelectDateResponse bound to this activity. The month views are
 * built and priced only through the static bridges buildCalendars and applyDatePrices, which run
 * the private addCalendarViews and updateCalendarPrices. Taps come back through onClick(Cell), and
 * the action button returns the chosen cell with RESULT_OK.
 */
package com.zentevio.apps.yizhouyou.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.yizhouyou.entity.DatePrice;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CalendarCellListener;
import unnamed.SelectDateResponse;

public class SelectDateActivity extends Activity implements View.OnClickListener, CalendarCellListener {

    /**
     * One view per displayed month, in order; views past the end of the selectable range stay
     * null, so every use checks for null.
     */
    CalendarView firstCalendar;
    CalendarView secondCalendar;
    CalendarView thirdCalendar;
    CalendarView fourthCalendar;
    CalendarView fifthCalendar;

    /**
     * Intent extra keys read in onCreate; they are public static but not final.
     */
    public static String POLICYID = "policyid";
    public static String PACKAGESUBID = "packageSubId";
    public static String PACKAGEID = "packageId";
    String packageSubId,packageId;

    /**
     * Values of the DATE_TYPE extra; they choose the title text and how far ahead a day can be
     * picked.
     */
    public static final int DATE_TYPE_TICKETS = 1;
    public static final int DATE_TYPE_PACKAGETICKETS_HOTEL = 2;
    public static final int DATE_TYPE_PACKAGETICKETS_SCENIC = 3;
    public static final int DATE_TYPE_HOTELS = 4;

    /**
     * Last cell any month view reported as selected; null until the first such tap.
     */
    private Cell selectedCell = null;

    public static String DATE_TYPE = "date_type";
    private int dateType = DATE_TYPE_TICKETS;

    private String policyId = "";

    /**
     * Base date for the calendars; addCalendarViews builds nothing while it is null.
     */
    private Date startDate;
    private List<DatePrice> datePrices;
    /**
     * Day read from the "cellHotel" extra; for the scenic package type it sets the last selectable
     * day.
     */
    private Cell hotelCell;

    /**
     * Static accessors that take the activity as an argument and give code outside the class read
     * and write access to the start date and price list, and a way to run the private build and
     * price methods.
     */
    public static Date getStartDate(SelectDateActivity activity) {
        return activity.startDate;
    }

    public static void setStartDate(SelectDateActivity activity, Date date) {
        activity.startDate = date;
    }

    public static void setDatePrices(SelectDateActivity activity, List prices) {
        activity.datePrices = prices;
    }

    public static List getDatePrices(SelectDateActivity activity) {
        return activity.datePrices;
    }

    public static void applyDatePrices(SelectDateActivity activity, List prices) {
        activity.updateCalendarPrices(prices);
    }

    public static void buildCalendars(SelectDateActivity activity) {
        activity.addCalendarViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing date type falls back to tickets; the string and serializable extras stay null
        // when absent.
        dateType = getIntent().getIntExtra(DATE_TYPE, DATE_TYPE_TICKETS);
        policyId = getIntent().getStringExtra(POLICYID);
        hotelCell = (Cell) getIntent().getSerializableExtra("cellHotel");
        packageSubId = getIntent().getStringExtra(PACKAGESUBID);
        packageId = getIntent().getStringExtra(PACKAGEID);
        LinearLayout calendarLayout = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.selectdate_activity, null);
        setContentView(calendarLayout);
        // The title depends on dateType, so dateType must be read before initViews runs.
        initViews();
        // This request shows a progress dialog; no month view exists until buildCalendars runs.
        RequestInfo request = new RequestInfo();
        request.url = "http://trips.example/api/common/currentdate.json";
        request.showDialog = true;

        RequestManager.newInstance().requestData(this, request,
                responseHandler);
    }

    /**
     * Field initializers run when the activity is constructed, so this handler already exists when
     * onCreate passes it to the request, even though it is declared below.
     */
    IResponse responseHandler = new SelectDateResponse(
            this);

    /**
     * Sends the same price list to every month view that was built; views left null because the
     * range ended sooner are skipped.
     */
    private void updateCalendarPrices(List<DatePrice> prices) {
        if (firstCalendar != null) {
            firstCalendar.updatePrice(prices);
        }
        if (secondCalendar != null) {
            secondCalendar.updatePrice(prices);
        }
        if (thirdCalendar != null) {
            thirdCalendar.updatePrice(prices);
        }
        if (fourthCalendar != null) {
            fourthCalendar.updatePrice(prices);
        }
        if (fifthCalendar != null) {
            fifthCalendar.updatePrice(prices);
        }
    }

    /**
     * Builds month views from startDate forward until the month that holds the last selectable
     * day. The whole body sits inside the startDate null check, so no views are added while there
     * is no start date.
     */
    private void addCalendarViews() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.calendar_layout);
        Calendar today = Calendar.getInstance();// 系统当前时间
        if (startDate != null){
            today.setTime(startDate);
        // 今天日期的timestamp
        long todayTS = today.getTimeInMillis();
        // Selectable span in days: 90 by default (tickets and hotels), 60 for the package hotel
        // type, 1 for the package scenic type. For example, 60 days adds 60 × 86,400,000 =
        // 5,184,000,000 ms to the start time. The int part of that product stays small (90 days
        // gives 7,776,000), and the trailing 1000L makes the sum a long.
        int offsetDay = 90;
        switch (dateType) {
            case DATE_TYPE_PACKAGETICKETS_HOTEL:
                offsetDay = 60;
                break;
            case DATE_TYPE_PACKAGETICKETS_SCENIC:
                offsetDay = 1;
                break;
            default:
                break;
        }
        // 可点击的最后一天的timestamp
        long lastDayTS = todayTS + offsetDay * 24 * 60 * 60 * 1000L;
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastDayTS);
        // The month being drawn starts at startDate and nextMonth advances it in place, so this
        // one Calendar instance is passed to each CalendarView constructor.
        Calendar showCal = Calendar.getInstance();
        showCal.setTime(startDate);
        // For the scenic package type the end comes from hotelCell instead: its year, month and
        // day plus one day, keeping lastCal's time of day. hotelCell must therefore be non-null
        // for this type. For example, a hotel cell for 10 May makes 11 May the last selectable
        // day.
        if (dateType == DATE_TYPE_PACKAGETICKETS_SCENIC) {
            lastCal.set(hotelCell.year, hotelCell.month, hotelCell.day);
            lastDayTS = lastCal.getTimeInMillis() + (24 * 60 * 60 * 1000L);
            lastCal.setTimeInMillis(lastDayTS);
        }
        // One LayoutParams object is shared by all the views, so the 20-pixel top and bottom
        // margins set for the first month apply to every month.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only indices 0 to 4 create a view. The loop normally ends through the break below once
        // the last month is drawn; any later index adds nothing.
        int minPositon = 90;
        for (int i = 0; i < minPositon; i++) {
            switch (i) {
                case 0:
                    firstCalendar = new CalendarView(this, showCal);
                    firstCalendar.setOnCellClickListener(this);
                    lp.setMargins(0, 20, 0, 20);
                    firstCalendar.setLayoutParams(lp);
                    firstCalendar.setType(dateType);
                    firstCalendar.setToday(today);
                    firstCalendar.setLastDay(lastCal);
                    linearLayout.addView(firstCalendar);
                    break;
                case 1:
                    // Moves to the first day of the next month before that month's view is built.
                    showCal = nextMonth(showCal);
                    secondCalendar = new CalendarView(this, showCal);
                    secondCalendar.setOnCellClickListener(this);
                    secondCalendar.setLayoutParams(lp);
                    secondCalendar.setType(dateType);
                    secondCalendar.setToday(today);
                    secondCalendar.setLastDay(lastCal);
                    linearLayout.addView(secondCalendar);
                    break;
                case 2:
                    showCal = nextMonth(showCal);
                    thirdCalendar = new CalendarView(this, showCal);
                    thirdCalendar.setOnCellClickListener(this);
                    thirdCalendar.setLayoutParams(lp);
                    thirdCalendar.setType(dateType);
                    thirdCalendar.setToday(today);
                    thirdCalendar.setLastDay(lastCal);
                    linearLayout.addView(thirdCalendar);
                    break;
                case 3:
                    showCal = nextMonth(showCal);
                    fourthCalendar = new CalendarView(this, showCal);
                    fourthCalendar.setOnCellClickListener(this);
                    fourthCalendar.setLayoutParams(lp);
                    fourthCalendar.setType(dateType);
                    fourthCalendar.setToday(today);
                    fourthCalendar.setLastDay(lastCal);
                    linearLayout.addView(fourthCalendar);
                    break;
                case 4:
                    showCal = nextMonth(showCal);
                    fifthCalendar = new CalendarView(this, showCal);
                    fifthCalendar.setOnCellClickListener(this);
                    fifthCalendar.setLayoutParams(lp);
                    fifthCalendar.setType(dateType);
                    fifthCalendar.setToday(today);
                    fifthCalendar.setLastDay(lastCal);
                    linearLayout.addView(fifthCalendar);
                    break;
                default:
                    break;
            }
            // Stops after the month that holds the last selectable day and adds an invisible
            // 10-pixel spacer at the bottom. For example, a 15 March start with the 60-day hotel
            // span ends on 14 May, so views for March, April and May are added and the loop breaks
            // at i = 2.
            if (showCal.get(java.util.Calendar.YEAR) == lastCal
                    .get(java.util.Calendar.YEAR)
                    && showCal.get(java.util.Calendar.MONTH) == lastCal
                    .get(java.util.Calendar.MONTH)) {
                TextView line = new TextView(this);
                line.setHeight(10);
                line.setVisibility(android.view.View.INVISIBLE);
                linearLayout.addView(line);
                break;
            }
        }
        }
    }

    /**
     * Moves the given calendar in place to day 1 of the following month and returns the same
     * object. Setting the day to 1 first stops a late day from spilling over, so 31 January
     * becomes 1 February rather than a March date. December (month 11) wraps to January of the
     * next year.
     */
    private Calendar nextMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int month = calendar.get(Calendar.MONTH);
        if (month < 11) {
            month += 1;
            calendar.set(Calendar.MONTH, month);
        } else {
            int year = calendar.get(Calendar.YEAR);
            calendar.set(Calendar.YEAR, year + 1);
            calendar.set(Calendar.MONTH, 0);
        }
        return calendar;
    }

    private void initViews() {
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.top_home).setVisibility(View.GONE);
        TextView titleTV = (TextView) findViewById(R.id.top_title);
        // The two ticket types share one title and the two hotel types share the other; an unknown
        // type keeps the layout's title.
        switch (dateType) {
            case DATE_TYPE_TICKETS:
                titleTV.setText(R.string.select_date_type_ticket);
                break;
            case DATE_TYPE_PACKAGETICKETS_HOTEL:
                titleTV.setText(R.string.select_date_type_hotel);
                break;
            case DATE_TYPE_PACKAGETICKETS_SCENIC:
                titleTV.setText(R.string.select_date_type_ticket);
                break;
            case DATE_TYPE_HOTELS:
                titleTV.setText(R.string.select_date_type_hotel);
                break;
            default:
                break;
        }

        // The action button is the confirm control handled in onClick; its text label is hidden.
        findViewById(R.id.top_action_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.top_action_btn).setOnClickListener(this);
        findViewById(R.id.top_action_text).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // With no cell, this shows a toast; a cell whose selected flag is now false does
            // nothing. Only a cell whose flag is still set is returned, put on the launching
            // intent under "selectCell".
            case R.id.top_action_btn:
                if (selectedCell == null) {
                    Toast.makeText(this, "您还没有选择日期", Toast.LENGTH_SHORT).show();
                } else if (selectedCell.selecetd) {
                    intent = getIntent();
                    intent.putExtra("selectCell", selectedCell);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.top_home:
                intent = new Intent(this, TabMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * When a cell reports itself selected, it becomes selectedCell. The views are then checked in
     * order for the one whose year and month match, and the other four are cleared so only one day
     * stays marked. A tap on a cell reporting unselected leaves selectedCell unchanged, which is
     * why the action button checks the flag again.
     */
    @Override
    public void onClick(Cell cell) {
        if (cell.selecetd) {
            selectedCell = cell;
            if (isSameMonth(cell, firstCalendar)) {
                if (secondCalendar != null) {
                    secondCalendar.clearSelect();
                }
                if (thirdCalendar != null) {
                    thirdCalendar.clearSelect();
                }
                if (fourthCalendar != null) {
                    fourthCalendar.clearSelect();
                }
                if (fifthCalendar != null) {
                    fifthCalendar.clearSelect();
                }
                return;
            }
            if (isSameMonth(cell, secondCalendar)) {
                if (firstCalendar != null) {
                    firstCalendar.clearSelect();
                }
                if (thirdCalendar != null) {
                    thirdCalendar.clearSelect();
                }
                if (fourthCalendar != null) {
                    fourthCalendar.clearSelect();
                }
                if (fifthCalendar != null) {
                    fifthCalendar.clearSelect();
                }
                return;
            }
            if (isSameMonth(cell, thirdCalendar)) {
                if (firstCalendar != null) {
                    firstCalendar.clearSelect();
                }
                if (secondCalendar != null) {
                    secondCalendar.clearSelect();
                }
                if (fourthCalendar != null) {
                    fourthCalendar.clearSelect();
                }
                if (fifthCalendar != null) {
                    fifthCalendar.clearSelect();
                }
                return;
            }
            if (isSameMonth(cell, fourthCalendar)) {
                if (firstCalendar != null) {
                    firstCalendar.clearSelect();
                }
                if (secondCalendar != null) {
                    secondCalendar.clearSelect();
                }
                if (thirdCalendar != null) {
                    thirdCalendar.clearSelect();
                }
                if (fifthCalendar != null) {
                    fifthCalendar.clearSelect();
                }
                return;
            }
            if (isSameMonth(cell, fifthCalendar)) {
                if (firstCalendar != null) {
                    firstCalendar.clearSelect();
                }
                if (secondCalendar != null) {
                    secondCalendar.clearSelect();
                }
                if (thirdCalendar != null) {
                    thirdCalendar.clearSelect();
                }
                if (fourthCalendar != null) {
                    fourthCalendar.clearSelect();
                }
                return;
            }
        }
    }

    /**
     * Compares the cell with the view's calendar by year and zero-based Calendar month, the same
     * numbering used when hotelCell is passed to Calendar.set; a null view never matches.
     */
    private boolean isSameMonth(Cell cell,CalendarView cal){
        if(cal != null){
            Calendar calCal = cal.getCalendar();
            int year = calCal.get(Calendar.YEAR);
            int month = calCal.get(Calendar.MONTH);
            return (cell.year == year) && (cell.month==month);
        }else {
            return false;
        }
    }
}
