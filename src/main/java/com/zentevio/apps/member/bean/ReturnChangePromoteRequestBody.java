/*
 * Bundles an order's ticket detail with the trip number, flight type and dates that a refund, date
 * change or upgrade request refers to.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 退票、改期、升舱申请
 */
public class ReturnChangePromoteRequestBody implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 订单的客票信息 */
	public RTResponse rt_resp;
	public String tripNum;
	public String flightType;
	public String departureDate;
	public String arrivalDate;
	/** 升舱的舱位 */
	public String classCode;
	/** 退票的票号 */
	public String etNum;
}
