/*
 * Extends the shared base reply with airport lists split into all, domestic, hot domestic,
 * international and hot international, plus a version string.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.bean.BaseResponse;

import java.util.ArrayList;

public class AirportResponse extends BaseResponse{
	
	public ArrayList<AirportBean> airportBeans;
	
	public ArrayList<AirportBean> domAirportBeans;//国内机场
	
	public ArrayList<AirportBean> hotDomAirportBeans;//国内热门城市机场
	
	public ArrayList<AirportBean> interAirportBeans;//国际机场
	
	public ArrayList<AirportBean> hotInterAirportBeans;//国际热门城市机场
	
	public String versionNo; //13 版本号
	
}
