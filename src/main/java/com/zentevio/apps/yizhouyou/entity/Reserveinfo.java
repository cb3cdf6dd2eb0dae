/*
 * Serializable ticket booking details: several text fields, an int unit price and a booking info
 * string.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 门票预订信息：票名、票型、费用说明、取票、使用说明、单价、预订须知地址
 */
public class Reserveinfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String tickettype;
	public String charge;
	public String take;
	public String use;
	public int price;
	public String bookinfo;
}
