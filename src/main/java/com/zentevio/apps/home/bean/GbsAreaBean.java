/*
 * Serializable holder for an area's code, name and country count, all kept as strings behind plain
 * getters and setters.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

/**
 * 地区：编码、名称、国家数
 */
public class GbsAreaBean implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private String areaCode;
	private String areaName;
	/**
	 * Stored as text, so callers must parse it if they need a number.
	 */
	private String countryNum;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCountryNum() {
		return countryNum;
	}

	public void setCountryNum(String countryNum) {
		this.countryNum = countryNum;
	}
}
