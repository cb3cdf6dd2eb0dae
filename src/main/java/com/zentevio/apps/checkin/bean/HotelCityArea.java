/*
 * One district of a HotelCity, with its name, code and type as public strings that are null until
 * assigned.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 
 * @ClassName: HotelCityArea
 * @Title:HotelCityArea.java
 * @Description: 城市区域类，包含城市区域相关信息
 */
public class HotelCityArea implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
     * 黄浦区
     */
	public String name;
	/**
     * 101
     */
	public String code;
	/**
     * H
     */
	public String type;
}
