/*
 * A Serializable segment as shown in an order: order number, flight details, departure and arrival
 * points, dates and times, and a PNR.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class FlightSegmentInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String orderNum;
	public String departureTime;
	public String arrivalTime;
	public String flightNo;
	public String aircraftType;
	public String carrier;
	public String flightCode;
	public String disparture;
	public String arrival;
	public String pnr;
	public String departureDate;
	public String arrivalDate;
}
