/*
 * Returns one page of flight orders together with the paging data that places this page within the
 * whole list.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单列表返回
 */
public class OrderInfoResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public ArrayList<FlightOrder> flightOrders;
	public PageInfo pageInfo;
}
