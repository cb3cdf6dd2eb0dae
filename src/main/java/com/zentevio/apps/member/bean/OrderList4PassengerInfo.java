/*
 * Summarises one order for a list: number, creation time, order and pay status, amount with
 * currency, trip type and the flights it holds.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 国际机票订单列表（orderList4Passenger）中的一个订单
 */
public class OrderList4PassengerInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String orderNum;
	public String orderCreateTime;
	public String orderStatus;
	public String payStatus;
	public String payAmount;
	public String currencyType;
	public String tripType;
	public ArrayList<FlightsOfOrder> lstFlightOfOrder;
}
