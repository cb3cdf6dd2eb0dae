/*
 * Reply for one annual ticket: status code, message and the ticket itself.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/*** 飞享年票详情 */
public class AnnualTicketDetailResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	public String code;
	public String message;

	public AnnualTicket annualTicket;

}
