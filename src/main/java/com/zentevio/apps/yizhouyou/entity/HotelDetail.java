/*
 * Serializable hotel detail in which the scalar fields are public, while the four string lists sit
 * behind getters and setters.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店详情；四个字符串列表由 ResponseInfo 另行解析后 set 进来
 */
public class HotelDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String address;
	public double distance;
	public int lowestprice;
	public double lat;
	public double lng;
	public String desc;
	public String moredesc;
	public String convenience;
	public String maps;
	/**
	 * Each list stays null until its setter is called, so readers must check for null before
	 * iterating. Setters keep the given list reference itself, so later changes to that list show
	 * through.
	 */
	private List<String> imagesList;
	private List<String> locationList;
	private List<String> busList;
	private List<String> railwayList;

	public List<String> getImagesList() {
		return imagesList;
	}

	public void setImagesList(List<String> imagesList) {
		this.imagesList = imagesList;
	}

	public List<String> getLocationList() {
		return locationList;
	}

	public void setLocationList(List<String> locationList) {
		this.locationList = locationList;
	}

	public List<String> getBusList() {
		return busList;
	}

	public void setBusList(List<String> busList) {
		this.busList = busList;
	}

	public List<String> getRailwayList() {
		return railwayList;
	}

	public void setRailwayList(List<String> railwayList) {
		this.railwayList = railwayList;
	}
}
