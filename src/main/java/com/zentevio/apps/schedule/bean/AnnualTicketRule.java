/*
 * Holds one rule tied to an annual ticket code, with a reply code and message.
 */
package com.zentevio.apps.schedule.bean;

public class AnnualTicketRule {

	public String id;
	public String yearTicketCode;
	public String condition;
	public String describe; 
	public String code;
	public String message;

}
