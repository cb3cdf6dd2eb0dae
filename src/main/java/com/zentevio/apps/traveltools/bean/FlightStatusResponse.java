/*
 * Serializable flight-status record whose fields are all strings, times included, so callers must
 * parse any value they compute with.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class FlightStatusResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Uppercase fields form one group, separate from the camelCase group below; both stay null
	 * until assigned.
	 */
	public	String LEGNO;
	public	String FLTID;
	public	String DEPSTN;
	public	String ARRSTN;
	public	String STD;
	public	String STA;
	public	String TOFF;
	public	String ETD;
	public	String TDWN;
	public	String ETA;
	public	String GATE;
	public	String STATUS;

	public String flightNum;
	public String flightCompany;
	public String flightState;
	public String flightDepcode;
	public String deptCity;
	public String deptAirport;
	public String flightArrcode;
	public String arrCity;
	public String arrAirport;
	public String flightTerminal;
	public String flightHTerminal;
	public String deptTime;
	public String expectedDeptTime;
	public String arrTime;
	public String expectedArrTime;
	public String realDeptTime;
	public String realArrTime;
	public String orgTimezone;
	public String dstTimezone;
	public String deptDate;
	
}
