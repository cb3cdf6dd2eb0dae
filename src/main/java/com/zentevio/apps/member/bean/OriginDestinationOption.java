/*
 * Groups the flight segments that make up one journey leg, kept in list order.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 国际机票订单详情中的一个行程（去程或回程）及其航段
 */
public class OriginDestinationOption implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<FlightSegment> flightSegments;
}
