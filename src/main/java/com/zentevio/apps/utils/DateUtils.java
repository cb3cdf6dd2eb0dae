/*
 * Date helpers built on SimpleDateFormat and Calendar. They format and parse with caller-given
 * patterns, split "date time" strings, and find differences in years, days and minutes. They also
 * shift dates by days and give localised weekday and relative-day names from string resources. All
 * parsing goes through parseCalendar, so a string that fails to parse counts as the current moment
 * in every method that takes text dates.
 */
package com.zentevio.apps.utils;

import android.content.Context;

import com.zentevio.apps.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Ordered Sunday first so that Calendar.DAY_OF_WEEK minus 1 indexes it: SUNDAY (1) maps to 0
	 * and SATURDAY (7) to 6.
	 */
	private static final int[] WEEK_NAMES = { R.string.sunday, R.string.monday, R.string.tuesday,
			R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday };

	public static String formatDate(Date date, String format) {
		// Builds a new formatter per call with the default locale. format must be a valid
		// SimpleDateFormat pattern, or the constructor throws IllegalArgumentException.
		return new SimpleDateFormat(format).format(date);
	}

	public static String formatCalendar(Calendar calendar, String format) {
		return formatDate(calendar.getTime(), format);
	}

	/**
	 * 字符串转日历；解析失败时为当前时间
	 */
	public static Calendar parseCalendar(String date, String format) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat(format).parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 取日期部分
	 */
	public static String getDateFromDateTime(String dateTime) {
		// Returns the text before the first space; a string without a space comes back whole.
		return dateTime.split(" ")[0];
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 取时间 HH:mm
	 */
	public static String getTimeFromDateTime(String dateTime) {
		String[] parts = dateTime.split(" ");
		// Without a space the whole string is taken as the time, so "08:30:00" gives "08:30". A
		// time of five characters or fewer is returned unchanged.
		String time = parts.length > 1 ? parts[1] : parts[0];
		return time.length() > 5 ? time.substring(0, 5) : time;
	}

	/**
	 * 两个日期相隔的整年数（周岁）
	 */
	public static int getDatesApartYear(String begin, String end, String format) {
		Calendar b = parseCalendar(begin, format);
		Calendar e = parseCalendar(end, format);
		// Subtracts one year when the end's month and day come before the begin's, which gives
		// completed years. A begin on the 20th and an end on the 19th of the same month, 30
		// calendar years later, yields 29.
		int years = e.get(Calendar.YEAR) - b.get(Calendar.YEAR);
		if (e.get(Calendar.MONTH) < b.get(Calendar.MONTH) || (e.get(Calendar.MONTH) == b.get(Calendar.MONTH)
				&& e.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
			years--;
		}
		return years;
	}

	/**
	 * 两个日期相隔的天数
	 */
	public static int getDatesApartDay(String begin, String end, String format) {
		// Rounds rather than truncates, so a day that is an hour short or long after a daylight
		// saving change still counts as one; 23 hours gives 1. The result is negative when end is
		// before begin.
		return (int) Math.round((parseCalendar(end, format).getTimeInMillis()
				- parseCalendar(begin, format).getTimeInMillis()) / (24 * 3600 * 1000.0));
	}

	/**
	 * 两个时间相隔的分钟数
	 */
	public static int timeSubtractMinute(String begin, String end, String format) {
		// Integer division drops leftover seconds, so 90 seconds gives 1.
		return (int) ((parseCalendar(end, format).getTimeInMillis()
				- parseCalendar(begin, format).getTimeInMillis()) / (60 * 1000));
	}

	/**
	 * 两个时间相隔，如 "2小时5分钟"
	 */
	public static String timeSubtract(Context context, String begin, String end, String format) {
		int minutes = timeSubtractMinute(begin, end, format);
		String text = "";
		// The hour part is added only for an hour or more. 125 minutes gives "2", the hour text,
		// "5" and the minute text; 45 minutes gives only "45" and the minute text.
		if (minutes / 60 > 0) {
			text = minutes / 60 + context.getString(R.string.hour);
		}
		return text + minutes % 60 + context.getString(R.string.minute);
	}

	/**
	 * 今天之前 days 天的日期 yyyy-MM-dd
	 */
	public static String getBeforeDate(int days) {
		Calendar calendar = Calendar.getInstance();
		// Goes back the given number of days from now; a negative count moves forward.
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return formatCalendar(calendar, DATE_FORMAT);
	}

	/**
	 * date 之后(after 为 false 时之前) days 天的日期
	 */
	public static String queryDateAfter(String date, String format, int days, boolean after) {
		Calendar calendar = parseCalendar(date, format);
		calendar.add(Calendar.DAY_OF_MONTH, after ? days : -days);
		return formatCalendar(calendar, format);
	}

	/**
	 * 星期几
	 */
	public static String getWeek(Context context, Calendar calendar) {
		return context.getString(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	/**
	 * 今天、明天、后天，其余为星期几
	 */
	public static String getWeekString(Context context, Calendar calendar) {
		// Compares calendar days as yyyy-MM-dd strings so the time of day does not matter. Past
		// dates, and dates three or more days ahead, fall back to the weekday name.
		int days = getDatesApartDay(formatCalendar(Calendar.getInstance(), DATE_FORMAT),
				formatCalendar(calendar, DATE_FORMAT), DATE_FORMAT);
		if (days == 0) {
			return context.getString(R.string.today);
		} else if (days == 1) {
			return context.getString(R.string.tomorrow);
		} else if (days == 2) {
			return context.getString(R.string.day_after_tomorrow);
		}
		return getWeek(context, calendar);
	}
}
