/*
 * Hotel order record that adds stay, guest and price details to the inherited order fields. Money
 * amounts such as total and actualprice are kept as strings.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.util.List;

import com.zentevio.apps.yizhouyou.hotel.beans.Customer;

/**
 * 酒店订单；订单号 id，状态 status 在 OrderBase 中
 */
public class HotelOrder extends OrderBase {
	private static final long serialVersionUID = 1L;
	/**
	 * This id is separate from the inherited orderid. Both exist on every HotelOrder, and neither
	 * is copied into the other here.
	 */
	public String id;
	public String name;
	public String roomtype;
	public String checkin;
	public String checkout;
	public int count;
	public String contact;
	public String phone;
	public String custumername;
	public List<Customer> customers;
	public String createdate;
	public String charge;
	public String use;
	public String note;
	public String total;
	public String actualprice;
	public String currency;
	public String showStatus;
	public String cancelStatus;
	public String errMsg;
}
