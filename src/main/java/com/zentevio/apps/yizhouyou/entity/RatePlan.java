/*
 * Serializable rate plan. totalRate and currencyCode are strings that the room list shows
 * together, for example "CNY 399".
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 房型的价格计划
 */
public class RatePlan implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ratePlanId;
	public String totalRate;
	public String currencyCode;
	public String customerType;
}
