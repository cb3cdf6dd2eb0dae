/*
 * Serializable record of one date's ticket price and remaining sale amount, both as ints.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 某一天的票价与余量
 */
public class DatePrice implements Serializable {
	private static final long serialVersionUID = 1L;
	public String date;
	public int price;
	public int saleamount;
}
