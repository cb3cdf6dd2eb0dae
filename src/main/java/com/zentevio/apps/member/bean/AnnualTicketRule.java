/*
 * A plain holder for one annual-ticket rule's code, description and condition, plus a code and
 * message.
 */
package com.zentevio.apps.member.bean;

public class AnnualTicketRule {
	public String yearTicketCode;
	public String id;
	public String describe;
	public String condition;
	public String code;
	public String message;
}
