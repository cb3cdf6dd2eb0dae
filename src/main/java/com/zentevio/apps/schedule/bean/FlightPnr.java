/*
 * Serializable pair linking a PNR string to an order number string.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class FlightPnr implements Serializable {
	private static final long serialVersionUID = 1L;
	/** pnr**/
	public String pnr;
	/** 订单号**/
	public String apiOrderNum;
	
}
