/*
 * Response with a code, a message and a list of City entries for departure airports; every field
 * starts null.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 安检始发机场接口返回体
 * 
 */
public class CheckInDepartAirportResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 *  code
	 */
	public String code;
	/**
	 *  message
	 */
	public String message;
	/**
	 *  始发机场信息列表
	 */
	public List<City> cityList;

}
