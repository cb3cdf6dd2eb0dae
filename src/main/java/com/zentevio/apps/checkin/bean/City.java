/*
 * Holds one city record: ids, Chinese and English names, pinyin keys, city, airport and country
 * codes, a display type and optional location data. Each constructor fills a different subset of
 * fields and leaves the rest at their declared defaults. Most string fields default to empty
 * strings, so callers can read them without null checks, but cityCountryCode, locationNameDetail,
 * longitude and latitude start as null. The TYPE_CITY_* constants are the values stored in
 * cityType, and instances can go through Java serialization.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * @ClassName:City
 * @Title:City.java
 * @Description:城市类，包括国内城市和国外城市的属性
 */
public class City implements Serializable{
    /**
     * Fixed serialization version; changing it makes City objects serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * <p>标题类型常量</p>
     */
    public static final int TYPE_CITY_HOT = 0; // 热门国家和城市
    public static final int TYPE_CITY_NORMAL = 1; //普通国家和城市
    public static final int TYPE_CITY_LBS = 2; // 当前城市
    public static final int TYPE_CITY_HISTORY = 3; // 历史城市
   
    /**
     * <p>标题内容</p>
     */
    public static final String STRING_CITY_HOT = "热门城市";
    /**
     * Same title as STRING_CITY_HOT with an embedded line break, so it renders on two lines.
     */
    public static final String STRING_CITY_HOT_WITH_NEWLINE = "热门\n城市";

    private String cityId = "";//城市ID号
    private String cityName = "";//中文名称
    private String cityNameEn = "";//英文名称
    private String cityCode = "";//城市代码
    private String cityAirport = "";//机场代码
    private String cityJianPin = "";//城市名称简拼，中文名字拼音首字母
    private String cityQuanPin = "";//城市名称全拼
    private String cityFirstLetter = "";//城市名称首字母，如北京为B
    private String cityCountry = "";//国家
    /**
     * Unlike the other string fields this one has no initializer, so it stays null unless the
     * six-argument constructor or setCityCountryCode sets it.
     */
    private String cityCountryCode;//国家编码
    /**
     * Public field with no accessor in this class, so it is read and written directly.
     */
    public String cityProvince= ""; //省/州
    /**
     * Defaults to TYPE_CITY_NORMAL; every constructor except the no-argument and six-argument ones
     * overwrites it.
     */
    private int cityType = TYPE_CITY_NORMAL;
    public String locationNameDetail;//定位的详细地址
    /**
     * Boxed Double that is null until a location is assigned; unboxing it to double while null
     * throws NullPointerException.
     */
    public Double longitude;
    public Double latitude;

    public City(){
        super();
    }

    /**
     * Sets only cityName, cityJianPin and cityType, so the codes, pinyin and country stay empty
     * strings.
     */
    public City(String fullName, String shortName, int type){
        this.cityId = "";
        this.cityName = fullName;
        this.cityJianPin = shortName;
        this.cityType = type;
    }

    /**
     * Does not set cityType, so it stays TYPE_CITY_NORMAL, and cityId, cityAirport and cityJianPin
     * stay empty.
     */
    public City(String cityCode, String cityName, String cityCountry,
    		String cityQuanPin,	String cityFirstLetter, String cityCountryCode){
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.cityCountry = cityCountry;
        this.cityQuanPin = cityQuanPin;
        this.cityFirstLetter = cityFirstLetter;
        this.cityCountryCode = cityCountryCode;
    }
    
    /**
     * Leaves cityNameEn and cityCountry empty and cityCountryCode null.
     */
    public City(String cityId, String cityName, String cityCode,
            String cityAirport, String cityJianPin, String cityQuanPin,
            String cityFirstLetter, int cityType){
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.cityAirport = cityAirport;
        this.cityJianPin = cityJianPin;
        this.cityQuanPin = cityQuanPin;
        this.cityFirstLetter = cityFirstLetter;
        this.cityType = cityType;
    }

	/**
	 * Same fields as the eight-argument constructor plus cityCountry; cityNameEn remains empty.
	 */
	public City(String cityId, String cityName, String cityCode,
            String cityAirport, String cityJianPin, String cityQuanPin,
            String cityFirstLetter, int cityType, String cityCountry){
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
	 * Fullest constructor: only cityCountryCode, cityProvince and the location fields keep their
	 * defaults.
	 */
	public City(String cityId, String cityName, String cityNameEn, String cityCode,
            String cityAirport, String cityJianPin, String cityQuanPin,
            String cityFirstLetter, int cityType, String cityCountry){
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

    /**
     * cityId has no setter, so it can only be given through a constructor.
     */
    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityAirport() {
        return cityAirport;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityJianPin() {
        return cityJianPin;
    }

    public String getCityQuanPin() {
        return cityQuanPin;
    }

    public String getCityFirstLetter() {
        return cityFirstLetter;
    }

    public int getCityType() {
        return cityType;
    }

	public String getCityCountry() {
		return cityCountry;
	}

	public void setCityCountry(String cityCountry) {
		this.cityCountry = cityCountry;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityCountryCode() {
		return cityCountryCode;
	}

	public void setCityCountryCode(String cityCountryCode) {
		this.cityCountryCode = cityCountryCode;
	}

	public void setCityAirport(String cityAirport) {
		this.cityAirport = cityAirport;
	}

	public void setCityFirstLetter(String cityFirstLetter) {
		this.cityFirstLetter = cityFirstLetter;
	}

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}
	
	

	public String getCityNameEn() {
		return cityNameEn;
	}

	public void setCityNameEn(String cityNameEn) {
		this.cityNameEn = cityNameEn;
	}

	/**
	 * Writes cityJianPin, the value returned by getCityJianPin.
	 */
	public void setCityJanPin(String cityJianPin) {
		this.cityJianPin = cityJianPin;
	}
	
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
}
