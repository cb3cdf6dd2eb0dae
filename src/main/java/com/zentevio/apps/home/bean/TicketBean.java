/*
 * Serializable record of public string fields with a fixed explicit serialVersionUID and no
 * behaviour.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

public class TicketBean implements Serializable {
	private static final long serialVersionUID = -4220313895841855742L;
	public String imageUrl;
	public String jumpFlag;
	public String jumpUrl;
	public String message;
	public String showFlag;
	public String subject;
	public String code;
}
