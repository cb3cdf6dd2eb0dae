/*
 * Shared static constants for the weather, shop-service and display code: query-string pieces,
 * response field names, result status codes, and lookup tables filled by static initializers. The
 * initializers run in declaration order when the class is first loaded, so every map is complete
 * before any other class can read it. A key that is absent from any of these maps simply yields
 * null from get, so callers need their own fallback.
 */
package com.zentevio.apps.traveltools.utils;

import java.util.HashMap;

public class Constant {

	public static final String T_SIGN = "°C";
	public static final String ATTRIBUTE_NAME = "data";

	/**
	 * Base of the forecast request. The place id goes right after the trailing "w=", and
	 * YAHOO_WEATHER_OTHER_METRIC_UNITS can follow it, so id 123 gives this string plus "123&u=c".
	 */
	public static final String YAHOO_WEATHER_URL = "http://weather.yahooapis.com/forecastrss?w=";
	public static final String YAHOO_WEATHER_OTHER_METRIC_UNITS = "&u=c";
	public static final String YAHOO_WEATHER_WOEID_APPID = ")?appid=YOUR_YAHOO_APP_ID";
	/**
	 * Ends with "(" while YAHOO_WEATHER_WOEID_APPID begins with ")", so a query placed between the
	 * two lands inside the parentheses: this, then "Paris", then that string yields q(Paris)
	 * followed by the appid parameter.
	 */
	public static final String YAHOO_WEATHER_WOEID_URL = "http://where.yahooapis.com/v1/places.q(";
	public static final String YAHOO_CITY_INFO = "Result";
	public static final String YAHOO_CITY_WOEID = "woeid";

	public static final String GOOGLE_WEATHER_URL_CN = "http://www.google.com/ig/api?hl=zh-cn&weather=";
	public static final String DAY_WEEK_PATH = "day_of_week";
	public static final String FIRST_DATE_PATH = "forecast_date";
	public static final String TEMPERATURE_MAX_PATH = "high";
	public static final String TEMPERATURE_MIN_PATH = "low";
	public static final String CONDITION_PATH = "condition";
	public static final String WEATHER_IMAGE_PATH = "icon";
	public static final String INFORMATION_PATH = "forecast_information";
	public static final String CITY_NAME_PATH = "postal_code";
	public static final String ERROR_PATH = "problem_cause";
	public static final String YAHOO_TEMP_WOEID_FILE = "/mnt/sdcard/Manle/XiaKeXing";
	public static final String FORECAST_CONDITION = "forecast_conditions";

	/**
	 * Three distinct result codes (1, 2, 3), so a single int can report which outcome occurred;
	 * the values must stay unique.
	 */
	public static final int NET_LINK_ERROR = 1;
	public static final int CITY_NOT_EXIST = 2;
	public static final int SUCCESS_FULL = 3;

	/**
	 * Same value as the entries for codes "26" to "28" in DAY_IMAGE_MAP.
	 */
	public static final int DEFAULT_IMG = 2130837536;
	/**
	 * Capacity 12 is rounded up to a 16-slot table with a resize threshold of 16 × 0.75 = 12, so
	 * the twelve month entries below fit without a resize.
	 */
	public static final HashMap<Integer, Integer> MONTH_MAP = new HashMap<Integer, Integer>(
			12);
	static {
		// Fixed day counts keyed by month number 1 to 12. February is always 28 whatever the year,
		// and any key outside 1 to 12 returns null.
		MONTH_MAP.put(1, 31);
		MONTH_MAP.put(2, 28);
		MONTH_MAP.put(3, 31);
		MONTH_MAP.put(4, 30);
		MONTH_MAP.put(5, 31);
		MONTH_MAP.put(6, 30);
		MONTH_MAP.put(7, 31);
		MONTH_MAP.put(8, 31);
		MONTH_MAP.put(9, 30);
		MONTH_MAP.put(10, 31);
		MONTH_MAP.put(11, 30);
		MONTH_MAP.put(12, 31);
	}

	// 天气代码 -> 白天天气图标资源
	public static final HashMap<String, Integer> DAY_IMAGE_MAP = new HashMap<String, Integer>();
	static {
		// Keys are the decimal codes "0" to "47" as strings, 48 entries in all, so lookups must
		// use the plain string form: "5" hits, while "05" or an Integer 5 miss.
		DAY_IMAGE_MAP.put("0", 2130837560);
		DAY_IMAGE_MAP.put("1", 2130837539);
		DAY_IMAGE_MAP.put("2", 2130837560);
		DAY_IMAGE_MAP.put("3", 2130837560);
		DAY_IMAGE_MAP.put("4", 2130837560);
		DAY_IMAGE_MAP.put("5", 2130837549);
		DAY_IMAGE_MAP.put("6", 2130837549);
		DAY_IMAGE_MAP.put("7", 2130837549);
		DAY_IMAGE_MAP.put("8", 2130837537);
		DAY_IMAGE_MAP.put("9", 2130837537);
		DAY_IMAGE_MAP.put("10", 2130837537);
		DAY_IMAGE_MAP.put("11", 2130837537);
		DAY_IMAGE_MAP.put("12", 2130837537);
		DAY_IMAGE_MAP.put("13", 2130837559);
		DAY_IMAGE_MAP.put("14", 2130837559);
		DAY_IMAGE_MAP.put("15", 2130837559);
		DAY_IMAGE_MAP.put("16", 2130837559);
		DAY_IMAGE_MAP.put("17", 2130837559);
		DAY_IMAGE_MAP.put("18", 2130837549);
		DAY_IMAGE_MAP.put("19", 2130837539);
		DAY_IMAGE_MAP.put("20", 2130837539);
		DAY_IMAGE_MAP.put("21", 2130837539);
		DAY_IMAGE_MAP.put("22", 2130837539);
		DAY_IMAGE_MAP.put("23", 2130837539);
		DAY_IMAGE_MAP.put("24", 2130837539);
		DAY_IMAGE_MAP.put("25", 2130837539);
		DAY_IMAGE_MAP.put("26", 2130837536);
		DAY_IMAGE_MAP.put("27", 2130837536);
		DAY_IMAGE_MAP.put("28", 2130837536);
		DAY_IMAGE_MAP.put("29", 2130837539);
		DAY_IMAGE_MAP.put("30", 2130837539);
		DAY_IMAGE_MAP.put("31", 2130837538);
		DAY_IMAGE_MAP.put("32", 2130837538);
		DAY_IMAGE_MAP.put("33", 2130837539);
		DAY_IMAGE_MAP.put("34", 2130837539);
		DAY_IMAGE_MAP.put("35", 2130837537);
		DAY_IMAGE_MAP.put("36", 2130837538);
		DAY_IMAGE_MAP.put("37", 2130837560);
		DAY_IMAGE_MAP.put("38", 2130837560);
		DAY_IMAGE_MAP.put("39", 2130837560);
		DAY_IMAGE_MAP.put("40", 2130837537);
		DAY_IMAGE_MAP.put("41", 2130837559);
		DAY_IMAGE_MAP.put("42", 2130837559);
		DAY_IMAGE_MAP.put("43", 2130837559);
		DAY_IMAGE_MAP.put("44", 2130837539);
		DAY_IMAGE_MAP.put("45", 2130837560);
		DAY_IMAGE_MAP.put("46", 2130837559);
		DAY_IMAGE_MAP.put("47", 2130837560);
	}

	// 天气代码 -> 夜间天气图标资源
	public static final HashMap<String, Integer> NIGHT_IMAGE_MAP = new HashMap<String, Integer>();
	static {
		// Matches DAY_IMAGE_MAP for codes 0, 2 to 7, 13 to 18, 37 to 39, 41 to 43 and 45 to 47;
		// only the remaining codes get a separate night value.
		NIGHT_IMAGE_MAP.put("0", 2130837560);
		NIGHT_IMAGE_MAP.put("1", 2130837548);
		NIGHT_IMAGE_MAP.put("2", 2130837560);
		NIGHT_IMAGE_MAP.put("3", 2130837560);
		NIGHT_IMAGE_MAP.put("4", 2130837560);
		NIGHT_IMAGE_MAP.put("5", 2130837549);
		NIGHT_IMAGE_MAP.put("6", 2130837549);
		NIGHT_IMAGE_MAP.put("7", 2130837549);
		NIGHT_IMAGE_MAP.put("8", 2130837546);
		NIGHT_IMAGE_MAP.put("9", 2130837546);
		NIGHT_IMAGE_MAP.put("10", 2130837546);
		NIGHT_IMAGE_MAP.put("11", 2130837546);
		NIGHT_IMAGE_MAP.put("12", 2130837546);
		NIGHT_IMAGE_MAP.put("13", 2130837559);
		NIGHT_IMAGE_MAP.put("14", 2130837559);
		NIGHT_IMAGE_MAP.put("15", 2130837559);
		NIGHT_IMAGE_MAP.put("16", 2130837559);
		NIGHT_IMAGE_MAP.put("17", 2130837559);
		NIGHT_IMAGE_MAP.put("18", 2130837549);
		NIGHT_IMAGE_MAP.put("19", 2130837548);
		NIGHT_IMAGE_MAP.put("20", 2130837548);
		NIGHT_IMAGE_MAP.put("21", 2130837548);
		NIGHT_IMAGE_MAP.put("22", 2130837548);
		NIGHT_IMAGE_MAP.put("23", 2130837548);
		NIGHT_IMAGE_MAP.put("24", 2130837548);
		NIGHT_IMAGE_MAP.put("25", 2130837548);
		NIGHT_IMAGE_MAP.put("26", 2130837545);
		NIGHT_IMAGE_MAP.put("27", 2130837545);
		NIGHT_IMAGE_MAP.put("28", 2130837545);
		NIGHT_IMAGE_MAP.put("29", 2130837548);
		NIGHT_IMAGE_MAP.put("30", 2130837548);
		NIGHT_IMAGE_MAP.put("31", 2130837547);
		NIGHT_IMAGE_MAP.put("32", 2130837547);
		NIGHT_IMAGE_MAP.put("33", 2130837548);
		NIGHT_IMAGE_MAP.put("34", 2130837548);
		NIGHT_IMAGE_MAP.put("35", 2130837546);
		NIGHT_IMAGE_MAP.put("36", 2130837547);
		NIGHT_IMAGE_MAP.put("37", 2130837560);
		NIGHT_IMAGE_MAP.put("38", 2130837560);
		NIGHT_IMAGE_MAP.put("39", 2130837560);
		NIGHT_IMAGE_MAP.put("40", 2130837546);
		NIGHT_IMAGE_MAP.put("41", 2130837559);
		NIGHT_IMAGE_MAP.put("42", 2130837559);
		NIGHT_IMAGE_MAP.put("43", 2130837559);
		NIGHT_IMAGE_MAP.put("44", 2130837548);
		NIGHT_IMAGE_MAP.put("45", 2130837560);
		NIGHT_IMAGE_MAP.put("46", 2130837559);
		NIGHT_IMAGE_MAP.put("47", 2130837560);

	}

	public static final String SHOP_METHOD = "doCommon";
	public static final String SHOP_NAMESPACE = "http://skyshopserver.webservices.bcs.carrier.example/";

	public static final String SHOP_SERVER = "http://www.carrier.example/services/SkyShopServer";
	public static final String SHOP_METHOD_AUTH = "authXml";
	public static final String SHOP_METHOD_REQUEST = "requestXml";

	public static final HashMap<String, String> MONEY_MAP = new HashMap<String, String>();
	static {
		// Currency code to display prefix. Only HKD and USD are present, so any other code returns
		// null and needs a fallback.
		MONEY_MAP.put("HKD", "HK$");
		MONEY_MAP.put("USD", "$");
	}

	public static final HashMap<String, String> SEX = new HashMap<String, String>();
	static {
		// Chinese and English gender labels both map to the same codes "1" and "2". Matching is
		// exact, so "Male" or "FEMALE" return null.
		SEX.put("男", "1");
		SEX.put("女", "2");
		SEX.put("male", "1");
		SEX.put("female", "2");
	}
}
