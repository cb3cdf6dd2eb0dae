/*
 * Describes a city with names, codes, airport, pinyin, category and flags, built through one of
 * seven constructors that each fill a different subset. Fields a constructor skips keep their
 * defaults: empty strings for text, 0 for cityType, true for isInter, and null for
 * cityCountryCode, longitude, latitude and locationNameDetail.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class City implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String cityId = "";        //城市代码

	public String cityName = "";      //城市名

	public String cityNameEn = "";    //城市英文名
	
	public String cityCode = "";      //城市代码

	public String cityCountry = "";   //所属国家

	public String cityProvince = "";  //所属省份

	public String cityAirport = "";   //机场

	public String cityJianPin = "";   //简拼

	public String cityQuanPin = "";   //全拼

	public String cityFirstLetter = "";	//首字母

	public int cityType = 0;      //城市类别（例如 国内大城市，国内中型城市等。。）

	/**
	 * Defaults to true, so every constructor except the one that takes isInter marks the city as
	 * international.
	 */
	public boolean isInter = true;		//是否是国际城市

	public String cityCountryCode;		//国家代码
	
	public Double longitude;
	
	public Double latitude;
	
	public String locationNameDetail;
	
	/**
	 * The only constructor that sets cityCountryCode; cityId, cityJianPin and cityType keep their
	 * defaults of empty, empty and 0.
	 */
	public City(String cityCode, String cityName, String cityCountry,
			String cityQuanPin, String cityFirstLetter, String cityCountryCode) {
		this.cityCode = cityCode;
		this.cityName = cityName;
		this.cityCountry = cityCountry;
		this.cityQuanPin = cityQuanPin;
		this.cityFirstLetter = cityFirstLetter;
		this.cityCountryCode = cityCountryCode;
	}

	/**
	 * Resets cityId to empty, which matches its default, and leaves cityCode and cityCountry
	 * empty.
	 */
	public City(String cityName, String cityJianPin, int cityType) {
		this.cityId = "";
		this.cityName = cityName;
		this.cityJianPin = cityJianPin;
		this.cityType = cityType;
	}

	
	
	public City(String cityId, String cityName, String cityCode,
			String cityAirport, String cityJianPin, String cityQuanPin,
			String cityFirstLetter, int cityType) {
		super();
		this.cityId = cityId;
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.cityAirport = cityAirport;
		this.cityJianPin = cityJianPin;
		this.cityQuanPin = cityQuanPin;
		this.cityFirstLetter = cityFirstLetter;
		this.cityType = cityType;
	}

	
	public City(String cityId, String cityName, String cityCode,
			String cityAirport, String cityJianPin, String cityQuanPin,
			String cityFirstLetter, int cityType, String cityCountry) {
		super();
		this.cityId = cityId;
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.cityAirport = cityAirport;
		this.cityJianPin = cityJianPin;
		this.cityQuanPin = cityQuanPin;
		this.cityFirstLetter = cityFirstLetter;
		this.cityType = cityType;
		this.cityCountry = cityCountry;
	}
	
	/**
	 * Same as the nine-argument form plus isInter, the only way to mark a city domestic through a
	 * constructor.
	 */
	public City(String cityId, String cityName, String cityCode,
			String cityAirport, String cityJianPin, String cityQuanPin,
			String cityFirstLetter, int cityType, String cityCountry,boolean isInter) {
		super();
		this.cityId = cityId;
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.cityAirport = cityAirport;
		this.cityJianPin = cityJianPin;
		this.cityQuanPin = cityQuanPin;
		this.cityFirstLetter = cityFirstLetter;
		this.cityType = cityType;
		this.cityCountry = cityCountry;
		this.isInter = isInter;
	}

	/**
	 * The only constructor that fills cityNameEn; isInter stays true here.
	 */
	public City(String cityId, String cityName, String cityNameEn,
			String cityCode, String cityAirport, String cityJianPin,
			String cityQuanPin, String cityFirstLetter, int cityType,
			String cityCountry) {
		super();
		this.cityId = cityId;
		this.cityName = cityName;
		this.cityNameEn = cityNameEn;
		this.cityCode = cityCode;
		this.cityAirport = cityAirport;
		this.cityJianPin = cityJianPin;
		this.cityQuanPin = cityQuanPin;
		this.cityFirstLetter = cityFirstLetter;
		this.cityType = cityType;
		this.cityCountry = cityCountry;
	}

	public City() {
		super();
	}

}
