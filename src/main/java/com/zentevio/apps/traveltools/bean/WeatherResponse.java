/*
 * Serializable weather reply: location, units, wind, sun times and current condition as strings,
 * plus a list of daily forecasts.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 天气预报信息
 * 
 */
public class WeatherResponse implements Serializable
{
	public String humidity;
	public String pressure;
	public String visibility;
	public String rising;
	public String pressureUnit;
	public String distanceUnit;
	public String speedUnit;
	public String temperatureUnit;
	public String region;
	public String sunset;
	public String sunrise;
	public String windChill;
	public String windSpeed;
	public String windDirection;
	public String longitude;
	public String latitude;
	public String title;
	public String country;
	public String city;
	public String language;
	public String link;
	public String description;
	public String lastBuildDate;
	public String condition;

	/**
	 * Daily forecasts, one WeatherBean each; null until assigned, so callers must check before
	 * iterating.
	 */
	public ArrayList<WeatherBean> weatherBeans;
}
