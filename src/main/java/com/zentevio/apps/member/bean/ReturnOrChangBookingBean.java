/*
 * Holds one fare's rule entries as strings: the brand description, origin and destination, and the
 * endorsement, mileage, no-show, rebooking and refund entries.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 退改签规则
 */
public class ReturnOrChangBookingBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String brandNameDesc;
	public String orig;
	public String dest;
	public String eroutable;
	public String isMileAcc;
	public String mileAcc;
	public String noShowCharge;
	public String rebookCharge;
	public String refundCharge;
}
