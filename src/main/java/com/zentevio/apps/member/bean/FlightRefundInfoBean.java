/*
 * Identifies one ticket for a refund by segment code, passenger code and ticket number.
 */
package com.zentevio.apps.member.bean;

public class FlightRefundInfoBean {
	//航段号
	public String segmentCode;
	//乘客标识码
	public String passengerCode;
	//ticketNumber
	public String tktNum;
}
