/*
 * Flight-status reply: result and message strings plus the flight records, held both as an array
 * and as a List.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;
import java.util.List;

public class FlightDynamicsResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String resultCode;
	public String message;
	public String viewMessage;
	public String code;
	public FlightStatusResponse[] flightStatusResponses;
	public List<FlightStatusResponse> FlightStatus;
}
