/*
 * Serializable room with an int price and cashback. Its image address list is private and reached
 * through accessors.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店房型
 */
public class Room implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String hotelid;
	public String name;
	public int price;
	public int cashback;
	public String breakfast;
	public String others;
	private List<String> imageurlList;

	/**
	 * HotelRoomPictureActivity copies this list into an InternalHotelRoom when it receives a Room.
	 */
	public List<String> getImageurlList() {
		return imageurlList;
	}

	public void setImageurlList(List<String> imageurlList) {
		this.imageurlList = imageurlList;
	}
}
