/*
 * Keeps one order's number, status, order time, issue time limit with its description, and the
 * total, ticket, tax and promotion amounts, all as strings.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 国际机票订单详情（orderDetail）中的订单信息
 */
public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String orderNum;
	public String orderStatus;
	public String orderTime;
	public String issueTimelimit;
	public String ilimitDesc;
	public String totalPrice;
	public String tktPrice;
	public String totalTax;
	public String totalPromotion;
}
