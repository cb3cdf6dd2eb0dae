/*
 * Serializable row of a low-price calendar: departure and arrival airports, date, amount,
 * currency, creation date and price, all as strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class LowerPriceCalendarBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public String deptAirport;
	public String arrAirport;
	public String deptDate;
	public String amount; // 金额
	public String currencyCode; // 币种类型
	public String createDate;
	public String price;
	
}
