/*
 * Runs a screen where the user picks a departure date on a calendar widget and, for any trip type
 * other than one-way, a return date as well. onCreate sets the layout, then initTvRightWord reads
 * the dates, trip and date type, stay limits and price data from the launching intent.
 * initBtnRightWord turns the two calendars into tab labels, fixes the selectable range and
 * attaches listener and filter objects to the picker. initImageRight then loads the picker in
 * single-selection mode around whichever leg is active, and tapping a tab flips departSelected and
 * reloads it. The public static accessors expose the private state to outside classes that are
 * handed this activity, as the picker helpers are.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.NaResponse;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.LowerPriceCalendarResponse;
import com.zentevio.apps.timessquare.CalendarPickerView;
import com.zentevio.apps.utils.DateUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.Calendar;
import java.util.Date;

import unnamed.DatePickerDateListener;
import unnamed.DatePickerSelectableFilter;
import unnamed.InvalidDateListener;
import unnamed.DatePickerBetweenFilter;
import unnamed.DatePickerMarkConfigurator;

/**
 * 日期选择页面
 */
public class DatePickerActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout dateTabsLayout;//往返日期切换标签

    private LinearLayout departTab;//去程的日期tab布局
    private LinearLayout returnTab;//返程的日期tab布局
    private TextView departMonthDayView;//去程的月日
    private TextView departYearView;//去程的年
    private TextView departWeekView;//去程的星期
    private TextView returnMonthDayView;//返程的月日
    private TextView returnYearView;//返程的年
    private TextView returnWeekView;//返程的星期

    private CalendarPickerView calendarPicker;//日期选择控件

    //去程和返程的日历
    private Calendar departCalendar;
    /**
     * Stays null when the intent carries no "returnCalendar" extra, and that null then decides
     * whether the return labels are filled and whether a return date is preselected.
     */
    private Calendar returnCalendar;
    //去程和返程的年月日、星期
    private String departDate="";
    private String returnDate="";
    /**
     * These label strings start empty and are filled by initBtnRightWord only for a non-null
     * calendar, so a missing leg leaves its tab text blank.
     */
    private String departMonthDay="";
    private String departYear="";
    private String departWeek="";
    private String returnMonthDay="";
    private String returnYear="";
    private String returnWeek="";
    /**
     * Starts true and becomes false only through a dateType of "return" or a tap on the return
     * tab; initImageRight reads it to choose which calendar to preselect.
     */
    private boolean departSelected = true;//当前选择的是否是去程的日期
    /**
     * Read from the "calendarResponse" extra and passed unchanged into every init call of the
     * picker; it is null when that extra is absent.
     */
    private LowerPriceCalendarResponse lowerPriceResponse = null;
    /**
     * 整个页面选择的旅行类型，往返或单程
     */
    private String tripType;
    /**
     * 日期类型：depart、return或dynamic
     */
    private String dateType;
    //返程停留天数的最短值和最长值
    private String shortStay;
    /**
     * Both stay lengths arrive as strings of days and are parsed with Integer.parseInt only when
     * both are non-null and non-empty.
     */
    private String longStay;
    //返程可选开始日期
    private String beginDate;
    //返程可选结束日期
    private String endDate;
    //返程可选结束日期的上限
    private String maxEndDate2;
    //最短停留天数对应的返程日期
    private Calendar shortStayCalendar;
    //最长停留天数对应的返程日期
    private Calendar longStayCalendar;
    //是否是特价票
    private boolean specialTicket = false;
    //是否是年票
    private boolean annual;
    //年票信息
  	private NaResponse naResponse;

    /**
     * The static getters and setters below read or write the matching private field of the given
     * activity and do nothing else.
     */
    public static LinearLayout getDepartTab(DatePickerActivity activity) {
        return activity.departTab;
    }

    public static LinearLayout getReturnTab(DatePickerActivity activity) {
        return activity.returnTab;
    }

    public static TextView getDepartMonthDayView(DatePickerActivity activity) {
        return activity.departMonthDayView;
    }

    public static TextView getDepartYearView(DatePickerActivity activity) {
        return activity.departYearView;
    }

    public static TextView getDepartWeekView(DatePickerActivity activity) {
        return activity.departWeekView;
    }

    public static TextView getReturnMonthDayView(DatePickerActivity activity) {
        return activity.returnMonthDayView;
    }

    public static TextView getReturnYearView(DatePickerActivity activity) {
        return activity.returnYearView;
    }

    public static TextView getReturnWeekView(DatePickerActivity activity) {
        return activity.returnWeekView;
    }

    /**
     * Replacing a calendar here does not touch the labels or the picker; refreshCalendarPicker
     * reloads the picker from the current fields.
     */
    public static Calendar getDepartCalendar(DatePickerActivity activity) {
        return activity.departCalendar;
    }

    public static void setDepartCalendar(DatePickerActivity activity,
                                         Calendar departCalendar) {
        activity.departCalendar = departCalendar;
    }

    public static Calendar getReturnCalendar(DatePickerActivity activity) {
        return activity.returnCalendar;
    }

    public static void setReturnCalendar(DatePickerActivity activity,
                                         Calendar returnCalendar) {
        activity.returnCalendar = returnCalendar;
    }

    /**
     * The string setters only store values; the tab TextViews are written once during setup, and
     * onClick changes only their colours.
     */
    public static void setDepartDate(DatePickerActivity activity, String departDate) {
        activity.departDate = departDate;
    }

    public static String getDepartDate(DatePickerActivity activity) {
        return activity.departDate;
    }

    public static void setReturnDate(DatePickerActivity activity, String returnDate) {
        activity.returnDate = returnDate;
    }

    public static String getReturnDate(DatePickerActivity activity) {
        return activity.returnDate;
    }

    public static void setDepartMonthDay(DatePickerActivity activity,
                                         String departMonthDay) {
        activity.departMonthDay = departMonthDay;
    }

    public static String getDepartMonthDay(DatePickerActivity activity) {
        return activity.departMonthDay;
    }

    public static void setDepartYear(DatePickerActivity activity, String departYear) {
        activity.departYear = departYear;
    }

    public static String getDepartYear(DatePickerActivity activity) {
        return activity.departYear;
    }

    public static void setDepartWeek(DatePickerActivity activity, String departWeek) {
        activity.departWeek = departWeek;
    }

    public static String getDepartWeek(DatePickerActivity activity) {
        return activity.departWeek;
    }

    public static void setReturnMonthDay(DatePickerActivity activity,
                                         String returnMonthDay) {
        activity.returnMonthDay = returnMonthDay;
    }

    public static String getReturnMonthDay(DatePickerActivity activity) {
        return activity.returnMonthDay;
    }

    public static void setReturnYear(DatePickerActivity activity, String returnYear) {
        activity.returnYear = returnYear;
    }

    public static String getReturnYear(DatePickerActivity activity) {
        return activity.returnYear;
    }

    public static void setReturnWeek(DatePickerActivity activity, String returnWeek) {
        activity.returnWeek = returnWeek;
    }

    public static String getReturnWeek(DatePickerActivity activity) {
        return activity.returnWeek;
    }

    public static void setDepartSelected(DatePickerActivity activity,
                                         boolean departSelected) {
        activity.departSelected = departSelected;
    }

    public static boolean isDepartSelected(DatePickerActivity activity) {
        return activity.departSelected;
    }

    public static String getTripType(DatePickerActivity activity) {
        return activity.tripType;
    }

    public static String getShortStay(DatePickerActivity activity) {
        return activity.shortStay;
    }

    public static String getLongStay(DatePickerActivity activity) {
        return activity.longStay;
    }

    /**
     * These overwrite the return window that setup may have derived from the stay lengths.
     */
    public static void setBeginDate(DatePickerActivity activity, String beginDate) {
        activity.beginDate = beginDate;
    }

    public static void setEndDate(DatePickerActivity activity, String endDate) {
        activity.endDate = endDate;
    }

    public static String getEndDate(DatePickerActivity activity) {
        return activity.endDate;
    }

    /**
     * Returns the "endDate" extra as it was received; no setter exists for it and only the setup
     * step assigns it.
     */
    public static String getMaxEndDate(DatePickerActivity activity) {
        return activity.maxEndDate2;
    }

    public static void setShortStayCalendar(DatePickerActivity activity,
                                            Calendar shortStayCalendar) {
        activity.shortStayCalendar = shortStayCalendar;
    }

    public static Calendar getShortStayCalendar(DatePickerActivity activity) {
        return activity.shortStayCalendar;
    }

    public static void setLongStayCalendar(DatePickerActivity activity,
                                           Calendar longStayCalendar) {
        activity.longStayCalendar = longStayCalendar;
    }

    public static Calendar getLongStayCalendar(DatePickerActivity activity) {
        return activity.longStayCalendar;
    }

    public static boolean isAnnual(DatePickerActivity activity){
		return activity.annual;
	}
	/**
	 * Null unless the intent set "isAnnual" to true, because the extra is read only in that case.
	 */
	public static NaResponse getNaResponse(DatePickerActivity activity){
		return activity.naResponse;
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs from here once per onCreate.
        initImageRightSecond();
    }

    /**
     * 初始化页面元素
     */
    private void initTvRightWord() {
        // Extras are read before initBtnRightWord runs, because that method uses the calendars and
        // dateType.
        Intent intent = getIntent();
        //出发日期
        departCalendar = (Calendar) intent
                .getSerializableExtra("departCalendar");
        //返程日期
        returnCalendar = (Calendar) intent
                .getSerializableExtra("returnCalendar");
        lowerPriceResponse = (LowerPriceCalendarResponse)intent.getSerializableExtra("calendarResponse");
        tripType = getIntent().getStringExtra("tripType");
        dateType = getIntent().getStringExtra("dateType");
        shortStay = intent.getStringExtra("shortStay");
        longStay = intent.getStringExtra("longStay");
        beginDate = intent.getStringExtra("beginDate");
        endDate = intent.getStringExtra("endDate");
        // Copies the same "endDate" extra as endDate, so the caller's limit is still available
        // after endDate is recomputed from longStay below.
        maxEndDate2 = intent.getStringExtra("endDate");
        specialTicket=intent.getBooleanExtra("isSpecialTicket", false);
        annual=intent.getBooleanExtra("isAnnual", false);
        if(annual){
        	naResponse = (NaResponse)intent.getSerializableExtra("naResponse");
        }
        String title = intent.getStringExtra("flightdynamictitle");

        // When the "flightdynamictitle" extra fails StringUtil.valid, the title falls back to the
        // string resource.
        if (StringUtil.valid(title)) {
            setTitle(title);
        } else {
            setTitle(R.string.date_list);
        }
        // Must run before the tab texts are set below, since it fills the label strings, and
        // before initImageRight, since it looks up calendarPicker.
        initBtnRightWord();
        dateTabsLayout = (LinearLayout) findViewById(R.id.date_tabs);
        departTab = (LinearLayout) findViewById(R.id.depart_tab);
        returnTab = (LinearLayout) findViewById(R.id.return_tab);

        departMonthDayView = (TextView) findViewById(R.id.depart_monthday);
        departYearView = (TextView) findViewById(R.id.depart_year);
        departWeekView = (TextView) findViewById(R.id.depart_week);

        returnMonthDayView = (TextView) findViewById(R.id.return_monthday);
        returnYearView = (TextView) findViewById(R.id.return_year);
        returnWeekView = (TextView) findViewById(R.id.return_week);

        //设置返程tab，只有非单程的时候才显示
        if (tripType != null && !tripType.equalsIgnoreCase("oneway")) {
            // The tabs are shown for any non-null tripType other than "oneway" in any case, but
            // initImageRight applies the return date and the between filter only when tripType is
            // "roundtrip".
            dateTabsLayout.setVisibility(View.VISIBLE);
            //若选中的是去程
            if (dateType.equalsIgnoreCase("depart")) {
                // A dateType other than "depart" or "return" leaves the tab styling from the
                // layout, and departSelected keeps its default of true.
                departSelected = true;
                departTab.setBackgroundResource(R.drawable.checkin_sel_frame);
                returnTab.setBackgroundResource(R.drawable.checkin_unsel_frame);

                departMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_name));
                departYearView.setTextColor(getResources().getColor(
                        R.color.checkin_name));
                departWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_name));

                returnMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                returnYearView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                returnWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
            } else if (dateType.equalsIgnoreCase("return")) {
                //若选中的是返程
                departSelected = false;
                departTab.setBackgroundResource(R.drawable.checkin_unsel_frame);
                returnTab.setBackgroundResource(R.drawable.checkin_sel_frame2);
                departMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                departYearView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                departWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));

                returnMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_light));
                returnYearView.setTextColor(getResources().getColor(
                        R.color.checkin_light));
                returnWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_light));
            }
            // These are written even when a leg had no calendar, in which case they are empty
            // strings.
            departMonthDayView.setText(departMonthDay);
            departYearView.setText(departYear);
            departWeekView.setText(departWeek);
            returnMonthDayView.setText(returnMonthDay);
            returnYearView.setText(returnYear);
            returnWeekView.setText(returnWeek);
            LogUtils.d("shortStay:" + shortStay);
            LogUtils.d("longStay:" + longStay);
            //设置返程日期最早和最晚的日期
            if (shortStay!=null && !shortStay.equals("") && longStay!=null && !longStay.equals("")) {
            	// The clones keep departCalendar itself unchanged, and setting an out-of-range day
            	// relies on lenient Calendar rollover. For example, a departure on day 28 of a
            	// 30-day month with shortStay "3" and longStay "10" sets day 31 and day 38, which
            	// normalise to days 1 and 8 of the next month before being formatted as
            	// yyyy-MM-dd.
            	shortStayCalendar = (Calendar) departCalendar.clone();
            	shortStayCalendar.set(Calendar.DATE, shortStayCalendar.get(Calendar.DATE)+ Integer.parseInt(shortStay));
            	beginDate = DateUtils.formatCalendar(shortStayCalendar, "yyyy-MM-dd");
            	longStayCalendar = (Calendar) departCalendar.clone();
            	longStayCalendar.set(Calendar.DATE, longStayCalendar.get(Calendar.DATE)+ Integer.parseInt(longStay));
            	endDate = DateUtils.formatCalendar(longStayCalendar, "yyyy-MM-dd");
            	//如果返程结束日期大于传入的结束日期，则结束时间设为传入的结束日期
            	if(endDate.compareTo(maxEndDate2) > 0){
            		// endDate is compared with the caller's limit as strings; zero-padded
            		// yyyy-MM-dd makes string order match date order, provided the extra uses the
            		// same format. A long stay that runs past the limit is cut back to it.
            		endDate = maxEndDate2;
            	}
            }
        } else {
            // With a one-way or null trip type, the tabs are hidden and no stay window is
            // computed.
            dateTabsLayout.setVisibility(View.GONE);
        }
        //显示日历，并设置出发日期和返程日期
        initImageRight();
        // Both tab listeners are attached regardless of trip type; while the tabs layout is GONE,
        // the tabs receive no taps.
        departTab.setOnClickListener(this);
        returnTab.setOnClickListener(this);
    }

    //获取出发日期和返程日期，并初始化日历控件
    private void initBtnRightWord() {
        // Split on "-", the formatted date gives the year, month and day in positions 0, 1 and 2.
        // A single-digit month or day keeps its leading zero in the label, as in 03月07日.
        if (departCalendar != null) {
            departDate = DateUtils.formatCalendar(departCalendar,
                    "yyyy-MM-dd");
            String[] depart = departDate.split("-");
            departMonthDay = depart[1] + "月" + depart[2] + "日";
            departYear = depart[0] + "年";
            departWeek = DateUtils.getWeekString(this, departCalendar);
        }
        if (returnCalendar != null) {
            returnDate = DateUtils.formatCalendar(returnCalendar,
                    "yyyy-MM-dd");
            String[] returnDates = returnDate.split("-");
            returnMonthDay = returnDates[1] + "月" + returnDates[2]
                    + "日";
            returnYear = returnDates[0] + "年";
            returnWeek = DateUtils.getWeekString(this, returnCalendar);
        }
        //可选日期范围：动态为3天前到11天后，其他为今天到12个月后
        maxDate = Calendar.getInstance();
        // Dynamic mode allows three days before now to 11 days after. Setting day minus 3 relies
        // on lenient rollover, so on day 2 of a month the result is the second-to-last day of the
        // previous month.
        if (dateType != null && dateType.equals("dynamic")) {
            Calendar threeDaysAgo = Calendar.getInstance();
            threeDaysAgo.set(Calendar.DATE, threeDaysAgo.get(Calendar.DATE) - 3);
            Calendar today = Calendar.getInstance();
            minDate = threeDaysAgo.getTime();
            // maxDate and today are both taken from the current time, so this is now plus 11 days
            // with the time of day kept.
            maxDate.set(Calendar.DATE, today.get(Calendar.DATE) + 11);
        } else {
            // minDate keeps the current time of day. maxDate goes 12 months ahead, then its day is
            // set one past that month's actual maximum, so it rolls to day 1 of the following
            // month; a 30-day month, for example, gets day 31, which becomes the 1st of the month
            // after.
            minDate = new Date();
            maxDate.add(Calendar.MONTH, 12);
            maxDate.set(Calendar.DATE, maxDate.getActualMaximum(Calendar.DATE) + 1);
        }
        // The lookup and the listener wiring happen once here, and each listener is given this
        // activity; later reloads in initImageRight only reconfigure the same view.
        calendarPicker = (CalendarPickerView) findViewById(R.id.calendar_view);
        calendarPicker.setOnDateSelectedListener(new DatePickerDateListener(this));
        calendarPicker.setDateSelectableFilter(new DatePickerSelectableFilter(this));
        calendarPicker.setOnInvalidDateSelectedListener(new InvalidDateListener(this));
    }

    /**
     * Lets outside code reload the picker after changing the calendars through the static setters.
     */
    public static void refreshCalendarPicker(DatePickerActivity activity) {
        activity.initImageRight();
    }

    //显示日历，并设置出发日期和返程日期
    private void initImageRight() {
        // Each call re-sets the departure calendar and mark configurator and reinitialises the
        // picker with the minDate and maxDate from initBtnRightWord, so it depends on that method
        // having run first.
        calendarPicker.setDepartCalendar(departCalendar);
        if (returnCalendar != null
                && "roundtrip".equalsIgnoreCase(tripType)) {
            calendarPicker.setReturnCalendar(returnCalendar);
            calendarPicker
                    .setDateBetweenFilter(new DatePickerBetweenFilter(this));
        }
        calendarPicker
                .setDateMarkConfigurator(new DatePickerMarkConfigurator(
                        this));
        // The active leg supplies the preselected date; when that leg's calendar is null, the
        // picker opens with nothing selected.
        if (departSelected==true) {
            if (departCalendar != null) {
                calendarPicker
                        .init(minDate, maxDate.getTime(),lowerPriceResponse)
                        .inMode(
                                CalendarPickerView.SelectionMode.SINGLE)
                        .withSelectedDate(
                                departCalendar.getTime());
            } else {
                calendarPicker
                        .init(minDate, maxDate.getTime(),lowerPriceResponse)
                        .inMode(
                                CalendarPickerView.SelectionMode.SINGLE);
            }
        } else {
            if (returnCalendar != null) {
                calendarPicker
                        .init(minDate, maxDate.getTime(),lowerPriceResponse)
                        .inMode(
                                CalendarPickerView.SelectionMode.SINGLE)
                        .withSelectedDate(returnCalendar.getTime());
            } else {
                calendarPicker
                        .init(minDate, maxDate.getTime(),lowerPriceResponse)
                        .inMode(
                                CalendarPickerView.SelectionMode.SINGLE);
            }
        }
    }

    /**
     * Set once in initBtnRightWord and reused on every reload; maxDate stays a Calendar so it can
     * be adjusted by field, and it is converted with getTime at each init.
     */
    private Date minDate;
    private Calendar maxDate;

    /**
     * The content view and injection must come before initTvRightWord, whose findViewById calls
     * need the inflated layout.
     */
    private void initImageRightSecond() {
        setContentView(R.layout.flight_schedule_date_picker);
        ViewUtils.inject(this);
        initTitleBackView();
        initTvRightWord();
    }

    @Override
    public void onClick(View v) {
        // A tap sets the active leg, restyles both tabs with the same resources used at setup, and
        // reloads the picker so the preselected date follows the chosen tab.
        switch (v.getId()) {
            case R.id.depart_tab:
                //选中去程日期
                departSelected = true;
                departTab
                        .setBackgroundResource(R.drawable.checkin_sel_frame);
                returnTab
                        .setBackgroundResource(R.drawable.checkin_unsel_frame);
                departMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_name));
                departYearView.setTextColor(getResources().getColor(
                        R.color.checkin_name));
                departWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_name));
                returnMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                returnYearView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                returnWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                initImageRight();
                break;
            case R.id.return_tab:
                //选中返程日期
                departSelected = false;
                departTab
                        .setBackgroundResource(R.drawable.checkin_unsel_frame);
                returnTab
                        .setBackgroundResource(R.drawable.checkin_sel_frame2);
                departMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                departYearView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                departWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_tab_unsel));
                returnMonthDayView.setTextColor(getResources().getColor(
                        R.color.checkin_light));
                returnYearView.setTextColor(getResources().getColor(
                        R.color.checkin_light));
                returnWeekView.setTextColor(getResources().getColor(
                        R.color.checkin_light));
                initImageRight();
                break;
        }
    }

}
