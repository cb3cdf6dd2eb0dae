/*
 * Serializable contact record whose name, email, phone, fax, mobile and gender are public strings
 * with no checks.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

public class Contact implements Serializable{
	private static final long serialVersionUID = 1L;
	public String name;
	public String email;
	public String phone;
	public String fax;
	public String mobile;
	public String gender;
}
