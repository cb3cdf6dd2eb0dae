/*
 * Groups flights under one departure date; flag defaults to "1" and the FlightInfo1 list stays
 * null until assigned.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 存放航班范围内的天气和行程
 */
public class FlightInfos implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String flightDepartureDate; //航班起飞日期
	/**
	 * 行程相关字段
	 */
	public String flag ="1";//"1"代表航班信息，"2"代表自定义行程信息
	
	/** 行程信息 */
	public ArrayList<FlightInfo1> mFlightInfo_list;//航班信息里，放FLightInfo1

}
