/*
 * Date helpers. subDate turns a past epoch time in milliseconds into a short relative label or a
 * formatted date. The format overloads print the current time or a given time with a
 * SimpleDateFormat pattern, and parse reads a string strictly.
 */
package com.zentevio.apps.member.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	
	
	final static int HOUR_SECONDS  = 60*60;	// 1小时的秒数
	final static int DAY_SECONDS   = 24*HOUR_SECONDS;		// 1天的秒数
	final static int MONTH_SECONDS = 30*DAY_SECONDS; 		// 30天的秒数，按1个月
	final static int YEAR_SECONDS  = 12*MONTH_SECONDS; 	// 12个月的秒数，按1年
	
	
	/**
	 * 
	 * @param time 过去的时间（毫秒）
	 * @return 描述过去的时间，如 1小时前，1个月前，或格式化后的日期时间
	 */
	public static String subDate(long time) {
		 
		// Elapsed whole seconds. A future time gives a negative value, so every unit comes out
		// zero or below and the result is "刚刚".
		int cha = (int)((new Date().getTime() - time)/1000);
		
		
		int year   = cha/YEAR_SECONDS;
		int month  = (cha-year*YEAR_SECONDS)/MONTH_SECONDS;
		int day    = (cha-year*YEAR_SECONDS-month*month)/DAY_SECONDS;
		int hour   = (cha-year*YEAR_SECONDS-month*month-day*DAY_SECONDS)/HOUR_SECONDS;
		int minute = (cha-year*YEAR_SECONDS-month*month-day*DAY_SECONDS-hour*HOUR_SECONDS)/60;
		int second = (cha-year*YEAR_SECONDS-month*month-day*DAY_SECONDS-hour*HOUR_SECONDS-minute*60);

		// Checks the largest unit first. Any year prints the full date and time, and more than
		// three months prints a short form; otherwise the first nonzero unit is used. For 7200
		// seconds, year, month and day are 0 and hour is 2, giving "2小时前".
		return year > 0 ? format("yyyy-MM-dd HH:mm:ss", time) : month > 3 ? format("yy-MM-dd HH:mm", time) :
			   month > 0 ? month + "个月前" : day > 0 ? day + "天前" : hour > 0 ? hour + "小时前" : minute > 0 ? minute + "分钟前" : second > 0 ? second + "秒前" : "刚刚";
		
	}
	
	public static String format(String pattern){
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(new Date());
	}

    public static String format(String pattern,long cha){
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        date.setTime(cha);
        return dateFormat.format(date);
    }
	
	/**
	 * 转化输入的日期字符串为日期对象
	 * @param pattern 格式
	 * @param dateStr 日期字符串
	 * @return 生成的日期
	 */
	public static Date parse(String pattern, String dateStr){
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict parsing rejects out-of-range fields instead of rolling them over; any
		// ParseException leaves the result null.
		format.setLenient(false);
		Date date = null;
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
		}
		return date;
	}
}
