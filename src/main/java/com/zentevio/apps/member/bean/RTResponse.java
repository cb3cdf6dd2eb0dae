/*
 * Collects one parsed order detail: the result and statuses, the order info, contact lines,
 * journeys with their segments, the travellers, three string-to-string maps, and the cabin class
 * with its fare rules for each booking. Every field starts null until a parser fills it in.
 */
package com.zentevio.apps.member.bean;

import com.zentevio.apps.schedule.bean.AirTraveler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国际机票订单详情（flightWebService orderDetail）的解析结果
 */
public class RTResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String result;
	public String orderStatus;
	public String payStatus;
	public OrderInfo orderInfo;
	public ArrayList<String> contactInfos;
	public ArrayList<OriginDestinationOption> originDestinationOptions;
	public ArrayList<AirTraveler> airTravelers;
	public HashMap<String, String> ets;
	public HashMap<String, String> etsNew;
	public HashMap<String, String> specialServiceRequests;
	public ArrayList<ReturnOrChangBookingInDetail> returnOrChangBookingInDetails;
}
