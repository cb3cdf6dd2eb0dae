/*
 * Plain serialisable holder of an order's number, hotel name, room, guest names and total. Every
 * property is a simple getter and setter pair with no checks.
 */
package com.zentevio.apps.unitest;

import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店订单信息：订单号、酒店名、房间、入住人和总金额，由下单页传给订单结果页
 */
public class OrderSegement implements Serializable {
	private String orderNumber;
	private String name;
	/**
	 * Java serialisation of the order works only if the room object and the list held in hostNames
	 * are themselves serialisable at runtime.
	 */
	private InternalHotelRoom hotelRoom;
	private List<String> hostNames;
	/**
	 * The total is kept as text, exactly as set, with no numeric parsing.
	 */
	private String sumCost;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public InternalHotelRoom getHotelRoom() {
		return hotelRoom;
	}

	public void setHotelRoom(InternalHotelRoom hotelRoom) {
		this.hotelRoom = hotelRoom;
	}

	public List<String> getHostNames() {
		return hostNames;
	}

	public void setHostNames(List<String> hostNames) {
		this.hostNames = hostNames;
	}

	public String getSumCost() {
		return sumCost;
	}

	public void setSumCost(String sumCost) {
		this.sumCost = sumCost;
	}
}
