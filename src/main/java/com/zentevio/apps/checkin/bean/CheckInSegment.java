/*
 * One passenger itinerary segment as public Strings: cities, flight number, cabin, departure date
 * and time, and creation date, plus id, code and checkCode. Dates and times stay text, so
 * comparisons need parsing.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 乘客行程信息
 * 
 */
public class CheckInSegment implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	public String id;
	/**
	 * 报文code
	 */
	public String code;
	public String checkCode;
	/**
	 * 出发城市
	 */
	public String departCity; 
	/**
	 * 到达城市
	 */
	public String arrivalCity;
	/**
	 * 航班号
	 */
	public String flightNum;
	/**
	 * 舱位
	 */
	public String cabin;
	/**
	 * 出发日期
	 */
	public String departDate;
	/**
	 * 出发时间
	 */
	public String departTime;
	/**
	 * 创建时间
	 */
	public String createDate;
}
