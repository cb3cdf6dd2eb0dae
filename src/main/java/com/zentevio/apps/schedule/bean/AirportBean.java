/*
 * Describes one airport with its city, names, three-letter code, pinyin spellings, initial letter,
 * city category, language and country tag; the full constructor fills every field in one call,
 * while the no-argument one leaves all strings null.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class AirportBean implements Serializable {

	public AirportBean() {
		super();
	}

	public AirportBean(String id, String cityName, String airportName,String airportCode, String pinYinQ,
			String pinYinJ, String englishName, String firstLetter,
			String cityType, String languageFlag, String countryType,boolean isInter) {
		super();
		this.id = id;
		this.cityName = cityName;
		this.airportName = airportName;

		this.airportCode = airportCode;
		this.pinYinQ = pinYinQ;
		this.pinYinJ = pinYinJ;
		this.englishName = englishName;
		this.firstLetter = firstLetter;
		this.cityType = cityType;
		this.languageFlag = languageFlag;
		this.countryType = countryType;
		this.isInter = isInter;
	}

	private static final long serialVersionUID = 1L;
	
	public String id; //20主键Id，uuid字符串  
	public String cityName; //16城市名称  
	public String airportName; //大连国际机场，18机场名  
	public String airportCode; //3，机场三字码  
	public String pinYinQ; //2机场全拼  
	public String pinYinJ; //2机场简拼  
	public String englishName; //75，英文名  
	public String firstLetter; //1，首字母（A-Z）  
	public String cityType; //1,所属城市类别（0国内城市；1国内热门；2国际城市；3国际热门）  
	public String languageFlag; //1,语言（0中文，1英文，2日文）  
	public String countryType; //2,用于标注城市属于国内还是国外,CN代表国内，其他代表国外 
	
	/**
	 * The only field with a default; the no-argument constructor leaves it false, while the full
	 * constructor takes it from its last argument.
	 */
	public boolean  isInter = false;
}
