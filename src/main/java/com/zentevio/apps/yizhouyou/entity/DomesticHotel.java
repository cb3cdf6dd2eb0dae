package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 国内酒店
 */
public class DomesticHotel implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String address;
	public String phone;
	public String imageurl;
	public String type;// 星级
	public String lowestprice;
	public String currencyCode;
	public String distance;
	public String distanceDesc;
	public String lat;
	public String lng;
}
