/*
 * Hotel-search city with a name, a code, coordinates kept as strings, pinyin, short name, type and
 * its list of HotelCityArea districts. The no-argument constructor leaves every field null; the
 * three-argument one fills only name, pinyin and type.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: HotelCity
 * @Title:HotelCity.java
 * @Description: 酒店城市类，包含酒店城市相关信息
 */
public class HotelCity implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
     * 上海
     */
	public String name;
	/**
     * SH
     */
	public String code;
	/**
     * 122.232332
     */
	public String longitude;
	/**
     * 13.45432
     */
	public String latitude;
	/**
     * 思南路
     */	
	public List<HotelCityArea> areas;
	
	/**
     * S
     */
	public String type ;
	/**
     * SNL
     */
	public String pinyin ;
	
	/**
     * SNL
     */
	public String shortName;
	
	public HotelCity(){
	};
	public HotelCity(String cityName,String pinyin,String cityType){
		this.name = cityName;
		this.pinyin = pinyin;
		this.type = cityType;
	};
}
