/*
 * Describes a country entry for phone area codes: names in several forms, the code, an initial
 * letter, and phone and time values. It has three constructors: empty, field-by-field and copy.
 * Only country, country_code, firstLetter, phone and time have accessors; country_en and
 * country_tw are public fields instead.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

public class AreaCode implements Serializable {
	private static final long serialVersionUID = -6044700531814111629L;
	/**
	 * 国家
	 */
	private String country;
	/**
	 * 国家
	 */
	public String country_en;
	/**
	 * 国家
	 */
	public String country_tw;
	/**
	 * 区号
	 */
	private String country_code;
	/**
	 * 首字母
	 */
	private String firstLetter;

	/**
	 * 代号
	 */
	private String phone;
	/**
	 * 时间
	 */
	private String time;
	
	/**
	 * 拷贝构造
	 */
	public AreaCode(AreaCode mAreaCode) {
		// Copies all seven fields, including the public localized names; a null argument throws
		// NullPointerException.
		country = mAreaCode.country;
		country_en = mAreaCode.country_en;
		country_tw = mAreaCode.country_tw;
		country_code = mAreaCode.country_code;
		firstLetter = mAreaCode.firstLetter;
		phone = mAreaCode.phone;
		time = mAreaCode.time;
	}
	
	/**
	 * 空构造
	 */
	public AreaCode() {
		
	}

	/**
	 * Leaves country_en and country_tw null; assign them directly afterwards if needed.
	 */
	public AreaCode(String country, String country_code, String firstLetter, String phone, String time) {
		this.country = country;
		this.country_code = country_code;
		this.firstLetter = firstLetter;
		this.phone = phone;
		this.time = time;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	
}
