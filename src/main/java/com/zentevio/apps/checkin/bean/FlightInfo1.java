/*
 * Serializable flight leg for the itinerary page: airline code, airports, flight number and times
 * as public strings that start empty rather than null. mIndex gives the connecting-segment
 * position, mType defaults to "flight", and tripType has no initializer and starts null.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 行程页航班信息实体类
 */
public class FlightInfo1 implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 行程信息
	 */
	public String mAirlineCode = ""; // 航空公司编码-（例如：KA）
	public String mDepartureAirport = ""; // 出发机场-（例如：HKG）
	public String mArrivalAirport = ""; // 到达机场-（例如：PEK）
	public String mFlightNum = ""; // 航班号-（例如：658）
	public String mTripNum = "";
	public String departureDateTime = ""; // 起飞时间-（例如：2011-11-11 11:11)
	public String arrivalDateTime = ""; // 降落时间-（例如：2011-11-11 11:11）
	public String mIndex = "0";// 用于标记是否存在联程,"0"为不存在联程，"1"为第一段联程，"2"为第2段联程，"3"为第3段联程，"4"为第4段联程

	public String mContent = "";// Node类型数据，此处赋值为空
	public String mType = "flight";// 数据类型，此处赋值为flight
	public String tripType;
}
