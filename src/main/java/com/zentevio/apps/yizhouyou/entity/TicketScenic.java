/*
 * Serializable scenic spot that sells tickets, with an int id and int lowest and daily prices.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 可售门票的景区
 */
public class TicketScenic implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
	public String level;
	public int lowestprice;
	public int dailyprice;
	public String imageurl;
	public String address;
	public String tel;
	public String bookinfo;
	public String traffic;
	public String intro;

	public TicketScenic() {
		super();
	}

	/**
	 * Parameters follow the field declaration order. Several adjacent Strings, such as address,
	 * tel and bookinfo, can be swapped without any compile error.
	 */
	public TicketScenic(int id, String name, String level, int lowestprice, int dailyprice, String imageurl,
			String address, String tel, String bookinfo, String traffic, String intro) {
		super();
		this.id = id;
		this.name = name;
		this.level = level;
		this.lowestprice = lowestprice;
		this.dailyprice = dailyprice;
		this.imageurl = imageurl;
		this.address = address;
		this.tel = tel;
		this.bookinfo = bookinfo;
		this.traffic = traffic;
		this.intro = intro;
	}
}
