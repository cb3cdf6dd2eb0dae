/*
 * Builds a scrolling month-by-month calendar between a minimum and a maximum date and tracks the
 * selected days. init normalises both bounds to midnight, loads daily prices into dayPrices and
 * calls rebuildCells, which fills months and the parallel cells list of 7-day weeks and notifies
 * the adapter. The returned FluentInitializer then sets the selection mode or a preselected day,
 * rebuilding every cell each time. The click handler and other helper classes read this view's
 * state through the static accessors. selectDate updates cells in place without a rebuild, while
 * filters and the mark configurator only take effect at the next rebuild.
 */
package com.zentevio.apps.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zentevio.apps.schedule.bean.LowerPriceCalendarBean;
import com.zentevio.apps.schedule.bean.LowerPriceCalendarResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CalendarDayClickHandler;
import unnamed.CalendarScrollRunnable;
import unnamed.InvalidDateToastListener;
import unnamed.MonthCellAdapter;
import unnamed.MonthDescriptor;

/**
 * 日历选择控件：从最小日期到最大日期按月列出，每月一个 MonthView。
 * init(...) 之后用 inMode(...)、withSelectedDate(...) 设定选择方式和选中日期。
 */
public class CalendarPickerView extends ListView {

	public enum SelectionMode {
		SINGLE, MULTIPLE, RANGE
	}

	public interface OnDateSelectedListener {
		void onDateSelected(Date date);
	}

	public interface OnInvalidDateSelectedListener {
		void onInvalidDateSelected(Date date);
	}

	public interface DateSelectableFilter {
		boolean isDateSelectable(Date date);
	}

	public interface DateBetweenFilter {
		boolean isDateBetween(Date date);
	}

	public interface DateMarkConfigurator {
		int getDateMark(Date date);
	}

	public final List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();
	/**
	 * Captured once at construction with the time of day; it is compared only through sameDate,
	 * which ignores the time.
	 */
	public final Calendar today = Calendar.getInstance();
	/**
	 * Indexed by month position, then week row, then day column; entry i always describes
	 * months.get(i) because rebuildCells fills both together.
	 */
	private final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<List<List<MonthCellDescriptor>>>();
	private final List<Calendar> selectedCals = new ArrayList<Calendar>();
	/**
	 * Keys take the same yyyy-MM-dd form that fullDateFormat produces.
	 */
	private final Map<String, String> dayPrices = new HashMap<String, String>();
	private final Calendar minCal = Calendar.getInstance();
	private final Calendar maxCal = Calendar.getInstance();
	private final MonthCellAdapter adapter;
	private final MonthView.Listener cellClickListener;
	private final DateFormat monthNameFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
	private final DateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.CHINA);
	private final DateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	private SelectionMode selectionMode = SelectionMode.SINGLE;
	private OnDateSelectedListener dateListener;
	private OnInvalidDateSelectedListener invalidDateListener;
	private DateSelectableFilter dateSelectableFilter;
	private DateBetweenFilter dateBetweenFilter;
	private DateMarkConfigurator dateMarkConfigurator;
	private Calendar departCalendar;
	private Calendar returnCalendar;

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new MonthCellAdapter(this, null);
		cellClickListener = new CalendarDayClickHandler(this, null);
		invalidDateListener = new InvalidDateToastListener(this, null);
		// With no divider and a divider height of 0, the month views stack with no line or gap
		// between them.
		setDivider(null);
		setDividerHeight(0);
		setAdapter(adapter);
	}

	/** 选择方式和选中日期在 init 之后设定。 */
	public class FluentInitializer {
		/**
		 * Changing the mode rebuilds all cells but leaves selectedCals as it is.
		 */
		public FluentInitializer inMode(SelectionMode mode) {
			selectionMode = mode;
			rebuildCells();
			return this;
		}

		public FluentInitializer withSelectedDate(Date date) {
			// A null date or one outside the min–max range is ignored, and the previous selection
			// stays.
			if (date != null && betweenDates(date, minCal, maxCal)) {
				selectedCals.clear();
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				selectedCals.add(cal);
				rebuildCells();
				for (int i = 0; i < months.size(); i++) {
					MonthDescriptor month = months.get(i);
					if (month.getYear() == cal.get(Calendar.YEAR) && month.getMonth() == cal.get(Calendar.MONTH)) {
						// The scroll is posted rather than done at once, so it runs after the list
						// has laid out the rebuilt months.
						post(new CalendarScrollRunnable(CalendarPickerView.this, i));
						break;
					}
				}
			}
			return this;
		}
	}

	/**
	 * Must be called before the FluentInitializer methods, because it clears any selection they
	 * would set.
	 */
	public FluentInitializer init(Date minDate, Date maxDate, LowerPriceCalendarResponse priceResponse) {
		minCal.setTime(minDate);
		setMidnight(minCal);
		maxCal.setTime(maxDate);
		setMidnight(maxCal);
		selectedCals.clear();
		dayPrices.clear();
		if (priceResponse != null && priceResponse.calendarBeans != null) {
			for (LowerPriceCalendarBean bean : priceResponse.calendarBeans) {
				if (bean.deptDate != null) {
					// Keys are cut to ten characters, so a value with a time part still matches
					// its day; a missing price falls back to amount.
					dayPrices.put(bean.deptDate.length() > 10 ? bean.deptDate.substring(0, 10) : bean.deptDate,
							bean.price != null ? bean.price : bean.amount);
				}
			}
		}
		rebuildCells();
		return new FluentInitializer();
	}

	private static void setMidnight(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	private void rebuildCells() {
		months.clear();
		cells.clear();
		// Starts at the first of the minimum date's month and adds one month per pass while that
		// first day is before maxCal. For example, a minimum on the 15th of one month and a
		// maximum at midnight on the 1st two months later gives exactly two months, because the
		// strict before leaves the last month out.
		Calendar monthCounter = (Calendar) minCal.clone();
		monthCounter.set(Calendar.DAY_OF_MONTH, 1);
		while (monthCounter.getTime().before(maxCal.getTime())) {
			Date date = monthCounter.getTime();
			MonthDescriptor month = new MonthDescriptor(monthCounter.get(Calendar.MONTH),
					monthCounter.get(Calendar.YEAR), date, monthNameFormat.format(date));
			months.add(month);
			cells.add(getMonthCells(month, monthCounter));
			monthCounter.add(Calendar.MONTH, 1);
		}
		adapter.notifyDataSetChanged();
	}

	private List<List<MonthCellDescriptor>> getMonthCells(MonthDescriptor month, Calendar startCal) {
		Calendar cal = (Calendar) startCal.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// Moves back to the start of the week that contains the 1st. With Sunday (1) as the first
		// day and the 1st on a Wednesday (4), the offset is -3. With Monday (2) as the first day
		// and the 1st on a Sunday (1), the offset 1 becomes -6, back to the previous Monday.
		int offset = cal.getFirstDayOfWeek() - cal.get(Calendar.DAY_OF_WEEK);
		if (offset > 0) {
			offset -= 7;
		}
		cal.add(Calendar.DATE, offset);
		List<List<MonthCellDescriptor>> weeks = new ArrayList<List<MonthCellDescriptor>>();
		// Adds week rows until the cursor passes into the next month or year. For December (month
		// 11), a cursor in the next January has month 0, below 12, but its higher year stops the
		// loop.
		while ((cal.get(Calendar.MONTH) < month.getMonth() + 1 || cal.get(Calendar.YEAR) < month.getYear())
				&& cal.get(Calendar.YEAR) <= month.getYear()) {
			List<MonthCellDescriptor> week = new ArrayList<MonthCellDescriptor>();
			weeks.add(week);
			for (int c = 0; c < 7; c++) {
				Date date = cal.getTime();
				// Days from the neighbouring months fill out the first and last rows but are never
				// selected, selectable or between; their mark is still computed.
				boolean isCurrentMonth = cal.get(Calendar.MONTH) == month.getMonth();
				boolean selected = isCurrentMonth && containsDate(selectedCals, cal);
				// A day is selectable only if it lies in this month, falls within the min–max
				// range and passes the selectable filter when one is set.
				boolean selectable = isCurrentMonth && betweenDates(cal, minCal, maxCal) && isValidDateSelected(this, date);
				boolean between = isCurrentMonth && dateBetweenFilter != null && dateBetweenFilter.isDateBetween(date);
				// -1 marks every cell when no configurator is set.
				int mark = dateMarkConfigurator != null ? dateMarkConfigurator.getDateMark(date) : -1;
				week.add(new MonthCellDescriptor(date, isCurrentMonth, selectable, selected, sameDate(cal, today),
						between, mark, cal.get(Calendar.DAY_OF_MONTH)));
				cal.add(Calendar.DATE, 1);
			}
		}
		return weeks;
	}

	private static boolean containsDate(List<Calendar> cals, Calendar cal) {
		for (Calendar selectedCal : cals) {
			if (sameDate(cal, selectedCal)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares only the year and the day of year, so the time of day is ignored.
	 */
	private static boolean sameDate(Calendar cal, Calendar other) {
		return cal.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& cal.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	private static boolean betweenDates(Calendar cal, Calendar minCal, Calendar maxCal) {
		return betweenDates(cal.getTime(), minCal, maxCal);
	}

	/** 最小日期当天算在内，最大日期当天不算。 */
	public static boolean betweenDates(Date date, Calendar minCal, Calendar maxCal) {
		Date min = minCal.getTime();
		return (date.equals(min) || date.after(min)) && date.before(maxCal.getTime());
	}

	public static boolean isValidDateSelected(CalendarPickerView view, Date date) {
		return view.dateSelectableFilter == null || view.dateSelectableFilter.isDateSelectable(date);
	}

	/**
	 * In SINGLE mode, every cell in every month is unselected and the list is cleared first; in
	 * the other modes the day is appended. The clicked cell is updated in place and the adapter is
	 * told to redraw without a rebuild. The result is always true.
	 */
	public static boolean selectDate(CalendarPickerView view, Date date, MonthCellDescriptor cell) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		if (view.selectionMode == SelectionMode.SINGLE) {
			view.selectedCals.clear();
			for (List<List<MonthCellDescriptor>> monthCells : view.cells) {
				for (List<MonthCellDescriptor> week : monthCells) {
					for (MonthCellDescriptor other : week) {
						other.setSelected(false);
					}
				}
			}
		}
		view.selectedCals.add(cal);
		cell.setSelected(true);
		view.adapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * Returns new Date objects in selection order, so changing the returned list does not change
	 * the selection.
	 */
	public List<Date> getSelectedDates() {
		List<Date> dates = new ArrayList<Date>();
		for (Calendar cal : selectedCals) {
			dates.add(cal.getTime());
		}
		return dates;
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		dateListener = listener;
	}

	public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
		invalidDateListener = listener;
	}

	/**
	 * Takes effect only at the next rebuild, such as through init or inMode.
	 */
	public void setDateSelectableFilter(DateSelectableFilter filter) {
		dateSelectableFilter = filter;
	}

	public void setDateBetweenFilter(DateBetweenFilter filter) {
		dateBetweenFilter = filter;
	}

	public void setDateMarkConfigurator(DateMarkConfigurator configurator) {
		dateMarkConfigurator = configurator;
	}

	public void setDepartCalendar(Calendar departCalendar) {
		this.departCalendar = departCalendar;
	}

	public void setReturnCalendar(Calendar returnCalendar) {
		this.returnCalendar = returnCalendar;
	}

	public static DateFormat getDateFormat(CalendarPickerView view) {
		return view.fullDateFormat;
	}

	public static Calendar getMinCal(CalendarPickerView view) {
		return view.minCal;
	}

	public static Calendar getMaxCal(CalendarPickerView view) {
		return view.maxCal;
	}

	public static OnInvalidDateSelectedListener getInvalidDateListener(CalendarPickerView view) {
		// An InvalidDateToastListener from the constructor until setOnInvalidDateSelectedListener
		// replaces it.
		return view.invalidDateListener;
	}

	public static OnDateSelectedListener getDateListener(CalendarPickerView view) {
		return view.dateListener;
	}

	public static Context getHostContext(CalendarPickerView view) {
		return view.getContext();
	}

	public static DateFormat getWeekdayNameFormat(CalendarPickerView view) {
		return view.weekdayNameFormat;
	}

	public static MonthView.Listener getCellClickListener(CalendarPickerView view) {
		return view.cellClickListener;
	}

	/** 每天的最低价，键为 yyyy-MM-dd。 */
	public static Map<String, String> getCellDecorators(CalendarPickerView view) {
		return view.dayPrices;
	}

	public static List<List<List<MonthCellDescriptor>>> getCells(CalendarPickerView view) {
		return view.cells;
	}
}
