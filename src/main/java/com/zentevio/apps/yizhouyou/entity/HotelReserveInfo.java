/*
 * Serializable room booking details: name, type, charge and usage text, and an int price.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 酒店预订信息：房型名、类型、费用说明、使用说明、价格
 */
public class HotelReserveInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String type;
	public String charge;
	public String use;
	public int price;
}
