/*
 * Serializable forecast entry for one day; every field is a string.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class WeatherBean implements Serializable
{
	public String date;
	public String day;
	public String text;
	public String code;
	public String low;
	public String high;
}
