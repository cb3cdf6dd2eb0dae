/*
 * Pairs a result string with the list of passenger orders that came back with it.
 */
package com.zentevio.apps.member.bean;

import java.util.ArrayList;

/**
 * orderList4Passenger 的返回：结果码与订单列表
 */
public class OL4PResponse {
	public String result;
	public ArrayList<OrderList4PassengerInfo> OrderListInfos;
}
