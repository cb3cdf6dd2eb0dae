/*
 * Serializable address record with name, province, city, district, street, postal code, phone and
 * email strings.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

public class Recipient implements Serializable{
	private static final long serialVersionUID = 1L;
	public String name;
	public String province;
	public String city;
	public String street;
	public String district;
	public String postalCode;
	public String phone;
	public String email;
}
