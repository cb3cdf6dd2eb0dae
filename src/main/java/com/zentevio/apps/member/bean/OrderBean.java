/*
 * Counts unpaid orders per product kind as ints, each of which stays 0 until it is set.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 各类未支付订单数
 */
public class OrderBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int mdUnpaid;// 未支付套餐
	public int mtripUnpaid;// 未支付包车
	public int annUnpaid;// 未支付年票
	public int shUnpaid;// 未支付附属产品
	public int hotelUnpaid;// 未支付酒店
	public int carUnpaid;// 未支付租车
}
