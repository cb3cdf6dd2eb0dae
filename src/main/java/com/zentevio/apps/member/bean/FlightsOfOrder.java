/*
 * A Serializable short form of one flight in an order: airports, date, time, flight number and
 * carrier.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class FlightsOfOrder implements Serializable {
	private static final long serialVersionUID = -8973154328684634163L;
	public String departureAirport;
	public String departureDate;
	public String arrivalAirport;
	public String flightNo;
	public String departureTime;
	public String carrier;
}
