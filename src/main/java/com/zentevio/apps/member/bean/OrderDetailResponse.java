/*
 * Gathers one order's detail: the code and message, the flight order with its contact and delivery
 * data, and lists of passengers, segments and two kinds of ticket records.
 */
package com.zentevio.apps.member.bean;

import com.zentevio.apps.order.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情返回
 */
public class OrderDetailResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public FlightOrder flightOrder;
	public FlightContactInfo flightContactInfo;
	public DeliveryInfo deliveryInfo;
	public ArrayList<PassengerInfo> passengerInfos;
	public ArrayList<FlightSegment> flightSegments;
	public ArrayList<TktInfo> tktInfos;
	public ArrayList<TicketBean> ticketBeans;
}
