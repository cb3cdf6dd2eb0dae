/*
 * Serializable booked room holding a room name, a bed, and an array of Customer.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

public class OrderRoom implements Serializable{
	private static final long serialVersionUID = 1L;
	public String roomName;
	public Customer[] Customers;
	public String bed;
}
