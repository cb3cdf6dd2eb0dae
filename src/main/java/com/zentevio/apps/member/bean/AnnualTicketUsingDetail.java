/*
 * A Serializable record of one use of an annual ticket, with its numbers, travelers and segments.
 * The segments use the schedule package's FlightSegmentInfo, not this package's.
 */
package com.zentevio.apps.member.bean;

import com.zentevio.apps.checkin.bean.AirTraveler;

import java.io.Serializable;
import java.util.List;

public class AnnualTicketUsingDetail implements Serializable{
	private static final long serialVersionUID = 1L;
	public String ticketNum;
	public String orderNum;
	public String applyTime;
	public String classType;
	public List<AirTraveler> airTravelers;
	public List<com.zentevio.apps.schedule.bean.FlightSegmentInfo> flightSegmentInfos;
}
