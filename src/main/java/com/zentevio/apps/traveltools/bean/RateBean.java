/*
 * Serializable currency entry; rate is kept as text, so callers must parse it before doing
 * arithmetic.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class RateBean implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * 货币名称
	 */
	public String country;

	/**
	 * 货币名称拼音首字母
	 */
	public String countryFirstChar;

	/**
	 * 货币换算比例
	 */
	public String rate;

	@Override
	public String toString() {
		// Used for logging; includes all three fields, printing null for unset ones.
		return "RateBean [country=" + country + ", countryFirstChar="
				+ countryFirstChar + ", rate=" + rate + "]";
	}
	
	
	
}
