/*
 * Serializable contact details for a flight booking: title, name, gender, mobile, email, country
 * code and two messenger handles.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class FlightContactInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String contactUsername;
	public String gender;
	public String mobilePhone;
	public String email;
	public String countryCode;
	public String qq;
	public String msn;
}
