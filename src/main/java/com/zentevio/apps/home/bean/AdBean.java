/*
 * Serializable holder for a single banner's fields, all public strings with no logic, read and
 * written directly by callers.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

public class AdBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl;
	public String bannerCode;
	public String bannerName;
	public String bannerType;
	public String clickTo;
	public String productUrl ;

}
