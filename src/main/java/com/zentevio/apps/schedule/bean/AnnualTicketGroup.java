/*
 * Groups annual ticket counts by departure and arrival; the list is created empty, so entries can
 * be appended right away.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 年票组合*/
public class AnnualTicketGroup implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String departureCity;			//出发点
	
	public String arrivalCity;				//目的地
	
	public List<AnnualTicketCount> annualTicketCounts = new ArrayList<AnnualTicketCount>();

}
