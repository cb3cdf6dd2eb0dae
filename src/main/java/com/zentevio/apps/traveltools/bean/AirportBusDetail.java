/*
 * Serializable airport bus record. Every field is a string, including the departure time, and all
 * of them stay null until assigned.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class AirportBusDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 0:机场－市区
	 * 1:市区－机场
	 * 2:机场－目的地
	 */
	public String pid;
	
	/**
	 * 发车时间
	 */
	public String bustime;
	
	/**
	 * 开始位置
	 */
	public String start;
	
	/**
	 * 途经点
	 */
	public String points;

	public String bus;
}
