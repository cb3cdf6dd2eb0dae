/*
 * Serializable airport subway record with string fields, including time; the fields stay null
 * until assigned.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class AirportSubwayDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 0:机场－市区
	 * 1:市区－机场
	 * 2:机场－目的地
	 */
	public String pid;

	public String time;
	public String start;
	public String express;
	public String points;
}
