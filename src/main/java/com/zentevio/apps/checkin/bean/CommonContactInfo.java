/*
 * Serializable contact record whose public fields start as empty strings, not null.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

public class CommonContactInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public String phone = "";
	public String areaCode = "";
	public String email = "";
}
