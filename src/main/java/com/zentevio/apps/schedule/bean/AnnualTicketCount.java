/*
 * Pairs a ticket count with the annual tickets under it; the list starts empty, so callers can add
 * to it without a null check.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 飞享年票*/
public class AnnualTicketCount implements Serializable {

	private static final long serialVersionUID = 1L;

	public String ticketCount;			//1-9张是
	
	public List<AnnualTicket> annualTickets = new ArrayList<AnnualTicket>();	//年票列表
	
}
